/*
 * Binds the test-complete layout from two inputs, a click listener and a
 * WordTestCompleteViewModel. Each setter ORs its own bit into dirtyFlags and requests a rebind,
 * and invalidateAll sets the invalidate bit. executeBindings then takes and clears the bits under
 * the lock and applies only the groups whose masks match: mask 5 for the listeners and mask 6 for
 * the title. setVariable maps the two variable ids onto the setters.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.test.WordTestCompleteData;
import com.fz.module.wordbook.complete.test.WordTestCompleteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Generated binding that sets the title from the view model and shares one click listener across
 * six controls.
 */
public class ModuleWordbookFragmentWordTestCompleteBindingImpl extends ModuleWordbookFragmentWordTestCompleteBinding {
    /**
     * Consulted by PatchProxy at the start of setClickListener, invalidateAll, setViewModel,
     * executeBindings and the click wrapper; a patch that reports isSupported replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Created lazily on the first pass that has a non-null listener and reused afterwards; only
     * its delegate changes.
     */
    private OnClickListenerImpl clickListenerImpl;

    // bit 0: click listener, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags;

    static {
        // Indexes 1 to 5 and 28 to 30 are absent because the title, two gradient buttons, the study
        // button, back image, finish, review and share are located by binding tag, not id.
        viewsWithIds.put(R.id.layoutContent, 6);
        viewsWithIds.put(R.id.nsvContent, 7);
        viewsWithIds.put(R.id.imgReportBg, 8);
        viewsWithIds.put(R.id.tvTestCountCount, 9);
        viewsWithIds.put(R.id.tvTestCount, 10);
        viewsWithIds.put(R.id.tvCorrectRateCount, 11);
        viewsWithIds.put(R.id.tvCorrectRate, 12);
        viewsWithIds.put(R.id.tvTestDurationCount, 13);
        viewsWithIds.put(R.id.tvTestDuration, 14);
        viewsWithIds.put(R.id.viewBgVocabulary, 15);
        viewsWithIds.put(R.id.viewBgList, 16);
        viewsWithIds.put(R.id.tvWrongQuestion, 17);
        viewsWithIds.put(R.id.tvAddedWordBook, 18);
        viewsWithIds.put(R.id.viewLineVocabulary, 19);
        viewsWithIds.put(R.id.rvVocabulary, 20);
        viewsWithIds.put(R.id.imgCover, 21);
        viewsWithIds.put(R.id.tvGoodJob, 22);
        viewsWithIds.put(R.id.tvTestComplete, 23);
        viewsWithIds.put(R.id.spaceTop, 24);
        viewsWithIds.put(R.id.viewBgBottom, 25);
        viewsWithIds.put(R.id.viewLine, 26);
        viewsWithIds.put(R.id.spaceToolbar, 27);
    }

