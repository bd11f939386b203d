/*
 * Fills a mini video card from a MiniVideoListItem and four extra inputs. Cover and avatar images
 * go through the image loader with their own LoaderOptions, and the title, nickname and formatted
 * view count go to text views. The round flag picks the mask background, and a click listener is
 * attached to the avatar. Each setter ORs its own bit into dirtyFlags and requests a rebind;
 * executeBindings snapshots and clears the bits and, per view, recomputes and applies only the
 * values whose inputs changed. Taps are routed through one reused OnClickListenerImpl, which also
 * reports the click to the SensorsData tracker.
 */
package com.fz.module.minivideo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoItemMiniVideoListBindingImpl extends ModuleMinivideoItemMiniVideoListBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The placeholder image has no binding tag, so it is found by id and stored at index 7 of the
     * bindings array.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imgPlaceholder, 7);
    }
    /**
     * Created on first need and then reused, so replacing the listener does not allocate a new
     * wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Dirty bits are 0x1 coverOptions, 0x2 item, 0x4 avatarOptions, 0x8 clickListener, 0x10 round
     * and 0x20 full invalidation. They are read and written under this object's monitor.
     */
    private long dirtyFlags = -1L;

    public ModuleMinivideoItemMiniVideoListBindingImpl(DataBindingComponent component, View root) {
        // Eight views: the seven tagged ones plus the placeholder from viewIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIds));
    }

    @Override
    public void setItem(MiniVideoListItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13121, new Class[]{MiniVideoListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The item is not observed, so edits inside the same item show only after setItem or
        // invalidateAll is called.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setCoverOptions(LoaderOptions coverOptions) {
        if (PatchProxy.proxy(new Object[]{coverOptions}, this, changeQuickRedirect, false, 13120, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coverOptions = coverOptions;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.coverOptions);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns only the full-refresh bit; every mask used in executeBindings includes 0x20,
            // so all views are refreshed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private ModuleMinivideoItemMiniVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 0 container root, 1 cover, 2 mask, 3 title, 4 avatar, 5 nickname, 6 count
        // and 7 placeholder.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[2]
        );
        // The placeholder is left out here because it was found by id rather than through a
        // binding tag.
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.container.setTag(null);
        this.countView.setTag(null);
        this.nicknameView.setTag(null);
        this.titleView.setTag(null);
        this.maskView.setTag(null);
        setRootTag(root);
        // Forces a first bind while every input is still null.
        invalidateAll();
    }

    @Override
    public void setAvatarOptions(LoaderOptions avatarOptions) {
        if (PatchProxy.proxy(new Object[]{avatarOptions}, this, changeQuickRedirect, false, 13122, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.avatarOptions = avatarOptions;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.avatarOptions);
        super.requestRebind();
    }

    @Override
    public void setRound(Boolean round) {
        if (PatchProxy.proxy(new Object[]{round}, this, changeQuickRedirect, false, 13124, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.round = round;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.round);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 13123, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Stays 0 when the item is null, so the count text is then formatted from 0.
        int viewCount = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        LoaderOptions coverOptions = this.coverOptions;
        MiniVideoListItem item = this.item;
        LoaderOptions avatarOptions = this.avatarOptions;
        View.OnClickListener clickListener = this.clickListener;
        Boolean round = this.round;
        // The cover depends on coverOptions, the item and a full invalidation, that is 0x1, 0x2
        // and 0x20.
        long coverDirtyFlags = localDirtyFlags & 0x23L;
        Drawable maskViewAndroidDrawableRoundMaskviewAndroidDrawableMaskView = null;
        View.OnClickListener clickListenerAndroidOnClickViewOnClickListener = null;
        String itemAvatar;
        String itemViewCount;
        String itemCover;
        String itemTitle;
        String itemNickname;

        // 0x27 matches any bit that feeds an item-derived string. For example, after only
        // setAvatarOptions the flags are 0x4: the avatar URL is re-read, while title, nickname,
        // count and cover stay null here, and the later 0x22 and 0x23 checks leave those views
        // untouched.
        if ((localDirtyFlags & 0x27L) != 0) {
            // read item.avatar
            itemAvatar = (localDirtyFlags & 0x26L) != 0 && item != null ? item.getAvatar() : null;
            // The three texts depend only on the item or a full refresh.
            if ((localDirtyFlags & 0x22L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.views
                    viewCount = item.getViews();
                    // read item.nickname
                    itemNickname = item.getNickname();
                } else {
                    itemTitle = null;
                    itemNickname = null;
                }
                itemViewCount = MiniVideoUtils.formatCount(viewCount);
            } else {
                itemViewCount = null;
                itemTitle = null;
                itemNickname = null;
            }
            if (coverDirtyFlags != 0 && item != null) {
                // read item.cover
                itemCover = item.getCover();
            } else {
                itemCover = null;
            }
        } else {
            itemViewCount = null;
            itemCover = null;
            itemTitle = null;
            itemNickname = null;
            itemAvatar = null;
        }
        // A null listener leaves the wrapper unused and the avatar's listener null, so taps are
        // cleared.
        if ((localDirtyFlags & 0x28L) != 0) {
            if (clickListener != null) {
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerAndroidOnClickViewOnClickListener = clickListenerImpl.setListener(clickListener);
            }
        }
        // The mask depends on round or a full refresh.
        long roundDirtyFlags = localDirtyFlags & 0x30L;
        if (roundDirtyFlags != 0) {
            // read round
            boolean roundBoolean = ViewDataBinding.safeUnbox(round);
            if (roundDirtyFlags != 0) {
                if (roundBoolean) {
                    localDirtyFlags |= 0x80L;
                }
                else {
                    localDirtyFlags |= 0x40L;
                }
            }
            // round true picks the rounded mask drawable, and false picks the plain one.
            maskViewAndroidDrawableRoundMaskviewAndroidDrawableMaskView = ViewDataBinding.getDrawableFromResource(this.maskView, roundBoolean ? R.drawable.module_minivideo_bg_mini_video_mask_round : R.drawable.module_minivideo_bg_mini_video_mask);
        }
        if ((localDirtyFlags & 0x28L) != 0) {
            this.avatarView.setOnClickListener(clickListenerAndroidOnClickViewOnClickListener);
        }
        if ((localDirtyFlags & 0x26L) != 0) {
            // Passes the avatar URL, possibly null, together with avatarOptions to the image
            // loader.
            ImageViewBindingAdapter.loadImage(this.avatarView, itemAvatar, avatarOptions);
        }
        if ((localDirtyFlags & 0x23L) != 0) {
            ImageViewBindingAdapter.loadImage(this.coverView, itemCover, coverOptions);
        }
        if ((localDirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.countView, itemViewCount);
            TextViewBindingAdapter.setText(this.nicknameView, itemNickname);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((localDirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.maskView, maskViewAndroidDrawableRoundMaskviewAndroidDrawableMaskView);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // Nothing is observed because there are zero local fields, so no field change needs a
        // rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returns null for a null listener so the caller can set the view's listener to null
         * directly.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When a patch supports onClick, the wrapped listener is not called, but the click is
            // still tracked.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 13126, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            // Tracking runs after the wrapped listener returns; if that listener throws, this call
            // is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known BR id routes to its setter; an unknown id returns false with nothing set.
        if (BR.item == variableId) {
            setItem((MiniVideoListItem) variable);
        }
        else if (BR.coverOptions == variableId) {
            setCoverOptions((LoaderOptions) variable);
        }
        else if (BR.avatarOptions == variableId) {
            setAvatarOptions((LoaderOptions) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.round == variableId) {
            setRound((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
