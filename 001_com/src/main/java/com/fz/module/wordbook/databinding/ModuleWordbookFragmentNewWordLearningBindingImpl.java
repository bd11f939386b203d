/*
 * Pushes NewWordLearnViewModel state onto the learning screen's views. Four LiveData fields of the
 * view model are observed in slots 0 to 3: progress, isAudioPlaying, newWord and showTranslate. A
 * change reaches onFieldChange, which marks one dirty bit, and requestRebind later runs
 * executeBindings. executeBindings takes and clears the dirty bits under the instance lock,
 * recomputes only the values whose bits are set, then writes texts, visibilities and the shared
 * click listener to the views. Setting the view model or invalidating everything marks all four
 * value groups dirty, while setting the click listener touches only the clickable views.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fz.module.wordbook.learn.NewWord;
import com.fz.module.wordbook.learn.NewWordLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentNewWordLearningBindingImpl extends ModuleWordbookFragmentNewWordLearningBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots for the views that mapBindings must find by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * A single wrapper reused across rebinds, so each pass re-points it at the current listener
     * instead of allocating a new one.
     */
    private OnClickListenerImpl clickListenerImpl;

    // Dirty bits: 1 progress, 2 isAudioPlaying, 4 newWord, 8 showTranslate,
    // 16 clickListener, 32 viewModel, 64 invalidate all
    private long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slot 13 of the 20 slots passed to mapBindings; slots 0 to 12 and 14 to 19 are the tagged
        // views.
        viewsWithIds.put(R.id.viewWordLine, 13);
    }

    /**
     * mapBindings walks the view tree and returns the found views ordered by slot, and the private
     * constructor unpacks them.
     */
    public ModuleWordbookFragmentNewWordLearningBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 20 must match the highest slot index plus one, or mapBindings cannot place slots 14 to 19.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Routes a BR variable id to its typed setter. It returns false for any other id, so the
     * caller can tell that this layout does not declare that variable; a value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewWordLearnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Reports pending work while any dirty bit is set, including the 64 left by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Everything below runs only when PatchProxy does not take over the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17509, new Class[0], Void.TYPE).isSupported) {
            long dirty;
            // The bits are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits and is picked up by a later pass rather than lost.
            synchronized (this) {
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            // Both variables are read once, so every view in this pass sees the same listener and
            // view model.
            View.OnClickListener onClickListener = this.clickListener;
            NewWordLearnViewModel newWordLearnViewModel = this.viewModel;
            // These are the defaults used when a branch below does not run or the view model is
            // null: no listener, null texts, audioPlaying false and visibilities 0 (View.VISIBLE).
            OnClickListenerImpl onClickListenerImpl = null;
            String titleText = null;
            boolean audioPlaying = false;
            String translate = null;
            String word = null;
            String phoneticText = null;
            int audioVisibility = 0;
            int wordLayoutVisibility = 0;
            int phoneticVisibility = 0;
            int translateHintVisibility = 0;
            int translateVisibility = 0;
            // Mask 80 is 16 (clickListener) plus 64 (invalidate all). With a null listener the
            // wrapper is left untouched, and the views below receive null.
            if ((dirty & 80) != 0 && onClickListener != null) {
                OnClickListenerImpl cachedListenerImpl = this.clickListenerImpl;
                if (cachedListenerImpl == null) {
                    cachedListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = cachedListenerImpl;
                }
                onClickListenerImpl = cachedListenerImpl.setListener(onClickListener);
            }
            // 111 is 1|2|4|8|32|64, so this block runs when any LiveData, the view model or
            // invalidate-all is dirty; bit 16 alone skips it. Each inner mask adds 32|64 to one
            // LiveData bit, for example 97 = 1 + 32 + 64.
            if ((111 & dirty) != 0) {
                if ((dirty & 97) != 0) {
                    LiveData<Integer> progress = newWordLearnViewModel != null ? newWordLearnViewModel.progress : null;
                    // learnTotal is read directly rather than observed, so a changed total shows
                    // only when bit 1, 32 or 64 next triggers this branch.
                    int learnTotal = newWordLearnViewModel != null ? newWordLearnViewModel.getLearnTotal() : 0;
                    // Registers the observer for slot 0, replacing any earlier one. Passing null
                    // when the view model is absent drops the previous registration, so an old
                    // view model's LiveData no longer reaches onFieldChange.
                    updateLiveDataRegistration(0, progress);
                    Integer progressValue = progress != null ? progress.getValue() : null;
                    // Example: progress 3 and learnTotal 10 become the two format arguments of
                    // module_wordbook_new_word_learn_title. A null view model gives a null
                    // progress and a total of 0.
                    titleText = this.tvTitle.getResources().getString(R.string.module_wordbook_new_word_learn_title, progressValue, Integer.valueOf(learnTotal));
                }
                if ((dirty & 98) != 0) {
                    LiveData<Boolean> isAudioPlaying = newWordLearnViewModel != null ? newWordLearnViewModel.isAudioPlaying : null;
                    updateLiveDataRegistration(1, isAudioPlaying);
                    // safeUnbox turns a null Boolean into false, so the audio image is treated as
                    // not playing until the LiveData holds a value.
                    audioPlaying = ViewDataBinding.safeUnbox(isAudioPlaying != null ? isAudioPlaying.getValue() : null);
                }
                if ((dirty & 100) != 0) {
                    LiveData<NewWord> newWord = newWordLearnViewModel != null ? newWordLearnViewModel.newWord : null;
                    updateLiveDataRegistration(2, newWord);
                    // The LiveData is typed NewWord but its value is assigned to a Vocabulary,
                    // which compiles only because NewWord is assignable to Vocabulary.
                    Vocabulary vocabulary = newWord != null ? newWord.getValue() : null;
                    String audio = null;
                    String phonetic = null;
                    if (vocabulary != null) {
                        translate = vocabulary.getTranslate();
                        word = vocabulary.getWord();
                        audio = vocabulary.getAudio();
                        phonetic = vocabulary.getPhonetic();
                    }
                    // A missing word hides layoutWord (8 is View.GONE), so the word card stays
                    // hidden until newWord holds a value.
                    boolean hasVocabulary = vocabulary != null;
                    if ((dirty & 100) != 0) {
                        dirty |= hasVocabulary ? 4096 : 2048;
                    }
                    boolean audioEmpty = FZUtils.isEmpty(audio);
                    boolean phoneticEmpty = FZUtils.isEmpty(phonetic);
                    // The phonetic string is formatted even when tvPhonetic is about to be hidden,
                    // so the view always receives a text in this pass.
                    phoneticText = this.tvPhonetic.getResources().getString(R.string.module_wordbook_phonetic, phonetic);
                    wordLayoutVisibility = hasVocabulary ? 0 : 8;
                    if ((dirty & 100) != 0) {
                        dirty |= audioEmpty ? 1024 : 512;
                    }
                    if ((dirty & 100) != 0) {
                        dirty |= phoneticEmpty ? 16384 : 8192;
                    }
                    // ivAudio and tvPhonetic are shown only when FZUtils.isEmpty reports their
                    // value non-empty; otherwise each is set to View.GONE.
                    audioVisibility = audioEmpty ? 8 : 0;
                    phoneticVisibility = phoneticEmpty ? 8 : 0;
                }
                if ((dirty & 104) != 0) {
                    LiveData<Boolean> showTranslate = newWordLearnViewModel != null ? newWordLearnViewModel.showTranslate : null;
                    updateLiveDataRegistration(3, showTranslate);
                    boolean translateShown = ViewDataBinding.safeUnbox(showTranslate != null ? showTranslate.getValue() : null);
                    if ((dirty & 104) != 0) {
                        if (translateShown) {
                            dirty = dirty | 256 | 65536;
                        } else {
                            dirty = dirty | 128 | 32768;
                        }
                    }
                    // Exactly one of tvTranslateHint and tvTranslate is visible. A null or false
                    // showTranslate shows the hint, and true shows the translation.
                    translateHintVisibility = translateShown ? 8 : 0;
                    translateVisibility = translateShown ? 0 : 8;
                }
            }
            // The same wrapper goes to all eleven clickable views, so the supplied listener must
            // tell them apart by the view it receives.
            if ((dirty & 80) != 0) {
                this.ivAudio.setOnClickListener(onClickListenerImpl);
                this.ivButton.setOnClickListener(onClickListenerImpl);
                this.tvActionFirst.setOnClickListener(onClickListenerImpl);
                this.tvActionSecond.setOnClickListener(onClickListenerImpl);
                this.tvActionThird.setOnClickListener(onClickListenerImpl);
                this.tvActionFourth.setOnClickListener(onClickListenerImpl);
                this.ivSpeaker.setOnClickListener(onClickListenerImpl);
                this.tvCheck.setOnClickListener(onClickListenerImpl);
                this.tvKnow.setOnClickListener(onClickListenerImpl);
                this.tvNext.setOnClickListener(onClickListenerImpl);
                this.tvSkip.setOnClickListener(onClickListenerImpl);
            }
            // Each write block uses the same mask as its compute block, so a view is only touched
            // when the value it shows was recomputed in this pass.
            if ((dirty & 100) != 0) {
                this.ivAudio.setVisibility(audioVisibility);
                this.layoutWord.setVisibility(wordLayoutVisibility);
                TextViewBindingAdapter.setText(this.tvPhonetic, phoneticText);
                this.tvPhonetic.setVisibility(phoneticVisibility);
                TextViewBindingAdapter.setText(this.tvTranslate, translate);
                TextViewBindingAdapter.setText(this.tvWord, word);
            }
            if ((dirty & 98) != 0) {
                // Runs after ivAudio's visibility was set at the block above whenever both groups
                // are dirty, for example after setViewModel or invalidateAll.
                CommonBindingAdapter.setImageVisible(this.ivAudio, audioPlaying);
            }
            if ((dirty & 104) != 0) {
                this.tvTranslateHint.setVisibility(translateHintVisibility);
                this.tvTranslate.setVisibility(translateVisibility);
            }
            if ((dirty & 97) != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, titleText);
            }
        }
    }

    /**
     * Forwards clicks to the listener set through setClickListener and records each click with
     * SensorsDataAutoTrackHelper. One instance is shared by all clickable views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the caller installs no listener at all; otherwise
         * it returns itself.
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
            // When PatchProxy handles the click, the stored listener is skipped but the click is
            // still tracked, so tracking happens on both paths.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17510, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * ViewDataBinding calls this when an observed LiveData in slot localFieldId changes; the slot
     * numbers match the updateLiveDataRegistration calls in executeBindings. A true return makes
     * ViewDataBinding schedule a rebind, and unknown slots return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] args = {new Integer(localFieldId), object, new Integer(fieldId)};
        Class[] argTypes = {Integer.TYPE, Object.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 17508, argTypes, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (localFieldId == 0) {
            return onChangeViewModelProgress((MutableLiveData) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelIsAudioPlaying((MutableLiveData) object, fieldId);
        } else if (localFieldId == 2) {
            return onChangeViewModelNewWord((MutableLiveData) object, fieldId);
        } else if (localFieldId == 3) {
            return onChangeViewModelShowTranslate((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * notifyPropertyChanged informs callbacks registered on this binding, and requestRebind
     * schedules executeBindings instead of running it now.
     */
    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 17506, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = onClickListener;
        synchronized (this) {
            // Bit 16; the rebind reapplies the listener to all eleven clickable views.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 32 is in all four value masks, so a new view model makes the next pass recompute title,
     * audio state, word and translation and re-register all four observers. It does not rebind the
     * click listeners.
     */
    @Override
    public void setViewModel(NewWordLearnViewModel newWordLearnViewModel) {
        if (PatchProxy.proxy(new Object[]{newWordLearnViewModel}, this, changeQuickRedirect, false, 17507, new Class[]{NewWordLearnViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = newWordLearnViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Assigns 64 instead of OR-ing it in. Because 64 is included in every mask in executeBindings,
     * dropping the other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17504, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 64;
            }
            requestRebind();
        }
    }

    /**
     * Reacts only to whole-value changes (BR._all), which is what a LiveData change reports, and
     * marks bit 1 so only the title is recomputed.
     */
    private boolean onChangeViewModelProgress(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 makes the next pass run only the audio-playing image update.
     */
    private boolean onChangeViewModelIsAudioPlaying(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass recompute the word, translation, phonetic text and the three
     * visibilities that depend on the vocabulary.
     */
    private boolean onChangeViewModelNewWord(MutableLiveData<NewWord> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 makes the next pass swap only the hint and translation visibilities.
     */
    private boolean onChangeViewModelShowTranslate(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * The slot order must match the layout: slot 0 is the root, layoutRoot, and slot 13 is
     * viewWordLine from sViewsWithIds. localFieldCount 4 reserves the four LiveData slots handled
     * in onFieldChange.
     */
    private ModuleWordbookFragmentNewWordLearningBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 4, (ImageView) boundViews[4], (ImageView) boundViews[11], (ConstraintLayout) boundViews[1], (ConstraintLayout) boundViews[0], (TextView) boundViews[8], (TextView) boundViews[7], (TextView) boundViews[3], (TextView) boundViews[5], (TextView) boundViews[6], (TextView) boundViews[10], (TextView) boundViews[9], (TextView) boundViews[2], (TextView) boundViews[12], (View) boundViews[13]
            , (android.widget.ImageView) boundViews[14]
            , (android.widget.FrameLayout) boundViews[15]
            , (android.widget.TextView) boundViews[16]
            , (android.widget.TextView) boundViews[17]
            , (android.widget.TextView) boundViews[18]
            , (android.widget.TextView) boundViews[19]
            );
        // -1 marks every bit dirty; invalidateAll at the end normally replaces it with 64.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivAudio.setTag(null);
        this.ivButton.setTag(null);
        this.layoutWord.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvActionFirst.setTag(null);
        this.tvActionSecond.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvTranslateHint.setTag(null);
        this.tvTranslate.setTag(null);
        this.tvActionThird.setTag(null);
        this.tvActionFourth.setTag(null);
        this.tvWord.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding, so a later DataBindingUtil.getBinding on
        // that view finds this instance.
        setRootTag(view);
        invalidateAll();
    }
}
