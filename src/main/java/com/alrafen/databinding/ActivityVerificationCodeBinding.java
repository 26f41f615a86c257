/*
 * Abstract binding for the activity_verification_code layout, holding four widgets as final public
 * fields that a concrete subclass fills once through the constructor. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_verification_code. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Code reads and wires the widgets through these fields
 * after inflating or binding.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnSubmitPin;

  @NonNull
  public final EditText mEdtOtpPinNumber;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvRequestNewPin;

  /**
   * Stores the widget references, which cannot change afterward. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mBtnSubmitPin, EditText mEdtOtpPinNumber, ImageView mIvBack,
      TextView mTvRequestNewPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnSubmitPin = mBtnSubmitPin;
    this.mEdtOtpPinNumber = mEdtOtpPinNumber;
    this.mIvBack = mIvBack;
    this.mTvRequestNewPin = mTvRequestNewPin;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False leaves it detached and uses root, if given,
    // for layout parameters.
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is detached, and the caller must attach getRoot().
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  /**
   * The view must be the root of an activity_verification_code tree.
   */
  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast holds only if the library maps this layout id to this binding class.
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }
}
