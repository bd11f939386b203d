/*
 * Binds a ShowDetail and a click listener to the views of a show-detail header row. The setters
 * and observed property changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the view groups whose mask matches. Bit 0x1
 * marks a new or wholly changed ShowDetail, 0x2 a new click listener, 0x4 a change to the followed
 * property and 0x8 a full invalidation. The ShowDetail is observed as local field 0, so its
 * property notifications arrive through onFieldChange. Clicks on the dubbed-avatar row and the
 * follow button go through one reused OnClickListenerImpl, which also reports each click to
 * Sensors Data auto-tracking.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bindingAdapter.AvatarViewBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.DubbedAvatarBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.MedalBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.NicknameBindingAdapter;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.fz.module.dub.utils.DubUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pl.droidsonroids.gif.GifTextView;

/**
 * Concrete header binding: the view fields and the mShowDetail and mClickListener variables are
 * inherited, and this class adds the dirty-bit bookkeeping and the binding pass.
 */
@SuppressWarnings("unchecked")
public class ModuleDubItemShowHeadBindingImpl extends ModuleDubItemShowHeadBinding  {
    /**
     * Hook consulted by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once (with the proxied result where it has one) instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included layouts, so mapBindings only resolves plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores them at slots 16 to 18,
     * after the root and the bound views in slots 0 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_1, 16);
        sViewsWithIds.put(R.id.tv_dubbed_count_content, 17);
        sViewsWithIds.put(R.id.view_line_2, 18);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first binding pass that has a non-null listener and reused afterwards;
     * setValue swaps its target.
     */
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;


    /**
     * Walks the inflated view tree once into 19 slots (root, 15 bound views, 3 id-only views) and
     * hands the array to the private constructor.
     */
    public ModuleDubItemShowHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ModuleDubItemShowHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields (only the ShowDetail at index 0). Slots are
        // passed in the parent constructor's parameter order, not slot order, so reordering either
        // side would hand views to the wrong fields.
        super(bindingComponent, root, 1
            , (AvatarView) bindings[1]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (GifTextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[16]
            , (View) bindings[18]
            );
        // Clears the binding tags the layout gives to bound views, now that mapBindings has
        // located them.
        this.avatarView.setTag(null);
        this.headImage.setTag(null);
        this.headLl.setTag(null);
        this.levelLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dubbedCountText.setTag(null);
        this.fansCountText.setTag(null);
        this.followText.setTag(null);
        this.followedText.setTag(null);
        this.nicknameText.setTag(null);
        this.playCountText.setTag(null);
        this.scoreText.setTag(null);
        this.showMsgText.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass so every view group is bound even before any setter runs.
        invalidateAll();
    }

