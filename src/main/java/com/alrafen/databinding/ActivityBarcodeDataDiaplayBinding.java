/*
 * Holds typed references to the views of the activity_barcode_data_diaplay layout: two buttons, an
 * image, a relative layout and three text views. The static inflate methods build the view tree
 * from that layout, and the bind methods attach to a tree that is already built; all of them call
 * ViewDataBinding's inflateInternal or bind with this layout id. The concrete subclass that comes
 * back fills the final fields through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityBarcodeDataDiaplayBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnNo;

  @NonNull
  public final Button mBtnYes;

  @NonNull
  public final ImageView mIvLogout;

  @NonNull
  public final RelativeLayout mLLTopMain;

  @NonNull
  public final TextView mTvBarcodeDataOne;

  @NonNull
  public final TextView mTvBarcodePrice;

  @NonNull
  public final TextView mTvText;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields; each
   * view argument is stored as given, so the fields reference exactly the views the subclass
   * found.
   */
  protected ActivityBarcodeDataDiaplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mBtnNo, Button mBtnYes, ImageView mIvLogout,
      RelativeLayout mLLTopMain, TextView mTvBarcodeDataOne, TextView mTvBarcodePrice,
      TextView mTvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnNo = mBtnNo;
    this.mBtnYes = mBtnYes;
    this.mIvLogout = mIvLogout;
    this.mLLTopMain = mLLTopMain;
    this.mTvBarcodeDataOne = mTvBarcodeDataOne;
    this.mTvBarcodePrice = mTvBarcodePrice;
    this.mTvText = mTvText;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityBarcodeDataDiaplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBarcodeDataDiaplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeDataDiaplayBinding>inflateInternal(inflater, R.layout.activity_barcode_data_diaplay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeDataDiaplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityBarcodeDataDiaplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeDataDiaplayBinding>inflateInternal(inflater, R.layout.activity_barcode_data_diaplay, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_barcode_data_diaplay, because that
   * layout id is what the lookup below uses.
   */
  public static ActivityBarcodeDataDiaplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityBarcodeDataDiaplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBarcodeDataDiaplayBinding)bind(component, view, R.layout.activity_barcode_data_diaplay);
  }
}
