/*
 * Binds a layout whose root ConstraintLayout holds an ImageView, a title ConstraintLayout and a
 * RecyclerView, and sends taps on the ImageView to a click listener supplied from outside.
 * setClickListener stores the listener, sets bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings later reads and clears the flags under the instance lock, then installs
 * or clears the ImageView's listener through one reused OnClickListenerImpl. The private
 * constructor ends with invalidateAll, so the first binding pass always runs.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubActivityTopicBindingImpl extends ModuleDubActivityTopicBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views with ids are mapped to array slots 2 and 3; slot 0 is the root and slot 1 the
     * ImageView, as the private constructor reads them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidation; the start value of -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on first need in executeBindings and then kept; later passes only swap its delegate.
     */
    private OnClickListenerImpl listener;

    static {
        VIEWS_WITH_IDS.put(R.id.title_layout, 2);
        VIEWS_WITH_IDS.put(R.id.recycle_view, 3);
    }

    public ModuleDubActivityTopicBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 4287, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickHandler = onClickListener;
        synchronized (this) {
            // ORs rather than assigns, so a pending full invalidation in bit 2 survives.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs; bit 2 alone is enough because executeBindings treats any
            // bit inside mask 3 as a change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private ModuleDubActivityTopicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 declares no observed local fields, which matches onFieldChange always returning
        // false.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (RecyclerView) objArr[3], (ConstraintLayout) objArr[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirty;
        synchronized (this) {
            // Copying and resetting in one synchronized block means a setter racing with this pass
            // marks a change for the next pass instead of losing it.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnClickListenerImpl listenerImpl = null;
        View.OnClickListener clickListener = this.clickHandler;
        // Example: invalidateAll (2) followed by setClickListener (1) gives dirty 3, and 3 & 3 =
        // 3, so the listener is applied; dirty 0 skips both steps below.
        long changed = dirty & 3L;
        // With a null listener, listenerImpl stays null, so the step below clears the ImageView's
        // click listener.
        if (changed != 0L && clickListener != null) {
            OnClickListenerImpl impl = this.listener;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.listener = impl;
            }
            listenerImpl = impl.setDelegate(clickListener);
        }
        if (changed != 0L) {
            this.imageView.setOnClickListener(listenerImpl);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate, so the result can go straight to setOnClickListener
         * and remove the listener.
         */
        public OnClickListenerImpl setDelegate(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4289, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The tap is tracked on this early-return path too, so tracking happens whether or
                // not the delegate runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.delegate.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
