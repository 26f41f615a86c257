/*
 * Abstract binding for the activity_main layout: it holds six widgets as final public fields that
 * a concrete subclass supplies through the constructor. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The overloads
 * without a component substitute DataBindingUtil.getDefaultComponent(). Callers reach the widgets
 * through the fields after one of these factory calls.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnLogin;

  @NonNull
  public final Button mBtnRegister;

  @NonNull
  public final EditText mEdtBranchNo;

  @NonNull
  public final EditText mEdtPassword;

  @NonNull
  public final EditText mEdtUsername;

  @NonNull
  public final TextView mTvArea;

  /**
   * Each field is assigned once here and is final, so its reference stays fixed for the binding's
   * life. _localFieldCount is handed to ViewDataBinding to size its listeners for observable
   * fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnLogin, Button mBtnRegister, EditText mEdtBranchNo, EditText mEdtPassword,
      EditText mEdtUsername, TextView mTvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnLogin = mBtnLogin;
    this.mBtnRegister = mBtnRegister;
    this.mEdtBranchNo = mEdtBranchNo;
    this.mEdtPassword = mEdtPassword;
    this.mEdtUsername = mEdtUsername;
    this.mTvArea = mTvArea;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no parent layout parameters.
    // The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the library builds the binding registered for
    // R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
