/*
 * Fills a rank-show row from a RankShow record, a rank number, two LoaderOptions and a click
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and re-applies only the groups of views whose
 * inputs changed. The rank drives the rank icon and rank text, the record drives the texts, the
 * avatar badge and a selected state, each options object pairs with the record for one image load,
 * and the listener is wrapped and set on the avatar, the frame and the title. Bit 0x20 from
 * invalidateAll makes every group run.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bindingAdapter.AvatarViewBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.fz.module.dub.rank.RankBindingAdapter;
import com.fz.module.dub.rank.RankShow;
import com.fz.module.dub.utils.DubUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubItemRankShowBindingImpl extends ModuleDubItemRankShowBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Views without binding expressions are mapped by id: view_mask goes to slot 11 and
        // layout_nickname to slot 12. The other views are found by tag in slots 1 to 10, with the
        // root in slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_mask, 11);
        viewsWithIds.put(R.id.layout_nickname, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ModuleDubItemRankShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, matching the highest index, 12, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private ModuleDubItemRankShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout, not the parameter order; for example, slot 8 is the avatar
        // image, slot 7 the name text and slot 10 the title text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[11]
            );
        // The binding tags used to locate these views are cleared now that each view is held in a
        // field.
        this.avatarImage.setTag(null);
        this.avatarFrame.setTag(null);
        this.nameText.setTag(null);
        this.rankIcon.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.rankText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Forces the first rebind to fill every view.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4542, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Bit layout: 0x1 rank, 0x2 rankShow, 0x4 imageOptions, 0x8 avatarOptions, 0x10
                // clickListener and 0x20 everything. Every mask in executeBindings includes 0x20,
                // so a full invalidation runs every group.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.rank == variableId) {
            setRank((Integer) variable);
        }
        else if (BR.rankShow == variableId) {
            setRankShow((RankShow) variable);
        }
        else if (BR.imageOptions == variableId) {
            setImageOptions((LoaderOptions) variable);
        }
        else if (BR.avatarOptions == variableId) {
            setAvatarOptions((LoaderOptions) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // An id that this layout does not use is reported as not set.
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
    public void setRank(Integer Rank) {
        if (PatchProxy.proxy(new Object[]{Rank}, this, changeQuickRedirect, false, 4544, new Class[]{Integer.class}, Void.TYPE).isSupported) return;
        this.rank = Rank;
        synchronized(this) {
            // Only the rank group, under mask 0x21, reacts to this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Override
    public void setRankShow(RankShow RankShow) {
        if (PatchProxy.proxy(new Object[]{RankShow}, this, changeQuickRedirect, false, 4545, new Class[]{RankShow.class}, Void.TYPE).isSupported) return;
        this.rankShow = RankShow;
        synchronized(this) {
            // The record feeds the text group (mask 0x22) and both image loads (masks 0x26 and
            // 0x2a).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankShow);
        super.requestRebind();
    }
    @Override
    public void setImageOptions(LoaderOptions ImageOptions) {
        if (PatchProxy.proxy(new Object[]{ImageOptions}, this, changeQuickRedirect, false, 4546, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) return;
        this.imageOptions = ImageOptions;
        synchronized(this) {
            // Only the cover image load, under mask 0x26, reacts to this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageOptions);
        super.requestRebind();
    }
    @Override
    public void setAvatarOptions(LoaderOptions AvatarOptions) {
        if (PatchProxy.proxy(new Object[]{AvatarOptions}, this, changeQuickRedirect, false, 4547, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) return;
        this.avatarOptions = AvatarOptions;
        synchronized(this) {
            // Only the avatar image load, under mask 0x2a, reacts to this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.avatarOptions);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 4548, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) return;
        this.clickListener = ClickListener;
        synchronized(this) {
            // Only the listener group, under mask 0x30, reacts to this bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4549, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; setters that run meanwhile set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // rank
        Integer rank = this.rank;
        // rankShow
        RankShow rankShow = this.rankShow;
        // imageOptions
        LoaderOptions imageOptions = this.imageOptions;
        // avatarOptions
        LoaderOptions avatarOptions = this.avatarOptions;
        // clickListener
        View.OnClickListener clickListener = this.clickListener;
        // unboxed rank
        int rankInt = 0;
        // String.valueOf(rank)
        String rankString = null;
        // rank > 3 ? View.VISIBLE : View.GONE
        int rankTextVisibility = 0;
        // rank > 3 ? View.INVISIBLE : View.VISIBLE
        int rankIconVisibility = 0;

        // The rank decides whether the icon or the number shows. For example, rank 5 makes the
        // text "5" VISIBLE and the icon INVISIBLE, while rank 2 makes the icon VISIBLE with
        // setRankIcon(2) and the text GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null rank into 0, which counts as top three: the icon is visible
            // and the text "0" is gone.
            rankInt = safeUnbox(rank);
            boolean rankIntGt3 = rankInt > 3;
            boolean rankIntLe3 = !(rankInt > 3);
            rankString = String.valueOf(rankInt);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= rankIntGt3 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= rankIntLe3 ? 0x200L : 0x100L;
            }
            rankTextVisibility = rankIntGt3 ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the number is
            // shown.
            rankIconVisibility = rankIntLe3 ? View.VISIBLE : View.INVISIBLE;
        }

        // DubUtils.formatCountUnits(rankShow.redisSupport)
        String rankShowRedisSupportText = null;
        // rankShow.valid
        boolean rankShowValid = false;
        // DubUtils.getPlaceholderTime(rankShow.duration)
        String rankShowDurationText = null;
        // rankShow.nickname
        String rankShowNickname = null;
        // rankShow.title
        String rankShowTitle = null;
        // rankShow.isTalent
        int rankShowIsTalent = 0;
        // DubUtils.formatCount(rankShow.views)
        String rankShowViewsText = null;
        // rankShow.dav
        String rankShowDav = null;
        // rankShow.dvType
        int rankShowDvType = 0;
        // rankShow.pic
        String rankShowPic = null;
        // rankShow.avatar
        String rankShowAvatar = null;

        // Mask 0x2e covers rankShow, both options and the all bit; the inner masks then split the
        // work into the text group and each image load.
        if ((dirtyFlags & 0x2eL) != 0) {
            // With a null record, the counts and duration stay 0 and are still formatted, while
            // the strings, valid and the badge fields keep their defaults.
            if ((dirtyFlags & 0x22L) != 0) {
                int rankShowRedisSupport = 0;
                int rankShowDuration = 0;
                int rankShowViews = 0;
                if (rankShow != null) {
                    rankShowRedisSupport = rankShow.getRedisSupport();
                    rankShowNickname = rankShow.getNickname();
                    rankShowDuration = rankShow.getDuration();
                    rankShowValid = rankShow.isValid();
                    rankShowTitle = rankShow.getTitle();
                    rankShowIsTalent = rankShow.getIsTalent();
                    rankShowViews = rankShow.getViews();
                    rankShowDav = rankShow.getDav();
                    rankShowDvType = rankShow.getDvType();
                }
                // These three formatted strings go to nameText, timeText and countText
                // respectively; the nickname goes to titleText and the title goes to subtitleText.
                rankShowRedisSupportText = DubUtils.formatCountUnits(rankShowRedisSupport);
                rankShowDurationText = DubUtils.getPlaceholderTime(rankShowDuration);
                rankShowViewsText = DubUtils.formatCount(rankShowViews);
            }
            // The cover URL is read again whenever imageOptions changes, because the load needs
            // both values; a null record leaves the URL null.
            if ((dirtyFlags & 0x26L) != 0 && rankShow != null) {
                rankShowPic = rankShow.getPic();
            }
            // The avatar URL is paired with avatarOptions in the same way.
            if ((dirtyFlags & 0x2aL) != 0 && rankShow != null) {
                rankShowAvatar = rankShow.getAvatar();
            }
        }

        // clickListener == null ? null : clickListenerImpl
        OnClickListenerImpl clickListenerJavaLangObjectNullClickListenerImpl = null;
        // A null listener skips this block, so the value handed to the views stays null.
        if ((dirtyFlags & 0x30L) != 0 && clickListener != null) {
            // A single wrapper is reused across rebinds; it is created the first time a non-null
            // listener is bound, and only its delegate is replaced afterwards.
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            clickListenerJavaLangObjectNullClickListenerImpl = listenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same wrapper, or null, goes to all three views, so a null listener clears their
            // clicks together.
            this.avatarImage.setOnClickListener(clickListenerJavaLangObjectNullClickListenerImpl);
            this.avatarFrame.setOnClickListener(clickListenerJavaLangObjectNullClickListenerImpl);
            this.titleText.setOnClickListener(clickListenerJavaLangObjectNullClickListenerImpl);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            ImageViewBindingAdapter.loadImage(this.avatarImage, rankShowAvatar, avatarOptions);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The badge on avatarFrame is chosen from dvType, dav and isTalent, and nameText's
            // selected state follows rankShow.valid.
            AvatarViewBindingAdapter.bindAvatarIcon(this.avatarFrame, rankShowDvType, rankShowDav, rankShowIsTalent);
            TextViewBindingAdapter.setText(this.nameText, rankShowRedisSupportText);
            ViewBindingAdapter.bindSelected(this.nameText, rankShowValid);
            TextViewBindingAdapter.setText(this.timeText, rankShowDurationText);
            TextViewBindingAdapter.setText(this.titleText, rankShowNickname);
            TextViewBindingAdapter.setText(this.countText, rankShowViewsText);
            TextViewBindingAdapter.setText(this.subtitleText, rankShowTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The icon is set even when it is about to become INVISIBLE, so a rank above 3 still
            // passes through setRankIcon.
            RankBindingAdapter.setRankIcon(this.rankIcon, rankInt);
            this.rankIcon.setVisibility(rankIconVisibility);
            TextViewBindingAdapter.setText(this.rankText, rankString);
            this.rankText.setVisibility(rankTextVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A null URL from a missing record is still passed to loadImage together with
            // imageOptions.
            ImageViewBindingAdapter.loadImage(this.coverImage, rankShowPic, imageOptions);
        }
    }
    /**
     * Wraps the caller's listener so each view keeps one listener instance while the delegate
     * changes between rebinds, and so every click is also tracked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the caller can hand the result straight to
            // setOnClickListener.
            return this.value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The delegate runs unless PatchProxy handles the click; the click is tracked in both
            // cases.
            if (!(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4550, new Class[]{View.class}, Void.TYPE).isSupported)) {
                this.value.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
