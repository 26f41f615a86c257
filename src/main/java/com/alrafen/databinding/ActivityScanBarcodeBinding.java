/*
 * Abstract binding for the activity_scan_barcode layout, exposing a button and a RelativeLayout as
 * final fields set once by a concrete subclass. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_scan_barcode. Where no component
 * is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnEnterBarcodeManually;

  @NonNull
  public final RelativeLayout mRvScannerView;

  /**
   * The fields are final and set only here. _localFieldCount sizes the observable-field listener
   * table in ViewDataBinding.
   */
  protected ActivityScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnEnterBarcodeManually, RelativeLayout mRvScannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnEnterBarcodeManually = mBtnEnterBarcodeManually;
    this.mRvScannerView = mRvScannerView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the tree only when attachToRoot is true. Otherwise it only supplies layout
    // parameters, if non-null.
    return ViewDataBinding.<ActivityScanBarcodeBinding>inflateInternal(inflater, R.layout.activity_scan_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityScanBarcodeBinding>inflateInternal(inflater, R.layout.activity_scan_barcode, null, false, component);
  }

  /**
   * The view must be the root of an activity_scan_barcode tree.
   */
  public static ActivityScanBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityScanBarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding type.
    return (ActivityScanBarcodeBinding)bind(component, view, R.layout.activity_scan_barcode);
  }
}
