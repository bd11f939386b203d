/*
 * Binds the mini-video detail screen's views to four variables (a detail object, the detail
 * fragment, a host view model and a view model) and to LiveData fields read from the two view
 * models, using one long dirty-flag mask. Setters and change callbacks only OR bits into
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits, recomputes just the expressions whose input bits are set, and writes to a group of
 * views only when that group's mask matches. Bits up to 0x10000 record which input changed; higher
 * bits are set during one pass to record which branch a condition took, so later steps know
 * whether a dependent value was computed. Clicks on many views go to the fragment through one
 * reused listener that also reports each click for tracking.
 */
package com.fz.module.minivideo.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.CommonBindingAdapter;
import com.fz.module.minivideo.data.entity.MiniVideoAdvert;
import com.fz.module.minivideo.detail.MiniVideoDetail;
import com.fz.module.minivideo.detail.MiniVideoDetailFragment;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.fz.module.minivideo.detail.MiniVideoDetailViewModel;
import com.fz.module.minivideo.detail.Srt;
import com.fz.module.minivideo.detail.SrtMode;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Extends the layout's binding base class, which holds the typed view fields and the m-prefixed
 * variable fields this class fills in. Each public method here first offers the call to PatchProxy
 * and skips its own body when the proxy reports the call as supported.
 */
public class ModuleMinivideoFragmentDetailBindingImpl extends ModuleMinivideoFragmentDetailBinding {

