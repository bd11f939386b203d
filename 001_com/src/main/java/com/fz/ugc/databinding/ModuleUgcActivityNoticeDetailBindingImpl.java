/*
 * Binds the notice-detail layout: the title string goes into contentText and the click listener
 * goes onto the back image. Each setter stores its value, sets a dirty bit under the object lock
 * and asks the library for a rebind. executeBindings then takes a snapshot of the bits, clears
 * them, and updates only the affected views. Clicks pass through a reused wrapper that calls the
 * caller's listener and then reports the click to the analytics helper.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleUgcActivityNoticeDetailBindingImpl extends ModuleUgcActivityNoticeDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 3 is found by id; slots 0 to 2 are found by tag, and the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.tvNoticeDetail, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 title, 0x2 click listener, 0x4 full refresh; -1 marks everything dirty before the
     * first pass.
     */
    private long pendingFlags = -1;

    public ModuleUgcActivityNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // notifyPropertyChanged alerts observers of this binding; requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(com.fz.ugc.BR.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
            // Resets the flags to only the full-refresh bit; both masks in executeBindings include
            // 0x4, so every view is rebound.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ModuleUgcActivityNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.backImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        // The snapshot and clear happen together under the lock, so a setter called during binding
        // sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.ugc.databinding.ModuleUgcActivityNoticeDetailBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // Example: after only setClickListener the flags are 0x2. 0x2 & 0x6 is nonzero, so the
        // back image is rebound, while 0x2 & 0x5 is zero, so the text is left alone.
        if ((pendingFlags & 0x6L) != 0 && clickListener != null) {
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            if (clickListenerAndroidViewViewOnClickListener == null) {
                clickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListenerImpl = clickListenerAndroidViewViewOnClickListener;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setListener(clickListener);
        }
        if ((pendingFlags & 0x6L) != 0) {
            this.backImage.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        // 0x5 covers the title bit and the full-refresh bit.
        if ((pendingFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, title);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // A null target returns null, which clears the back image's handler.
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private ModuleUgcActivityNoticeDetailBindingImpl.OnClickListenerImpl clickListenerImpl;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not applied.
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
