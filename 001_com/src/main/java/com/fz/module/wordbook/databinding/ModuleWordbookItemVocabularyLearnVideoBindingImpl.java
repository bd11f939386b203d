/*
 * Binds one vocabulary-learning video list item to its views. Three inputs arrive through the
 * typed setters or setVariable: the VocabularyLearnVideo item, the LoaderOptions for the cover
 * image and a click listener. Each setter marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads those bits to refresh only the affected views. Property changes on
 * the observable item come in through onFieldChange, which maps each BR field to its own bit. Most
 * entry points first ask PatchProxy whether the changeQuickRedirect hook handles the call, and
 * return without running the body when it does.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookItemVocabularyLearnVideoBindingImpl extends ModuleWordbookItemVocabularyLearnVideoBinding  {

    /**
     * Static hook consulted by PatchProxy.proxy at the start of most methods; each call site
     * passes a distinct int index together with its argument values and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array,
     * indices 14 to 25; the root at 0 and the bound views at 1 to 13 are located by mapBindings
     * without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOriginalVideo, 14);
        sViewsWithIds.put(R.id.layoutVideo, 15);
        sViewsWithIds.put(R.id.playerView, 16);
        sViewsWithIds.put(R.id.viewVideoMask, 17);
        sViewsWithIds.put(R.id.imgPlayIcon, 18);
        sViewsWithIds.put(R.id.tvNetworkTip, 19);
        sViewsWithIds.put(R.id.tvContinuePlay, 20);
        sViewsWithIds.put(R.id.groupNetworkTip, 21);
        sViewsWithIds.put(R.id.pbLoading, 22);
        sViewsWithIds.put(R.id.tvSentenceStandard, 23);
        sViewsWithIds.put(R.id.tvSentenceMyVoice, 24);
        sViewsWithIds.put(R.id.tvSentenceStopRecord, 25);
    }
    /**
     * Root ConstraintLayout from slot 0; it is only used to clear its tag and is never written in
     * executeBindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * One bit per input: 0x1 item replaced or BR._all, 0x2 loaderOptions, 0x4 clickListener, 0x8
     * showEn, 0x10 showSrt, 0x20 showCn, 0x40 speed, 0x80 full invalidation. It starts at -1
     * (every bit set), so the binding reports pending work until the constructor's invalidateAll
     * replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;


    public ModuleWordbookItemVocabularyLearnVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, covering indices 0 to 25 used by the casts below
        // and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookItemVocabularyLearnVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the item registered in
        // setVocabularyLearnVideo. Each index must match the layout's numbering, or the cast
        // throws ClassCastException at construction or the wrong view is bound.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[22]
            , (com.fz.module.wordbook.common.ui.RoundPlayerView) bindings[16]
            , (com.fz.lib.ui.view.WaveformView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            );
        // Resets to null the tag of each view that mapBindings located for a binding expression,
        // after the array has been built.
        this.groupPlaying.setTag(null);
        this.groupRecord.setTag(null);
        this.ivSentencePlay.setTag(null);
        this.ivMyVoicePlay.setTag(null);
        this.ivRecord.setTag(null);
        this.ivVideoCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waveform.setTag(null);
        this.tvSentenceTranslate.setTag(null);
        this.tvFullTranslate.setTag(null);
        this.tvWord.setTag(null);
        this.tvStandard.setTag(null);
        this.tvMyVoice.setTag(null);
        this.tvStopRecord.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind, because 0x80 is contained in every mask tested by
        // executeBindings.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vocabularyLearnVideo == variableId) {
            setVocabularyLearnVideo((com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because 0x80 alone matches every mask
                // in executeBindings and so every view is rebuilt whatever bits were set before.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 17687, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only local field 0 is ever registered, so any other id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeVocabularyLearnVideo((com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id from the item into a dirty bit and returns true for a field that
     * matters. Example: a BR.speed change sets 0x40. In executeBindings 0x40 matches only 0xfb and
     * 0xc1, so only getSpeed is re-read and passed to setWaveformLevel.
     */
    private boolean onChangeVocabularyLearnVideo(VocabularyLearnVideo VocabularyLearnVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showEn) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showSrt) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showCn) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.speed) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVocabularyLearnVideo(com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo VocabularyLearnVideo) {
        if (PatchProxy.proxy(new Object[]{VocabularyLearnVideo}, this, changeQuickRedirect, false, 17684, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registering slot 0 moves the change listener onto the new item, so its later field
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, VocabularyLearnVideo);
        this.mVocabularyLearnVideo = VocabularyLearnVideo;
        synchronized(this) {
            // 0x1 is part of every item-related mask (0x89, 0x83, 0xa1, 0xc1, 0x81, 0x91), so
            // replacing the item refreshes every view derived from it.
            mDirtyFlags |= 0x1L;
        }
        // Announces BR.vocabularyLearnVideo, matching this setter, so observers of this binding see
        // the item change under that id.
        notifyPropertyChanged(BR.vocabularyLearnVideo);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 17685, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            // 0x2 matches only 0x83 among the inner masks, so new LoaderOptions reload the cover
            // image without re-reading any other field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17686, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 is left out of the 0xfb read block and matches only 0x84, so a new listener
            // rewires the seven click targets without touching the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A setter that runs while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals once, so the whole pass works from one consistent set.
        // With a null item every read below keeps its default: false, null or 0f.
        com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo vocabularyLearnVideo = mVocabularyLearnVideo;
        com.fz.lib.imageloader.LoaderOptions loaderOptions = mLoaderOptions;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String vocabularyLearnVideoBaseWord = null;
        float ivVideoCoverVisibilityIsShowFloat = 0f;
        int groupPlayingVisibilityBooleanValueVisibleGone = 0;
        java.lang.CharSequence tvSentenceTranslateAndroidStringModuleWordbookRecordingTvSentenceTranslateAndroidStringModuleWordbookClickRecord = null;
        android.graphics.drawable.Drawable ivVideoCoverAndroidDrawableModuleCommonIcRecordIvVideoCoverAndroidDrawableModuleCommonIcStopRecord = null;
        java.lang.String vocabularyLearnVideoSecondTranslate = null;
        java.lang.String vocabularyLearnVideoTitle = null;
        java.lang.String vocabularyLearnVideoVideoCover = null;
        android.view.View.OnClickListener clickListenerImpl = null;
        int groupRecordVisibilityBooleanValueVisibleGone = 0;
        boolean vocabularyLearnVideoIsPlaying = false;
        boolean vocabularyLearnVideoIsShow = false;
        boolean vocabularyLearnVideoIsRecording = false;

        // 0xfb covers every bit except the click listener's, so a listener-only change skips all
        // reads of the item.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Runs for a new item, a showEn change or full invalidation. Example: when isShowEn()
            // is true, groupPlaying becomes INVISIBLE, groupRecord VISIBLE, tvSentenceTranslate
            // shows module_wordbook_recording and ivVideoCover shows module_common_ic_stop_record.
            // When it is false, or the item is null, the other branch of each choice applies.
            if ((dirtyFlags & 0x89L) != 0) {
                    // read vocabularyLearnVideo.isShowEn()
                    vocabularyLearnVideoIsPlaying = vocabularyLearnVideo != null ? vocabularyLearnVideo.isShowEn() : false;
                if((dirtyFlags & 0x89L) != 0) {
                    if(vocabularyLearnVideoIsPlaying) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (vocabularyLearnVideo.isShowEn()) ? (View.INVISIBLE) : (View.VISIBLE)
                    groupPlayingVisibilityBooleanValueVisibleGone = vocabularyLearnVideoIsPlaying ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read (vocabularyLearnVideo.isShowEn()) ? (tvSentenceTranslate.getResources().getString(R.string.module_wordbook_recording)) : (tvSentenceTranslate.getResources().getString(R.string.module_wordbook_click_record))
                    tvSentenceTranslateAndroidStringModuleWordbookRecordingTvSentenceTranslateAndroidStringModuleWordbookClickRecord = vocabularyLearnVideoIsPlaying ? tvSentenceTranslate.getResources().getString(R.string.module_wordbook_recording) : tvSentenceTranslate.getResources().getString(R.string.module_wordbook_click_record);
                    // read (vocabularyLearnVideo.isShowEn()) ? (View.VISIBLE) : (View.GONE)
                    groupRecordVisibilityBooleanValueVisibleGone = vocabularyLearnVideoIsPlaying ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (vocabularyLearnVideo.isShowEn()) ? (@drawable/module_common_ic_stop_record) : (@drawable/module_common_ic_record)
                    ivVideoCoverAndroidDrawableModuleCommonIcRecordIvVideoCoverAndroidDrawableModuleCommonIcStopRecord = getDrawableFromResource(ivVideoCover, vocabularyLearnVideoIsPlaying ? R.drawable.module_common_ic_stop_record : R.drawable.module_common_ic_record);
            }
            // The cover URL is re-read when either the item or LoaderOptions changes, because both
            // feed the same loadImage call below.
            if ((dirtyFlags & 0x83L) != 0) {
                    if(vocabularyLearnVideo != null) {
                        // read vocabularyLearnVideo.getCover()
                        vocabularyLearnVideoVideoCover = vocabularyLearnVideo.getCover();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if(vocabularyLearnVideo != null) {
                        // read vocabularyLearnVideo.isShowCn()
                        vocabularyLearnVideoIsRecording = vocabularyLearnVideo.isShowCn();
                    }
            }
            // The value read here goes to setWaveformLevel below and stays 0f when the item is
            // null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if(vocabularyLearnVideo != null) {
                        // read vocabularyLearnVideo.getSpeed()
                        ivVideoCoverVisibilityIsShowFloat = vocabularyLearnVideo.getSpeed();
                    }
            }
            // 0x81 has no property-specific bit, so the title, sentence and srtCn text refresh
            // only when the item is replaced, BR._all fires, or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {
                    if(vocabularyLearnVideo != null) {
                        // read vocabularyLearnVideo.getTitle()
                        vocabularyLearnVideoTitle = vocabularyLearnVideo.getTitle();
                        // read vocabularyLearnVideo.getSentence()
                        vocabularyLearnVideoBaseWord = vocabularyLearnVideo.getSentence();
                        // read vocabularyLearnVideo.getSrtCn()
                        vocabularyLearnVideoSecondTranslate = vocabularyLearnVideo.getSrtCn();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if(vocabularyLearnVideo != null) {
                        // read vocabularyLearnVideo.isShowSrt()
                        vocabularyLearnVideoIsShow = vocabularyLearnVideo.isShowSrt();
                    }
            }
        }
        // With no listener set, clickListenerImpl stays null, and the setOnClickListener calls
        // below then remove the handler from all seven views.
        if ((dirtyFlags & 0x84L) != 0 && clickListener != null) {
                // reuse the wrapper listener between rebinds
                OnClickListenerImpl listenerImpl = mClickListenerImpl;
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    mClickListenerImpl = listenerImpl;
                }
                clickListenerImpl = listenerImpl.wrap(clickListener);
        }

        // The view writes use the same masks as the reads above, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x89L) != 0) {
                this.groupPlaying.setVisibility(groupPlayingVisibilityBooleanValueVisibleGone);
                this.groupRecord.setVisibility(groupRecordVisibilityBooleanValueVisibleGone);
                ImageViewBindingAdapter.setImageDrawable(this.ivVideoCover, ivVideoCoverAndroidDrawableModuleCommonIcRecordIvVideoCoverAndroidDrawableModuleCommonIcStopRecord);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSentenceTranslate, tvSentenceTranslateAndroidStringModuleWordbookRecordingTvSentenceTranslateAndroidStringModuleWordbookClickRecord);
        }
        // Every clickable view gets the same wrapper, so the supplied listener must tell the views
        // apart itself, for example by the View argument.
        if ((dirtyFlags & 0x84L) != 0) {
                this.ivSentencePlay.setOnClickListener(clickListenerImpl);
                this.ivMyVoicePlay.setOnClickListener(clickListenerImpl);
                this.ivRecord.setOnClickListener(clickListenerImpl);
                this.ivVideoCover.setOnClickListener(clickListenerImpl);
                this.waveform.setOnClickListener(clickListenerImpl);
                this.tvFullTranslate.setOnClickListener(clickListenerImpl);
                this.tvWord.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x83L) != 0) {
                // Loads the cover URL into ivSentencePlay with the current LoaderOptions, which
                // stay null until setLoaderOptions is called.
                com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivSentencePlay, vocabularyLearnVideoVideoCover, loaderOptions);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                com.fz.module.wordbook.common.CommonBindingAdapter.setImageVisible(this.ivMyVoicePlay, vocabularyLearnVideoIsShow);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                com.fz.module.wordbook.common.CommonBindingAdapter.setImageSelected(this.ivRecord, vocabularyLearnVideoIsRecording);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                com.fz.module.wordbook.common.CommonBindingAdapter.setWaveformLevel(this.waveform, ivVideoCoverVisibilityIsShowFloat);
        }
        // tvStandard receives the sentence through highlightWord, while tvMyVoice and tvStopRecord
        // receive srtCn and title as plain text.
        if ((dirtyFlags & 0x81L) != 0) {
                com.fz.module.wordbook.common.CommonBindingAdapter.highlightWord(this.tvStandard, vocabularyLearnVideoBaseWord);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyVoice, vocabularyLearnVideoSecondTranslate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopRecord, vocabularyLearnVideoTitle);
        }
    }

    /**
     * Reusable click forwarder. wrap swaps the delegate and returns this same instance, or null
     * for a null delegate, so one object serves every view across all rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When the hook handles the click, the delegate is skipped but the click is still
            // tracked, so tracking runs on both paths.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17689, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // The delegate runs before trackViewOnClick, so an exception thrown by the delegate
            // skips tracking.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
