/*
 * Concrete binding for the quit-dub dialog. Three setters store their value and set a dirty bit
 * each: groupVisible sets 1, clickListener sets 2 and hintVisible sets 4, while invalidateAll sets
 * 8. executeBindings snapshots and clears the flags under the lock. It then updates only the
 * groups whose mask matches: Group visibility, one shared click wrapper on five views, and the
 * right button's visibility. The wrapper forwards each click to the stored listener and reports it
 * to SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylanix.library.R;
import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogQuitDubBindingImpl extends DialogQuitDubBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Two ids fill slots 7 and 8; slots 0 to 6 are the root and the tagged views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit layout: 1 groupVisible, 2 clickListener, 4 hintVisible, 8 invalidate; bits 16/32 and
     * 64/128 are only written to the local copy in executeBindings.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.tvTitle, 7);
        viewIdMap.put(R.id.tvHint, 8);
    }

    public DialogQuitDubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root, six tagged views and two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches the three known variable ids; any other id returns false.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (com.prilavex.peiyin.BR.groupVisible == variableId) {
            setGroupVisible((Boolean) variable);
        } else if (com.prilavex.peiyin.BR.hintVisible == variableId) {
            setHintVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.prilavex.peiyin.databinding.DialogQuitDubBinding
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19570, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is the listener bit, picked up by mask 10 (2 | 8) in executeBindings.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // com.prilavex.peiyin.databinding.DialogQuitDubBinding
    public void setGroupVisible(Boolean groupVisible) {
        if (PatchProxy.proxy(new Object[]{groupVisible}, this, changeQuickRedirect, false, 19569, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.groupVisible = groupVisible;
        synchronized (this) {
            // Bit 1 feeds mask 9 (1 | 8), which recomputes the Group's visibility.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override // com.prilavex.peiyin.databinding.DialogQuitDubBinding
    public void setHintVisible(Boolean hintVisible) {
        if (PatchProxy.proxy(new Object[]{hintVisible}, this, changeQuickRedirect, false, 19571, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.hintVisible = hintVisible;
        synchronized (this) {
            // Bit 4 feeds mask 12 (4 | 8), which recomputes the right button's visibility.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 8 alone is enough because each of the masks 9, 10 and 12 contains it, so all
            // three groups rebind.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private DialogQuitDubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: contentGroup is slot 5, confirmButton 6, cancelButton 4, rightButton 3,
        // leftButton mapped slot 8 and the last title parameter mapped slot 7.
        super(bindingComponent, root, 0, (Group) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (GradientTextView) bindings[6], (GradientTextView) bindings[4], (GradientTextView) bindings[8], (GradientTextView) bindings[3], (TextView) bindings[7]);
        // Tags are reset on the root and the six tagged views once each view is in its slot.
        this.contentGroup.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // Runs the first pass so both visibilities and the handlers are applied even if no setter
        // is called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Default 0 is View.VISIBLE, but each value is written to a view only under the same mask
        // that computes it, so the default itself is never applied.
        int groupVisibleContentGroupAndroidViewViewVISIBLEContentGroupAndroidViewViewGONE = 0;
        int rightButtonAndroidViewViewVISIBLERightButtonAndroidViewViewGONE = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Snapshot and clear together, so setters called during this pass start a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean groupVisible = this.groupVisible;
        OnClickListenerImpl listenerClickListenerImpl = null;
        View.OnClickListener onClickListener = this.clickListener;
        Boolean hintVisible = this.hintVisible;
        // Mask 9 is groupVisible bit 1 plus invalidate bit 8.
        long dirtyFlags3 = dirtyFlags & 9;
        boolean groupVisibleBoolean = false;
        if (dirtyFlags3 != 0) {
            // safeUnbox maps null to false.
            groupVisibleBoolean = ViewDataBinding.safeUnbox(groupVisible);
            if (dirtyFlags3 != 0) {
                if (groupVisibleBoolean) {
                    // Records 32 for true or 16 for false in the local copy; the field was already
                    // cleared above.
                    dirtyFlags2 = dirtyFlags | 32;
                } else {
                    dirtyFlags2 = dirtyFlags | 16;
                }
                dirtyFlags = dirtyFlags2;
            }
            // For example, TRUE gives 0 (VISIBLE), while FALSE or null gives 8 (GONE).
            groupVisibleContentGroupAndroidViewViewVISIBLEContentGroupAndroidViewViewGONE = groupVisibleBoolean ? 0 : 8;
        }
        // Mask 10 is listener bit 2 plus invalidate bit 8; the wrapper is bound only for a
        // non-null listener.
        if ((dirtyFlags & 10) != 0 && onClickListener != null) {
            OnClickListenerImpl listenerClickListenerImpl2 = this.clickListenerImpl;
            if (listenerClickListenerImpl2 == null) {
                listenerClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = listenerClickListenerImpl2;
            }
            listenerClickListenerImpl = listenerClickListenerImpl2.bind(onClickListener);
        }
        // Mask 12 is hintVisible bit 4 plus invalidate bit 8; for example, after only
        // setHintVisible the flags are 4, 4 & 12 = 4, so just the right button's visibility
        // changes.
        long dirtyFlags4 = dirtyFlags & 12;
        if (dirtyFlags4 != 0) {
            boolean hintVisibleBoolean = ViewDataBinding.safeUnbox(hintVisible);
            if (dirtyFlags4 != 0) {
                if (hintVisibleBoolean) {
                    dirtyFlags = dirtyFlags | 128;
                } else {
                    dirtyFlags = dirtyFlags | 64;
                }
            }
            // hintVisible controls rightButton: true gives 0 and false or null gives 8.
            rightButtonAndroidViewViewVISIBLERightButtonAndroidViewViewGONE = hintVisibleBoolean ? 0 : 8;
        }
        if ((dirtyFlags & 9) != 0) {
            this.contentGroup.setVisibility(groupVisibleContentGroupAndroidViewViewVISIBLEContentGroupAndroidViewViewGONE);
        }
        // Five views share the wrapper, and a null listener leaves the local null, clearing their
        // handlers; leftButton gets no handler here.
        if ((dirtyFlags & 10) != 0) {
            this.closeImage.setOnClickListener(listenerClickListenerImpl);
            this.titleText.setOnClickListener(listenerClickListenerImpl);
            this.confirmButton.setOnClickListener(listenerClickListenerImpl);
            this.cancelButton.setOnClickListener(listenerClickListenerImpl);
            this.rightButton.setOnClickListener(listenerClickListenerImpl);
        }
        if ((dirtyFlags & 12) != 0) {
            this.rightButton.setVisibility(rightButtonAndroidViewViewVISIBLERightButtonAndroidViewViewGONE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are bound, so nothing here requests a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Receives every forwarded click; reset on each bind.
         */
        private View.OnClickListener delegate;

        public OnClickListenerImpl bind(View.OnClickListener value) {
            this.delegate = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, only tracking runs.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19573, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.delegate.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
