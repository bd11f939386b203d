/*
 * Binds the dialog's layout to a DubbingViewModel, keeping four switches in step with four Boolean
 * LiveData fields of the view model and giving five views one shared click listener. Data flows
 * both ways. When an observed LiveData changes, onFieldChange sets a bit in mDirtyFlags and the
 * framework later runs executeBindings, which re-reads only the fields whose bits are set and
 * pushes them into the switches. When the user flips a switch, its inverse listener writes the new
 * checked state back into the matching LiveData. invalidateAll marks everything dirty, and the
 * constructor calls it to force the first full bind.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sylanix.library.R;
import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.dubbing.DubbingViewModel;

public class DialogDubModeSettingBindingImpl extends DialogDubModeSettingBinding  {

    /**
     * Null because the layout has no included layouts; it is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps view ids that carry no binding expression to slots 10 to 19 of the bindings array, and
     * the constructor reads those views back by these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(2131300837, 11);
        sViewsWithIds.put(2131302675, 12);
        sViewsWithIds.put(2131300752, 13);
        sViewsWithIds.put(2131302672, 14);
        sViewsWithIds.put(2131300753, 15);
        sViewsWithIds.put(2131302673, 16);
        sViewsWithIds.put(2131302674, 17);
        sViewsWithIds.put(2131300872, 18);
        sViewsWithIds.put(2131302678, 19);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and then reused on every later rebind, so the views never
     * get a fresh listener object.
     */
    private OnClickListenerImpl mClickListenerImpl;
    // Each listener writes the checked state of its switch back into the view model
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When PatchProxy reports the call as supported, the call has already been handled and
            // the body is skipped. The same guard, each with its own number, recurs in several
            // methods below.
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19435, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // The switch has already toggled, so its current checked state is the new value to
            // store.
            boolean callbackArg_0 = firstSwitch.isChecked();
            // viewModel.isAutoNext
            MutableLiveData<Boolean> viewModelIsAutoNext = null;
            // viewModel
            DubbingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAutoNext != null
            boolean viewModelIsAutoNextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its isAutoNext field is null, the change is dropped: the view
            // model keeps its old value while the switch still shows the new one.
            if (viewModelJavaLangObjectNull) {


                viewModelIsAutoNext = viewModel.isAutoNext;

                viewModelIsAutoNextJavaLangObjectNull = (viewModelIsAutoNext) != (null);
                if (viewModelIsAutoNextJavaLangObjectNull) {




                    // This write reaches the binding's own observer, so onFieldChange(2) sets bit
                    // 0x4 and the next executeBindings calls setChecked on firstSwitch with the
                    // value just stored.
                    viewModelIsAutoNext.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow as firstSwitchListener, copying secondSwitch into isAutoPlayRecord, which observer
     * id 3 and dirty bit 0x8 then reflect back.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19436, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            boolean callbackArg_0 = secondSwitch.isChecked();
            // viewModel.isAutoPlayRecord
            MutableLiveData<Boolean> viewModelIsAutoPlayRecord = null;
            // viewModel
            DubbingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAutoPlayRecord != null
            boolean viewModelIsAutoPlayRecordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsAutoPlayRecord = viewModel.isAutoPlayRecord;

                viewModelIsAutoPlayRecordJavaLangObjectNull = (viewModelIsAutoPlayRecord) != (null);
                if (viewModelIsAutoPlayRecordJavaLangObjectNull) {




                    viewModelIsAutoPlayRecord.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow, copying thirdSwitch into isCooperateMode, which observer id 1 and dirty bit 0x2
     * reflect back.
     */
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19437, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            boolean callbackArg_0 = thirdSwitch.isChecked();
            // viewModel.isCooperateMode
            MutableLiveData<Boolean> viewModelIsCooperateMode = null;
            // viewModel.isCooperateMode != null
            boolean viewModelIsCooperateModeJavaLangObjectNull = false;
            // viewModel
            DubbingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsCooperateMode = viewModel.isCooperateMode;

                viewModelIsCooperateModeJavaLangObjectNull = (viewModelIsCooperateMode) != (null);
                if (viewModelIsCooperateModeJavaLangObjectNull) {




                    viewModelIsCooperateMode.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same flow, copying fourthSwitch into isRoman, which observer id 0 and dirty bit 0x1 reflect
     * back.
     */
    private InverseBindingListener fourthSwitchListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19438, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            boolean callbackArg_0 = fourthSwitch.isChecked();
            // viewModel.isRoman
            MutableLiveData<Boolean> viewModelIsRoman = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isRoman != null
            boolean viewModelIsRomanJavaLangObjectNull = false;
            // viewModel
            DubbingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsRoman = viewModel.isRoman;

                viewModelIsRomanJavaLangObjectNull = (viewModelIsRoman) != (null);
                if (viewModelIsRomanJavaLangObjectNull) {




                    viewModelIsRoman.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 isRoman, 0x2 isCooperateMode, 0x4 isAutoNext, 0x8 isAutoPlayRecord,
     * and 0x40 a full invalidation. 0x10 and 0x20 appear only inside the masks of executeBindings.
     * The starting value of -1 has every bit set, so the binding reads as pending until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    public DialogDubModeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array: slot 0 holds the root, slots 1 to 9 hold views found
        // through layout tags, and slots 10 to 19 hold the ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogDubModeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches ids 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration. The casts are positional, so their order
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[6]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (GradientTextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (GradientTextView) bindings[4]
            , (GradientTextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[14]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[12]
            , (View) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, so no leftover tag stays on
        // them.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        this.fourthSwitch.setTag(null);
        this.firstGradientText.setTag(null);
        this.textView.setTag(null);
        this.secondGradientText.setTag(null);
        this.thirdGradientText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Makes the first executeBindings do the full bind, including attaching the switch
        // listeners that only run under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19429, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigning rather than ORing is enough, because 0x40 falls inside every mask in
            // executeBindings, so every step of the next pass runs.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // in a row lead to a single pass.
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId_FORWARD_REFS_0) {
        Object[] values = new Object[]{localFieldId, variable, fieldId_FORWARD_REFS_0};
        ChangeQuickRedirect changeQuickRedirect = DialogDubModeSettingBindingImpl.changeQuickRedirect;
        Class[] paramTypes = new Class[]{int.class, Object.class, int.class};
        PatchProxyResult result = PatchProxy.proxy(values, this, changeQuickRedirect, false, 19433, paramTypes, boolean.class);
        if (result.isSupported) return (Boolean) result.result;
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration: 0
        // isRoman, 1 isCooperateMode, 2 isAutoNext, 3 isAutoPlayRecord. A result of true asks the
        // framework for a rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRoman((MutableLiveData<Boolean>) variable, fieldId_FORWARD_REFS_0);
            case 1 :
                return onChangeViewModelIsCooperateMode((MutableLiveData<Boolean>) variable, fieldId_FORWARD_REFS_0);
            case 2 :
                return onChangeViewModelIsAutoNext((MutableLiveData<Boolean>) variable, fieldId_FORWARD_REFS_0);
            case 3 :
                return onChangeViewModelIsAutoPlayRecord((MutableLiveData<Boolean>) variable, fieldId_FORWARD_REFS_0);
        }
        return false;
    }
    private boolean onChangeViewModelIsRoman(MutableLiveData<Boolean> ViewModelIsRoman, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only that case marks bit 0x1; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCooperateMode(MutableLiveData<Boolean> ViewModelIsCooperateMode, int fieldId) {
        // Same rule as onChangeViewModelIsRoman, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoNext(MutableLiveData<Boolean> ViewModelIsAutoNext, int fieldId) {
        // Same rule, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoPlayRecord(MutableLiveData<Boolean> ViewModelIsAutoPlayRecord, int fieldId) {
        // Same rule, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies the flags and clears them inside one lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl = null;
        DubbingViewModel viewModel = mViewModel;
        // These keep false whenever the view model or a field is null, because safeUnbox turns a
        // null Boolean into false, and the matching switch then ends up unchecked.
        boolean viewModelIsRomanGetValue = false;
        boolean viewModelIsCooperateModeGetValue = false;
        boolean viewModelIsAutoNextGetValue = false;
        boolean viewModelIsAutoPlayRecordGetValue = false;

        // 0x6f is 0x40, 0x20 and the four LiveData bits 0x0f together, so the reads below are
        // skipped only when nothing but the click-listener bit is set.
        if ((dirtyFlags & 0x6fL) != 0) {

                // 0x61 combines the isRoman bit 0x1 with 0x20 and 0x40. A change to isAutoNext
                // alone (0x4) gives 0x4 & 0x61 = 0, so this read is skipped.
                if ((dirtyFlags & 0x61L) != 0) {
                        LiveData<Boolean> viewModelIsRoman = null;
                        if (viewModel != null) {
                            // read viewModel.isRoman
                            viewModelIsRoman = viewModel.isRoman;
                        }
                        // Points observer id 0 at the current LiveData so that later changes reach
                        // onFieldChange. Passing null drops any earlier registration.
                        updateLiveDataRegistration(0, viewModelIsRoman);

                        // For example, isRoman holding null or false gives false, and holding true
                        // gives true.
                        viewModelIsRomanGetValue = ViewDataBinding.safeUnbox(viewModelIsRoman != null ? viewModelIsRoman.getValue() : null);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        LiveData<Boolean> viewModelIsCooperateMode = null;
                        if (viewModel != null) {
                            // read viewModel.isCooperateMode
                            viewModelIsCooperateMode = viewModel.isCooperateMode;
                        }
                        updateLiveDataRegistration(1, viewModelIsCooperateMode);

                        viewModelIsCooperateModeGetValue = ViewDataBinding.safeUnbox(viewModelIsCooperateMode != null ? viewModelIsCooperateMode.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        LiveData<Boolean> viewModelIsAutoNext = null;
                        if (viewModel != null) {
                            // read viewModel.isAutoNext
                            viewModelIsAutoNext = viewModel.isAutoNext;
                        }
                        updateLiveDataRegistration(2, viewModelIsAutoNext);

                        viewModelIsAutoNextGetValue = ViewDataBinding.safeUnbox(viewModelIsAutoNext != null ? viewModelIsAutoNext.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData<Boolean> viewModelIsAutoPlayRecord = null;
                        if (viewModel != null) {
                            // read viewModel.isAutoPlayRecord
                            viewModelIsAutoPlayRecord = viewModel.isAutoPlayRecord;
                        }
                        updateLiveDataRegistration(3, viewModelIsAutoPlayRecord);

                        viewModelIsAutoPlayRecordGetValue = ViewDataBinding.safeUnbox(viewModelIsAutoPlayRecord != null ? viewModelIsAutoPlayRecord.getValue() : null);
                }
        }
        // the wrapper is reused and only touched while a click listener is set
        if ((dirtyFlags & 0x50L) != 0 && clickListener != null) {
                    // Reached only when clickListener is non-null, so setValue below returns the
                    // wrapper itself.
                    clickListenerImpl = mClickListenerImpl;
                    if (clickListenerImpl == null) {
                        clickListenerImpl = new OnClickListenerImpl();
                        this.mClickListenerImpl = clickListenerImpl;
                    }
                clickListenerImpl = clickListenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // When clickListener is null, clickListenerImpl stays null here and all five views
            // lose their click listener. One wrapper serves all five views, so the caller's
            // listener must tell them apart by the View it receives.
            this.image.setOnClickListener(clickListenerImpl);
            this.firstGradientText.setOnClickListener(clickListenerImpl);
            this.textView.setOnClickListener(clickListenerImpl);
            this.secondGradientText.setOnClickListener(clickListenerImpl);
            this.thirdGradientText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Tracing a change to isAutoNext: the flags are 0x4, and 0x4 & 0x64 is nonzero, so
            // only firstSwitch is updated among the four switches.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelIsAutoNextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The inverse listeners are attached only on a full invalidation. The null argument
            // means no separate checked-change listener is attached alongside them.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, null, thirdSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, null, fourthSwitchListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelIsAutoPlayRecordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, viewModelIsCooperateModeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, viewModelIsRomanGetValue);
        }
    }

    /**
     * Static, so it holds no reference to the binding; it only forwards clicks to the listener
     * stored by setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and so clear the views' click handling.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 19439, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is tracked even when PatchProxy handles it, so analytics sees every
                // click on both paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
