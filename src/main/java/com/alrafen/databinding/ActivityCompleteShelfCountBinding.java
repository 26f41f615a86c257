/*
 * Holds typed references to the views of the activity_complete_shelf_count layout: three edit
 * texts for barcode, quantity and shelf number, a logout image, three linear layouts and six text
 * views. The static inflate methods build the view tree from that layout, and the bind methods
 * attach to a tree that is already built; all of them call ViewDataBinding's inflateInternal or
 * bind with this layout id. The concrete subclass that comes back fills every final field through
 * the protected constructor. Overloads without a component argument pass DataBindingUtil's default
 * component, so callers usually need only the short forms.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityCompleteShelfCountBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEdtBarcode;

  @NonNull
  public final EditText mEdtQuantity;

  @NonNull
  public final EditText mEdtShelfNo;

  @NonNull
  public final ImageView mIvLogout;

  @NonNull
  public final LinearLayout mLLBottom;

  @NonNull
  public final LinearLayout mLLCenter;

  @NonNull
  public final LinearLayout mLLTop;

  @NonNull
  public final TextView mTvBranchNo;

  @NonNull
  public final TextView mTvBranchNoText;

  @NonNull
  public final TextView mTvCompleteShelfCount;

  @NonNull
  public final TextView mTvNext;

  @NonNull
  public final TextView mTvScanner;

  @NonNull
  public final TextView mTvShelfNo;

  /**
   * The view arguments are stored in the order given; a subclass must pass each view in the
   * matching parameter position, because a swap of two views of the same type, such as two
   * EditTexts, would still compile.
   */
  protected ActivityCompleteShelfCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText mEdtBarcode, EditText mEdtQuantity, EditText mEdtShelfNo,
      ImageView mIvLogout, LinearLayout mLLBottom, LinearLayout mLLCenter, LinearLayout mLLTop,
      TextView mTvBranchNo, TextView mTvBranchNoText, TextView mTvCompleteShelfCount,
      TextView mTvNext, TextView mTvScanner, TextView mTvShelfNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEdtBarcode = mEdtBarcode;
    this.mEdtQuantity = mEdtQuantity;
    this.mEdtShelfNo = mEdtShelfNo;
    this.mIvLogout = mIvLogout;
    this.mLLBottom = mLLBottom;
    this.mLLCenter = mLLCenter;
    this.mLLTop = mLLTop;
    this.mTvBranchNo = mTvBranchNo;
    this.mTvBranchNoText = mTvBranchNoText;
    this.mTvCompleteShelfCount = mTvCompleteShelfCount;
    this.mTvNext = mTvNext;
    this.mTvScanner = mTvScanner;
    this.mTvShelfNo = mTvShelfNo;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCompleteShelfCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteShelfCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteShelfCountBinding>inflateInternal(inflater, R.layout.activity_complete_shelf_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static ActivityCompleteShelfCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCompleteShelfCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteShelfCountBinding>inflateInternal(inflater, R.layout.activity_complete_shelf_count, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_complete_shelf_count, because the
   * layout id passed on selects the binding.
   */
  public static ActivityCompleteShelfCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCompleteShelfCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCompleteShelfCountBinding)bind(component, view, R.layout.activity_complete_shelf_count);
  }
}
