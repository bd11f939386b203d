/*
 * Concrete binding for the forbidden-time dialog. The constructor maps the inflated view tree into
 * slots, marks everything dirty and requests a rebind. setClickListener stores the listener and
 * sets a dirty bit. executeBindings later clears the flags under the lock and, when the listener
 * bit or the invalidate bit is set, installs one shared wrapper listener on the close image and
 * the confirm text. The wrapper forwards each click to the stored listener and reports it to
 * SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogForbiddenTimeBindingImpl extends DialogForbiddenTimeBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots: the title goes to slot 3 and the spinner to slot 4, while
     * slots 0 to 2 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1 marks a listener change and bit 2 a full invalidation; the initial -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.timeSpinner, 4);
    }

    public DialogForbiddenTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, close image, confirm text, title and spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the clickListener variable id is accepted; any other id returns false, so the
        // caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.prilavex.peiyin.databinding.DialogForbiddenTimeBinding
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19489, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        // Locked because executeBindings reads and clears the flags under the same monitor, so a
        // bit set here is not lost between that read and clear.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of OR-ing: bit 2 alone is enough, because executeBindings tests mask
            // 3, which covers this bit and the listener bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private DialogForbiddenTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow viewIdMap and the tagged views: slot 1 is the close image, 2 the
        // confirm text, 3 the title and 4 the spinner.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Spinner) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so both views get their listener state even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Snapshot and clear under the lock; changes that arrive during this pass set fresh
            // bits and request another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        OnClickListenerImpl listenerClickListenerImpl = null;
        // Mask 3 is listener bit 1 plus invalidate bit 2; for example, right after construction
        // the flags are 2, and 2 & 3 = 2, so listeners are applied.
        long dirtyFlags2 = 3 & dirtyFlags;
        if (dirtyFlags2 != 0 && onClickListener != null) {
            // The wrapper is created once and reused across passes; only its delegate changes.
            OnClickListenerImpl listenerClickListenerImpl2 = this.clickListenerImpl;
            if (listenerClickListenerImpl2 == null) {
                listenerClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = listenerClickListenerImpl2;
            }
            // onClickListener is non-null here, so bind returns the wrapper itself.
            listenerClickListenerImpl = listenerClickListenerImpl2.bind(onClickListener);
        }
        // Also runs when the listener is null; the local then stays null, which removes earlier
        // click handlers from both views.
        if (dirtyFlags2 != 0) {
            this.closeImage.setOnClickListener(listenerClickListenerImpl);
            this.confirmText.setOnClickListener(listenerClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Local field count is 0, so no observable field can trigger a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener each click is forwarded to; replaced on every bind.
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
            // When a patch handles the click, tracking still runs but the delegate is skipped.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19491, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.delegate.onClick(view);
            // Tracking runs after the delegate returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
