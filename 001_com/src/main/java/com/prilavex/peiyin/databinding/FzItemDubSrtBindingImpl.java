/*
 * Implements the item binding: it fills fifty-eight view slots from the inflated tree, passes them
 * by position to the base constructor, and assigns one shared click listener to thirteen of them.
 * setClickListener stores the listener, sets dirty bit 0x2 and requests a rebind. executeBindings
 * takes and clears mDirtyFlags under the lock. When bit 0x2 or the invalidateAll bit 0x4 is set,
 * it installs the reusable OnClickListenerImpl wrapper on each click target. One observable slot
 * is routed through onFieldChange to onSrtChanged, which sets bit 0x1 on a whole-object change,
 * and several methods first offer the call to the Robust PatchProxy, returning early when a patch
 * handles it.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FzItemDubSrtBindingImpl extends FzItemDubSrtBinding {

    /** Robust hot-fix redirect. */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that sees a non-null listener and kept from then on; later passes
     * only swap its delegate.
     */
    private OnClickListenerImpl mOldClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces this value with 0x4; the
     * flag mapping at the end of the class lists what each bit means.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views 14 to 57 are found by id; slots 0 to 13 are the tagged views that take listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298216, 14);
        sViewsWithIds.put(2131300853, 15);
        sViewsWithIds.put(2131299516, 16);
        sViewsWithIds.put(2131298228, 17);
        sViewsWithIds.put(2131297377, 18);
        sViewsWithIds.put(2131300869, 19);
        sViewsWithIds.put(2131298809, 20);
        sViewsWithIds.put(2131298811, 21);
        sViewsWithIds.put(2131298808, 22);
        sViewsWithIds.put(2131300274, 23);
        sViewsWithIds.put(2131297128, 24);
        sViewsWithIds.put(2131297477, 25);
        sViewsWithIds.put(2131297478, 26);
        sViewsWithIds.put(2131300993, 27);
        sViewsWithIds.put(2131297124, 28);
        sViewsWithIds.put(2131298469, 29);
        sViewsWithIds.put(2131297508, 30);
        sViewsWithIds.put(2131301049, 31);
        sViewsWithIds.put(2131301048, 32);
        sViewsWithIds.put(2131302640, 33);
        sViewsWithIds.put(2131300074, 34);
        sViewsWithIds.put(2131300847, 35);
        sViewsWithIds.put(2131298236, 36);
        sViewsWithIds.put(2131300844, 37);
        sViewsWithIds.put(2131302663, 38);
        sViewsWithIds.put(2131300267, 39);
        sViewsWithIds.put(2131297114, 40);
        sViewsWithIds.put(2131300399, 41);
        sViewsWithIds.put(2131298310, 42);
        sViewsWithIds.put(2131301023, 43);
        sViewsWithIds.put(2131301085, 44);
        sViewsWithIds.put(2131298230, 45);
        sViewsWithIds.put(2131299515, 46);
        sViewsWithIds.put(2131300896, 47);
        sViewsWithIds.put(2131298229, 48);
        sViewsWithIds.put(2131302937, 49);
        sViewsWithIds.put(2131300961, 50);
        sViewsWithIds.put(2131300953, 51);
        sViewsWithIds.put(2131297470, 52);
        sViewsWithIds.put(2131300954, 53);
        sViewsWithIds.put(2131300971, 54);
        sViewsWithIds.put(2131300761, 55);
        sViewsWithIds.put(2131302664, 56);
        sViewsWithIds.put(com.prilavex.peiyin.R.id.grading_view, 57);
    }

    public FzItemDubSrtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 58 slots, indexes 0 to 57.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FzItemDubSrtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, id 0. Each cast follows the base
        // constructor's parameter order, and a slot holding a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (com.fz.lib.ui.shadow.ShadowConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (refactor.business.dub.dubbing.SrtNestedScrollView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.Space) bindings[39]
            , (android.widget.Space) bindings[23]
            , (refactor.business.dub.dubbing.SrtNestedScrollView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[56]
            , (com.fz.lib.ui.view.WaveformView) bindings[49]
            , (android.view.View) bindings[57]
            );
        // Clears the binding tags of the fourteen tag-found views once mapBindings has used them;
        // layoutContent is slot 0, the root, and setRootTag below ties root to this binding.
        this.playImage.setTag(null);
        this.recordImage.setTag(null);
        this.ivDelete.setTag(null);
        this.ivCollect.setTag(null);
        this.ivSpeed.setTag(null);
        this.ivVolume.setTag(null);
        this.ivMore.setTag(null);
        this.ivShare.setTag(null);
        this.layoutContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvStart.setTag(null);
        this.tvEnd.setTag(null);
        this.tvCount.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Guarantees a first pass with bit 0x4, so the thirteen click targets are assigned even
        // before any listener is set; until one is set, they get null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for srt and clickListener, and false for any other id.
        if (com.prilavex.peiyin.BR.srt == variableId) {
            setSrt((refactor.business.dub.dub.Srt) variable);
        } else if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrt(refactor.business.dub.dub.Srt Srt) {
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {

        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 21077, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the lock, so an executeBindings that is copying and clearing
            // the flags cannot drop it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Views are touched only in executeBindings; this call just requests that pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 or a lone srt bit 0x1, reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assignment rather than OR: 0x4 alone falls inside executeBindings' 0x6 mask, so
            // earlier bits add nothing to what gets rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // When a patch handles the call, it supplies the Boolean result directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 21078, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only local field 0 is known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onSrtChanged((refactor.business.dub.dub.Srt) object, fieldId);
        }
        return false;
    }
    private boolean onSrtChanged(refactor.business.dub.dub.Srt Srt, int fieldId) {
        // Returning true tells the base class that the binding is now dirty so it can request a
        // rebind; any property id other than 0 returns false and sets nothing.
        switch (fieldId) {
            // 0 is the "all properties" id
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and zero under the lock; a setter that runs afterwards raises its bit in the fresh
        // value and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilavex.peiyin.databinding.FzItemDubSrtBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x6 means clickListener or invalidateAll; bit 0x1 from onSrtChanged is not part of
        // it. Worked case: the constructor leaves 0x4, and setClickListener makes it 0x6; 0x6 &
        // 0x6 is nonzero and the listener is non-null, so the wrapper is bound to it.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            if (mOldClickListener == null) {
                mOldClickListener = new com.prilavex.peiyin.databinding.FzItemDubSrtBindingImpl.OnClickListenerImpl();
            }
            clickListenerOnClickAndroidViewViewOnClickListener = mOldClickListener.bindListener(clickListener);
        }
        // Runs with a null local when the listener is null, which removes click handling from all
        // thirteen views at once.
        if ((dirtyFlags & 0x6L) != 0) {
            this.playImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.recordImage.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivDelete.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivCollect.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivSpeed.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivVolume.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvTime.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvStart.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvEnd.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvCount.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvHint.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        /** Robust hot-fix redirect. */
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 21080, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // Delegates first and then reports the click to the tracking helper; on the patched
            // path only the report runs.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        public OnClickListenerImpl bindListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so no view is handed a wrapper that forwards to
            // nothing; otherwise it returns this same instance.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): srt
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
