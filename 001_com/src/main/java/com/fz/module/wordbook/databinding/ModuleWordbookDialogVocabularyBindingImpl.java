/*
 * Binds a Vocabulary, two LiveData<Boolean> flags and a click listener onto the vocabulary
 * dialog's views. Each setter stores its value, ORs its dirty bit and requests a rebind. The two
 * LiveData setters also register their values in observable slots 0 and 1, so later value changes
 * come back through onFieldChange and set the same bits. executeBindings snapshots and clears the
 * bits under the instance lock. It then updates only the views whose bit, or the full-rebind bit
 * 0x10, is set, and it wraps the listener in a cached OnClickListenerImpl.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.CommonBindingAdapter;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookDialogVocabularyBindingImpl extends ModuleWordbookDialogVocabularyBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewLineLeft, 11);
        sViewsWithIds.put(R.id.tvExample, 12);
        sViewsWithIds.put(R.id.viewLineRight, 13);
    }

    /**
     * Cached wrapper reused on later rebinds, so only the first non-null listener creates an
     * OnClickListenerImpl.
     */
    @Nullable
    private OnClickListenerImpl clickListener;
    // dirty bits: 0x1 showTranslate, 0x2 collectedFlag, 0x4 vocabulary, 0x8 listener, 0x10 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is kept here because the base class has no field for the root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ModuleWordbookDialogVocabularyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0–13, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ModuleWordbookDialogVocabularyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes showTranslate and slot 1 observes collectedFlag,
        // matching the indices given to updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
        );
        this.imgCollect.setTag(null);
        this.imgSentenceAudio.setTag(null);
        this.imgWordAudio.setTag(null);
        this.imgDelete.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvPlay.setTag(null);
        this.tvSentence.setTag(null);
        this.tvSentenceTranslate.setTag(null);
        this.tvTranslate.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);

        // 0x10 is part of every block test in executeBindings (0x14, 0x11, 0x12, 0x18), so the
        // first pass writes all views even when every variable is null.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id returns false and leaves state
        // unchanged.
        if (BR.showTranslate == variableId) {
            setShowTranslate((MutableLiveData<Boolean>) variable);
        } else if (BR.collected == variableId) {
            setCollected((MutableLiveData<Boolean>) variable);
        } else if (BR.vocabulary == variableId) {
            setVocabulary((Vocabulary) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17424, new Class[0], Void.TYPE).isSupported)
            return;

        synchronized (this) {
            // Replaces rather than ORs pending bits; 0x10 alone already reruns every block.
            mDirtyFlags = 0x10;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setShowTranslate(@Nullable MutableLiveData<Boolean> showTranslate) {
        if (PatchProxy.proxy(new Object[]{showTranslate}, this, changeQuickRedirect, false, 17427, new Class[]{MutableLiveData.class}, Void.TYPE).isSupported)
            return;
        // Moves slot 0's observation from the old LiveData to the new one before the field
        // changes, so changes on the replaced LiveData no longer set bit 0x1.
        updateLiveDataRegistration(0, showTranslate);
        this.showTranslate = showTranslate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showTranslate);
        super.requestRebind();
    }

    @Override
    public void setCollected(@Nullable MutableLiveData<Boolean> flag) {
        if (PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 17428, new Class[]{MutableLiveData.class}, Void.TYPE).isSupported)
            return;
        // Slot 1 is kept apart from slot 0, so onFieldChange can tell a collected change from a
        // showTranslate change.
        updateLiveDataRegistration(1, flag);
        this.collectedFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collected);
        super.requestRebind();
    }

    @Override
    public void setVocabulary(@Nullable Vocabulary vocabulary) {
        if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 17426, new Class[]{Vocabulary.class}, Void.TYPE).isSupported)
            return;
        // Plain field with no observation: changes inside the same Vocabulary object are not
        // picked up until setVocabulary or invalidateAll runs again.
        this.vocabulary = vocabulary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vocabulary);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17429, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported)
            return;
        this.listener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), variable, new Integer(fieldId)}, this, changeQuickRedirect, false, 17430, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;
        // The slot index picks the handler: 0 goes to showTranslate and 1 to collected; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeShowTranslate((MutableLiveData<Boolean>) variable, fieldId);
            case 1:
                return onChangeCollected((MutableLiveData<Boolean>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeShowTranslate(MutableLiveData<Boolean> showTranslate, int fieldId) {
        // Only BR._all sets the bit; returning true tells the base class to schedule a rebind, and
        // false lets it skip one.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollected(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17431, new Class[0], Void.TYPE).isSupported)
            return;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals after the snapshot, so a setter running mid-pass cannot
        // change values halfway; its bit stays set for the next pass.
        Vocabulary vocabulary = this.vocabulary;
        LiveData<Boolean> showTranslate = this.showTranslate;
        LiveData<Boolean> collectedFlag = this.collectedFlag;
        View.OnClickListener listener = this.listener;
        // 0x14 is the vocabulary bit 0x4 plus the full-rebind bit 0x10; for example, flags of 0x08
        // (listener only) give 0, and the vocabulary views are left untouched.
        long vocabularyDirty = dirtyFlags & 0x14L;
        String vocabularyTranslate;
        String phoneticText;
        int audioVisibility;
        int phoneticVisibility;
        int sentenceAudioVisibility;
        String vocabularySentence;
        String vocabularySentenceTranslate;
        String vocabularyWord;
        if (vocabularyDirty != 0) {
            String vocabularyPhonetic;
            String vocabularyAudio;
            String vocabularySentenceAudio;
            // A null Vocabulary yields null for every string; the texts below are then set to null
            // and the empty checks receive null.
            if (vocabulary != null) {
                vocabularyTranslate = vocabulary.getTranslate();
                vocabularySentence = vocabulary.getSentence();
                vocabularyPhonetic = vocabulary.getPhonetic();
                vocabularySentenceTranslate = vocabulary.getSentenceTranslate();
                vocabularyWord = vocabulary.getWord();
                vocabularyAudio = vocabulary.getAudio();
                vocabularySentenceAudio = vocabulary.getSentenceAudio();
            } else {
                vocabularySentenceAudio = null;
                vocabularyTranslate = null;
                vocabularySentence = null;
                vocabularyPhonetic = null;
                vocabularySentenceTranslate = null;
                vocabularyWord = null;
                vocabularyAudio = null;
            }
            boolean phoneticEmpty = FZUtils.isNullOrEmpty(vocabularyPhonetic);
            // The phonetic is formatted through a string resource even when it is null or empty;
            // the visibility computed below decides whether tvPhonetic shows.
            phoneticText = this.tvPhonetic.getResources().getString(R.string.module_wordbook_phonetic, vocabularyPhonetic);
            boolean audioEmpty = FZUtils.isNullOrEmpty(vocabularyAudio);
            boolean sentenceAudioEmpty = FZUtils.isNullOrEmpty(vocabularySentenceAudio);
            if (vocabularyDirty != 0) {
                if (phoneticEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (audioEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (sentenceAudioEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 8 = GONE for missing phonetic or audio, 4 = INVISIBLE for missing sentence audio
            audioVisibility = 8;
            // Worked case: an empty phonetic, present word audio and absent sentence audio give
            // phoneticVisibility 8, audioVisibility 0 and sentenceAudioVisibility 4.
            phoneticVisibility = phoneticEmpty ? 8 : 0;
            if (!audioEmpty) {
                audioVisibility = 0;
            }
            sentenceAudioVisibility = sentenceAudioEmpty ? 4 : 0;
        } else {
            // Defaults only: the block that writes these values is guarded by the same 0x14 test,
            // so they never reach the views.
            vocabularyWord = null;
            sentenceAudioVisibility = 0;
            phoneticText = null;
            vocabularySentence = null;
            audioVisibility = 0;
            phoneticVisibility = 0;
            vocabularySentenceTranslate = null;
            vocabularyTranslate = null;
        }
        long showTranslateDirty = dirtyFlags & 0x11L;
        // safeUnbox turns a null LiveData or a null value into false, which is then passed to
        // CommonBindingAdapter.setImageVisible.
        boolean showTranslateValue = showTranslateDirty != 0 ? ViewDataBinding.safeUnbox(showTranslate != null ? showTranslate.getValue() : null) : false;
        long collectedDirty = dirtyFlags & 0x12L;
        boolean collectedValue = collectedDirty != 0 ? ViewDataBinding.safeUnbox(collectedFlag != null ? collectedFlag.getValue() : null) : false;
        long listenerDirty = dirtyFlags & 0x18L;
        OnClickListenerImpl listenerImpl;
        // A null listener leaves listenerImpl null; when the listener bit is dirty, that null is
        // written to the five views, which removes their click handling.
        if (listenerDirty != 0 && listener != null) {
            OnClickListenerImpl cachedImpl = clickListener;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                clickListener = cachedImpl;
            }
            // setDelegate returns the wrapper itself here, because listener is non-null.
            listenerImpl = cachedImpl.setDelegate(listener);
        } else {
            listenerImpl = null;
        }
        if (listenerDirty != 0) {
            this.imgCollect.setOnClickListener(listenerImpl);
            this.imgSentenceAudio.setOnClickListener(listenerImpl);
            this.imgWordAudio.setOnClickListener(listenerImpl);
            this.imgDelete.setOnClickListener(listenerImpl);
            this.tvPlay.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // imgWordAudio visibility follows the word audio, and imgSentenceAudio follows the
            // sentence audio; the showTranslate block below runs later and overrides imgWordAudio
            // when its own bit is dirty.
            this.imgWordAudio.setVisibility(audioVisibility);
            this.imgSentenceAudio.setVisibility(sentenceAudioVisibility);
            TextViewBindingAdapter.setText(this.tvPhonetic, phoneticText);
            this.tvPhonetic.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.tvSentence, vocabularySentence);
            TextViewBindingAdapter.setText(this.tvSentenceTranslate, vocabularySentenceTranslate);
            TextViewBindingAdapter.setText(this.tvTranslate, vocabularyTranslate);
            TextViewBindingAdapter.setText(this.tvWord, vocabularyWord);
        }
        if (collectedDirty != 0) {
            // imgCollect is not touched by the vocabulary block, so its position in this sequence
            // does not affect it.
            CommonBindingAdapter.setImageVisible(this.imgCollect, collectedValue);
        }
        if (showTranslateDirty != 0) {
            CommonBindingAdapter.setImageVisible(this.imgWordAudio, showTranslateValue);
        }
    }

    /**
     * Same wrapper as in the share binding: each click goes to the current delegate and is then
     * tracked by SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }

        @Override
            @SensorsDataInstrumented
    public void onClick(View v) {
            // On the supported PatchProxy path the delegate is bypassed, but the click is still
            // tracked.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17432, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            delegate.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
