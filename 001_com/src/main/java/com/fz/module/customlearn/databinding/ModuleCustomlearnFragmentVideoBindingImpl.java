/*
 * Binds a video fragment layout to a VideoViewModel, a LoaderOptions and a click listener. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and each of the view model's
 * four LiveData fields reports its changes through onFieldChange, which sets that field's own bit.
 * executeBindings takes and clears the collected bits, reads only the data whose bits are set, and
 * pushes it into the cover image, subtitle texts, visibilities and click handlers. Several methods
 * first let a PatchProxy redirect handle the call and return early when it does.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.CommonBindingAdapter;
import com.fz.module.customlearn.video.Srt;
import com.fz.module.customlearn.video.SrtMode;
import com.fz.module.customlearn.video.VideoData;
import com.fz.module.customlearn.video.VideoHostViewModel;
import com.fz.module.customlearn.video.VideoViewModel;
import com.fz.module.customlearn.video.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ModuleCustomlearnFragmentVideoBindingImpl extends ModuleCustomlearnFragmentVideoBinding {

    /**
     * Redirect handle passed to each PatchProxy.proxy call in the outer class; when that call
     * reports isSupported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps id-only views to fixed slots 10 to 15 of the 16-entry bindings array that
        // mapBindings fills, so the constructor can cast each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 10);
        sViewsWithIds.put(R.id.viewMaskCover, 11);
        sViewsWithIds.put(R.id.vpVocabulary, 12);
        sViewsWithIds.put(R.id.playView, 13);
        sViewsWithIds.put(R.id.viewVideoMask, 14);
        sViewsWithIds.put(R.id.imgPlay, 15);
    }
    /**
     * Created on the first bind that has a non-null listener and reused afterwards; only the
     * listener it wraps changes.
     */
    @Nullable
    private OnClickListenerImpl mClickHandlerImpl;
    // dirty flag: bits 0-3 view model live data, 0x10 loader options, 0x40 click listener, 0x80 view model
    private  long mDirtyFlags = -1L;

    public ModuleCustomlearnFragmentVideoBindingImpl(@Nullable DataBindingComponent c, @NonNull View v) {
        // 16 is the number of view slots, and it must stay in step with the highest index used in
        // sViewsWithIds and the constructor casts.
        this(c, v, mapBindings(c, v, 16, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching the LiveData ids 0 to 3 that
        // executeBindings registers and onFieldChange switches on.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (com.noober.background.view.BLTextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[14]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                );
        // Views with binding expressions have their binding tags cleared once mapBindings has read
        // them; setRootTag then tags the root with this binding.
        this.ivCover.setTag(null);
        this.layoutBottom.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvDuration.setTag(null);
        this.tvProgress.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTip.setTag(null);
        this.tvNext.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter; a wrong object type for a known id
        // throws ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        } else if (BR.hostViewModel == variableId) {
            setHostViewModel((VideoHostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing: 256 on its own satisfies every mask in executeBindings, so
            // the next pass refreshes all views.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 3042, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // localFieldId is the id given to updateLiveDataRegistration: 0 srtMode, 1 videoData, 2
        // vocabulary, 3 srt.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSrtMode((MutableLiveData<SrtMode>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoData((MutableLiveData<VideoData>) object, fieldId);
            case 2 :
                return onChangeViewModelVocabulary((MutableLiveData<java.util.List<Vocabulary>>) object, fieldId);
            case 3 :
                return onChangeViewModelSrt((MutableLiveData<Srt>) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Only BR._all, the id a LiveData change delivers, marks this field's bit and returns true;
     * any other field id is ignored. The three handlers below follow the same rule for bits 2, 4
     * and 8.
     */
    private boolean onChangeViewModelSrtMode(MutableLiveData<SrtMode> viewModelSrtMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoData(MutableLiveData<VideoData> viewModelVideoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVocabulary(MutableLiveData<java.util.List<Vocabulary>> viewModelVocabulary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSrt(MutableLiveData<Srt> viewModelSrt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener that every bound view forwards to, set by executeBindings through setValue.
         */
        private View.OnClickListener value;
        
        /**
         * Returning null for a null listener lets the result go straight to setOnClickListener,
         * which then clears the listener; otherwise this returns the same instance.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When a patch handles the click, the wrapped listener is skipped but the click is
            // still passed to the analytics helper.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3044, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // executeBindings only hands out this handler after setValue was called with a
            // non-null listener.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoaderOptions loaderOptions = this.loaderOptions;
        View.OnClickListener onClickListener = this.onClickListener;
        VideoViewModel videoViewModel = this.viewModel;
        OnClickListenerImpl clickHandler;
        // 320 = 256 + 64, so the handler is rebuilt on a full invalidate or a new click listener;
        // a null listener yields a null handler, which clears the five views' listeners below.
        if ((dirtyFlags & 320) != 0 && onClickListener != null) {
            OnClickListenerImpl onClickListenerImpl = this.mClickHandlerImpl;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mClickHandlerImpl = onClickListenerImpl;
            }
            clickHandler = onClickListenerImpl.setValue(onClickListener);
        } else {
            clickHandler = null;
        }
        SrtMode srtMode;
        int tipVisibility;
        int progressVisibility;
        String title;
        String coverUrl;
        List<Vocabulary> vocabularyList;
        String srtId;
        String srtText;
        // 415 is 256 + 128 + 16 + 8 + 4 + 2 + 1, so this block runs if anything it reads may have
        // changed; otherwise every value keeps the default set in the else branch.
        if ((dirtyFlags & 415) != 0) {
            // 385 = 256 + 128 + 1: the subtitle mode is re-read on a full invalidate, a new view
            // model or a change of srtMode itself.
            if ((dirtyFlags & 385) != 0) {
                LiveData<SrtMode> srtModeData = videoViewModel != null ? videoViewModel.srtMode : null;
                // Registering under id 0 moves observation to the current view model's LiveData,
                // or drops it when the view model is null, so later changes arrive as
                // onFieldChange case 0.
                updateLiveDataRegistration(0, srtModeData);
                srtMode = srtModeData != null ? srtModeData.getValue() : null;
                boolean showAll = srtMode == SrtMode.ALL;
                boolean notHidden = srtMode != SrtMode.HIDE;
                if ((dirtyFlags & 385) != 0) {
                    dirtyFlags |= showAll ? 4096 : 2048;
                }
                if ((dirtyFlags & 385) != 0) {
                    dirtyFlags |= notHidden ? 1024 : 512;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: with ALL both the tip and the progress
                // text show, with HIDE both are gone, and with any other mode, null included, only
                // the progress text shows.
                tipVisibility = showAll ? 0 : 8;
                progressVisibility = notHidden ? 0 : 8;
            } else {
                srtMode = null;
                tipVisibility = 0;
                progressVisibility = 0;
            }
            // 402 = 256 + 128 + 16 + 2, so this also runs when only loaderOptions changed, because
            // the cover must be reloaded with the new options.
            if ((dirtyFlags & 402) != 0) {
                LiveData<VideoData> videoDataLive = videoViewModel != null ? videoViewModel.videoData : null;
                updateLiveDataRegistration(1, videoDataLive);
                VideoData videoData = videoDataLive != null ? videoDataLive.getValue() : null;
                // 386 leaves out bit 16, so a change to loaderOptions alone does not rebuild the
                // title or set tvNext.
                if ((dirtyFlags & 386) != 0) {
                    String videoTitle = videoData != null ? videoData.getTitle() : null;
                    // The title is formatted from tvNext's resources; a null VideoData passes null
                    // as the format argument.
                    title = this.tvNext.getResources().getString(R.string.module_customlearn_video_title, videoTitle);
                } else {
                    title = null;
                }
                coverUrl = videoData != null ? videoData.getPic() : null;
            } else {
                coverUrl = null;
                title = null;
            }
            // 388 and 392 follow the same rule as 385: a full invalidate, a new view model, or a
            // change of the LiveData's own bit.
            if ((dirtyFlags & 388) != 0) {
                LiveData<List<Vocabulary>> vocabulary = videoViewModel != null ? videoViewModel.vocabulary : null;
                updateLiveDataRegistration(2, vocabulary);
                vocabularyList = vocabulary != null ? vocabulary.getValue() : null;
            } else {
                vocabularyList = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData<Srt> srtData = videoViewModel != null ? videoViewModel.srt : null;
                updateLiveDataRegistration(3, srtData);
                Srt srt = srtData != null ? srtData.getValue() : null;
                // A null Srt sets both strings to null, which empties tvProgress and tvTip below.
                if (srt != null) {
                    srtId = srt.id;
                    srtText = srt.text;
                } else {
                    srtText = null;
                    srtId = null;
                }
            } else {
                srtText = null;
                srtId = null;
            }
        } else {
            progressVisibility = 0;
            srtText = null;
            srtMode = null;
            tipVisibility = 0;
            vocabularyList = null;
            title = null;
            coverUrl = null;
            srtId = null;
        }
        // Uses the same 402 mask as the block that read coverUrl, so the URL passed here is the
        // one read in this pass.
        if ((dirtyFlags & 402) != 0) {
            ImageViewBindingAdapter.loadImage(this.ivCover, coverUrl, loaderOptions);
        }
        if ((dirtyFlags & 320) != 0) {
            this.tvTitle.setOnClickListener(clickHandler);
            this.tvTime.setOnClickListener(clickHandler);
            this.tvDuration.setOnClickListener(clickHandler);
            this.tvSpeed.setOnClickListener(clickHandler);
            this.viewDivider.setOnClickListener(clickHandler);
        }
        // tvProgress shows the subtitle id and tvTip shows its text.
        if ((dirtyFlags & 392) != 0) {
            TextViewBindingAdapter.setText(this.tvProgress, srtId);
            TextViewBindingAdapter.setText(this.tvTip, srtText);
        }
        if ((dirtyFlags & 385) != 0) {
            this.tvProgress.setVisibility(progressVisibility);
            CommonBindingAdapter.setSrtModeIcon(this.tvSpeed, srtMode);
            this.tvTip.setVisibility(tipVisibility);
        }
        // Placed after the setText on tvProgress above, so when both bits are set the highlighting
        // call comes after the new subtitle text is in place.
        if ((dirtyFlags & 388) != 0) {
            CommonBindingAdapter.highlightVocabulary(this.tvProgress, vocabularyList);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.tvNext, title);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3040, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each setter stores the value, marks its bit, notifies property observers and requests a
        // rebind; the views change only on the next executeBindings, not here.
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLoaderOptions(@Nullable LoaderOptions loaderOptions2) {
        if (PatchProxy.proxy(new Object[]{loaderOptions2}, this, changeQuickRedirect, false, 3039, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 16 reaches only the 402 blocks, so a new LoaderOptions reloads the cover and leaves
        // the texts alone.
        this.loaderOptions = loaderOptions2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 3041, new Class[]{VideoViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 128 is in every data mask, so a new view model re-registers all four LiveData fields
        // and re-reads them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHostViewModel(@Nullable VideoHostViewModel hostViewModel) {
    }

}
