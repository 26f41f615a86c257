/*
 * Holds the registration screen's twelve views as public final fields and offers static factories
 * that either inflate R.layout.activity_register or bind an existing view of it. Each inflate or
 * bind overload without a component fetches DataBindingUtil.getDefaultComponent() and calls its
 * deprecated twin. That twin passes the layout id to ViewDataBinding, and the binding built for
 * that id comes back as this type. The layout must therefore resolve to a subclass such as
 * ActivityRegisterBindingImpl.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnRegister;

  @NonNull
  public final EditText mEdtBranchNumber;

  @NonNull
  public final EditText mEdtFullName;

  @NonNull
  public final EditText mEdtGovernmentIDNumber;

  @NonNull
  public final EditText mEdtHomeTown;

  @NonNull
  public final EditText mEdtMobileNumber;

  @NonNull
  public final EditText mEdtPasswordRegister;

  @NonNull
  public final EditText mEdtUsernameRegister;

  @NonNull
  public final ImageView mIvBack;

  /**
   * Despite the Iv prefix this view is a FrameLayout, so callers cannot treat it as an ImageView.
   */
  @NonNull
  public final FrameLayout mIvDeleteGovPicture;

  @NonNull
  public final ImageView mIvGovPicture;

  @NonNull
  public final TextView mTvCheckUsername;

  /**
   * The parameters follow the field names alphabetically, not the layout order. A subclass must
   * pass each view in exactly this order, because several share the EditText type and a swapped
   * pair would still compile.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnRegister, EditText mEdtBranchNumber, EditText mEdtFullName,
      EditText mEdtGovernmentIDNumber, EditText mEdtHomeTown, EditText mEdtMobileNumber,
      EditText mEdtPasswordRegister, EditText mEdtUsernameRegister, ImageView mIvBack,
      FrameLayout mIvDeleteGovPicture, ImageView mIvGovPicture, TextView mTvCheckUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnRegister = mBtnRegister;
    this.mEdtBranchNumber = mEdtBranchNumber;
    this.mEdtFullName = mEdtFullName;
    this.mEdtGovernmentIDNumber = mEdtGovernmentIDNumber;
    this.mEdtHomeTown = mEdtHomeTown;
    this.mEdtMobileNumber = mEdtMobileNumber;
    this.mEdtPasswordRegister = mEdtPasswordRegister;
    this.mEdtUsernameRegister = mEdtUsernameRegister;
    this.mIvBack = mIvBack;
    this.mIvDeleteGovPicture = mIvDeleteGovPicture;
    this.mIvGovPicture = mIvGovPicture;
    this.mTvCheckUsername = mTvCheckUsername;
  }

  /**
   * root supplies layout params for the new tree; when attachToRoot is true the tree is also added
   * to it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_register layout, because the layout id
   * passed below decides which binding is built.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
