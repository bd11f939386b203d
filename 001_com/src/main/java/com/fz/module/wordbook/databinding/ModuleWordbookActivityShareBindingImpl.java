/*
 * Wires one optional View.OnClickListener onto the share screen's icons and text views through the
 * data binding framework. The constructor maps 15 views, clears their tags and calls
 * invalidateAll, so a binding is pending from the start. setClickListener stores the listener, ORs
 * bit 0x1 and requests a rebind. executeBindings reads and clears the dirty bits under the
 * instance lock. It then wraps the listener in a cached OnClickListenerImpl and assigns that
 * wrapper to eight views, and the wrapper records each click with SensorsDataAutoTrackHelper.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookActivityShareBindingImpl extends ModuleWordbookActivityShareBinding {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgBg, 9);
        sViewsWithIds.put(R.id.viewSpace, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.nsvContent, 12);
        sViewsWithIds.put(R.id.layoutShareView, 13);
        sViewsWithIds.put(R.id.imgShareView, 14);
    }

    /**
     * Wrapper reused across rebinds, so a new OnClickListenerImpl is created only the first time a
     * non-null listener is bound.
     */
    @Nullable
    private OnClickListenerImpl clickListener4;
    // dirty bits: 0x1 click listener, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ModuleWordbookActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 15 covers indices 0–14, which the private constructor casts to their
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ModuleWordbookActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no LiveData or observables, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.fz.lib.ui.shadow.ShadowLayout) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Space) bindings[10]
        );
        // Resets the tags on the views mapBindings resolved; setRootTag then links the root back
        // to this binding.
        this.shareIcon1.setTag(null);
        this.shareIcon3.setTag(null);
        this.shareIcon4.setTag(null);
        this.shareIcon6.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);

        // Sets the full-rebind bit so the listener block runs on the first executeBindings even if
        // setClickListener is never called, in which case the views receive null listeners.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17416, new Class[0], Void.TYPE).isSupported)
            return;

        synchronized (this) {
            // Plain assignment rather than OR: a pending 0x1 bit is replaced, and 0x2 alone still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17418, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported)
            return;
        // The field is declared in ModuleWordbookActivityShareBinding; it is stored before the
        // dirty bit is set so the next executeBindings reads the new value.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17419, new Class[0], Void.TYPE).isSupported)
            return;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs at the same time either lands
        // in this pass or sets a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerNullableClickListener = null;

        // 0x3 covers the listener bit and the full-rebind bit; for example, setClickListener right
        // after construction leaves 0x2 | 0x1 = 0x3, and one pass applies it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidViewViewOnClickListenerNullableClickListener = clickListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final OnClickListenerImpl clickListenerImpl4;
            // A null listener sets null on all eight views, so the previous wrapper is not left
            // attached.
            if (androidViewViewOnClickListenerNullableClickListener == null) {
                clickListenerImpl4 = null;
            } else {
                if (clickListener4 == null) {
                    clickListenerImpl4 = new OnClickListenerImpl();
                    clickListener4 = clickListenerImpl4;
                } else {
                    clickListenerImpl4 = clickListener4;
                }
                // Repoints the cached wrapper, so any view still holding it calls the new
                // listener.
                clickListenerImpl4.setDelegate(androidViewViewOnClickListenerNullableClickListener);
            }
            this.shareIcon1.setOnClickListener(clickListenerImpl4);
            this.shareIcon3.setOnClickListener(clickListenerImpl4);
            this.shareIcon4.setOnClickListener(clickListenerImpl4);
            this.shareIcon6.setOnClickListener(clickListenerImpl4);
            this.titleText.setOnClickListener(clickListenerImpl4);
            this.subtitleText.setOnClickListener(clickListenerImpl4);
            this.bodyText.setOnClickListener(clickListenerImpl4);
            this.footerText.setOnClickListener(clickListenerImpl4);
        }
    }

    /**
     * Forwards clicks to a swappable delegate; setDelegate returns null for a null delegate, so
     * its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }

        @Override
            @SensorsDataInstrumented
    public void onClick(View v) {
            // On the supported PatchProxy path the delegate is skipped, but the click is still
            // tracked on both paths.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17420, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            delegate.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
