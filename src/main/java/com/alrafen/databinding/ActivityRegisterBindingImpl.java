/*
 * Connects the registration layout, whose root is a ScrollView, to its base binding. The static
 * table gives twelve views with ids slots 1 to 12, mapBindings fills a thirteen-slot array with
 * the root at 0, and the constructor casts each slot to its view type and hands them on. The
 * layout declares no variables, so invalidateAll and executeBindings only set and clear a dirty
 * bit.
 */
package com.alrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrafen.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is a position in the bindings array that the private constructor reads,
        // so renumbering here means changing the matching index there.
        sViewsWithIds.put(R.id.mIvBack, 1);
        sViewsWithIds.put(R.id.mEdtFullName, 2);
        sViewsWithIds.put(R.id.mEdtUsernameRegister, 3);
        sViewsWithIds.put(R.id.mTvCheckUsername, 4);
        sViewsWithIds.put(R.id.mEdtPasswordRegister, 5);
        sViewsWithIds.put(R.id.mEdtMobileNumber, 6);
        sViewsWithIds.put(R.id.mEdtBranchNumber, 7);
        sViewsWithIds.put(R.id.mEdtHomeTown, 8);
        sViewsWithIds.put(R.id.mEdtGovernmentIDNumber, 9);
        sViewsWithIds.put(R.id.mIvGovPicture, 10);
        sViewsWithIds.put(R.id.mIvDeleteGovPicture, 11);
        sViewsWithIds.put(R.id.mBtnRegister, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must match ActivityRegisterBinding's alphabetical parameter list:
        // mBtnRegister is slot 12, mEdtBranchNumber slot 7, mEdtFullName slot 2 and so on. A wrong
        // index would put one EditText into another's field without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // If the root is not a ScrollView, this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share the lock that invalidateAll takes. A concurrent
        // invalidation therefore either lands before the reset or leaves the flag set for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
