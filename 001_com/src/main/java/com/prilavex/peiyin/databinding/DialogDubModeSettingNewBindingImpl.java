/*
 * Binds the dub mode settings dialog to a DubViewModel and a click listener, and keeps six
 * switches in step with six MutableLiveData<Boolean> fields in both directions. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads just the LiveData that a set bit calls for, and
 * pushes those values into the switches. In the other direction, each switch's
 * InverseBindingListener writes its checked state back into the matching LiveData. The five
 * clickable views share one OnClickListenerImpl, which forwards each click to the supplied
 * listener.
 */
package com.prilavex.peiyin.databinding;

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

import com.fz.lib.ui.widget.GradientTextView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.dub.DubViewModel;

/**
 * Local field ids 0 to 5 name the six observed LiveData values. updateLiveDataRegistration in
 * executeBindings and the switch in onFieldChange must use the same id for each value, or a change
 * would mark the wrong switch dirty.
 */
public class DialogDubModeSettingNewBindingImpl extends DialogDubModeSettingNewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 12 to 25 of the
     * bindings array that mapBindings fills in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.sylanix.library.R.id.tvTitle, 12);
        viewsWithIds.put(R.id.selectLanguage, 13);
        viewsWithIds.put(R.id.tvLanguageLine, 14);
        viewsWithIds.put(R.id.langLabel, 15);
        viewsWithIds.put(R.id.tvLangLine, 16);
        viewsWithIds.put(R.id.collectDubbingLabel, 17);
        viewsWithIds.put(R.id.tvDubbingCollectLine, 18);
        viewsWithIds.put(R.id.tvColLine, 19);
        viewsWithIds.put(R.id.switchThumbLabel, 20);
        viewsWithIds.put(R.id.tvSwitchThumbLine, 21);
        viewsWithIds.put(R.id.cooperateModeLabel, 22);
        viewsWithIds.put(R.id.tvCooperateModeLine, 23);
        viewsWithIds.put(R.id.switchDubbingLabel, 24);
        viewsWithIds.put(R.id.tvSwitchDubbingLine, 25);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first executeBindings that has a non-null click listener, then reused; later
     * listener changes only swap its delegate.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Called when the user flips autoNextSwitch; it writes the new checked state back into
     * viewModel.isAutoNext. Nothing is written when the view model or its LiveData is null, so the
     * flip stays only in the view.
     */
    private InverseBindingListener autoNextListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When PatchProxy reports the call as supported, the body is skipped and nothing is
            // written to the view model.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19449, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isAutoNext
            boolean isAutoNextJava = autoNextSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAutoNext
            MutableLiveData<Boolean> isAutoNext = null;
            // viewModel.isAutoNext != null
            boolean viewModelIsAutoNextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isAutoNext = viewModel.isAutoNext;

                viewModelIsAutoNextJavaLangObjectNull = (isAutoNext) != (null);
                if (viewModelIsAutoNextJavaLangObjectNull) {
                    // setValue must run on the main thread. Observers are notified, so this
                    // binding's own registration under id 3 sets bit 0x8. The next executeBindings
                    // then sets autoNextSwitch to the value it already shows.
                    isAutoNext.setValue((isAutoNextJava));
                }
            }
        }
    };
    /**
     * Same inverse path as autoNextListener, for autoPlayRecordSwitch and
     * viewModel.isAutoPlayRecord.
     */
    private InverseBindingListener autoPlayRecordListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19450, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isAutoPlayRecord
            boolean viewModelIsAutoPlayRecordIsCheckedJava = autoPlayRecordSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAutoPlayRecord
            MutableLiveData<Boolean> isAutoPlayRecord = null;
            // viewModel.isAutoPlayRecord != null
            boolean viewModelIsAutoPlayRecordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isAutoPlayRecord = viewModel.isAutoPlayRecord;

                viewModelIsAutoPlayRecordJavaLangObjectNull = (isAutoPlayRecord) != (null);
                if (viewModelIsAutoPlayRecordJavaLangObjectNull) {
                    // As with auto next, the write comes back through local field id 4 as bit 0x10
                    // and re-applies the same value to autoPlayRecordSwitch.
                    isAutoPlayRecord.setValue((viewModelIsAutoPlayRecordIsCheckedJava));
                }
            }
        }
    };
    /**
     * Same inverse path, for cooperateModeSwitch and viewModel.isCooperateMode.
     */
    private InverseBindingListener cooperateModeListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19451, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isCooperateMode
            boolean isCooperateModeJava = cooperateModeSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCooperateMode
            MutableLiveData<Boolean> isCooperateMode = null;
            // viewModel.isCooperateMode != null
            boolean viewModelIsCooperateModeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isCooperateMode = viewModel.isCooperateMode;

                viewModelIsCooperateModeJavaLangObjectNull = (isCooperateMode) != (null);
                if (viewModelIsCooperateModeJavaLangObjectNull) {
                    isCooperateMode.setValue((isCooperateModeJava));
                }
            }
        }
    };
    /**
     * Same inverse path, for openGradeSwitch and viewModel.isOpenGrade.
     */
    private InverseBindingListener openGradeListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19452, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isOpenGrade
            boolean isOpenGradeJava = openGradeSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isOpenGrade
            MutableLiveData<Boolean> isOpenGrade = null;
            // viewModel.isOpenGrade != null
            boolean viewModelIsOpenGradeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isOpenGrade = viewModel.isOpenGrade;

                viewModelIsOpenGradeJavaLangObjectNull = (isOpenGrade) != (null);
                if (viewModelIsOpenGradeJavaLangObjectNull) {
                    isOpenGrade.setValue((isOpenGradeJava));
                }
            }
        }
    };
    /**
     * Same inverse path, for hideTranslationSwitch and viewModel.isHideTranslation.
     */
    private InverseBindingListener hideTranslationListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19453, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isHideTranslation
            boolean isHideTranslationJava = hideTranslationSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isHideTranslation
            MutableLiveData<Boolean> isHideTranslation = null;
            // viewModel.isHideTranslation != null
            boolean viewModelIsHideTranslationJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isHideTranslation = viewModel.isHideTranslation;

                viewModelIsHideTranslationJavaLangObjectNull = (isHideTranslation) != (null);
                if (viewModelIsHideTranslationJavaLangObjectNull) {
                    isHideTranslation.setValue((isHideTranslationJava));
                }
            }
        }
    };
    /**
     * Same inverse path, for romanSwitch and viewModel.isRoman.
     */
    private InverseBindingListener romanListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19454, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Inverse of viewModel.isRoman
            boolean isRomanJava = romanSwitch.isChecked();
            // viewModel
            DubViewModel viewModel = DialogDubModeSettingNewBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isRoman
            MutableLiveData<Boolean> isRoman = null;
            // viewModel.isRoman != null
            boolean viewModelIsRomanJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                isRoman = viewModel.isRoman;

                viewModelIsRomanJavaLangObjectNull = (isRoman) != (null);
                if (viewModelIsRomanJavaLangObjectNull) {
                    isRoman.setValue((isRomanJava));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x100
     * alone. Any non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public DialogDubModeSettingNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the number of view slots mapBindings fills, with the root at index 0 and the
        // id-mapped views at 12 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds));
    }
    private DialogDubModeSettingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one per observed LiveData, matching ids 0 to 5 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (ImageView) bindings[1]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[6]
                , (SwitchCompat) bindings[8]
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[11]
                , (SwitchCompat) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (GradientTextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[20]
                , (GradientTextView) bindings[4]
                , (GradientTextView) bindings[2]
                , (TextView) bindings[12]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[14]
                , (View) bindings[23]
                , (View) bindings[25]
                , (View) bindings[21]
                );
        // Clears the binding tags that mapBindings used to find these views.
        this.closeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoNextSwitch.setTag(null);
        this.autoPlayRecordSwitch.setTag(null);
        this.cooperateModeSwitch.setTag(null);
        this.openGradeSwitch.setTag(null);
        this.hideTranslationSwitch.setTag(null);
        this.romanSwitch.setTag(null);
        this.secondOptionButton.setTag(null);
        this.modeTipView.setTag(null);
        this.thirdOptionButton.setTag(null);
        this.firstOptionButton.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings reads all six LiveData
        // values and attaches the switch listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // This assigns rather than ORs, and every mask tested in executeBindings includes
                // 0x100, so this one bit makes every branch run.
                this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set by a setter, a LiveData change or invalidateAll all count as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The ints are boxed only to hand them to PatchProxy; a supported result is returned as
        // the answer.
        Object[] args = new Object[]{new Integer(localFieldId), variable, new Integer(fieldId)};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19447, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // localFieldId is the id given to updateLiveDataRegistration: 0 roman, 1 cooperate mode, 2
        // hide translation, 3 auto next, 4 auto play record, 5 open grade. Any other id returns
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeRoman((MutableLiveData<Boolean>) variable, fieldId);
        case 1 :
            return onChangeCooperateMode((MutableLiveData<Boolean>) variable, fieldId);
        case 2 :
            return onChangeHideTranslation((MutableLiveData<Boolean>) variable, fieldId);
        case 3 :
            return onChangeAutoNext((MutableLiveData<Boolean>) variable, fieldId);
        case 4 :
            return onChangeAutoPlayRecord((MutableLiveData<Boolean>) variable, fieldId);
        case 5 :
            return onChangeOpenGrade((MutableLiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRoman(MutableLiveData<Boolean> ViewModelIsRoman, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and marks nothing. Returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCooperateMode(MutableLiveData<Boolean> ViewModelIsCooperateMode, int fieldId) {
        // Bit 0x2 makes the next executeBindings re-read only isCooperateMode and update only
        // cooperateModeSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHideTranslation(MutableLiveData<Boolean> ViewModelIsHideTranslation, int fieldId) {
        // Bit 0x4 selects the 0x184 branches, which re-read isHideTranslation and set
        // hideTranslationSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoNext(MutableLiveData<Boolean> ViewModelIsAutoNext, int fieldId) {
        // Bit 0x8 selects the 0x188 branches for isAutoNext and autoNextSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoPlayRecord(MutableLiveData<Boolean> ViewModelIsAutoPlayRecord, int fieldId) {
        // Bit 0x10 selects the 0x190 branches for isAutoPlayRecord and autoPlayRecordSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenGrade(MutableLiveData<Boolean> ViewModelIsOpenGrade, int fieldId) {
        // Bit 0x20 selects the 0x1a0 branches for isOpenGrade and openGradeSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than clickListener and viewModel, so a caller
        // can tell that the variable was ignored.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (com.prilavex.peiyin.BR.viewModel == variableId) {
            setViewModel((DubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19445, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x40 appears only in the click mask 0x140, so a new listener re-wires the five
            // clickable views without re-reading any LiveData.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DubViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19446, new Class[]{DubViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of all six per-switch masks (0x181 to 0x1a0), so swapping the view
            // model re-reads and re-registers every LiveData. Click listeners are left alone
            // because 0x140 lacks this bit.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        DubViewModel viewModel = this.viewModel;
        // 0x140 is the clickListener bit plus invalidate-all. After only setViewModel (0x80), for
        // example, this is zero and the views keep their listeners.
        long clickListenerDirty = dirtyFlags & 0x140L;
        OnClickListenerImpl clickListenerValue = null;
        boolean ViewModelIsRomanJava = false;
        boolean ViewModelIsCooperateModeJava = false;
        boolean ViewModelIsHideTranslationJava = false;
        boolean ViewModelIsAutoNextJava = false;
        boolean ViewModelIsAutoPlayRecordJava = false;
        boolean ViewModelIsOpenGradeJava = false;

        // With a null listener, clickListenerValue stays null, and the views below are given a
        // null listener, which removes click handling.
        if (clickListenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = this.clickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.clickListenerImpl = impl;
            }
            clickListenerValue = impl.setListener(clickListener);
        }
        // 0x1bf covers every LiveData bit, the viewModel bit and invalidate-all, but not 0x40, so
        // a click-listener change on its own skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Worked case: isRoman changes, onChangeRoman sets 0x1, and dirtyFlags is 0x1. Only
            // this branch and the final 0x181 check pass, so only romanSwitch is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> ViewModelIsRoman = null;
                if (viewModel != null) {
                    // read viewModel.isRoman
                    ViewModelIsRoman = viewModel.isRoman;
                }
                // Registering the current LiveData, or null when there is no view model, moves the
                // observer under id 0 from an old view model's field to the new one.
                updateLiveDataRegistration(0, ViewModelIsRoman);
                // safeUnbox turns a null LiveData or a null value into false, so the switch shows
                // as unchecked.
                ViewModelIsRomanJava = ViewDataBinding.safeUnbox(ViewModelIsRoman != null ? ViewModelIsRoman.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> ViewModelIsCooperateMode = null;
                if (viewModel != null) {
                    // read viewModel.isCooperateMode
                    ViewModelIsCooperateMode = viewModel.isCooperateMode;
                }
                // Id 1 must match case 1 in onFieldChange, which sets 0x2 for this value.
                updateLiveDataRegistration(1, ViewModelIsCooperateMode);
                ViewModelIsCooperateModeJava = ViewDataBinding.safeUnbox(ViewModelIsCooperateMode != null ? ViewModelIsCooperateMode.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> ViewModelIsHideTranslation = null;
                if (viewModel != null) {
                    // read viewModel.isHideTranslation
                    ViewModelIsHideTranslation = viewModel.isHideTranslation;
                }
                // Id 2 pairs with case 2 and bit 0x4.
                updateLiveDataRegistration(2, ViewModelIsHideTranslation);
                ViewModelIsHideTranslationJava = ViewDataBinding.safeUnbox(ViewModelIsHideTranslation != null ? ViewModelIsHideTranslation.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> ViewModelIsAutoNext = null;
                if (viewModel != null) {
                    // read viewModel.isAutoNext
                    ViewModelIsAutoNext = viewModel.isAutoNext;
                }
                // Id 3 pairs with case 3 and bit 0x8.
                updateLiveDataRegistration(3, ViewModelIsAutoNext);
                ViewModelIsAutoNextJava = ViewDataBinding.safeUnbox(ViewModelIsAutoNext != null ? ViewModelIsAutoNext.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> ViewModelIsAutoPlayRecord = null;
                if (viewModel != null) {
                    // read viewModel.isAutoPlayRecord
                    ViewModelIsAutoPlayRecord = viewModel.isAutoPlayRecord;
                }
                // Id 4 pairs with case 4 and bit 0x10.
                updateLiveDataRegistration(4, ViewModelIsAutoPlayRecord);
                ViewModelIsAutoPlayRecordJava = ViewDataBinding.safeUnbox(ViewModelIsAutoPlayRecord != null ? ViewModelIsAutoPlayRecord.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> ViewModelIsOpenGrade = null;
                if (viewModel != null) {
                    // read viewModel.isOpenGrade
                    ViewModelIsOpenGrade = viewModel.isOpenGrade;
                }
                // Id 5 pairs with case 5 and bit 0x20.
                updateLiveDataRegistration(5, ViewModelIsOpenGrade);
                ViewModelIsOpenGradeJava = ViewDataBinding.safeUnbox(ViewModelIsOpenGrade != null ? ViewModelIsOpenGrade.getValue() : null);
            }
        }
        // batch finished
        if (clickListenerDirty != 0) {
            // All five views share one wrapper, so the supplied listener has to tell them apart by
            // the clicked view.
            this.closeView.setOnClickListener(clickListenerValue);
            this.secondOptionButton.setOnClickListener(clickListenerValue);
            this.modeTipView.setOnClickListener(clickListenerValue);
            this.thirdOptionButton.setOnClickListener(clickListenerValue);
            this.firstOptionButton.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // setChecked runs only for a switch whose bit is set, using the same mask that guarded
            // the read. A switch whose LiveData did not change keeps its state and never receives
            // the default false held in the local.
            CompoundButtonBindingAdapter.setChecked(this.autoNextSwitch, ViewModelIsAutoNextJava);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only under invalidate-all. The null second argument adds no
            // plain checked-change listener, only the inverse one that writes back to the view
            // model.
            CompoundButtonBindingAdapter.setListeners(this.autoNextSwitch, null, this.autoNextListener);
            CompoundButtonBindingAdapter.setListeners(this.autoPlayRecordSwitch, null, this.autoPlayRecordListener);
            CompoundButtonBindingAdapter.setListeners(this.cooperateModeSwitch, null, this.cooperateModeListener);
            CompoundButtonBindingAdapter.setListeners(this.openGradeSwitch, null, this.openGradeListener);
            CompoundButtonBindingAdapter.setListeners(this.hideTranslationSwitch, null, this.hideTranslationListener);
            CompoundButtonBindingAdapter.setListeners(this.romanSwitch, null, this.romanListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoPlayRecordSwitch, ViewModelIsAutoPlayRecordJava);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cooperateModeSwitch, ViewModelIsCooperateModeJava);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.openGradeSwitch, ViewModelIsOpenGradeJava);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hideTranslationSwitch, ViewModelIsHideTranslationJava);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.romanSwitch, ViewModelIsRomanJava);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Delegate that onClick calls without a null check. setListener returns this wrapper only
         * for a non-null delegate, and executeBindings calls it only with a non-null listener.
         */
        private android.view.View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View argView) { 
       // On the PatchProxy path the delegate is not called, but the click is still reported to
       // SensorsDataAutoTrackHelper.
       if (PatchProxy.proxy(new Object[]{argView}, this, changeQuickRedirect, false, 19455, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(argView);
            return;
        }

            this.value.onClick(argView);
            SensorsDataAutoTrackHelper.trackViewOnClick(argView);
        }
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
                this.value = value;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
    }
}
//flag mapping
//    flag 0 (0x1L): viewModel.isRoman
//    flag 1 (0x2L): viewModel.isCooperateMode
//    flag 2 (0x4L): viewModel.isHideTranslation
//    flag 3 (0x8L): viewModel.isAutoNext
//    flag 4 (0x10L): viewModel.isAutoPlayRecord
//    flag 5 (0x20L): viewModel.isOpenGrade
//    flag 6 (0x40L): clickListener
//    flag 7 (0x80L): viewModel
//    flag 8 (0x100L): invalidate all
//  flag mapping end
