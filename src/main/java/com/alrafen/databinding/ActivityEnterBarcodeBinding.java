/*
 * Holds typed references to the views of the activity_enter_barcode layout: a confirm button, edit
 * texts for barcode, price and shelf number, a logout image, a linear and a relative layout, and
 * four text views. The static inflate methods build the view tree from that layout, and the bind
 * methods attach to a tree that is already built; all of them call ViewDataBinding's
 * inflateInternal or bind with this layout id. The concrete subclass that comes back fills the
 * final fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityEnterBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnConfirm;

  @NonNull
  public final EditText mEdtEnterBarcode;

  @NonNull
  public final EditText mEdtEnterPrice;

  @NonNull
  public final EditText mEdtShelfNo;

  @NonNull
  public final ImageView mIvLogout;

  @NonNull
  public final LinearLayout mLLBranch;

  @NonNull
  public final RelativeLayout mLLTopMain;

  @NonNull
  public final TextView mTvBranchNo;

  @NonNull
  public final TextView mTvBranchNoText;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvShelfNo;

  /**
   * The view arguments are stored in the order given; the three EditText parameters share a type,
   * so passing them in the wrong positions would still compile and would point fields at the wrong
   * inputs.
   */
  protected ActivityEnterBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnConfirm, EditText mEdtEnterBarcode, EditText mEdtEnterPrice, EditText mEdtShelfNo,
      ImageView mIvLogout, LinearLayout mLLBranch, RelativeLayout mLLTopMain, TextView mTvBranchNo,
      TextView mTvBranchNoText, TextView mTvPrice, TextView mTvShelfNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnConfirm = mBtnConfirm;
    this.mEdtEnterBarcode = mEdtEnterBarcode;
    this.mEdtEnterPrice = mEdtEnterPrice;
    this.mEdtShelfNo = mEdtShelfNo;
    this.mIvLogout = mIvLogout;
    this.mLLBranch = mLLBranch;
    this.mLLTopMain = mLLTopMain;
    this.mTvBranchNo = mTvBranchNo;
    this.mTvBranchNoText = mTvBranchNoText;
    this.mTvPrice = mTvPrice;
    this.mTvShelfNo = mTvShelfNo;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterBarcodeBinding>inflateInternal(inflater, R.layout.activity_enter_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added.
   */
  @NonNull
  public static ActivityEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterBarcodeBinding>inflateInternal(inflater, R.layout.activity_enter_barcode, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_enter_barcode, because that layout id
   * is what the lookup below uses.
   */
  public static ActivityEnterBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEnterBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnterBarcodeBinding)bind(component, view, R.layout.activity_enter_barcode);
  }
}
