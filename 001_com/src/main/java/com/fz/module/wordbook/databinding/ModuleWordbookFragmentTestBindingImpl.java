/*
 * Binds the word-test fragment layout to a WordTestViewModel and a click listener. It keeps the
 * text of two views and the click handlers of four views in step with them. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the inputs whose bits are set, and pushes them
 * to the views. The progress and questionTotal LiveData are watched under local field ids 0 and 1,
 * which onFieldChange routes back to their own dirty bits.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ui.TestNumberSeekBar;
import com.fz.module.wordbook.common.ui.TimeProgressView;
import com.fz.module.wordbook.test.WordTestViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentTestBindingImpl extends ModuleWordbookFragmentTestBinding {

    /**
     * Static hook checked at the top of most methods here: when PatchProxy.proxy reports
     * isSupported, the method returns at once (or returns the proxied result) and its own body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means the layout has no included layouts for mapBindings to descend into.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 5 to 29 are filled
     * this way.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layoutSetting, 5);
        VIEW_IDS.put(R.id.viewBgTestRange, 6);
        VIEW_IDS.put(R.id.tvTestRange, 7);
        VIEW_IDS.put(R.id.rbAllWord, 8);
        VIEW_IDS.put(R.id.rbMasterWord, 9);
        VIEW_IDS.put(R.id.viewBgTestCount, 10);
        VIEW_IDS.put(R.id.sbTestNum, 11);
        VIEW_IDS.put(R.id.tvTestCount, 12);
        VIEW_IDS.put(R.id.layoutBgTestQuestion, 13);
        VIEW_IDS.put(R.id.tvTestQuestion, 14);
        VIEW_IDS.put(R.id.tvTestTypeTip, 15);
        VIEW_IDS.put(R.id.rvType, 16);
        VIEW_IDS.put(R.id.layoutBgTestTime, 17);
        VIEW_IDS.put(R.id.tvTestTime, 18);
        VIEW_IDS.put(R.id.rvTime, 19);
        VIEW_IDS.put(R.id.layoutCountDown, 20);
        VIEW_IDS.put(R.id.tvCountDown, 21);
        VIEW_IDS.put(R.id.tvGo, 22);
        VIEW_IDS.put(R.id.layoutQuestion, 23);
        VIEW_IDS.put(R.id.viewTime, 24);
        VIEW_IDS.put(R.id.tvTimeLimit, 25);
        VIEW_IDS.put(R.id.groupProgress, 26);
        VIEW_IDS.put(R.id.groupTime, 27);
        VIEW_IDS.put(R.id.tvTestTitle, 28);
        VIEW_IDS.put(R.id.groupTitle, 29);
    }

    /**
     * One wrapper reused across passes; executeBindings creates it lazily the first time a
     * non-null clickListener has to be applied.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Dirty bits: 0x1 progress emitted, 0x2 questionTotal emitted, 0x4 clickListener set, 0x8
     * viewModel set, 0x10 full invalidation. Starting at -1 keeps hasPendingBindings true until
     * the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 48-slot array of views, which the private constructor
     * hands to the base binding in the order it expects.
     */
    public ModuleWordbookFragmentTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ModuleWordbookFragmentTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two LiveData registration
        // ids (0 and 1) used in executeBindings.
        super(bindingComponent, root, 2
            , (Group) bindings[26]
            , (Group) bindings[27]
            , (Group) bindings[29]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (FrameLayout) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[5]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[16]
            , (TestNumberSeekBar) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            , (View) bindings[10]
            , (View) bindings[6]
            , (TimeProgressView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ProgressBar) bindings[38]
            , (com.fz.module.wordbook.common.ui.TestNumberSeekBar) bindings[39]
            , (android.widget.CheckBox) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        // These views are now held in fields, so their binding markers are cleared from the view
        // tags.
        this.imgCover.setTag(null);
        this.layoutContent.setTag(null);
        this.tvWordThird.setTag(null);
        this.tvWordFourth.setTag(null);
        this.tvWordSixth.setTag(null);
        // setRootTag links root back to this binding; invalidateAll then schedules the first full
        // pass so every bound view gets its initial state.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10. That bit lies in every mask executeBindings tests (0x14, 0x19,
     * 0x1a), so the next pass rebinds everything.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not declare. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WordTestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17542, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marking 0x4 reruns only the click-listener block (mask 0x14). Then observers of this
        // binding are notified and a rebind is scheduled.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(WordTestViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17543, new Class[]{WordTestViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x8 reruns both LiveData blocks (masks 0x19 and 0x1a), since a new view model brings
        // new progress and questionTotal instances to observe.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 17544, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field ids are the ones passed to updateLiveDataRegistration: 0 for progress, 1 for
        // questionTotal. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeQuestionTotal((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTotal(MutableLiveData<Integer> ViewModelQuestionTotal, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x2 and returns true; any other field id
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        // Same rule as for questionTotal, but setting bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Take and clear the flags in one locked step. A setter or LiveData change that lands
        // during the pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String viewModelProgressToString = null;
        WordTestViewModel viewModel = this.viewModel;
        String viewModelQuestionTotalGetValueToString = null;
        LiveData<Integer> viewModelProgress = null;
        OnClickListenerImpl viewModelShow = null;
        LiveData<Integer> viewModelQuestionTotal = null;

        // With a null clickListener, viewModelShow stays null, so the mask-0x14 block below
        // removes the four views' click listeners.
        if ((dirtyFlags & 0x14L) != 0 && clickListener != null) {
            if (clickListenerImpl == null) {
                clickListenerImpl = new OnClickListenerImpl();
            }
            viewModelShow = clickListenerImpl.setListener(clickListener);
        }
        // The registration is updated even when viewModel is null; passing null drops any earlier
        // observation. safeUnbox turns a null LiveData or null value into 0, so the text becomes
        // "0".
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(0, viewModelProgress);

                viewModelProgressToString = String.valueOf(ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null));
        }
        // Example: questionTotal emits 20, so the flags become 0x2. 0x2 & 0x1a is nonzero but 0x2
        // & 0x19 is zero, so only tvWordSixth changes, to "/20". With no view model the text is
        // "/0".
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelQuestionTotal = viewModel.questionTotal;
                }
                updateLiveDataRegistration(1, viewModelQuestionTotal);

                viewModelQuestionTotalGetValueToString = "/" + String.valueOf(ViewDataBinding.safeUnbox(viewModelQuestionTotal != null ? viewModelQuestionTotal.getValue() : null));
        }

        // The same wrapper (or null) goes to all four views, so they share one delegate.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imgCover.setOnClickListener(viewModelShow);
            this.tvWordFourth.setOnClickListener(viewModelShow);
            this.imgTestBack.setOnClickListener(viewModelShow);
            this.tvStartTest.setOnClickListener(viewModelShow);
        }
        // Each view write is gated by the same mask that computed its value above, so a skipped
        // computation never writes a stale null.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvWordThird, viewModelProgressToString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvWordSixth, viewModelQuestionTotalGetValueToString);
        }
    }

    /**
     * Forwards clicks to whichever delegate setListener last stored and reports each click to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the views receive no listener rather than a wrapper
         * with nothing to call.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Both the proxied path and the normal path report the click; the normal path forwards
            // to the delegate first.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17546, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