    public ModuleWordbookFragmentWordTestCompleteBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Thirty-one slots cover indexes 0 to 30, the largest index used here.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 31, includedLayouts, viewsWithIds));
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordTestCompleteBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 17582, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = onClickListener;
        synchronized (this) {
            // ORing keeps any pending view-model or invalidate bit, so both groups can be applied
            // in one pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since the flags start nonzero.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 alone satisfies both mask 5 and mask 6, so the next pass reapplies the
            // listeners and the title.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ModuleWordbookFragmentWordTestCompleteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The casts are positional: slots 1 to 5 hold tvTitle, btnAddWrongWords,
        // btnViewWrongQuestions, btnStudy and imgBack, and slots 28 to 30 hold btnFinish,
        // btnReview and btnShare. Each index must match the parameter order of the superclass
        // constructor.
        super(dataBindingComponent, view, 0, (ImageView) views[5], (ImageView) views[21], (ImageView) views[8], (ConstraintLayout) views[6], (ConstraintLayout) views[0], (NestedScrollView) views[7], (RecyclerView) views[20], (Space) views[27], (Space) views[24], (GradientTextView) views[2], (GradientTextView) views[18], (TextView) views[1], (GradientTextView) views[3], (TextView) views[12], (TextView) views[11], (TextView) views[22], (TextView) views[4], (TextView) views[23], (TextView) views[10], (TextView) views[9], (TextView) views[14], (TextView) views[13], (TextView) views[17], (View) views[25], (View) views[16], (View) views[15], (View) views[26], (View) views[19]
            , (android.widget.TextView) views[28]
            , (android.widget.TextView) views[29]
            , (android.widget.TextView) views[30]
            );
        // Every bit starts set so the binding reports pending work at once; invalidateAll below
        // narrows this to 4.
        this.dirtyFlags = -1L;
        // Clears the binding tags on these six tagged views now that fields hold them.
        this.imgBack.setTag(null);
        this.rootLayout.setTag(null);
        this.btnAddWrongWords.setTag(null);
        this.tvTitle.setTag(null);
        this.btnViewWrongQuestions.setTag(null);
        this.btnStudy.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordTestCompleteBinding
    public void setViewModel(WordTestCompleteViewModel wordTestCompleteViewModel) {
        if (PatchProxy.proxy(new Object[]{wordTestCompleteViewModel}, this, changeQuickRedirect, false, 17583, new Class[]{WordTestCompleteViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = wordTestCompleteViewModel;
        synchronized (this) {
            // Bit 2 is the view-model bit. Example: with only this bit set, 2 & 5 is 0, so the
            // listeners are untouched, while 2 & 6 is 2, so the title is rebuilt.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String format;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // The snapshot is taken and zeroed under the lock, so a setter that runs after this
            // point sets a new bit and schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.listener;
        WordTestCompleteViewModel wordTestCompleteViewModel = this.viewModel;
        OnClickListenerImpl onClickListenerImpl = null;
        // Mask 5 is the listener bit 1 plus invalidate bit 4; a null listener leaves the wrapper
        // null and clears all six click targets.
        if ((flags & 5) != 0 && onClickListener != null) {
            OnClickListenerImpl cachedImpl = this.clickListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.clickListenerImpl = cachedImpl;
            }
            onClickListenerImpl = cachedImpl.setListener(onClickListener);
        }
        long viewModelFlags = flags & 6;
        String bookName = null;
        if (viewModelFlags != 0) {
            // A null view model or null data leaves bookName null, and the title is still
            // formatted with that null argument.
            WordTestCompleteData wordTestCompleteData = wordTestCompleteViewModel != null ? wordTestCompleteViewModel.getWordTestCompleteData() : null;
            String title = "";
            if (wordTestCompleteData != null) {
                bookName = wordTestCompleteData.getBookName();
            }
            // This repeats the enclosing mask, so it always holds here, and title never keeps its
            // empty default.
            if ((flags & 6) != 0) {
                title = this.tvTitle.getResources().getString(R.string.module_wordbook_test_book, bookName);
            }
            format = title;
        } else {
            format = null;
        }
        // Runs even when onClickListenerImpl is null, which detaches the handlers from all six
        // controls.
        if ((flags & 5) != 0) {
            this.imgBack.setOnClickListener(onClickListenerImpl);
            this.btnAddWrongWords.setOnClickListener(onClickListenerImpl);
            this.btnViewWrongQuestions.setOnClickListener(onClickListenerImpl);
            this.btnStudy.setOnClickListener(onClickListenerImpl);
            this.btnFinish.setOnClickListener(onClickListenerImpl);
            this.btnShare.setOnClickListener(onClickListenerImpl);
        }
        if (viewModelFlags != 0) {
            // Runs only when bit 2 or bit 4 was set, so a change to the listener alone leaves the
            // current title text as it is.
            TextViewBindingAdapter.setText(this.tvTitle, format);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so changes inside the view
        // model never trigger a rebind; only setViewModel or invalidateAll refresh the title.
        return false;
    }

    /**
     * One instance serves all six click targets, so the listener receives the clicked View and has
     * to tell the controls apart itself.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener delegate;

        public OnClickListenerImpl setListener(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            // Null in gives null out, so executeBindings can pass the result straight to
            // setOnClickListener.
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Both branches report the click for tracking; only the unpatched branch calls the
            // delegate first.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17585, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                // In this binding, setListener is only reached from executeBindings with a
                // non-null listener, so the delegate is set whenever this wrapper is attached.
                this.delegate.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than clickListener or viewModel, so the caller
        // knows the value was not taken; a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WordTestCompleteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