    /**
     * Assigning 8 rather than OR-ing replaces any pending bits; 8 lies inside all three masks 0x9,
     * 0xa and 0xd, so the next executeBindings rebinds every view group.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Returns false for every variableId, so the variables can only be assigned through the typed
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Pending work exists while any dirty bit is set; this binding has no child bindings to
     * consult.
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
     * The observer moves to the new object before the field is replaced, then bit 0x1 rebinds
     * every ShowDetail-driven view, the follow pair included through mask 0xd, while the listener
     * group (mask 0xa) is left alone.
     */
    @Override
    public void setShowDetail(@Nullable ShowDetail ShowDetail) {
        if (PatchProxy.proxy(new Object[]{ShowDetail}, this, changeQuickRedirect, false, 4580, new Class[]{ShowDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers this binding as a listener on the new ShowDetail under local field 0 and drops
        // the one on the previous object, so later property changes reach onFieldChange.
        updateRegistration(0, ShowDetail);
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDetail);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2; that bit falls outside masks 0x9 and 0xd, so the next pass re-attaches
     * listeners without touching any text or visibility.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 4581, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Called for property changes on observed local fields; returning true asks the framework to
     * schedule a rebind, false ignores the change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 4582, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeShowDetail((ShowDetail) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification (BR._all) marks 0x1 and rebinds every ShowDetail view. A
     * followed change marks only 0x4, and flags of 0x4 pass mask 0xd but fail 0x9 and 0xa, so just
     * the follow and followed texts update. Any other property returns false and changes nothing
     * on screen.
     */
    private boolean onChangeShowDetail(ShowDetail ShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.followed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes views in three groups guarded by masks 0x9 (detail content), 0xa (listeners) and 0xd
     * (follow state), each group touched only when its bits are pending.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so the whole pass works on one consistent ShowDetail and
        // listener.
        ShowDetail showDetail = mShowDetail;
        View.OnClickListener clickListener = mClickListener;
        String showDetailTitle = null;
        List<String> showDetailDubbedAvatarList = null;
        String showDetailAvatarFrame = null;
        String showDetailAvatar = null;
        String showDetailTag = null;
        String showDetailNickName = null;
        String showDetailTimeString = null;
        List<ShowDetail.Medal> showDetailMedalList = null;
        String showDetailShowMsg = null;
        boolean showDetailIsVip = false;
        boolean showDetailIsSvip = false;
        String fansCountString = null;
        String scoreString = null;
        String playCountString = null;
        String dubbedCountString = null;
        int scoreVisibility = 0;
        int showMsgVisibility = 0;
        int followVisibility = 0;
        int followedVisibility = 0;

        OnClickListenerImpl clickListenerImpl = null;

        // The inner 0x9 block skips the many getters when only the followed bit is set, while the
        // follow state below is still recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                int showDetailFansCount = 0;
                int showDetailScore = 0;
                int showDetailPlayCount = 0;
                int showDetailDubbedCount = 0;
                boolean showDetailIsShowScore = false;
                // With a null ShowDetail the defaults stay: counts and score of 0 are still
                // formatted, the texts become null and the message counts as empty, so the message
                // views are hidden.
                if (showDetail != null) {
                    showDetailFansCount = showDetail.getFansCount();
                    showDetailTitle = showDetail.getTitle();
                    showDetailDubbedAvatarList = showDetail.getDubbedAvatarList();
                    showDetailScore = showDetail.getScore();
                    showDetailIsVip = showDetail.isVip();
                    showDetailAvatarFrame = showDetail.getAvatarFrame();
                    showDetailAvatar = showDetail.getAvatar();
                    showDetailIsSvip = showDetail.isSvip();
                    showDetailTag = showDetail.getTag();
                    showDetailPlayCount = showDetail.getPlayCount();
                    showDetailNickName = showDetail.getNickName();
                    showDetailIsShowScore = showDetail.isShowScore();
                    showDetailTimeString = showDetail.getTimeString();
                    showDetailMedalList = showDetail.getMedalList();
                    showDetailShowMsg = showDetail.getShowMsg();
                    showDetailDubbedCount = showDetail.getDubbedCount();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(showDetailIsShowScore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Fans count formatting takes a Context and the other counts do not; the score
                // goes into the module_dub_score string resource as its single integer argument.
                fansCountString = DubUtils.formatFansCount(getRoot().getContext(), showDetailFansCount);
                scoreString = scoreText.getResources().getString(R.string.module_dub_score, Integer.valueOf(showDetailScore));
                playCountString = DubUtils.formatPlays(showDetailPlayCount);
                // isShowScore true gives VISIBLE, false gives GONE, so a hidden score takes no
                // layout space.
                scoreVisibility = showDetailIsShowScore ? View.VISIBLE : View.GONE;
                boolean fZUtilsIsNullOrEmptyShowDetailShowMsg = FZUtils.isNullOrEmpty(showDetailShowMsg);
                dubbedCountString = DubUtils.formatCount(showDetailDubbedCount);
                if((dirtyFlags & 0x9L) != 0) {
                    if(fZUtilsIsNullOrEmptyShowDetailShowMsg) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Shared by headImage and showMsgText, so the image and the message appear
                // together and only for a non-empty message.
                showMsgVisibility = fZUtilsIsNullOrEmptyShowDetailShowMsg ? View.GONE : View.VISIBLE;
            }

            // Read outside the 0x9 block because a followed-only change (flags 0x4) must still
            // refresh the follow views.
            boolean showDetailIsFollowed = false;
            if (showDetail != null) {
                showDetailIsFollowed = showDetail.isFollowed();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(showDetailIsFollowed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // the follow button stays in place but is hidden once followed
            followVisibility = showDetailIsFollowed ? View.INVISIBLE : View.VISIBLE;
            // Followed gives follow INVISIBLE and followed VISIBLE; not followed gives follow
            // VISIBLE and followed GONE.
            followedVisibility = showDetailIsFollowed ? View.VISIBLE : View.GONE;
        }

        // When the listener is null clickListenerImpl stays null, so the views below lose their
        // listeners rather than keeping the previous one.
        if ((dirtyFlags & 0xaL) != 0 && clickListener != null) {
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListenerImpl.setValue(clickListener);
        }
        // Every detail view is rewritten together, so partial updates within this group never
        // happen.
        if ((dirtyFlags & 0x9L) != 0) {
            AvatarViewBindingAdapter.bindAvatar(this.avatarView, showDetailAvatar, showDetailAvatarFrame);
            this.headImage.setVisibility(showMsgVisibility);
            DubbedAvatarBindingAdapter.bindDubbedAvatars(this.headLl, showDetailDubbedAvatarList);
            MedalBindingAdapter.setMedals(this.levelLayout, showDetailMedalList);
            TextViewBindingAdapter.setText(this.dubbedCountText, dubbedCountString);
            TextViewBindingAdapter.setText(this.fansCountText, fansCountString);
            TextViewBindingAdapter.setText(this.nicknameText, showDetailNickName);
            // NicknameBindingAdapter styles the nickname from the vip and svip flags after the
            // text has been set.
            NicknameBindingAdapter.setNicknameStyle(this.nicknameText, showDetailIsVip, showDetailIsSvip);
            TextViewBindingAdapter.setText(this.playCountText, playCountString);
            // Visibility and text are both set on each pass, so a hidden score view still holds
            // the current score string.
            this.scoreText.setVisibility(scoreVisibility);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            TextViewBindingAdapter.setText(this.showMsgText, showDetailShowMsg);
            this.showMsgText.setVisibility(showMsgVisibility);
            TextViewBindingAdapter.setText(this.tagText, showDetailTag);
            TextViewBindingAdapter.setText(this.timeText, showDetailTimeString);
            TextViewBindingAdapter.setText(this.titleText, showDetailTitle);
        }
        // The dubbed-avatar row and the follow button share one forwarding listener, so the
        // receiver tells them apart by the clicked View.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headLl.setOnClickListener(clickListenerImpl);
            this.followText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.followText.setVisibility(followVisibility);
            this.followedText.setVisibility(followedVisibility);
        }
    }

    /**
     * Wrapper that lets the views keep the same listener object while setValue changes the target
     * behind it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * Returns null for a null target, so callers attach no listener instead of a wrapper
         * around a null value.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The click is reported to SensorsDataAutoTrackHelper on both paths, after either the
         * proxied body or the stored listener has handled it.
         */
        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4584, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
