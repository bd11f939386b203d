/*
 * Attaches one click listener to the twelve clickable views of the spelling question screen, and
 * observes no data. setClickListener stores the listener, marks dirty bit 1 and requests a rebind.
 * executeBindings then wraps the listener in a shared OnClickListenerImpl that forwards and tracks
 * each click. Construction maps 26 view slots, clears the tags of the views found by tag and calls
 * invalidateAll. The first pass therefore installs a null listener until setClickListener is
 * called.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentQuestionSpellBindingImpl extends ModuleWordbookFragmentQuestionSpellBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the views mapBindings finds by id, at slots 7 to 19. Slots not listed here (0 to 6 and
     * 20 to 25) must be found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has a non-null listener, then reused on every later pass.
     */
    private OnClickListenerImpl clickListenerImpl;

    // Dirty bits: 1 clickListener, 2 invalidate all
    private long dirtyFlags;

    /**
     * The root ConstraintLayout from slot 0, held here because the parent class has no field for
     * it.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.layoutSubject, 7);
        sViewsWithIds.put(R.id.viewWordLine, 8);
        sViewsWithIds.put(R.id.tvWord, 9);
        sViewsWithIds.put(R.id.groupWord, 10);
        sViewsWithIds.put(R.id.rvSpell, 11);
        sViewsWithIds.put(R.id.tvTranslate, 12);
        sViewsWithIds.put(R.id.layoutSplit, 13);
        sViewsWithIds.put(R.id.tvQuestionTip, 14);
        sViewsWithIds.put(R.id.tvGreat, 15);
        sViewsWithIds.put(R.id.layoutLine1, 16);
        sViewsWithIds.put(R.id.layoutLine2, 17);
        sViewsWithIds.put(R.id.layoutLine3, 18);
        sViewsWithIds.put(R.id.layoutBottom, 19);
    }

    public ModuleWordbookFragmentQuestionSpellBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 26 is one more than the highest slot, 25 (tvSubmit), so every index the private
        // constructor reads exists.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Only BR.clickListener is accepted; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * True while any bit is set, for example 2 right after construction until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 2 instead of OR-ing it in. Mask 3 in executeBindings covers both bits, so dropping
     * bit 1 loses nothing.
     */
    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17514, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 2L;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17517, new Class[0], Void.TYPE).isSupported) {
            long dirty;
            // The bits are copied and cleared under the lock, so a listener set during this pass
            // leaves bit 1 set for another pass.
            synchronized (this) {
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            View.OnClickListener onClickListener = this.clickListener;
            OnClickListenerImpl onClickListenerImpl = null;
            // Mask 3 combines bit 1 (clickListener) and bit 2 (invalidate all). A null listener
            // leaves the wrapper as it was, and the views below receive null.
            if ((dirty & 3) != 0 && onClickListener != null) {
                OnClickListenerImpl cachedListenerImpl = this.clickListenerImpl;
                if (cachedListenerImpl == null) {
                    cachedListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = cachedListenerImpl;
                }
                onClickListenerImpl = cachedListenerImpl.setListener(onClickListener);
            }
            // All twelve views get the same wrapper, so the listener tells them apart by the view
            // it is passed.
            if ((dirty & 3) != 0) {
                this.ivActionFirst.setOnClickListener(onClickListenerImpl);
                this.ivActionSecond.setOnClickListener(onClickListenerImpl);
                this.ivActionThird.setOnClickListener(onClickListenerImpl);
                this.tvActionFirst.setOnClickListener(onClickListenerImpl);
                this.tvActionSecond.setOnClickListener(onClickListenerImpl);
                this.tvActionThird.setOnClickListener(onClickListenerImpl);
                this.ivBack.setOnClickListener(onClickListenerImpl);
                this.ivPlayAudio.setOnClickListener(onClickListenerImpl);
                this.ivSpeaker.setOnClickListener(onClickListenerImpl);
                this.tvHint.setOnClickListener(onClickListenerImpl);
                this.tvNext.setOnClickListener(onClickListenerImpl);
                this.tvSubmit.setOnClickListener(onClickListenerImpl);
            }
        }
    }

    /**
     * No LiveData or observable is registered (localFieldCount is 0), so there is never a field
     * change to handle.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * notifyPropertyChanged informs callbacks on this binding, and requestRebind defers attaching
     * the listener to executeBindings.
     */
    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 17516, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Unpacks the slots into the parent's fields in its parameter order. For example, slot 10 is
     * groupWord, slot 19 is layoutBottom, and slots 20 to 25 are ivBack through tvSubmit.
     */
    private ModuleWordbookFragmentQuestionSpellBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (Group) boundViews[10], (ImageView) boundViews[1], (ImageView) boundViews[2], (ImageView) boundViews[3], (LinearLayout) boundViews[19], (LinearLayout) boundViews[16], (LinearLayout) boundViews[17], (LinearLayout) boundViews[18], (LinearLayout) boundViews[13], (ConstraintLayout) boundViews[7], (RecyclerView) boundViews[11], (TextView) boundViews[15], (TextView) boundViews[5], (TextView) boundViews[14], (TextView) boundViews[6], (TextView) boundViews[12], (TextView) boundViews[4], (TextView) boundViews[9], (View) boundViews[8]
            , (android.widget.ImageView) boundViews[20]
            , (android.widget.ImageView) boundViews[21]
            , (android.widget.ImageView) boundViews[22]
            , (android.widget.TextView) boundViews[23]
            , (android.widget.TextView) boundViews[24]
            , (android.widget.TextView) boundViews[25]
            );
        // -1 marks all bits dirty; invalidateAll below normally narrows it to 2.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find the views in slots 0 to 6.
        this.ivActionFirst.setTag(null);
        this.ivActionSecond.setTag(null);
        this.ivActionThird.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.tvActionFirst.setTag(null);
        this.tvActionSecond.setTag(null);
        this.tvActionThird.setTag(null);
        // setRootTag links the root view to this binding instance, so DataBindingUtil.getBinding
        // on that view finds it.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Passes each click to the stored listener and records it with SensorsDataAutoTrackHelper; one
     * instance serves all twelve views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener listener;

        /**
         * A null listener yields null, so the views get no listener instead of a wrapper around
         * null.
         */
        public OnClickListenerImpl setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Tracking runs whether or not PatchProxy takes over the click.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17518, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
