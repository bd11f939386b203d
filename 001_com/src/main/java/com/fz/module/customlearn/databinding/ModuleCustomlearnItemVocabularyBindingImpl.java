/*
 * Fills a vocabulary row from a VocabularyItem and routes clicks on the master button to a
 * supplied listener. Each setter stores its variable, marks a dirty bit and requests a rebind: bit
 * 1 for the item, 2 for the listener, and 4 from invalidateAll. executeBindings later copies and
 * clears those bits under the instance lock, then updates only the views whose inputs changed.
 * Clicks pass through a cached OnClickListenerImpl, which calls the caller's listener and then
 * reports the click to the analytics auto-track helper. setVariable lets generic code set either
 * variable by its BR id.
 */
package com.fz.module.customlearn.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.targetvocabulary.VocabularyItem;
import com.fz.module.customlearn.targetvocabulary.VocabularyStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnItemVocabularyBindingImpl extends ModuleCustomlearnItemVocabularyBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the mapBindings array slots (7 to 9) for views that carry no binding expression and
     * are therefore found by ID rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Wrapper around mClickListener, created on the first bind that has a non-null listener and
     * reused after that.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes; it is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.tvTag, 8);
        sViewsWithIds.put(R.id.imgTagMask, 9);
    }

    public ModuleCustomlearnItemVocabularyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Uses ten slots: 0 is the root, 1 to 6 are the tagged views that carry bindings, and 7 to
        // 9 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnItemVocabularyBinding
    public void setVocabularyItem(VocabularyItem vocabularyItem) {
        if (PatchProxy.proxy(new Object[]{vocabularyItem}, this, changeQuickRedirect, false, 3155, new Class[]{VocabularyItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is assigned before the dirty bit is set, so the next executeBindings, which
        // reads the field after clearing the bits, sees the new item.
        this.mVocabularyItem = vocabularyItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers, then schedules executeBindings instead of updating the
        // views immediately.
        notifyPropertyChanged(BR.vocabularyItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 falls inside both masks that executeBindings tests (5
            // for the item-driven views, 6 for the listener), so every view is refreshed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleCustomlearnItemVocabularyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots follow the layout's binding order; slots 7 to 9 are the ID-only views listed
        // in sViewsWithIds.
        super(dataBindingComponent, view, 0, (Group) bindings[3], (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[7]);
        // All bits are set so hasPendingBindings is true from the start; invalidateAll then
        // narrows them to 4.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.group.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnMaster.setTag(null);
        this.tvMastery.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvTranslation.setTag(null);
        this.tvWord.setTag(null);
        // Links this binding to the root view so the library can retrieve it from the view later.
        setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnItemVocabularyBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3156, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = onClickListener;
        synchronized (this) {
            // Bit 2 only reaches the listener path, so changing the listener rewrites no text or
            // visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VocabularyItem vocabularyItem = this.mVocabularyItem;
        View.OnClickListener onClickListener = this.mClickListener;
        boolean isLearning;
        int phoneticVisibility;
        String phoneticText;
        String masteryText;
        int masteryVisibility;
        String masterButtonText;
        String word;
        String translation;
        // Mask 5 covers the item bit and the invalidateAll bit. For example, flags of 1 after
        // setVocabularyItem give 1 & 5 = 1, so texts and visibility are recomputed, while 1 & 6 =
        // 0 leaves the button's listener alone.
        if ((dirtyFlags & 5) != 0) {
            String phonetic;
            int mastery;
            VocabularyStatus status;
            if (vocabularyItem != null) {
                word = vocabularyItem.getWord();
                translation = vocabularyItem.getTranslate();
                phonetic = vocabularyItem.getPhonetic();
                mastery = vocabularyItem.getGrasp();
                status = vocabularyItem.getStatus();
            } else {
                status = null;
                word = null;
                translation = null;
                phonetic = null;
                mastery = 0;
            }
            boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
            // The phonetic is formatted even when it is empty; phoneticVisibility below decides
            // whether it is shown.
            phoneticText = this.tvPhonetic.getResources().getString(R.string.module_customlearn_phonetic, phonetic);
            masteryText = this.tvMastery.getResources().getString(R.string.module_customlearn_mastery, Integer.valueOf(mastery));
            boolean isMastered = status == VocabularyStatus.MASTER;
            isLearning = status == VocabularyStatus.LEARNING;
            if ((dirtyFlags & 5) != 0) {
                // These bits only record which branch was taken. Only 1024, which is set when the
                // status is LEARNING, is read later, to decide whether isIntensify is consulted.
                dirtyFlags = phoneticEmpty ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = isMastered ? dirtyFlags | 4096 : dirtyFlags | 2048;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = isLearning ? dirtyFlags | 256 | 1024 : dirtyFlags | 128 | 512;
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            phoneticVisibility = phoneticEmpty ? 8 : 0;
            Resources resources = this.btnMaster.getResources();
            // A mastered word offers to cancel mastery; any other status, including null, offers
            // to mark it mastered.
            masterButtonText = isMastered ? resources.getString(R.string.module_customlearn_cancel_master) : resources.getString(R.string.module_customlearn_master);
            masteryVisibility = isLearning ? 0 : 8;
        } else {
            phoneticVisibility = 0;
            word = null;
            translation = null;
            phoneticText = null;
            masteryText = null;
            masterButtonText = null;
            masteryVisibility = 0;
            isLearning = false;
        }
        OnClickListenerImpl onClickListenerImpl;
        // With a null listener, onClickListenerImpl stays null, so the button's listener is
        // cleared rather than left pointing at an old one.
        if ((dirtyFlags & 6) == 0 || onClickListener == null) {
            onClickListenerImpl = null;
        } else {
            OnClickListenerImpl cachedListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
            if (cachedListenerImpl == null) {
                cachedListenerImpl = new OnClickListenerImpl();
                this.mClickListenerOnClickAndroidViewViewOnClickListener = cachedListenerImpl;
            }
            // setValue updates the cached wrapper in place and returns that same instance.
            onClickListenerImpl = cachedListenerImpl.setValue(onClickListener);
        }
        boolean showGroup;
        // isIntensify is read only when bit 1024 was set above, which happens only for a LEARNING
        // item.
        if ((dirtyFlags & 1024) != 0) {
            showGroup = vocabularyItem != null ? vocabularyItem.isIntensify() : false;
        } else {
            showGroup = false;
        }
        int groupVisibility;
        if ((dirtyFlags & 5) != 0) {
            // the group is only shown while the word is being learned
            if (!isLearning) {
                showGroup = false;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = showGroup ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // Example: LEARNING with isIntensify true gives 0 (visible); LEARNING with isIntensify
            // false, or any other status, gives 8.
            groupVisibility = showGroup ? 0 : 8;
        } else {
            groupVisibility = 0;
        }
        // All item-driven views are written together here, after every value has been computed.
        if ((dirtyFlags & 5) != 0) {
            this.group.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.btnMaster, masterButtonText);
            this.tvMastery.setVisibility(masteryVisibility);
            TextViewBindingAdapter.setText(this.tvMastery, masteryText);
            this.tvPhonetic.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.tvPhonetic, phoneticText);
            TextViewBindingAdapter.setText(this.tvTranslation, translation);
            TextViewBindingAdapter.setText(this.tvWord, word);
        }
        if ((dirtyFlags & 6) != 0) {
            // Runs on a listener change or on invalidateAll, and may install null.
            this.btnMaster.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (localFieldCount is 0), so there is never a field change
        // to handle.
        return false;
    }

    /**
     * Wraps the caller's listener so one instance is reused across binds and each click is also
     * reported to analytics.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener onClickListener) {
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener.
            this.value = onClickListener;
            View.OnClickListener currentValue = this.value;
            if (currentValue == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3158, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is still tracked when a patch handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Calls the listener first, then tracks the click. value is non-null whenever
            // executeBindings installed this wrapper, because setValue returns the wrapper only
            // for a non-null listener.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vocabularyItem == variableId) {
            setVocabularyItem((VocabularyItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
