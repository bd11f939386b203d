/*
 * Implements the show video item binding and observes the current VideoData. Replacing that object
 * or the LoaderOptions rebinds only the views they affect, and so do changes to its enabled and
 * playing properties. Three views are driven: groupNotWifi is visible only while the data is
 * enabled, coverImage loads the cover URL with the loader options, and dimView is visible while
 * the data is enabled or playing. Setters and onVideoDataChange set dirty bits under the object
 * lock. executeBindings takes and clears those bits and chooses each view's update with its own
 * mask.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.RoundPlayerView;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleDubItemShowVideoBindingImpl extends ModuleDubItemShowVideoBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen ID-only views in slots 4 to 19; slots 0 to 3 (root, cover image, dim view,
        // not-wifi group) are the tagged views cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.tv_not_wifi, 5);
        sViewsWithIds.put(R.id.tv_continue_play, 6);
        sViewsWithIds.put(R.id.img_water_mark, 7);
        sViewsWithIds.put(R.id.tv_fun_dubbing, 8);
        sViewsWithIds.put(R.id.tv_fun_dubbing_cn, 9);
        sViewsWithIds.put(R.id.tv_water_mark, 10);
        sViewsWithIds.put(R.id.replay_image, 11);
        sViewsWithIds.put(R.id.tv_replay, 12);
        sViewsWithIds.put(R.id.recommend_text, 13);
        sViewsWithIds.put(R.id.tv_master_show, 14);
        sViewsWithIds.put(R.id.group_recommend, 15);
        sViewsWithIds.put(R.id.group_complete, 16);
        sViewsWithIds.put(R.id.play_state, 17);
        sViewsWithIds.put(R.id.zan_anim_image, 18);
        sViewsWithIds.put(R.id.loading, 19);
    }
    /**
     * Dirty bits: 0x1 means the VideoData was replaced or all its properties changed, 0x2
     * LoaderOptions, 0x4 enabled, 0x8 playing and 0x10 a full invalidation. Bits 0x20 to 0x400 are
     * set only on the local copy inside executeBindings to record which branch was taken.
     */
    private long ka_dirty_flag = -1L;

    public ModuleDubItemShowVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ModuleDubItemShowVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the VideoData that setVideoData registers.
        super(bindingComponent, root, 1
            , (Group) bindings[16]
            , (Group) bindings[3]
            , (Group) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.fz.module.dub.common.ui.RoundPlayerView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        this.groupNotWifi.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.dimView.setTag(null);
        setRootTag(root);
        // Sets 0x10, which every mask in executeBindings includes, so the first pass updates all
        // three views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        }
        else if (BR.videoData == variableId) {
            setVideoData((VideoData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (ka_dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606, new Class[]{}, Void.TYPE).isSupported)
                return ;
        synchronized(this) {
            ka_dirty_flag = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The int arguments are boxed for the proxy, and a supported patch also supplies the
        // boolean result.
        Object[] args = {new Integer(localFieldId),object,new Integer(fieldId)};
        PatchProxyResult result=PatchProxy.proxy(args, this, changeQuickRedirect, false, 4610, new Class[] {int.class,Object.class,int.class}, boolean.class);
        if(result.isSupported) {
            return ((Boolean)(result.result)).booleanValue();
        }
        switch (localFieldId) {
            // Slot 0 is the only registration, made by updateRegistration(0, ...) in setVideoData.
            case 0 :
                return onVideoDataChange((com.fz.module.dub.showDetail.bean.VideoData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the observed video data to its own dirty bit (its enabled flag is
     * the not-wifi tip, its playing flag the dim overlay). It returns false for other properties,
     * so they cause no rebind.
     */
    private boolean onVideoDataChange(com.fz.module.dub.showDetail.bean.VideoData VideoData, int fieldId) {
        // A change of all properties sets 0x1, the same bit as replacing the object, and that bit
        // is in all three view masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.ka_dirty_flag |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                this.ka_dirty_flag |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                this.ka_dirty_flag |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if(PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 4608, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported)
                return ;
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            ka_dirty_flag |= 0x2L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setVideoData(VideoData VideoData) {
        if(PatchProxy.proxy(new Object[]{VideoData}, this, changeQuickRedirect, false, 4609, new Class[]{VideoData.class}, Void.TYPE).isSupported)
                return ;
        // Switches the object observed in slot 0 to this VideoData, so its later enabled and
        // playing changes reach onVideoDataChange.
        updateRegistration(0, VideoData);
        this.mVideoData = VideoData;
        synchronized(this) {
            ka_dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(BR.videoData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Starts visible; only the dim branch below can turn it to GONE.
        int dimVisibility = View.VISIBLE;
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4611, new Class[]{}, Void.TYPE).isSupported)
                return ;
        long flag;
        synchronized(this) {
            flag = ka_dirty_flag;
            ka_dirty_flag = 0;
        }
        final LoaderOptions loaderoptions = this.mLoaderOptions;
        final VideoData videoData = this.mVideoData;
        java.lang.String cover = null;
        boolean showNotWifi;
        int notWifiVisibility;

        // 0x1f covers every input bit; with none set, no view is touched.
        if ((flag & 0x1fL) != 0) {
            // 0x1d holds every bit that depends on enabled: the object, enabled, playing (through
            // the dim view) and invalidation.
            if ((flag & 0x1dL) != 0) {
                if (videoData != null) {
                    showNotWifi = videoData.isEnabled();
                } else {
                    showNotWifi = false;
                }
                if ((flag & 0x15L) != 0) {
                    flag |= showNotWifi ? 0x100L : 0x80L;
                }
                if ((flag & 0x1dL) != 0) {
                    if (showNotWifi) {
                        // 0x200 records that enabled is false; only in that case is isPlaying read
                        // below.
                        flag |= 0x400L;
                    } else {
                        flag |= 0x200L;
                    }
                }
                // Example: with enabled false and flag 0x4 the group becomes GONE. If only playing
                // changed (0x8), the 0x15 test fails and the group is not written at all.
                if ((flag & 0x15L) != 0 && !showNotWifi) {
                    notWifiVisibility = View.GONE;
                } else {
                    notWifiVisibility = View.VISIBLE;
                }
            } else {
                showNotWifi = false;
                notWifiVisibility = View.VISIBLE;
            }
            // The cover depends only on the object and the loader options (0x13), not on enabled
            // or playing; a null VideoData loads a null cover.
            if ((flag & 0x13L) != 0 && videoData != null) {
                cover = videoData.getCover();
            }
        } else {
            showNotWifi = false;
            notWifiVisibility = View.VISIBLE;
        }
        boolean showDim;
        // isPlaying is read only when enabled was false; when enabled is true, the dim view is
        // shown whatever the playing state.
        if ((flag & 0x200L) != 0 && videoData != null) {
            showDim = videoData.isPlaying();
        } else {
            showDim = false;
        }
        // Example: with enabled false, playing true and flag 0x8, 0x8 & 0x1d is nonzero, 0x200 is
        // set, showDim is true and dimView becomes VISIBLE. With playing false it becomes GONE.
        long dimFlag = flag & 0x1dL;
        if (dimFlag != 0) {
            // the dim view is also shown while the not-wifi group is visible
            if (showNotWifi) {
                showDim = true;
            }
            if (dimFlag != 0) {
                flag |= showDim ? 0x40L : 0x20L;
            }
            if (!showDim) {
                dimVisibility = View.GONE;
            }
        }
        // Each view is written only when one of its own input bits is set, so a change to playing
        // alone (0x8) touches only dimView.
        if ((flag & 0x15L) != 0) {
            this.groupNotWifi.setVisibility(notWifiVisibility);
        }
        if ((flag & 0x13L) != 0) {
            ImageViewBindingAdapter.loadImage(this.coverImage, cover, loaderoptions);
        }
        if ((flag & 0x1dL) != 0) {
            this.dimView.setVisibility(dimVisibility);
        }
    }
}
