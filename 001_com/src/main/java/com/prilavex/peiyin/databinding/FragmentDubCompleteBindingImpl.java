/*
 * Implements the dub-complete binding, attaching one shared click listener to eleven views. The
 * public constructor uses mapBindings to collect views into a 37-slot array: slots 0–11 hold the
 * twelve views whose tags the private constructor clears, and sViewsWithIds fills slots 12–36 by
 * id. setClickListener, or setVariable with BR.clickListener, stores the listener, sets a dirty
 * bit and requests a rebind. executeBindings later snapshots and clears the dirty bits. It then
 * wraps the listener in a reused OnClickListenerImpl and assigns it to each clickable view, and
 * that wrapper also reports every click to SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.complete.DubCompleteFlexboxLayout;
import refactor.common.baseUi.widget.FZObservableScrollView;

public class FragmentDubCompleteBindingImpl extends FragmentDubCompleteBinding {
    /**
     * Null means this layout contributes no included sub-layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each view id to its slot in the bindings array. The static block fills it once, before
     * any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll call narrows the flags to 2. Bit 1 marks a listener change and bit 2 a full
     * invalidation, and executeBindings acts when either is set (mask 3).
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 12 through 36 follow, one per id. Any slot index changed here must also change in
        // the private constructor's bindings[] casts, or views will land in the wrong fields.
        sViewsWithIds.put(2131298424, 12);
        sViewsWithIds.put(2131297615, 13);
        sViewsWithIds.put(2131302772, 14);
        sViewsWithIds.put(2131297404, 15);
        sViewsWithIds.put(2131302039, 16);
        sViewsWithIds.put(2131301395, 17);
        sViewsWithIds.put(2131298672, 18);
        sViewsWithIds.put(2131300279, 19);
        sViewsWithIds.put(2131298336, 20);
        sViewsWithIds.put(2131301091, 21);
        sViewsWithIds.put(2131301090, 22);
        sViewsWithIds.put(2131298331, 23);
        sViewsWithIds.put(2131300281, 24);
        sViewsWithIds.put(2131300280, 25);
        sViewsWithIds.put(2131297138, 26);
        sViewsWithIds.put(2131297034, 27);
        sViewsWithIds.put(2131298085, 28);
        sViewsWithIds.put(2131302103, 29);
        sViewsWithIds.put(2131298857, 30);
        sViewsWithIds.put(2131302518, 31);
        sViewsWithIds.put(2131302168, 32);
        sViewsWithIds.put(2131302128, 33);
        sViewsWithIds.put(2131300262, 34);
        sViewsWithIds.put(2131300144, 35);
        sViewsWithIds.put(2131299958, 36);
    }

    /**
     * 37 is the total slot count, the twelve tagged views plus the twenty-five id-mapped views.
     * The array mapBindings returns is handed straight to the private constructor.
     */
    public FragmentDubCompleteBindingImpl(DataBindingComponent bindingComponent, View root2) {
        this(bindingComponent, root2, mapBindings(bindingComponent, root2, 37, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (!PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19715, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.mClickListener = ClickListener;
            // The flag is updated under the instance lock because executeBindings reads and clears
            // mDirtyFlags under the same lock, so a change made during a bind is not lost.
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            // Schedules executeBindings rather than running it, so views keep their previous
            // listener until the rebind happens.
            super.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so an unconsumed bit 1 is replaced by 2. That is harmless, because
     * executeBindings treats both the same (2 & 3 = 2, which is non-zero).
     */
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19713, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot-to-type casts must match the layout. For example, slot 0 is the scroll view and slot 1
     * the divider, and a mismatch throws ClassCastException here.
     */
    private FragmentDubCompleteBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 0, (FrameLayout) bindings[27], (Group) bindings[26], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[28], (ConstraintLayout) bindings[12], (LinearLayout) bindings[18], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (DubCompleteFlexboxLayout) bindings[23], (ShadowConstraintLayout) bindings[20], (LinearLayout) bindings[30], (FZObservableScrollView) bindings[0], (RecyclerView) bindings[36], (TextView) bindings[35], (Space) bindings[34], (Space) bindings[19], (Space) bindings[25], (Space) bindings[24], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[29], (TextView) bindings[33], (TextView) bindings[32], (TextView) bindings[8], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[31], (View) bindings[1], (View) bindings[14]);
        // Clearing these tags removes the markers mapBindings used to find slots 0–11, so the tags
        // are free for other uses.
        this.imageView2.setTag(null);
        this.layoutGrade.setTag(null);
        this.layoutLevel.setTag(null);
        this.layoutNature.setTag(null);
        this.layoutLearn.setTag(null);
        this.layoutSubmit.setTag(null);
        this.layoutTag.setTag(null);
        this.scrollView.setTag(null);
        this.tvOne.setTag(null);
        this.tvThree.setTag(null);
        this.tvSix.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so the framework can find the binding from the view
        // later.
        setRootTag(root2);
        // Marks everything dirty and requests the first binding pass. Until then, none of the
        // views has a click listener from this binding.
        invalidateAll();
    }

    /**
     * A wrapper kept in mClickListenerImpl and reused across rebinds. It forwards clicks to the
     * current listener and adds automatic click tracking.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returning null for a null listener lets executeBindings pass null straight to
         * setOnClickListener, so the views are left without this wrapper.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener2) {
            this.listener = listener2;
            if (listener2 == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (!PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 19717, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.listener.onClick(arg0);
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        OnClickListenerImpl listenerSetListenerOnConstraintLayout2 = null;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19716, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Copies the flags and resets them atomically, so a setClickListener arriving after
            // this point sets a fresh bit and triggers another pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            View.OnClickListener ClickListener = this.mClickListener;
            // The wrapper is created once and then reused. Its inner listener is replaced on each
            // pass where the flags show a change and the listener is non-null.
            if ((dirtyFlags & 3) != 0 && ClickListener != null) {
                OnClickListenerImpl listenerImplSetListenerOnConstraintLayout2 = this.mClickListenerImpl;
                if (listenerImplSetListenerOnConstraintLayout2 == null) {
                    listenerImplSetListenerOnConstraintLayout2 = new OnClickListenerImpl();
                    this.mClickListenerImpl = listenerImplSetListenerOnConstraintLayout2;
                }
                listenerSetListenerOnConstraintLayout2 = listenerImplSetListenerOnConstraintLayout2.setListener(ClickListener);
            }
            // Runs whenever bit 1 or 2 is set, even with a null listener, in which case null is
            // assigned to all eleven views. The scroll view is tagged but never given a listener.
            if ((dirtyFlags & 3) != 0) {
                this.imageView2.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutGrade.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutLevel.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutNature.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutLearn.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutSubmit.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.layoutTag.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.tvOne.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.tvThree.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.tvSix.setOnClickListener(listenerSetListenerOnConstraintLayout2);
                this.divider.setOnClickListener(listenerSetListenerOnConstraintLayout2);
            }
        }
    }
}
