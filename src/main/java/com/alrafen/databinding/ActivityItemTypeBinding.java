/*
 * Holds typed references to the views of the activity_item_type layout: two buttons, a linear
 * layout and a text view. The static inflate methods build the view tree from that layout, and the
 * bind methods attach to a tree that is already built; all of them call ViewDataBinding's
 * inflateInternal or bind with this layout id. The concrete subclass that comes back fills the
 * final fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.alrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrafen.R;

public abstract class ActivityItemTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button mBtnIndividualItems;

  @NonNull
  public final Button mBtnWeightedItems;

  @NonNull
  public final LinearLayout mLLTopMain;

  @NonNull
  public final TextView mTvVersion;

  /**
   * The two Button parameters share a type, so a subclass must keep mBtnIndividualItems first and
   * mBtnWeightedItems second.
   */
  protected ActivityItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mBtnIndividualItems, Button mBtnWeightedItems, LinearLayout mLLTopMain,
      TextView mTvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnIndividualItems = mBtnIndividualItems;
    this.mBtnWeightedItems = mBtnWeightedItems;
    this.mLLTopMain = mLLTopMain;
    this.mTvVersion = mTvVersion;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemTypeBinding>inflateInternal(inflater, R.layout.activity_item_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ActivityItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemTypeBinding>inflateInternal(inflater, R.layout.activity_item_type, null, false, component);
  }

  /**
   * view should be the root of a tree inflated from activity_item_type, because that layout id is
   * passed to the lookup below.
   */
  public static ActivityItemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityItemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityItemTypeBinding)bind(component, view, R.layout.activity_item_type);
  }
}