    /**
     * Hook object handed to every PatchProxy.proxy call in this class; while it stays null, the
     * proxy is expected not to take over and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array from mapBindings; only views found by id
     * are listed, at slots 35 to 55, and the rest of the 56 slots are filled from the layout's
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.layoutContent, 35);
        viewIds.put(R.id.layerSrt, 36);
        viewIds.put(R.id.imgPlaceholder, 37);
        viewIds.put(R.id.viewClick, 38);
        viewIds.put(R.id.viewLine, 39);
        viewIds.put(R.id.viewMask, 40);
        viewIds.put(R.id.layerVideoPlay, 41);
        viewIds.put(R.id.layoutSrtFull, 42);
        viewIds.put(R.id.layoutFollowSpeak, 43);
        viewIds.put(R.id.tvScore, 44);
        viewIds.put(R.id.spaceDub, 45);
        viewIds.put(R.id.tvRecord, 46);
        viewIds.put(R.id.tvMine, 47);
        viewIds.put(R.id.tvOriginalAudio, 48);
        viewIds.put(R.id.groupRecord, 49);
        viewIds.put(R.id.tvRecording, 50);
        viewIds.put(R.id.viewPoint, 51);
        viewIds.put(R.id.tvTimeLimit, 52);
        viewIds.put(R.id.groupRecording, 53);
        viewIds.put(R.id.layoutPraise, 54);
        viewIds.put(R.id.spaceToolbar, 55);
    }
    // views
    @NonNull
    private final android.widget.TextView boundTextView1;
    @NonNull
    private final android.widget.TextView boundTextView2;
    @NonNull
    private final android.widget.TextView boundTextView3;
    // OnClickListener
    private OnClickListenerImpl onClickListener;
    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor overwrites
     * it with 0x10000, the full-refresh bit that every mask guarding a view write in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated root once and collect 56 views into an array, then hands
     * that array to the private constructor, which casts each slot to its view type.
     */
    public ModuleMinivideoFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, includedLayouts, viewIds));
    }
    /**
     * The slot numbers passed here must match both the viewIds table and the tag indices in the
     * layout; a mismatch gives a wrong view or a ClassCastException.
     */
    private ModuleMinivideoFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable ids, 0 through 7, the same ids onFieldChange
        // switches on and the register calls in executeBindings use.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[36]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[41]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[42]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.Space) bindings[45]
            , (androidx.legacy.widget.Space) bindings[55]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[51]
            , (com.fz.lib.ui.view.WaveformView) bindings[32]
            );
        // Clears the tag that mapBindings used to find each bound view, so the tag does not stay
        // on the view after binding.
        this.groupEmpty.setTag(null);
        this.ivCover.setTag(null);
        this.ivPlay.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCancel.setTag(null);
        this.ivClose.setTag(null);
        this.ivShare.setTag(null);
        this.ivMore.setTag(null);
        this.ivLike.setTag(null);
        this.ivFollow.setTag(null);
        this.ivComment.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutControl.setTag(null);
        // These three text views have no field in the base class, so this class keeps them itself,
        // taken from slots 22, 23 and 9.
        this.boundTextView1 = (android.widget.TextView) bindings[22];
        this.boundTextView1.setTag(null);
        this.boundTextView2 = (android.widget.TextView) bindings[23];
        this.boundTextView2.setTag(null);
        this.boundTextView3 = (android.widget.TextView) bindings[9];
        this.boundTextView3.setTag(null);
        this.playerView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTime.setTag(null);
        this.tvCount.setTag(null);
        this.tvLabel.setTag(null);
        this.tvDuration.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTag.setTag(null);
        this.tvLike.setTag(null);
        this.tvFollow.setTag(null);
        this.tvMore.setTag(null);
        this.tvLoad.setTag(null);
        this.tvError.setTag(null);
        this.tvRetry.setTag(null);
        this.tvEnd.setTag(null);
        this.waveform.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);

        // Queues the first full pass; no variable is set yet, so that pass sees null inputs and
        // writes default values.
        invalidateAll();
    }

    /**
     * Generic entry used by the data binding library to set a variable by its BR id; each id is
     * cast to its type, so a wrong object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.detail == variableId) {
            setDetail((MiniVideoDetail) variable);
        }
        else if (BR.detailFragment == variableId) {
            setDetailFragment((MiniVideoDetailFragment) variable);
        }
        else if (BR.hostViewModel == variableId) {
            setHostViewModel((MiniVideoDetailHostViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MiniVideoDetailViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set, which lets callers try the same id
            // on several bindings.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces, rather than ORs, the mask with the single full-refresh bit; any pending partial
     * bits are dropped, since a full pass recomputes everything they cover.
     */
    @Override
    public void invalidateAll() {
        // When the proxy reports the call as supported, it has handled the call and the body below
        // is skipped.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13021,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame share one pass.
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags, because the layout has no included child bindings to
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called by the library when an observed object registered under a local id changes; the
     * return value says whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The two int arguments are boxed for the proxy, and a proxied result is unboxed back into
        // the boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 13027, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Each local id matches the register call made for it in executeBindings or setDetail: 0
        // viewModel.detail, 1 srt, 2 isPlaying, 3 the detail inside viewModel.detail, 4 srtMode, 5
        // the detail variable, 6 isFollowSpeak, 7 isLoading.
        switch (localFieldId) {
            case 0 :
                return onDetailLiveDataChanged((androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.MiniVideoDetail>) object, fieldId);
            case 1 :
                return onSrtChanged((androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.Srt>) object, fieldId);
            case 2 :
                return onIsPlayingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDetailChanged((com.fz.module.minivideo.detail.MiniVideoDetail) object, fieldId);
            case 4 :
                return onSrtModeChanged((androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.SrtMode>) object, fieldId);
            case 5 :
                return onVideoDetailChanged((com.fz.module.minivideo.detail.MiniVideoDetail) object, fieldId);
            case 6 :
                return onFollowSpeakChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id with no register call behind it never needs a rebind.
        return false;
    }
    /**
     * LiveData reports only BR._all, so the bit for viewModel.detail (0x1) is set on any new
     * value.
     */
    private boolean onDetailLiveDataChanged(androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.MiniVideoDetail> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSrtChanged(androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.Srt> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsPlayingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the detail object held in viewModel.detail only a whole-object change counts;
     * property-level changes on it are not tracked, so only the time visibility is redone.
     */
    private boolean onDetailChanged(com.fz.module.minivideo.detail.MiniVideoDetail Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSrtModeChanged(androidx.lifecycle.MutableLiveData<com.fz.module.minivideo.detail.SrtMode> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the detail variable, BR._all sets 0x20 (the same bit setDetail uses), while each tracked
     * property sets its own bit, so for example a likeCount change sets only 0x4000 and recomputes
     * just the like text.
     */
    private boolean onVideoDetailChanged(com.fz.module.minivideo.detail.MiniVideoDetail Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.shareCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.praised) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.likeCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.followed) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Other property ids of the detail affect no bound expression here.
        return false;
    }
    private boolean onFollowSpeakChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The host view model itself is not observed; only its srtMode LiveData is registered, during
     * the next pass, under bit 0x100 and local id 4.
     */
    @Override
    public void setHostViewModel(@Nullable com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel HostViewModel) {
        if (PatchProxy.proxy(new Object[]{HostViewModel}, this, changeQuickRedirect, false, 13023, new Class[]{com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHostViewModel = HostViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hostViewModel);
        // Only asks for a pass; the new value takes effect in executeBindings, not here.
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only the click-listener step, which rebinds every clickable view to the new
     * fragment.
     */
    @Override
    public void setDetailFragment(@Nullable com.fz.module.minivideo.detail.MiniVideoDetailFragment DetailFragment) {
        if (PatchProxy.proxy(new Object[]{DetailFragment}, this, changeQuickRedirect, false, 13024, new Class[]{com.fz.module.minivideo.detail.MiniVideoDetailFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mDetailFragment = DetailFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detailFragment);
        super.requestRebind();
    }
    /**
     * The detail object is observable, so it is registered under local id 5 before being stored
     * and its property changes then flow through onVideoDetailChanged.
     */
    @Override
    public void setDetail(@Nullable com.fz.module.minivideo.detail.MiniVideoDetail Detail) {
        if (PatchProxy.proxy(new Object[]{Detail}, this, changeQuickRedirect, false, 13025, new Class[]{com.fz.module.minivideo.detail.MiniVideoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the listener on the previously set detail and listens on the new one; with null,
        // nothing is observed.
        updateRegistration(5, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    /**
     * A new view model sets 0x400, which is part of every mask that reads one of its LiveData
     * fields, so all of them are re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.fz.module.minivideo.detail.MiniVideoDetailViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 13026, new Class[]{com.fz.module.minivideo.detail.MiniVideoDetailViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs on the UI thread when a rebind is due; its steps must keep their order, because later
     * steps test branch bits that earlier steps set in the local copy of the flags.
     */
    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13028,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        // every bit of the dirty flags marks an expression that has to be evaluated again
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep every step of this pass on the same variable values even if a setter
        // runs meanwhile.
        MiniVideoDetailHostViewModel hostViewModel = mHostViewModel;
        MiniVideoDetailFragment fragment = mDetailFragment;
        MiniVideoDetail detail = mDetail;
        MiniVideoDetailViewModel viewModel = mViewModel;

        boolean isSrtAll;
        int srtAllVisibility;
        SrtMode srtMode;
        int srtShownVisibility;
        // Runs on an srtMode change (0x10), a new host view model (0x100) or a full refresh
        // (0x10000).
        if ((dirtyFlags & 0x10110L) != 0) {
            // read hostViewModel.srtMode
            LiveData hostViewModelSrtMode = (hostViewModel != null) ? hostViewModel.srtMode : null;
            // Re-registers local id 4 on the current srtMode LiveData, moving the observer if the
            // host view model changed.
            updateLiveDataRegistration(4, hostViewModelSrtMode);
            srtMode = (hostViewModelSrtMode != null) ? (SrtMode) hostViewModelSrtMode.getValue() : null;
            // With a null host view model or LiveData, srtMode is null, so isSrtAll is false and
            // isSrtShown is true: the text shows and the translation follows the EN rule below.
            isSrtAll = srtMode == SrtMode.ALL;
            boolean isSrtShown = srtMode != SrtMode.HIDE;
            // Records the ALL/not-ALL branch in high bits; the EN-visibility step below runs only
            // when 0x20000000, the not-ALL bit, is set.
            if((dirtyFlags & 0x10110L) != 0) {
                if(isSrtAll) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x10110L) != 0) {
                if(isSrtShown) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // ALL shows the extra row; anything else removes it from layout with GONE.
            srtAllVisibility = isSrtAll ? View.VISIBLE : View.GONE;
            srtShownVisibility = isSrtShown ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are never written to a view, because every use of them is guarded by
            // the same 0x10110 mask.
            isSrtAll = false;
            srtMode = null;
            srtShownVisibility = 0;
            srtAllVisibility = 0;
        }

        android.view.View.OnClickListener onClickListenerImpl = null;
        // One listener instance is reused across passes and pointed at the current fragment; with
        // a null fragment it stays null, so the click step below clears all listeners.
        if((dirtyFlags & 0x10200L) != 0 && fragment != null) {
            onClickListener = (onClickListener == null) ? new OnClickListenerImpl() : onClickListener;
            onClickListenerImpl = onClickListener.setFragment(fragment);
        }

        String albumTitle;
        boolean available;
        int advertVisibility;
        boolean hasAdvert;
        int srtEmptyVisibility;
        int playerVisibility;
        Drawable followDrawable;
        MiniVideoAdvert advert;
        int albumVisibility;
        Drawable praiseDrawable;
        int unavailableVisibility;
        Drawable followBackground;
        String nicknameLabel;
        String content;
        // Covers a new or fully changed detail (0x20), any of its five tracked properties, and a
        // full refresh.
        if((dirtyFlags & 0x1f820L) != 0) {
            // Follow appearance depends only on detail.isFollowed(); a null detail counts as not
            // followed.
            if((dirtyFlags & 0x18020L) != 0) {
                boolean followed = (detail != null) ? detail.isFollowed() : false;
                if((dirtyFlags & 0x18020L) != 0) {
                    if(followed) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                }
                // Resources are taken from ivCover, the view that shows them: followed uses the
                // white circle and the followed icon, otherwise the c1 circle and the add icon.
                followBackground = ViewDataBinding.getDrawableFromResource(this.ivCover, followed ? R.drawable.module_minivideo_img_circle_white : R.drawable.module_minivideo_img_circle_c1);
                followDrawable = followed ? ViewDataBinding.getDrawableFromResource(this.ivCover, R.drawable.module_minivideo_ic_followed) : ViewDataBinding.getDrawableFromResource(this.ivCover, R.drawable.module_minivideo_ic_add);
            }
            else {
                followDrawable = null;
                followBackground = null;
            }

            // Values read only when the detail as a whole changed, since none of the tracked
            // properties covers them.
            if((dirtyFlags & 0x10020L) != 0) {
                String srt;
                String albumName;
                String albumId;
                if (detail != null) {
                    srt = detail.getSrt();
                    albumName = detail.getAlbumTitle();
                    nicknameLabel = detail.getNicknameLabel();
                    advert = detail.getAdvert();
                    content = detail.getContent();
                    albumId = detail.getAlbumId();
                }
                else {
                    srt = null;
                    albumName = null;
                    nicknameLabel = null;
                    advert = null;
                    content = null;
                    albumId = null;
                }
                // Each test result is turned into a visibility below and also recorded as a branch
                // bit.
                boolean isSrtEmpty = FZUtils.isEmpty(srt);
                // Formats the album title string resource with the album name, using tvTitle's
                // resources.
                albumTitle = tvTitle.getResources().getString(R.string.module_minivideo_album_title, albumName);
                boolean noAdvert = advert == null;
                hasAdvert = advert != null;
                boolean isAlbumEmpty = FZUtils.isEmpty(albumId);
                if((dirtyFlags & 0x10020L) != 0) {
                    if(isSrtEmpty) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x10020L) != 0) {
                    if(noAdvert) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x10020L) != 0) {
                    if(hasAdvert) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x10020L) != 0) {
                    if(isAlbumEmpty) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // groupEmpty stays in the layout but is hidden (INVISIBLE) when the srt string is
                // empty, so surrounding views keep their place.
                srtEmptyVisibility = isSrtEmpty ? View.INVISIBLE : View.VISIBLE;
                advertVisibility = noAdvert ? View.GONE : View.VISIBLE;
                albumVisibility = isAlbumEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                // Defaults for passes where only a tracked property changed; the views fed from
                // them are written only under 0x10020, so they are not overwritten.
                albumTitle = null;
                advertVisibility = 0;
                hasAdvert = false;
                srtEmptyVisibility = 0;
                albumVisibility = 0;
                nicknameLabel = null;
                advert = null;
                content = null;
            }

            // praised (0x2000) swaps only the top drawable of tvLike between the praised and
            // praise icons.
            if((dirtyFlags & 0x12020L) != 0) {
                boolean praised = (detail != null) ? detail.isPraised() : false;
                if((dirtyFlags & 0x12020L) != 0) {
                        dirtyFlags |= praised ? 0x40000000000L : 0x20000000000L;
                }
                praiseDrawable = praised ? ViewDataBinding.getDrawableFromResource(tvLike, R.drawable.module_minivideo_ic_praised) : ViewDataBinding.getDrawableFromResource(tvLike, R.drawable.module_minivideo_ic_praise);
            }
            else {
                praiseDrawable = null;
            }

            // isVisible() is read whenever any count text may change, because each count is
            // replaced by the empty text when the video is not available; a null detail counts as
            // not available.
            if((dirtyFlags & 0x15820L) != 0) {
                available = (detail != null) ? detail.isVisible() : false;
                // Each count text gets its own pair of branch bits so it can be recomputed alone:
                // for comments 0x100000 means format the count and 0x80000 means use the empty
                // text.
                if((dirtyFlags & 0x11020L) != 0) {
                    if(available) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Like text: 0x4000000000 selects the formatted count, 0x2000000000 the empty
                // text.
                if((dirtyFlags & 0x14020L) != 0) {
                    if(available) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // Share text: 0x400000000000 selects the formatted count, 0x200000000000 the empty
                // text.
                if((dirtyFlags & 0x10820L) != 0) {
                    if(available) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // These player-related visibilities change only with the whole detail, so a
                // count-only pass leaves them unset.
                if((dirtyFlags & 0x10020L) != 0) {
                    if(available) {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
                // Not available: the player is hidden but keeps its space (INVISIBLE) and tvName,
                // which is GONE otherwise, becomes visible.
                if((dirtyFlags & 0x10020L) != 0) {
                    unavailableVisibility = available ? View.GONE : View.VISIBLE;
                    playerVisibility = available ? View.VISIBLE : View.INVISIBLE;
                }
                else {
                    playerVisibility = 0;
                    unavailableVisibility = 0;
                }
            }
            else {
                available = false;
                playerVisibility = 0;
                unavailableVisibility = 0;
            }
        }
        else {
            albumTitle = null;
            hasAdvert = false;
            playerVisibility = 0;
            unavailableVisibility = 0;
            albumVisibility = 0;
            srtEmptyVisibility = 0;
            nicknameLabel = null;
            content = null;
            advertVisibility = 0;
            praiseDrawable = null;
            available = false;
            followDrawable = null;
            advert = null;
            followBackground = null;
        }

        String srtText;
        boolean playing;
        int timeVisibility;
        Srt srt;
        String srtTranslation;
        // Covers every viewModel LiveData input plus the detail inside viewModel.detail.
        if((dirtyFlags & 0x104cfL) != 0) {
            // Time visibility depends on the detail inside viewModel.detail, which can change
            // either by a new LiveData value (0x1) or a change on that detail object (0x8).
            if((dirtyFlags & 0x10409L) != 0) {
                // read viewModel.detail
                LiveData viewModelDetail = (viewModel != null) ? viewModel.detail : null;
                // Re-registers local id 0 on the current LiveData, then id 3 on the value it
                // holds, so both a new value and a change on that value trigger a rebind.
                updateLiveDataRegistration(0, viewModelDetail);
                MiniVideoDetail viewModelDetailValue = (viewModelDetail != null) ? (MiniVideoDetail) viewModelDetail.getValue() : null;
                updateRegistration(3, viewModelDetailValue);
                boolean timeHidden = (viewModelDetailValue != null) ? viewModelDetailValue.isHidden() : false;
                if((dirtyFlags & 0x10409L) != 0) {
                        // A null detail counts as not hidden, so tvTime is shown.
                        dirtyFlags |= timeHidden ? 0x10000000L : 0x8000000L;
                }
                timeVisibility = timeHidden ? View.GONE : View.VISIBLE;
            }
            else {
                timeVisibility = 0;
            }
            // The Srt object's text and translation feed several text views; a null Srt clears
            // them all.
            if((dirtyFlags & 0x10402L) != 0) {
                // read viewModel.srt
                LiveData viewModelSrt = (viewModel != null) ? viewModel.srt : null;
                updateLiveDataRegistration(1, viewModelSrt);
                srt = (viewModelSrt != null) ? (Srt) viewModelSrt.getValue() : null;
                if (srt != null) {
                    srtTranslation = srt.translation;
                    srtText = srt.text;
                }
                else {
                    srtText = null;
                    srtTranslation = null;
                }
            }
            else {
                srtText = null;
                srt = null;
                srtTranslation = null;
            }
            // isPlaying is read whenever follow-speak or loading changed too, because both
            // visibilities further down are forced by playing.
            if((dirtyFlags & 0x104c4L) != 0) {
                // read viewModel.isPlaying
                LiveData viewModelIsPlaying = (viewModel != null) ? viewModel.isPlaying : null;
                updateLiveDataRegistration(2, viewModelIsPlaying);
                // A null LiveData or null value unboxes to false, so a missing view model counts
                // as not playing.
                playing = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? (Boolean) viewModelIsPlaying.getValue() : null);
                // 0x800000 (not playing) is the only case in which isFollowSpeak is read next.
                if((dirtyFlags & 0x10444L) != 0) {
                    if(playing) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 0x8000000000000 (not playing) is the only case in which isLoading is read below.
                if((dirtyFlags & 0x104c4L) != 0) {
                        dirtyFlags |= playing ? 0x10000000000000L : 0x8000000000000L;
                }
            }
            else {
                playing = false;
            }
        }
        else {
            srtText = null;
            srtTranslation = null;
            playing = false;
            srt = null;
            timeVisibility = 0;
        }

        int srtEnVisibility;
        // Reached only when srtMode is not ALL; EN hides the translation but keeps its space, and
        // HIDE or null removes it.
        if((dirtyFlags & 0x20000000L) != 0) {
            boolean isSrtEn = srtMode == SrtMode.EN;
            if((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= isSrtEn ? 0x4000000L : 0x2000000L;
            }
            srtEnVisibility = isSrtEn ? View.INVISIBLE : View.GONE;
        }
        else {
            srtEnVisibility = 0;
        }

        // Formatted only when the video is available; otherwise the comment text uses the empty
        // text and this stays null.
        String commentCount = ((dirtyFlags & 0x100000L) != 0) ? MiniVideoUtils.formatCount((detail != null) ? detail.getCommentCount() : 0) : null;
        String shareCount = ((dirtyFlags & 0x400000000000L) != 0) ? MiniVideoUtils.formatCount((detail != null) ? detail.getShareCount() : 0) : null;

        boolean followSpeaking;
        boolean notFollowSpeaking;
        Boolean followSpeakValue;
        LiveData viewModelIsFollowSpeak;
        // Read only when not playing, because while playing the follow button is hidden regardless
        // of this value.
        if((dirtyFlags & 0x800000L) != 0) {
            // read viewModel.isFollowSpeak
            viewModelIsFollowSpeak = (viewModel != null) ? viewModel.isFollowSpeak : null;
            updateLiveDataRegistration(6, viewModelIsFollowSpeak);
            followSpeakValue = (viewModelIsFollowSpeak != null) ? (Boolean) viewModelIsFollowSpeak.getValue() : null;
            followSpeaking = ViewDataBinding.safeUnbox(followSpeakValue);
            notFollowSpeaking = !followSpeaking;
        }
        else {
            followSpeakValue = null;
            viewModelIsFollowSpeak = null;
            followSpeaking = false;
            notFollowSpeaking = false;
        }

        // As with comments, formatted only for an available video.
        String likeCount = ((dirtyFlags & 0x4000000000L) != 0) ? MiniVideoUtils.formatCount((detail != null) ? detail.getLikeCount() : 0) : null;
        // 0x202000080000 combines the three "not available" bits for share, like and comment, so
        // the empty text is fetched once if any of them needs it; a null detail yields null.
        String unavailableText = ((dirtyFlags & 0x202000080000L) != 0 && detail != null) ? detail.getEmptyText() : null;

        boolean loading;
        // While playing, loading is forced true below, so the LiveData is read only when not
        // playing.
        if((dirtyFlags & 0x8000000000000L) != 0) {
            // read viewModel.isLoading
            LiveData viewModelIsLoading = (viewModel != null) ? viewModel.isLoading : null;
            updateLiveDataRegistration(7, viewModelIsLoading);
            loading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        }
        else {
            loading = false;
        }

        // The advert title is taken only when an advert exists.
        String advertTitle = ((dirtyFlags & 0x400000L) != 0 && advert != null) ? advert.getTitle() : null;
        // Example: isVisible() false with empty text E gives E; true with commentCount 12 gives
        // the result of MiniVideoUtils.formatCount(12).
        String commentText = ((dirtyFlags & 0x11020L) != 0) ? (!available ? unavailableText : commentCount) : null;
        // Drops the title unless this pass re-read the detail and found an advert, matching the
        // guard of the view write that uses it.
        if ((dirtyFlags & 0x10020L) == 0 || !hasAdvert) {
            advertTitle = null;
        }

        int followVisibility;
        // Playing forces the follow view GONE; otherwise it is VISIBLE only while isFollowSpeak is
        // true. Example: playing false, isFollowSpeak true gives notFollowSpeaking false, so
        // VISIBLE.
        if((dirtyFlags & 0x10444L) != 0) {
            if (playing) {
                notFollowSpeaking = true;
            }
            if((dirtyFlags & 0x10444L) != 0) {
                    dirtyFlags |= notFollowSpeaking ? 0x400000000L : 0x200000000L;
            }
            followVisibility = notFollowSpeaking ? View.GONE : View.VISIBLE;
        }
        else {
            followVisibility = 0;
        }

        // ALL gives VISIBLE; otherwise the EN rule applies, so EN gives INVISIBLE and HIDE or null
        // gives GONE.
        int srtTranslationVisibility = ((dirtyFlags & 0x10110L) != 0) ? (isSrtAll ? View.VISIBLE : srtEnVisibility) : 0;
        // Same empty-text rule as the comment text, fed by the like bits.
        String likeText = ((dirtyFlags & 0x14020L) != 0) ? (!available ? unavailableText : likeCount) : null;
        // Same rule with the test written the other way round: available shows the formatted share
        // count.
        String shareText = ((dirtyFlags & 0x10820L) != 0) ? (available ? shareCount : unavailableText) : null;

        // Playing counts as loading, so playing and loading lead to the same pause-button result.
        if((dirtyFlags & 0x104c4L) != 0) {
            if (playing) {
                loading = true;
            }
            if((dirtyFlags & 0x104c4L) != 0) {
                    dirtyFlags |= loading ? 0x40000000000000L : 0x20000000000000L;
            }
        }
        else {
            loading = false;
        }
        // Not loading: follow-speak decides. If only isLoading changed, isFollowSpeak was not read
        // above and its LiveData is still null here, so it is fetched and registered now.
        if((dirtyFlags & 0x20000000000000L) != 0) {
            if (viewModel != null) {
                viewModelIsFollowSpeak = viewModel.isFollowSpeak;
            }
            updateLiveDataRegistration(6, viewModelIsFollowSpeak);
            // Falls back to the value read earlier when the LiveData is null; both null unbox to
            // false.
            followSpeaking = ViewDataBinding.safeUnbox(viewModelIsFollowSpeak != null ? (Boolean) viewModelIsFollowSpeak.getValue() : followSpeakValue);
        }

        int pauseVisibility;
        // ivClose is visible only when not playing, not loading and not follow-speaking. Example:
        // all three false gives followSpeaking false, so VISIBLE; any one true gives GONE.
        if((dirtyFlags & 0x104c4L) != 0) {
            if (loading) {
                followSpeaking = true;
            }
            dirtyFlags |= followSpeaking ? 0x100000000000000L : 0x80000000000000L;
            pauseVisibility = followSpeaking ? View.GONE : View.VISIBLE;
        }
        else {
            pauseVisibility = 0;
        }

        // Everything written here depends only on the whole detail, so a property-only change
        // skips it.
        if ((dirtyFlags & 0x10020L) != 0) {
            this.groupEmpty.setVisibility(srtEmptyVisibility);
            this.layoutBottom.setVisibility(advertVisibility);
            this.layoutContent.setVisibility(albumVisibility);
            TextViewBindingAdapter.setText(this.boundTextView3, advertTitle);
            this.playerView.setVisibility(playerVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, albumTitle);
            this.tvName.setVisibility(unavailableVisibility);
            TextViewBindingAdapter.setText(this.tvCount, content);
            TextViewBindingAdapter.setText(this.tvTag, nicknameLabel);
        }
        // Both background and image go to ivCover, so a followed change updates it without
        // touching other views.
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewBindingAdapter.setBackground(this.ivCover, followBackground);
            ImageViewBindingAdapter.setImageDrawable(this.ivCover, followDrawable);
        }
        // Sets or clears the same listener on every clickable view in one step; the fragment tells
        // the views apart by the View passed to onClick.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.ivCover.setOnClickListener(onClickListenerImpl);
            this.ivPlay.setOnClickListener(onClickListenerImpl);
            this.ivAvatar.setOnClickListener(onClickListenerImpl);
            this.ivCancel.setOnClickListener(onClickListenerImpl);
            this.ivShare.setOnClickListener(onClickListenerImpl);
            this.ivMore.setOnClickListener(onClickListenerImpl);
            this.ivLike.setOnClickListener(onClickListenerImpl);
            this.ivFollow.setOnClickListener(onClickListenerImpl);
            this.ivComment.setOnClickListener(onClickListenerImpl);
            this.layoutBottom.setOnClickListener(onClickListenerImpl);
            this.layoutContent.setOnClickListener(onClickListenerImpl);
            this.tvDesc.setOnClickListener(onClickListenerImpl);
            this.tvTime.setOnClickListener(onClickListenerImpl);
            this.tvLabel.setOnClickListener(onClickListenerImpl);
            this.tvDuration.setOnClickListener(onClickListenerImpl);
            this.tvSpeed.setOnClickListener(onClickListenerImpl);
            this.tvLike.setOnClickListener(onClickListenerImpl);
            this.tvFollow.setOnClickListener(onClickListenerImpl);
            this.tvMore.setOnClickListener(onClickListenerImpl);
            this.waveform.setOnClickListener(onClickListenerImpl);
        }
        // Guarded by the playing/loading/follow-speak mask that computed pauseVisibility.
        if ((dirtyFlags & 0x104c4L) != 0) {
            this.ivClose.setVisibility(pauseVisibility);
        }
        // Needs only playing and follow-speak, not loading, so a loading change alone does not
        // touch ivFollow.
        if ((dirtyFlags & 0x10444L) != 0) {
            this.ivFollow.setVisibility(followVisibility);
        }
        // Each view shows either the srt text, its translation or the whole Srt object; a null Srt
        // sets the text views to null.
        if ((dirtyFlags & 0x10402L) != 0) {
            TextViewBindingAdapter.setText(this.boundTextView1, srtText);
            TextViewBindingAdapter.setText(this.boundTextView2, srtTranslation);
            TextViewBindingAdapter.setText(this.tvLoad, srtText);
            // The Srt object is handed to CommonBindingAdapter.setSrtText for tvError rather than
            // plain text.
            CommonBindingAdapter.setSrtText(this.tvError, srt);
            TextViewBindingAdapter.setText(this.tvRetry, srtTranslation);
            TextViewBindingAdapter.setText(this.tvEnd, srtTranslation);
        }
        // srtMode decides which subtitle views show; CommonBindingAdapter.setSrtIcon sets tvMore
        // from the mode.
        if ((dirtyFlags & 0x10110L) != 0) {
            this.boundTextView1.setVisibility(srtShownVisibility);
            this.boundTextView2.setVisibility(srtTranslationVisibility);
            // A null srtMode is passed through when the host view model or its value is missing.
            CommonBindingAdapter.setSrtIcon(this.tvMore, srtMode);
            this.tvLoad.setVisibility(srtShownVisibility);
            this.tvRetry.setVisibility(srtAllVisibility);
        }
        // Written when the comment count changes or the detail is replaced.
        if ((dirtyFlags & 0x11020L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, commentText);
        }
        // Covers both a new value in viewModel.detail and a change on the detail it holds.
        if ((dirtyFlags & 0x10409L) != 0) {
            this.tvTime.setVisibility(timeVisibility);
        }
        // praised changes only the top drawable; the text of tvLike is set by the like-count step
        // below.
        if ((dirtyFlags & 0x12020L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.tvLike, praiseDrawable);
        }
        // Like text and praise drawable go to the same view but are updated independently.
        if ((dirtyFlags & 0x14020L) != 0) {
            TextViewBindingAdapter.setText(this.tvLike, likeText);
        }
        // tvFollow receives the share text.
        if ((dirtyFlags & 0x10820L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, shareText);
        }
    }
        /**
         * Shared click listener; executeBindings reuses one instance and points it at the current
         * fragment before attaching it.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Set through setFragment before the listener is attached; onClick calls it without a
             * null check.
             */
            private com.fz.module.minivideo.detail.MiniVideoDetailFragment fragment;
            @Override
            @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
            public void onClick(View view) {
                // When the proxy handles the click, it is still reported for tracking before
                // returning, so the report is not skipped.
                if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13029, new Class[]{View.class}, Void.TYPE).isSupported){
                    com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Forwards the clicked view to the fragment, which decides the action from that
                // view.
                this.fragment.onClick(view);
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            /**
             * Stores the fragment and returns this listener, or null for a null fragment, so the
             * caller then attaches no listener.
             */
            public OnClickListenerImpl setFragment(com.fz.module.minivideo.detail.MiniVideoDetailFragment fragment) {
                this.fragment = fragment;
                if (fragment == null) {
                    return null;
                }
                return this;
            }
        }
}
