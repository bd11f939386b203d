/*
 * Binds one notice list item. setNotice stores the bean, sets bit 0x1 and requests a rebind, and
 * executeBindings copies the notice's title and date into titleView and dateView. invalidateAll
 * uses bit 0x2, which the same 0x3 mask covers, so either path rewrites both texts. Pending bits
 * live in mDirtyFlags and are read and cleared under the instance lock.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.ugc.BR;

public class ModuleUgcItemNoticeBindingImpl extends ModuleUgcItemNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view here is reached through its binding tag, so there are no id-only views to map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleUgcItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root at 0, titleView at 1, and dateView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleUgcItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, and the 0x3 mask covers it, so the next pass
                // rewrites both texts.
                mDirtyFlags = 0x2L;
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

    /**
     * Stores the bean, marks bit 0x1 under the lock, and schedules a rebind. The texts update only
     * when executeBindings runs.
     */
    @Override
    public void setNotice(@Nullable com.fz.ugc.model.bean.UGCNoticeListBean Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.notice, the property id this binding's variable is registered under.
        notifyPropertyChanged(BR.notice);
        super.requestRebind();
    }

    /**
     * Always returns false, because no observable fields were registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setNotice call during the pass leaves a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.ugc.model.bean.UGCNoticeListBean notice = mNotice;
        java.lang.String noticeTitle = null;
        java.lang.String noticeNoticeDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null notice leaves both strings null, so both views are set to null text.
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.noticeDate
                    noticeNoticeDate = notice.getNoticeDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, noticeNoticeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, noticeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes only BR.notice to setNotice. Any other id returns false.
        boolean variableSet = true;
        if (BR.notice == variableId) {
            setNotice((com.fz.ugc.model.bean.UGCNoticeListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
