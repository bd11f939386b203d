/*
 * Writes the bottom choice dialog's title text and cancel click handler into its views. Setting
 * either variable ORs in a dirty bit (1 for text, 2 for the listener, 4 for a full invalidate) and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose mask matches. There are no observed fields, so changes arrive only through the setters or
 * setVariable, and cancel clicks pass through a reusable OnClickListenerImpl that forwards to the
 * caller's listener and records the click for SensorsData.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnDialogBottomChooseBindingImpl extends ModuleCustomlearnDialogBottomChooseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * view_line, rv_choose and view_space have no binding tags and go to slots 3 to 5 of the
     * six-slot array; slots 0 to 2 hold the root, the title and the cancel label, found by their
     * tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    /**
     * All bits are set at construction; the constructor's invalidateAll replaces them with 4.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.view_line, 3);
        viewsWithIds.put(R.id.rv_choose, 4);
        viewsWithIds.put(R.id.view_space, 5);
    }

    public ModuleCustomlearnDialogBottomChooseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnDialogBottomChooseBinding
    public void setText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 2886, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.text = text;
            synchronized (this) {
                // Bit 1 lies inside mask 5 only, so the next pass rewrites the title and leaves
                // the cancel listener alone.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.text);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2884, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // 4 belongs to both mask 5 and mask 6, so the next pass rewrites both the title
                // and the listener.
                this.dirtyFlags = 4;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because localFieldCount is 0 and nothing is observed.
        return false;
    }

    private ModuleCustomlearnDialogBottomChooseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slot indexes must line up with viewsWithIds and the layout tags: rvChoose comes from
        // slot 4, tvCancel from slot 2 and tvTitle from slot 1.
        super(dataBindingComponent, view, 0, (RecyclerView) boundViews[4], (TextView) boundViews[2], (TextView) boundViews[1], (View) boundViews[3], (View) boundViews[5]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnDialogBottomChooseBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 2887, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = onClickListener;
            synchronized (this) {
                // Bit 2 falls in mask 6 but not mask 5, so only the cancel listener is rewritten.
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        OnClickListenerImpl onClickListenerImpl;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2888, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Reading and clearing under the lock keeps a concurrent setter's bit for the
                // following pass.
                flags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            String text = this.text;
            View.OnClickListener onClickListener = this.clickListener;
            // Mask 5 is text or full invalidate; mask 6 is listener or full invalidate. Example:
            // after setClickListener alone flags is 2, so textDirty is 0 and listenerDirty is 2.
            long textDirty = flags & 5;
            long listenerDirty = flags & 6;
            // A null listener leaves onClickListenerImpl null, which removes any handler tvCancel
            // had.
            if (listenerDirty == 0 || onClickListener == null) {
                onClickListenerImpl = null;
            } else {
                OnClickListenerImpl listenerImpl = this.clickListenerImpl;
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = listenerImpl;
                }
                onClickListenerImpl = listenerImpl.setDelegate(onClickListener);
            }
            if (listenerDirty != 0) {
                this.tvCancel.setOnClickListener(onClickListenerImpl);
            }
            if (textDirty != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, text);
            }
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener delegate;

        /**
         * Null in gives null out, so executeBindings only attaches a wrapper whose delegate is
         * non-null.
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
            // If PatchProxy handles the call, only the tracking runs; otherwise the caller's
            // listener runs first, then the click is tracked.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2889, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.delegate.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by library variable id; any id other than text or clickListener returns false
        // and changes nothing.
        if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
