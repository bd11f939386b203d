/*
 * Binds the notice-list layout by copying the click listener onto the notice image. Views are
 * found through the library's mapBindings, and changed inputs are recorded as bits in
 * pendingFlags. Each setter sets a bit and requests a rebind. executeBindings takes a snapshot of
 * the bits and clears them under the object lock, then applies only the parts whose bits were set.
 * Clicks go through a reused wrapper that calls the caller's listener and then reports the click
 * to the analytics helper.
 */
package com.fz.ugc.databinding;

import android.util.SparseIntArray;

import com.fz.ugc.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleUgcActivityNoticeBindingImpl extends ModuleUgcActivityNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ids only for slots 2 and 3; the root and the image in slots 0 and 1 are found by tag,
     * and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvNotice, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x2 means the click listener changed and 0x4 means refresh everything. Starting at -1
     * sets every bit, so the first pass binds all views.
     */
    private long pendingFlags = -1;

    public ModuleUgcActivityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {

    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The bit is set under the same lock that executeBindings uses to read and clear it, so a
        // change is not lost between the snapshot and the clear.
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(com.fz.ugc.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the full-refresh bit 0x4 rather than OR-ing it in; the 0x6 mask in
            // executeBindings includes that bit, so the image is rebound.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ModuleUgcActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SwipeRefreshRecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.noticeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.ugc.databinding.ModuleUgcActivityNoticeBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // 0x6 covers the listener bit and the full-refresh bit. With a null listener the wrapper
        // stays null and the image's click handler is cleared.
        if ((pendingFlags & 0x6L) != 0 && clickListener != null) {
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            // The wrapper is created once and reused; only its target changes.
            if (clickListenerAndroidViewViewOnClickListener == null) {
                clickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListenerImpl = clickListenerAndroidViewViewOnClickListener;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setListener(clickListener);
        }
        if ((pendingFlags & 0x6L) != 0) {
            this.noticeImage.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // A null target returns null, so the view gets no handler instead of a wrapper with
            // nothing to call.
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private ModuleUgcActivityNoticeBindingImpl.OnClickListenerImpl clickListenerImpl;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
