/*
 * Binds the header of a vocabulary learning item. It copies text from a learn-head object into the
 * item's text views, attaches one shared click listener to seven views, and mirrors five LiveData
 * values from the view model into icons, visibility and text: three playing flags, a waveform
 * level and a recording flag. Each setter and each LiveData change only ORs a bit into dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose mask they hit. LiveData observers are attached by slot number inside executeBindings
 * and report back through onFieldChange, and invalidateAll sets the one bit that every mask
 * contains.
 */
package com.fz.module.wordbook.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.CommonBindingAdapter;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookItemVocabularyLearnHeadBindingImpl extends ModuleWordbookItemVocabularyLearnHeadBinding {
    /**
     * Patch hook checked by each PatchProxy.proxy call; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because this layout has no included layouts, so mapBindings resolves only views inside
     * this layout.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expression, placed at slots 17 to 22 of the bindings
     * array; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutWord, 17);
        sViewsWithIds.put(R.id.tvStandard, 18);
        sViewsWithIds.put(R.id.tvMyVoice, 19);
        sViewsWithIds.put(R.id.tvWordStopRecord, 20);
        sViewsWithIds.put(R.id.tvKeySentence, 21);
        sViewsWithIds.put(R.id.layoutKeySentence, 22);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created the first time executeBindings needs it and reused after that; later passes only
     * change the listener it wraps.
     */
    private OnClickListenerImpl clickListenerImpl;
    
    /**
     * Pending-work bits: 0x1 to 0x10 are LiveData slots 0 to 4, 0x20 is learnHead, 0x40 is
     * clickListener, 0x80 is viewModel and 0x100 is full invalidation. The field starts at -1 so
     * every bit reads as set until invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ModuleWordbookItemVocabularyLearnHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array, covering slots 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sViewsWithIds));
    }

    private ModuleWordbookItemVocabularyLearnHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching the LiveData slots 0 to 4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (com.fz.lib.ui.view.WaveformView) bindings[11]
                );
        // Resets each bound view's tag to null once mapBindings has located it.
        this.translateGroup.setTag(null);
        this.phoneticGroup.setTag(null);
        this.wordGroup.setTag(null);
        this.speakerIcon.setTag(null);
        this.collapseIcon.setTag(null);
        this.expandIcon.setTag(null);
        this.recordIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordText.setTag(null);
        this.phoneticText.setTag(null);
        this.translateText.setTag(null);
        this.masteryText.setTag(null);
        this.progressText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.hintText.setTag(null);
        this.waveformView.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17671, new Class[0], Void.TYPE).isSupported) {
                return;
            }
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every mask in
                // executeBindings includes it, e.g. 0x100 & 0x181 is non-zero, so every view is
                // refreshed.
                this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this layout does not declare and leaves that value
        // unset.
        boolean variableSet = true;
        if (BR.learnHead == variableId) {
            setLearnHead((com.fz.module.wordbook.vocabulary.learn.VocabularyLearnHead) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the -1 start value, means executeBindings has work left
            // to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingSetId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), variable, new Integer(bindingSetId)}, this, changeQuickRedirect, false, 17676, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Slot numbers match the ids passed to updateLiveDataRegistration in executeBindings: 0
        // sentence playing, 1 word playing, 2 my-voice playing, 3 wave level, 4 recording.
        switch (localFieldId) {
            case 0 :
                return onChangeSentenceOriginalPlaying((MutableLiveData<Boolean>) variable, bindingSetId);
            case 1 :
                return onChangeWordOriginalPlaying((MutableLiveData<Boolean>) variable, bindingSetId);
            case 2 :
                return onChangePlayingWordMyVoice((MutableLiveData<Boolean>) variable, bindingSetId);
            case 3 :
                return onChangeWordWave((MutableLiveData<Float>) variable, bindingSetId);
            case 4 :
                return onChangeWordRecording((MutableLiveData<Boolean>) variable, bindingSetId);
        }
        // An unknown slot leaves the flags unchanged and reports no change.
        return false;
    }

    private boolean onChangeSentenceOriginalPlaying(MutableLiveData<Boolean> sentenceOriginalPlaying, int fieldId) {
        // Only the BR._all field id marks bit 0x1; any other id returns false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWordOriginalPlaying(MutableLiveData<Boolean> wordOriginalPlaying, int fieldId) {
        // Bit 0x2 is read only by the speakerIcon mask 0x182.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePlayingWordMyVoice(MutableLiveData<Boolean> playingWordMyVoice, int fieldId) {
        // Bit 0x4 is read only by the collapseIcon mask 0x184.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWordWave(MutableLiveData<Float> wordWave, int fieldId) {
        // Bit 0x8 is read only by the waveform mask 0x188.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWordRecording(MutableLiveData<Boolean> wordRecording, int fieldId) {
        // Bit 0x10 is read by mask 0x190, which drives the recording icon, the two groups and
        // phoneticText.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLearnHead(com.fz.module.wordbook.vocabulary.learn.VocabularyLearnHead LearnHead) {
            if (PatchProxy.proxy(new Object[]{LearnHead}, this, changeQuickRedirect, false, 17673, new Class[]{com.fz.module.wordbook.vocabulary.learn.VocabularyLearnHead.class}, Void.TYPE).isSupported) {
                return;
            }
        // The field is stored before bit 0x20 is marked, so executeBindings, which reads the field
        // after taking the flags, sees the new object.
        this.learnHead = LearnHead;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's learnHead property about the change, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(com.fz.module.wordbook.BR.learnHead);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
            if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 17674, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                return;
            }
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x40 makes executeBindings rewrap the listener and reattach it to all seven
            // clickable views.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.fz.module.wordbook.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel viewModel) {
            if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 17675, new Class[]{VocabularyLearnViewModel.class}, Void.TYPE).isSupported) {
                return;
            }
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask (0x181, 0x182, 0x184, 0x188, 0x190), so a
            // new view model re-registers all five LiveData observers.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.fz.module.wordbook.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17677, new Class[0], Void.TYPE).isSupported) {
                return;
            }
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Vocabulary learnHead = this.learnHead;
        android.view.View.OnClickListener clickListener = this.clickListener;
        VocabularyLearnViewModel viewModel = this.viewModel;
        // 0x120 means learnHead (0x20) or full invalidation (0x100).
        long learnHeadDirtyFlags = dirtyFlags & 0x120L;
        java.lang.String resourcesGetStringModuleWordbookPhoneticLearnHeadPhonetic;
        int sentenceVisibility;
        int phoneticVisibility;
        java.lang.String learnHeadFullTranslate;
        java.lang.String learnHeadWord;
        java.lang.String learnHeadSentenceTranslate;
        java.lang.String learnHeadSentence;

        if (learnHeadDirtyFlags != 0) {
            java.lang.String learnHeadPhonetic;
            // A null learnHead sets every text value to null.
            if(learnHead != null) {
                // read learnHead.fullTranslate
                learnHeadFullTranslate = learnHead.getFullTranslate();
                // read learnHead.word
                learnHeadWord = learnHead.getWord();
                // read learnHead.sentenceTranslate
                learnHeadSentenceTranslate = learnHead.getSentenceTranslate();
                // read learnHead.sentence
                learnHeadSentence = learnHead.getSentence();
                // read learnHead.phonetic
                learnHeadPhonetic = learnHead.getPhonetic();
            } else {
                learnHeadPhonetic = null;
                learnHeadFullTranslate = null;
                learnHeadWord = null;
                learnHeadSentenceTranslate = null;
                learnHeadSentence = null;
            }
            // Visibility comes from emptiness. An empty sentence hides translateGroup with GONE,
            // while an empty phonetic makes wordText INVISIBLE, so that view keeps its space.
            boolean sentenceEmpty = FZUtils.isEmpty(learnHeadSentence);
            boolean phoneticEmpty = FZUtils.isEmpty(learnHeadPhonetic);
            // Formats the phonetic through the module_wordbook_phonetic string resource, passing
            // the phonetic as the argument; this also runs when the phonetic is null.
            resourcesGetStringModuleWordbookPhoneticLearnHeadPhonetic = wordText.getResources().getString(R.string.module_wordbook_phonetic, learnHeadPhonetic);
            if (learnHeadDirtyFlags != 0) {
                dirtyFlags |= sentenceEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                dirtyFlags |= phoneticEmpty ? 0x100000L : 0x80000L;
            }
            sentenceVisibility = sentenceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            phoneticVisibility = phoneticEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        } else {
            // These defaults are never applied, because the views fed by them are only touched
            // under the same 0x120 mask.
            resourcesGetStringModuleWordbookPhoneticLearnHeadPhonetic = null;
            learnHeadFullTranslate = null;
            learnHeadWord = null;
            learnHeadSentenceTranslate = null;
            learnHeadSentence = null;
            sentenceVisibility = 0;
            phoneticVisibility = 0;
        }

        OnClickListenerImpl clickListenerImplValue;
        // 0x140 means clickListener (0x40) or full invalidation. With a null listener the value
        // stays null, so the seven views lose their click listener.
        if ((dirtyFlags & 0x140L) != 0 && clickListener != null) {
            // One wrapper instance is reused across rebinds.
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            // setListener returns the wrapper itself when the listener is non-null.
            clickListenerImplValue = listenerImpl.setListener(clickListener);
        } else {
            clickListenerImplValue = null;
        }

        boolean viewModelIsPlayingWordMyVoiceGetValue;
        java.lang.String recordText;
        Drawable recordIconDrawable;
        int recordHintVisibility;
        float viewModelWordWaveGetValue;
        boolean viewModelIsWordOriginalPlayingGetValue;
        int stopRecordVisibility;
        boolean viewModelIsSentenceOriginalPlayingGetValue;
        // 0x19f covers every LiveData bit, viewModel and full invalidation; when none of these is
        // set, no view-model value is read.
        if ((dirtyFlags & 0x19fL) != 0) {
            // Each LiveData block runs on its own bit, viewModel (0x80) or full invalidation
            // (0x100). For example, a change in isSentenceOriginalPlaying alone gives 0x1, so only
            // this block and the expandIcon update run.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData isSentenceOriginalPlaying;
                if(viewModel != null) {
                    // read viewModel.isSentenceOriginalPlaying
                    isSentenceOriginalPlaying = viewModel.isSentenceOriginalPlaying;
                } else {
                    isSentenceOriginalPlaying = null;
                }
                // Registers the observer for slot 0 on this LiveData; a null viewModel passes
                // null, which removes the observer for that slot.
                updateLiveDataRegistration(0, isSentenceOriginalPlaying);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                viewModelIsSentenceOriginalPlayingGetValue = ViewDataBinding.safeUnbox(isSentenceOriginalPlaying != null
                        ? (Boolean) isSentenceOriginalPlaying.getValue() : null);
            } else {
                viewModelIsSentenceOriginalPlayingGetValue = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData isWordOriginalPlaying;
                if(viewModel != null) {
                    // read viewModel.isWordOriginalPlaying
                    isWordOriginalPlaying = viewModel.isWordOriginalPlaying;
                } else {
                    isWordOriginalPlaying = null;
                }
                updateLiveDataRegistration(1, isWordOriginalPlaying);
                viewModelIsWordOriginalPlayingGetValue = ViewDataBinding.safeUnbox(isWordOriginalPlaying != null
                        ? (Boolean) isWordOriginalPlaying.getValue() : null);
            } else {
                viewModelIsWordOriginalPlayingGetValue = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData isPlayingWordMyVoice;
                if(viewModel != null) {
                    // read viewModel.isPlayingWordMyVoice
                    isPlayingWordMyVoice = viewModel.isPlayingWordMyVoice;
                } else {
                    isPlayingWordMyVoice = null;
                }
                updateLiveDataRegistration(2, isPlayingWordMyVoice);
                viewModelIsPlayingWordMyVoiceGetValue = ViewDataBinding.safeUnbox(isPlayingWordMyVoice != null
                        ? (Boolean) isPlayingWordMyVoice.getValue() : null);
            } else {
                viewModelIsPlayingWordMyVoiceGetValue = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData wordWave;
                if(viewModel != null) {
                    // read viewModel.wordWave
                    wordWave = viewModel.wordWave;
                } else {
                    wordWave = null;
                }
                updateLiveDataRegistration(3, wordWave);
                // A missing wave value becomes 0f.
                viewModelWordWaveGetValue = ViewDataBinding.safeUnbox(wordWave != null ? (Float) wordWave.getValue() : null);
            } else {
                viewModelWordWaveGetValue = 0f;
            }
            // 0x190 means isWordRecording, viewModel or full invalidation.
            long recordingDirtyFlags = dirtyFlags & 0x190L;
            if (recordingDirtyFlags != 0) {
                LiveData isWordRecording;
                if(viewModel != null) {
                    // read viewModel.isWordRecording
                    isWordRecording = viewModel.isWordRecording;
                } else {
                    isWordRecording = null;
                }
                updateLiveDataRegistration(4, isWordRecording);
                boolean viewModelIsWordRecordingGetValue = ViewDataBinding.safeUnbox(isWordRecording != null
                        ? (Boolean) isWordRecording.getValue() : null);
                if (recordingDirtyFlags != 0) {
                    if (viewModelIsWordRecordingGetValue) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                    }
                }
                // While recording, the stop-record drawable is shown, wordGroup becomes VISIBLE
                // and phoneticGroup becomes INVISIBLE. When not recording, the record drawable is
                // shown, wordGroup is GONE and phoneticGroup is VISIBLE.
                recordIconDrawable = viewModelIsWordRecordingGetValue
                        ? ViewDataBinding.getDrawableFromResource(recordIcon, R.drawable.module_common_ic_stop_record)
                        : ViewDataBinding.getDrawableFromResource(recordIcon, R.drawable.module_common_ic_record);
                stopRecordVisibility = viewModelIsWordRecordingGetValue
                        ? android.view.View.VISIBLE : android.view.View.GONE;
                recordHintVisibility = viewModelIsWordRecordingGetValue
                        ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                Resources resources;
                int recordTextId;
                // Both branches read resources from phoneticText; only the string id differs: the
                // recording text while recording, and the click-to-record text otherwise.
                if (viewModelIsWordRecordingGetValue) {
                    resources = phoneticText.getResources();
                    recordTextId = R.string.module_wordbook_recording;
                } else {
                    resources = phoneticText.getResources();
                    recordTextId = R.string.module_wordbook_click_record;
                }
                recordText = resources.getString(recordTextId);
            } else {
                recordText = null;
                recordIconDrawable = null;
                recordHintVisibility = 0;
                stopRecordVisibility = 0;
            }
        } else {
            recordText = null;
            recordIconDrawable = null;
            recordHintVisibility = 0;
            viewModelIsPlayingWordMyVoiceGetValue = false;
            viewModelIsSentenceOriginalPlayingGetValue = false;
            viewModelWordWaveGetValue = 0f;
            stopRecordVisibility = 0;
            viewModelIsWordOriginalPlayingGetValue = false;
        }

        if ((dirtyFlags & 0x120L) != 0) {
            this.translateGroup.setVisibility(sentenceVisibility);
            // wordText receives the formatted phonetic and progressText receives the sentence,
            // while countText, timeText and hintText get the sentence translation, the full
            // translation and the word.
            TextViewBindingAdapter.setText(this.wordText, resourcesGetStringModuleWordbookPhoneticLearnHeadPhonetic);
            this.wordText.setVisibility(phoneticVisibility);
            TextViewBindingAdapter.setText(this.progressText, learnHeadSentence);
            // Runs after setText, so the sentence is already in progressText when the word is
            // passed in.
            CommonBindingAdapter.highlightWord(this.progressText, learnHeadWord);
            TextViewBindingAdapter.setText(this.countText, learnHeadSentenceTranslate);
            TextViewBindingAdapter.setText(this.timeText, learnHeadFullTranslate);
            TextViewBindingAdapter.setText(this.hintText, learnHeadWord);
        }
        // Recording state updates phoneticGroup, wordGroup, recordIcon's drawable and
        // phoneticText's label together.
        if ((dirtyFlags & 0x190L) != 0) {
            this.phoneticGroup.setVisibility(recordHintVisibility);
            this.wordGroup.setVisibility(stopRecordVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.recordIcon, recordIconDrawable);
            TextViewBindingAdapter.setText(this.phoneticText, recordText);
        }
        // The same wrapper, or null, goes to all seven views, so a click on any of them reaches
        // the single clickListener.
        if ((dirtyFlags & 0x140L) != 0) {
            this.speakerIcon.setOnClickListener(clickListenerImplValue);
            this.collapseIcon.setOnClickListener(clickListenerImplValue);
            this.expandIcon.setOnClickListener(clickListenerImplValue);
            this.recordIcon.setOnClickListener(clickListenerImplValue);
            this.translateText.setOnClickListener(clickListenerImplValue);
            this.masteryText.setOnClickListener(clickListenerImplValue);
            this.waveformView.setOnClickListener(clickListenerImplValue);
        }
        // speakerIcon follows word playback (slot 1), collapseIcon follows my-voice playback (slot
        // 2) and expandIcon follows sentence playback (slot 0); each is refreshed only by its own
        // bit, viewModel or full invalidation.
        if ((dirtyFlags & 0x182L) != 0) {
            CommonBindingAdapter.setPlaySpeaker(this.speakerIcon, viewModelIsWordOriginalPlayingGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CommonBindingAdapter.setPlayCollapse(this.collapseIcon, viewModelIsPlayingWordMyVoiceGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CommonBindingAdapter.setPlaySpeaker(this.expandIcon, viewModelIsSentenceOriginalPlayingGetValue);
        }
        // waveformView takes the wave level, which is 0f when the value is absent.
        if ((dirtyFlags & 0x188L) != 0) {
            CommonBindingAdapter.setWaveformLevel(this.waveformView, viewModelWordWaveGetValue);
        }
    }

    /**
     * Wraps the bound listener so one object can stay on the views while the delegate changes, and
     * records each click with the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets executeBindings pass null straight to
            // setOnClickListener.
            return listener == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // When the patch handles the click, the delegate is skipped but the click is still
            // tracked; otherwise the delegate runs first and tracking follows.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17678, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
