/*
 * Binds one guide-video item: a cover image loaded from the video's picture using the current
 * loader options, and three text views filled from the video's duration, description and subtitle
 * count. setOptions and setVideo store their argument, raise a bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the object's lock, then
 * updates only the views whose inputs changed. The image depends on both variables and the texts
 * only on the video, so changing options alone reloads the image and leaves the texts as they are.
 * Most methods first call PatchProxy.proxy and return at once when it reports the call as
 * supported.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.guide.DubGuideVideo;

public class ItemDubGuideBindingImpl extends ItemDubGuideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShadowConstraintLayout mboundView0;

    public ItemDubGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects five views into the array that the private constructor casts by index: the root
        // and four children found by binding tag. No views are looked up by id, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDubGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ShadowConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings read, which leaves each view's tag free for other use.
        this.imageView.setTag(null);
        this.mboundView0 = (ShadowConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with a single full-refresh bit, so
        // the first executeBindings fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23061, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 2 alone is 0x4, which passes both the 0x7 image mask and the 0x6 text mask
                // in executeBindings, so a full refresh touches every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the variable id and returns false for any id other than options or video,
    // reporting that the variable was not taken.
    if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.video == variableId) {
        setVideo((refactor.business.main.guide.DubGuideVideo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the all-ones value that is present
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setOptions(LoaderOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 23063,
                new Class[]{LoaderOptions.class}, void.class).isSupported) {
            return;
        }
        // The field is written outside the lock and only the dirty bit is set under it, so
        // executeBindings uses whatever options value is current when it runs.
        this.mOptions = options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setVideo(DubGuideVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 23064,
                new Class[]{DubGuideVideo.class}, void.class).isSupported) {
            return;
        }
        this.mVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23065, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting the bits in one locked step means a setter that runs during
            // this pass raises its bit again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoaderOptions options = mOptions;
        DubGuideVideo video = mVideo;
        // the image depends on both options and video
        long imageDirty = 0x7L & dirtyFlags;
        String videoPic = null;
        String videoDesc;
        String videoDurationLabel;
        String videoSubtitleNumLabel;

        if (imageDirty != 0L) {
            // The picture is read even when only options changed, because loadImage needs both
            // inputs. For example, flags 0x1 give 0x1 & 0x7 = 1, so the image reloads with the old
            // picture and the new options.
            videoPic = video != null ? video.getPic() : null;
            // Only the video bit (0x2) or a full invalidate (0x4) recomputes the labels. Options
            // alone gives 0x1 & 0x6 = 0 and skips them.
            if ((dirtyFlags & 0x6L) != 0L) {
                int videoSubtitleNum;
                int videoDuration;
                if (video != null) {
                    videoSubtitleNum = video.getSubtitleNum();
                    videoDesc = video.getDescription();
                    videoDuration = video.getDuration();
                } else {
                    videoDesc = null;
                    videoDuration = 0;
                    videoSubtitleNum = 0;
                }
                // Formats the subtitle count into a string resource, reached through the resources
                // of durationText.
                videoSubtitleNumLabel = durationText.getResources().getString(2131821113, Integer.valueOf(videoSubtitleNum));
                videoDurationLabel = TimeUtil.formatDuration(videoDuration);
            } else {
                videoDurationLabel = null;
                videoSubtitleNumLabel = null;
                videoDesc = null;
            }
        } else {
            videoDurationLabel = null;
            videoSubtitleNumLabel = null;
            videoDesc = null;
        }
        if (imageDirty != 0L) {
            ImageViewBindingAdapter.loadImage(this.imageView, videoPic, options);
        }
        // The texts are rewritten under the same 0x6 mask used to compute them, so the null
        // placeholders above never reach the views.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, videoDurationLabel);
            TextViewBindingAdapter.setText(this.subtitleText, videoDesc);
            TextViewBindingAdapter.setText(this.durationText, videoSubtitleNumLabel);
        }
    }
    // bit 0: options, bit 1: video, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
