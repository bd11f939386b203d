/*
 * Concrete binding for the practice complete layout that routes one click listener to both the
 * primary and secondary buttons. The constructor maps the eight-slot view array, fills the parent
 * fields and calls invalidateAll. setClickListener sets bit 1 and invalidateAll sets bit 2 in
 * mDirtyFlags, each followed by a rebind request. executeBindings takes and clears the flags under
 * the lock; when either bit is set, it installs one shared OnClickListenerImpl on both buttons, so
 * the caller's listener must tell them apart by the view it receives.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentPracticeCompleteBindingImpl extends ModuleCustomlearnFragmentPracticeCompleteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slots 3 through 7 come from this id table. Slots 0 to 2 (the root and the two buttons) are
     * found through the layout's binding tags during mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1 tracks the click listener and bit 2 a full rebind; a value of 0 means nothing is
     * pending.
     */
    private long mDirtyFlags;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBgRibbon, 3);
        sViewsWithIds.put(R.id.tvCompleteToday, 4);
        sViewsWithIds.put(R.id.tvTodayPracticeVocabulary, 5);
        sViewsWithIds.put(R.id.rvVocabulary, 6);
        sViewsWithIds.put(R.id.layoutBottom, 7);
    }

    public ModuleCustomlearnFragmentPracticeCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the two buttons and the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 2990, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = listener;
        synchronized (this) {
            // OR-ing preserves a pending full-rebind bit of 2.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the -1 set at the start of construction.
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The click listener is the only variable here; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which the mask of 3 in
            // executeBindings accepts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ModuleCustomlearnFragmentPracticeCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] extraBindings) {
        // Slot 1 becomes primaryButton and slot 2 becomes secondaryButton. Both receive the same
        // listener in executeBindings.
        super(bindingComponent, root, 0, (ImageView) extraBindings[3], (ConstraintLayout) extraBindings[7], (ConstraintLayout) extraBindings[0], (RecyclerView) extraBindings[6], (TextView) extraBindings[1], (TextView) extraBindings[2], (TextView) extraBindings[4], (TextView) extraBindings[5]);
        this.mDirtyFlags = -1;
        // Removes the binding tags that mapBindings used to find these three views.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl OnClickListenerImplSetListener;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reading and zeroing under the lock means a setter racing with this pass leaves its bit
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        OnClickListenerImpl clickListenerInt = null;
        // The mask 3 is bit 1 plus bit 2. After construction and setClickListener the flags hold
        // 2|1 = 3, and 3 & 3 = 3, so both buttons are rewired.
        long dirtyFlagHelper = dirtyFlags & 3;
        // A null listener skips the wrapper and leaves clickListenerInt null, so both buttons lose
        // their listener.
        if (dirtyFlagHelper != 0 && listener != null) {
            OnClickListenerImpl currentListener = this.clickListenerImpl;
            if (currentListener == null) {
                OnClickListenerImplSetListener = new OnClickListenerImpl();
                this.clickListenerImpl = OnClickListenerImplSetListener;
            } else {
                OnClickListenerImplSetListener = currentListener;
            }
            clickListenerInt = OnClickListenerImplSetListener.setListener(listener);
        }
        if (dirtyFlagHelper != 0) {
            // The same wrapper instance goes to both buttons; the view passed to onClick
            // identifies which one was tapped.
            this.primaryButton.setOnClickListener(clickListenerInt);
            this.secondaryButton.setOnClickListener(clickListenerInt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returning null for a null delegate lets the caller clear listeners instead of installing
         * a wrapper with nothing to call.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ChangeQuickRedirect patchRedirect = changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2992, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                // The delegate runs first, then the analytics helper records the click. If the
                // redirect hook handles the call, only the recording happens.
                this.listener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
