/*
 * Connects the views of the activity_complete_shelf_count layout to the fields of its abstract
 * binding. A static table gives each view id a slot number; mapBindings fills an array of 14 slots
 * from the root view, and the private constructor passes those slots to the superclass in its
 * parameter order. The layout has no variables or expressions, so the binding lifecycle is kept
 * only through the dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without changing any view.
 */
package com.alrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrafen.R;

public class ActivityCompleteShelfCountBindingImpl extends ActivityCompleteShelfCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root LinearLayout,
        // and slots 1 to 13 hold the views listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLLTop, 1);
        sViewsWithIds.put(R.id.mIvLogout, 2);
        sViewsWithIds.put(R.id.mLLCenter, 3);
        sViewsWithIds.put(R.id.mTvBranchNoText, 4);
        sViewsWithIds.put(R.id.mTvBranchNo, 5);
        sViewsWithIds.put(R.id.mTvShelfNo, 6);
        sViewsWithIds.put(R.id.mEdtShelfNo, 7);
        sViewsWithIds.put(R.id.mTvScanner, 8);
        sViewsWithIds.put(R.id.mEdtBarcode, 9);
        sViewsWithIds.put(R.id.mEdtQuantity, 10);
        sViewsWithIds.put(R.id.mTvNext, 11);
        sViewsWithIds.put(R.id.mLLBottom, 12);
        sViewsWithIds.put(R.id.mTvCompleteShelfCount, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompleteShelfCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, the root plus 13 mapped views; it must grow if a mapped view is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteShelfCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: for example, mEdtBarcode is put at 9 and is read
        // here from bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock; with no expressions in the layout, nothing
        // else is done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
