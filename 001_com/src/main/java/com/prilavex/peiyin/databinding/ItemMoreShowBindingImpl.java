/*
 * Binds one more-shows item: the show supplies a nickname, avatar and frame, view count, duration,
 * title and cover URL, the loader options drive the cover load, and the click listener is attached
 * to the avatar. Each setter stores its variable, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and applies only the groups of views whose masks
 * match. OnClickListenerImpl is a reusable wrapper that forwards avatar clicks and reports each
 * one to the analytics tracker.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.minivideo.detail.comment.CommentBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.model.bean.MoreShow;
import refactor.common.utils.FZNumberUtils;

public class ItemMoreShowBindingImpl extends ItemMoreShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each PatchProxy.proxy call in this class reads this static redirect; when a call reports
     * isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One view id without a binding expression is mapped to slot 7, the last of the 8 slots
        // that mapBindings fills.
        sViewsWithIds.put(2131302821, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    public ItemMoreShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMoreShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fz.lib.ui.widget.AvatarView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (pl.droidsonroids.gif.GifTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.avatarView.setTag(null);
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the flags with 0x8, which falls inside the 0xa, 0xc and 0xd masks, so
                // every view group is rebound on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes each BR id to its setter and returns false for an id this layout does not declare.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.show == variableId) {
        setShow((refactor.business.dub.model.bean.MoreShow) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOptions(@Nullable LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 23229, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = Options;
        synchronized(this) {
            // Bit 0x1 belongs to the loader options and only matches the 0xd mask, so it reloads
            // the cover alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 23230, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 belongs to the click listener and only matches the 0xa mask, so it rewires
            // the avatar's listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setShow(@Nullable MoreShow Show) {
        if (PatchProxy.proxy(new Object[]{Show}, this, changeQuickRedirect, false, 23231, new Class[]{MoreShow.class}, Void.TYPE).isSupported) {
            return;
        }
        this.show = Show;
        synchronized(this) {
            // Bit 0x4 belongs to the show and matches both 0xc and 0xd, refreshing the texts, the
            // avatar and the cover.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // show.getDubCount()
        int showDubCount = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so bits set by setters during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // options
        LoaderOptions options = this.options;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // show
        MoreShow show = this.show;
        // show.getCover()
        java.lang.String showCover = null;
        // show.getNickname()
        java.lang.String showNickname = null;
        // show.getCoverPic()
        java.lang.String showCoverPic = null;
        // show.getThumb()
        java.lang.String showThumb = null;
        // show.getTitle()
        java.lang.String showTitle = null;
        java.lang.String formatNumShowDubCount = null;
        java.lang.String formatTimeShowLength = null;
        OnClickListenerImpl clickListenerImpl = null;

        // 0xd is options, show and invalidate together. Example: only 0x1 set gives 0x1 & 0xc ==
        // 0, so just the cover URL is read and the text fields stay untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                // read show.getCover()
                showCover = show != null ? show.getPic() : null;
                if ((dirtyFlags & 0xcL) != 0) {
                    // show.getLength()
                    int showLength = 0;
                    if (show != null) {
                        // read show.getNickname()
                        showNickname = show.getNickname();
                        // read show.getCoverPic()
                        showCoverPic = show.getAvatar();
                        // read show.getThumb()
                        showThumb = show.getAvatarFrame();
                        // read show.getDubCount()
                        showDubCount = show.getViews();
                        // read show.getLength()
                        showLength = show.getDuration();
                        // read show.getTitle()
                        showTitle = show.getTitle();
                    }
                    // Formatting runs even when the show is null, using the 0 defaults, so the
                    // count and duration texts always get the formatter's output rather than null.
                    formatNumShowDubCount = FZNumberUtils.formatCount(showDubCount);
                    formatTimeShowLength = FZNumberUtils.formatDuration(showLength);
                }
        }
        // The wrapper is created once and then reused; setValue swaps in the current listener.
        if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = mOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mOnClickListener = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setValue(clickListener);
        }
        // With a null listener, clickListenerImpl stays null here, so the avatar's listener is
        // cleared.
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatarView.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar receives both the avatar URL and the avatar-frame URL in a single adapter
            // call.
            CommentBindingAdapter.setAvatar(this.avatarView, showCoverPic, showThumb);
            TextViewBindingAdapter.setText(this.countText, formatNumShowDubCount);
            TextViewBindingAdapter.setText(this.descriptionText, showNickname);
            TextViewBindingAdapter.setText(this.durationText, formatTimeShowLength);
            TextViewBindingAdapter.setText(this.titleText, showTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Reloads the cover whenever the show, the options or everything was invalidated,
            // always pairing the URL with the current options.
            ImageViewBindingAdapter.loadImage(this.cover, showCover, options);
        }
    }
    /**
     * Wraps the bound listener, so the avatar keeps one listener object across rebinds while the
     * target can change.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, which lets the caller install no listener instead of
            // a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The analytics click report is made on both paths, whether or not the proxy handles
            // the call.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 23233, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
