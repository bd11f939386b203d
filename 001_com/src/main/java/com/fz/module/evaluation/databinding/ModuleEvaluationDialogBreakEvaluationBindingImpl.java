/*
 * Binds the break-evaluation dialog layout, rooted in a ScrollView, and routes one click listener
 * to its close image and two text views. The constructor maps the inflated views into an
 * eight-slot array and passes them to the base class. It then clears the binding tags and marks
 * everything dirty. setClickListener, reached directly or through setVariable, stores the listener
 * and sets a dirty bit. executeBindings reads and clears the bits under the object lock and, when
 * a tracked bit is set, installs one shared OnClickListenerImpl on the three views. Each
 * PatchProxy-guarded method returns early when changeQuickRedirect reports the call as supported.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationDialogBreakEvaluationBindingImpl extends ModuleEvaluationDialogBreakEvaluationBinding  {

    /**
     * No included layouts exist, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, and slots 1 to 3 are
        // absent here because those views are matched by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_why_break_evaluation, 4);
        sViewsWithIds.put(R.id.tv_break_content, 5);
        sViewsWithIds.put(R.id.rv_feedback, 6);
        sViewsWithIds.put(R.id.et_feedback, 7);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickListenerAndroidViewViewOnClickListener;

    public ModuleEvaluationDialogBreakEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the array size, covering slots 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationDialogBreakEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags left on the views matched by tag; setRootTag then replaces the
        // root's tag with this binding.
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings pass apply the listener, which
        // is null until setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the changeQuickRedirect hook reports the call as supported, the hook's result
        // replaces this method body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means "rebind all" and alone passes the 0x3
                // mask in executeBindings, so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers; the result is false only between an
            // executeBindings pass and the next setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a field change to
        // handle.
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6188, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the dirty bit so the next executeBindings reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the clickListener variable as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot-and-clear under the lock: a setter that runs during binding sets its bit again
        // and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickListenerAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits; for example, after setClickListener the flags are 0x1, and
        // 0x1 & 0x3 = 1 passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the wrapper variable null, so the views below get a null
                // listener and their click handlers are removed.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerClickListenerAndroidViewViewOnClickListener = (((mClickListenerClickListenerAndroidViewViewOnClickListener == null) ? (mClickListenerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickListenerAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share the same wrapper, so one listener sees clicks from each of
            // them.
            this.imgClose.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
            this.tvLeft.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
            this.tvRight.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that receives forwarded clicks; it stays null until setValue is called.
         */
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate means the caller installs no listener instead of
            // one that would call onClick on null.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The click is reported to SensorsDataAutoTrackHelper on both paths, whether the hook
            // handles it or the delegate runs.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6190, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable is accepted; any other id returns false to tell the
        // caller it was not set.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
