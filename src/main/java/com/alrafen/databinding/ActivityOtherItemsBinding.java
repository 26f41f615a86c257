/*
 * Abstract binding for the activity_other_items layout, holding five widgets as final public
 * fields that a concrete subclass supplies once at construction. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_other_items. The short forms pass DataBindingUtil.getDefaultComponent() in
 * place of an explicit component. Widgets are read through the fields once one of these factories
 * returns.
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

public abstract class ActivityOtherItemsBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnClickToScan;

  @NonNull
  public final Button mBtnFinishAndExit;

  @NonNull
  public final EditText mEdtShelfNo;

  @NonNull
  public final ImageView mIvLogout;

  @NonNull
  public final TextView mTvBranchNo;

  /**
   * The widget arguments are stored as given. _localFieldCount goes to ViewDataBinding to size its
   * observable-field listener table.
   */
  protected ActivityOtherItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnClickToScan, Button mBtnFinishAndExit, EditText mEdtShelfNo, ImageView mIvLogout,
      TextView mTvBranchNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnClickToScan = mBtnClickToScan;
    this.mBtnFinishAndExit = mBtnFinishAndExit;
    this.mEdtShelfNo = mEdtShelfNo;
    this.mIvLogout = mIvLogout;
    this.mTvBranchNo = mTvBranchNo;
  }

  @NonNull
  public static ActivityOtherItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOtherItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root, when non-null, only for layout
    // parameters.
    return ViewDataBinding.<ActivityOtherItemsBinding>inflateInternal(inflater, R.layout.activity_other_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityOtherItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached, so the caller must add getRoot() to a
    // view hierarchy.
    return ViewDataBinding.<ActivityOtherItemsBinding>inflateInternal(inflater, R.layout.activity_other_items, null, false, component);
  }

  /**
   * The view must be the root of an activity_other_items tree.
   */
  public static ActivityOtherItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityOtherItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast depends on the library returning the binding registered for this layout id.
    return (ActivityOtherItemsBinding)bind(component, view, R.layout.activity_other_items);
  }
}
