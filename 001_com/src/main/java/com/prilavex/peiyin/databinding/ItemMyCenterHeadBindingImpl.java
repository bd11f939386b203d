/*
 * Binds a profile header layout: it copies a MyCenterHead, a task-status entity, three
 * image-loader option sets and one click listener onto the views of an inflated layout. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits under the lock and updates only the views whose inputs
 * changed. Bit 0x80 from invalidateAll stands for "everything", so each mask built from setter
 * bits also contains it. The head object drives texts, colors, visibilities and the VIP drawables,
 * the task status drives the progress bar and score text, and all clickable views share one
 * forwarding listener.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.myCenter.MyCenterBindingAdapter;
import refactor.business.me.myCenter.MyCenterHead;
import refactor.business.sign.main.data.TaskNetEntity;

/**
 * Concrete binding whose views come from base-class fields plus five views only this class keeps;
 * the state it adds is the dirty-flag word and the reused click forwarder.
 */
public class ItemMyCenterHeadBindingImpl extends ItemMyCenterHeadBinding {

    /**
     * Passed to each PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, that method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 43 through 56; the views in these slots carry no bound
     * expressions and are located by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296792, 43);
        sViewsWithIds.put(2131298502, 44);
        sViewsWithIds.put(2131298579, 45);
        sViewsWithIds.put(2131297907, 46);
        sViewsWithIds.put(2131299216, 47);
        sViewsWithIds.put(2131298431, 48);
        sViewsWithIds.put(2131301551, 49);
        sViewsWithIds.put(2131301524, 50);
        sViewsWithIds.put(2131302006, 51);
        sViewsWithIds.put(2131301840, 52);
        sViewsWithIds.put(2131300288, 53);
        sViewsWithIds.put(2131301669, 54);
        sViewsWithIds.put(2131297570, 55);
        sViewsWithIds.put(2131297538, 56);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * Slot 14; shown or hidden by the head's dot flag, with INVISIBLE when the dot is off.
     */
    private final android.view.View dividerView2;
    /**
     * Slot 27; visible only when the head's label text is empty, the opposite of the label views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout avatarContainer;
    /**
     * Slot 28; receives the plain, VIP or SVIP badge drawable chosen in executeBindings.
     */
    private final android.widget.ImageView levelBadge;
    /**
     * Slot 33; shown or hidden together with the label through labelVisibility.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    // variables
    private OnClickListenerImpl mOnClickListener;
    // bits: 0x1 click listener, 0x2 head, 0x4 badge options, 0x8 avatar options,
    // 0x20 cover options, 0x40 task status, 0x80 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 57 slots, indices 0 to 56, which
     * the private constructor then hands out by index.
     */
    public ItemMyCenterHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    /**
     * Each base-class field takes the view at a fixed slot, in the base constructor's parameter
     * order; a slot whose view has another type would throw ClassCastException here at inflation.
     */
    private ItemMyCenterHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fz.lib.ui.shadow.ShadowRelativeLayout) bindings[43]
                , (androidx.constraintlayout.widget.Group) bindings[42]
                , (android.widget.ImageView) bindings[56]
                , (com.fz.lib.ui.widget.AvatarView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (refactor.common.baseUi.widget.FZVipView) bindings[46]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[45]
                , (android.view.View) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.Space) bindings[53]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[29]
                , (android.view.View) bindings[41]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[34]
        );
        // Clears the tags mapBindings used to find the bound views, after the super call has
        // stored the view references.
        this.group.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.sexImage.setTag(null);
        this.medalFirstImage.setTag(null);
        this.medalSecondImage.setTag(null);
        this.medalThirdImage.setTag(null);
        this.bottomGrowLevelImage.setTag(null);
        this.growLevelImage.setTag(null);
        this.dividerView.setTag(null);
        // The root and the four views held only here are read from slots 0, 14, 27, 28 and 33 and
        // have their tags cleared the same way.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.dividerView2 = (android.view.View) bindings[14];
        this.dividerView2.setTag(null);
        this.avatarContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.avatarContainer.setTag(null);
        this.levelBadge = (android.widget.ImageView) bindings[28];
        this.levelBadge.setTag(null);
        this.bottomContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[33];
        this.bottomContainer.setTag(null);
        this.progressBar.setTag(null);
        this.labelTextView.setTag(null);
        this.actionText.setTag(null);
        this.fansCountText.setTag(null);
        this.followCountText.setTag(null);
        this.userNumberText.setTag(null);
        this.entryText.setTag(null);
        this.levelText.setTag(null);
        this.scoreText.setTag(null);
        this.entranceText.setTag(null);
        this.likeCountText.setTag(null);
        this.bottomNicknameText.setTag(null);
        this.nicknameText.setTag(null);
        this.signatureText.setTag(null);
        this.showCountText.setTag(null);
        this.detailText.setTag(null);
        this.bottomVipTextView.setTag(null);
        this.vipTextView.setTag(null);
        this.bottomVipTitleText.setTag(null);
        this.vipTitleText.setTag(null);
        this.dividerBottom.setTag(null);
        this.frameLayout.setTag(null);
        this.fansLayout.setTag(null);
        this.followLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.showLayout.setTag(null);
        this.bottomVipIcon.setTag(null);
        // Links the root view to this binding before the first bind.
        setRootTag(root);
        // Sets the all-dirty bit 0x80 and requests a rebind, so the first executeBindings writes
        // every view even if no variable has been set yet; the views then get the null-head
        // defaults such as "0" counts.
        invalidateAll();
    }

// --------------------
// getters and setters
// --------------------

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Returns early when the patch proxy takes over the call; otherwise the listener is
        // stored, bit 0x1 is marked, observers are notified and a rebind is scheduled.
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 23243, new Class[]{android.view.View.OnClickListener.class}, void.class).isSupported)
            return;
        this.mClickListener = clickListener;
        synchronized (this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears the word
            // under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules work; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setMyCenterHead(refactor.business.me.myCenter.MyCenterHead myCenterHead) {
        // Bit 0x2 touches almost every view: masks 0x82, 0x86, 0x8a, 0xa2 and 0xae all contain it,
        // so a new head re-derives texts, visibilities, drawables and all image loads.
        if (PatchProxy.proxy(new Object[]{myCenterHead}, this, changeQuickRedirect, false, 23244, new Class[]{refactor.business.me.myCenter.MyCenterHead.class}, void.class).isSupported)
            return;
        this.mMyCenterHead = myCenterHead;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBadgeOptions(com.fz.lib.imageloader.LoaderOptions badgeOptions) {
        // Bit 0x4 only reloads the three medal images through mask 0x86; head-derived texts are
        // not reapplied.
        if (PatchProxy.proxy(new Object[]{badgeOptions}, this, changeQuickRedirect, false, 23245, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, void.class).isSupported)
            return;
        this.mBadgeOptions = badgeOptions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setAvatarOptions(com.fz.lib.imageloader.LoaderOptions avatarOptions) {
        // Bit 0x8 only reloads the avatar image through mask 0x8a.
        if (PatchProxy.proxy(new Object[]{avatarOptions}, this, changeQuickRedirect, false, 23246, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, void.class).isSupported)
            return;
        this.mAvatarOptions = avatarOptions;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setCoverOptions(com.fz.lib.imageloader.LoaderOptions coverOptions) {
        // Bit 0x20 marks the cover options; mask 0xa2 reloads both grow-level images with them.
        if (PatchProxy.proxy(new Object[]{coverOptions}, this, changeQuickRedirect, false, 23247, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, void.class).isSupported)
            return;
        this.mCoverOptions = coverOptions;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTaskStatus(refactor.business.sign.main.data.TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus) {
        // Bit 0x40 refreshes only the progress bar, level text and score text through mask 0xc0.
        if (PatchProxy.proxy(new Object[]{taskStatus}, this, changeQuickRedirect, false, 23248, new Class[]{refactor.business.sign.main.data.TaskNetEntity.TaskEntity.TaskStatusEntity.class}, void.class).isSupported)
            return;
        this.mTaskStatus = taskStatus;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.avatarOptions == variableId) {
        setAvatarOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.myCenterHead == variableId) {
        setMyCenterHead((refactor.business.me.myCenter.MyCenterHead) variable);
    }
    else if (BR.taskStatus == variableId) {
        setTaskStatus((refactor.business.sign.main.data.TaskNetEntity.TaskEntity.TaskStatusEntity) variable);
    }
    else if (BR.coverOptions == variableId) {
        setCoverOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.badgeOptions == variableId) {
        setBadgeOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the -1 start value and the 0x80 from
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: 0x80 replaces the pending setter bits, which loses nothing
        // because each setter-based mask in executeBindings also contains 0x80.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23241, new Class[]{}, void.class).isSupported)
            return;
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so this reports no change and never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Declared before the patch check and only assigned from a non-null head, so a null head
        // leaves it 0, which hides the sex icon.
        int sex = 0;
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23249, new Class[]{}, void.class).isSupported)
            return;
        long dirtyFlags;
        // Snapshots the bits and zeroes them under the lock; a setter running during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        MyCenterHead myCenterHead = mMyCenterHead;
        LoaderOptions badgeOptions = mBadgeOptions;
        LoaderOptions avatarOptions = mAvatarOptions;
        LoaderOptions coverOptions = mCoverOptions;
        TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus = mTaskStatus;

        OnClickListenerImpl clickListenerImpl;
        // The listener is rebound on bit 0x1 or 0x80; a null listener leaves clickListenerImpl
        // null, which clears every click handler further down.
        if ((dirtyFlags & 0x81L) != 0 && clickListener != null) {
            // A single OnClickListenerImpl is created on first use and kept in mOnClickListener;
            // later passes only swap its target.
            OnClickListenerImpl listenerImpl = mOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mOnClickListener = listenerImpl;
            }
            clickListenerImpl = listenerImpl.setListener(clickListener);
        } else {
            clickListenerImpl = null;
        }

        int labelBgColor;
        boolean isVip;
        boolean groupNameEmpty;
        Drawable sexDrawable;
        String fansCount;
        String followCount;
        String signature;
        String showCount;
        String medalPicFirst;
        String medalPicThird;
        String medalPicSecond;
        String avatar;
        String userNumberString;
        String likeCount;
        int medalSecondVisibility;
        int sexVisibility;
        int labelVisibility;
        int medalFirstVisibility;
        boolean hideSocial;
        int dotVisibility;
        int socialVisibility;
        int growLevelVisibility;
        int medalThirdVisibility;
        String labelText;
        int noLabelVisibility;
        int textColor;
        int entranceVisibility;
        String nickname;
        String vipText;
        int vipTextColor;
        String growLevelPic;
        // 0xae is head 0x2 plus badge 0x4, avatar 0x8, cover 0x20 and all 0x80; each of these
        // needs values read from the head before anything can be applied.
        if ((dirtyFlags & 0xaeL) != 0) {
            // Texts, colors and visibilities are derived only for 0x2 or 0x80; a pass caused only
            // by option changes leaves them at defaults and also skips applying them, because the
            // apply block tests the same 0x82 mask.
            long headDirty = dirtyFlags & 0x82L;
            if (headDirty != 0) {
                int showCountValue;
                boolean showDot;
                boolean hideEntrance;
                String userNumber;
                int likeCountValue;
                int fansCountValue;
                int followCountValue;
                String groupName;
                // A null head yields null strings, zero counts and false flags, so the count texts
                // show "0" and the label, sex icon and grow level are hidden.
                if (myCenterHead != null) {
                    sex = myCenterHead.getSex();
                    showCountValue = myCenterHead.getShows();
                    labelText = myCenterHead.getLabelText();
                    textColor = myCenterHead.getTextColor();
                    showDot = myCenterHead.isShowDot();
                    hideEntrance = myCenterHead.isHideEntrance();
                    labelBgColor = myCenterHead.getLabelBgColor();
                    isVip = myCenterHead.isVip();
                    userNumber = myCenterHead.getUserNumber();
                    // The openGroupWhite field, read directly, becomes hideSocial: it hides the
                    // social entries and, when a group name exists, the group too.
                    hideSocial = myCenterHead.openGroupWhite;
                    likeCountValue = myCenterHead.getSupportCollect();
                    fansCountValue = myCenterHead.getFans();
                    followCountValue = myCenterHead.getFollows();
                    groupName = myCenterHead.getGroupName();
                    nickname = myCenterHead.getNickname();
                    vipTextColor = myCenterHead.getColor();
                    vipText = myCenterHead.getVipText();
                    signature = myCenterHead.getSignature();
                } else {
                    labelText = null;
                    userNumber = null;
                    groupName = null;
                    nickname = null;
                    vipText = null;
                    signature = null;
                    hideSocial = false;
                    showCountValue = 0;
                    textColor = 0;
                    showDot = false;
                    hideEntrance = false;
                    labelBgColor = 0;
                    isVip = false;
                    likeCountValue = 0;
                    fansCountValue = 0;
                    followCountValue = 0;
                    vipTextColor = 0;
                }
                // The large constants record which branch each condition took as extra bits in the
                // local dirtyFlags; they stay local and never reach mDirtyFlags.
                if (headDirty != 0) {
                    dirtyFlags |= showDot ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= hideEntrance ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    // For a VIP these four bits (21, 43, 45 and 49) add up to exactly the mask
                    // 0x2280000200000 tested below, which is what makes the SVIP drawables get
                    // computed; a non-VIP sets other bits and skips that block.
                    if (isVip) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x80000000000L | 0x200000000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x40000000000L | 0x100000000000L | 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= hideSocial ? 32768L : 16384L;
                }
                // Sex 1 picks the first icon, any other positive value the second, and 0 or
                // negative hides the icon; for example sex 2 shows the second drawable with
                // visibility 0.
                boolean isMale = sex == 1;
                boolean hasSex = sex > 0;
                // Counts become plain decimal text, e.g. 1200 shows as "1200" with no grouping or
                // abbreviation.
                showCount = String.valueOf(showCountValue);
                boolean labelEmpty = FZUtils.isEmpty(labelText);
                // The dot uses 4 (INVISIBLE) when off, so it keeps its layout space, unlike the 8
                // (GONE) used for the other toggles.
                dotVisibility = showDot ? 0 : 4;
                entranceVisibility = hideEntrance ? 8 : 0;
                // The user number is inserted into a format string resource resolved through the
                // text view's resources on each head pass.
                userNumberString = this.userNumberText.getResources().getString(2131821377, userNumber);
                socialVisibility = hideSocial ? 8 : 0;
                likeCount = String.valueOf(likeCountValue);
                fansCount = String.valueOf(fansCountValue);
                followCount = String.valueOf(followCountValue);
                groupNameEmpty = FZUtils.isEmpty(groupName);
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= isMale ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= hasSex ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= labelEmpty ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= groupNameEmpty ? 512L : 256L;
                }
                sexDrawable = isMale ? ViewDataBinding.getDrawableFromResource(this.sexImage, 2131232279) : ViewDataBinding.getDrawableFromResource(this.sexImage, 2131232149);
                sexVisibility = hasSex ? 0 : 8;
                // A non-empty label shows the label views and hides avatarContainer through
                // noLabelVisibility, and an empty label does the reverse, so exactly one of the
                // two sides is visible.
                labelVisibility = labelEmpty ? 8 : 0;
                boolean labelNotEmpty = !labelEmpty;
                if ((dirtyFlags & 0x82L) != 0) {
                    dirtyFlags |= labelNotEmpty ? 2147483648L : 1073741824L;
                }
                noLabelVisibility = labelNotEmpty ? 8 : 0;
            } else {
                // Head not dirty: neutral placeholders only, never applied, since applying needs
                // the same 0x82 bits.
                userNumberString = null;
                sexDrawable = null;
                likeCount = null;
                labelText = null;
                fansCount = null;
                followCount = null;
                nickname = null;
                vipText = null;
                signature = null;
                showCount = null;
                sexVisibility = 0;
                socialVisibility = 0;
                hideSocial = false;
                labelVisibility = 0;
                noLabelVisibility = 0;
                textColor = 0;
                dotVisibility = 0;
                entranceVisibility = 0;
                labelBgColor = 0;
                isVip = false;
                groupNameEmpty = false;
                vipTextColor = 0;
            }
            // The grow-level picture is read for head, cover or all, because it must be reloaded
            // when only the cover options change; its visibility is derived only when the head
            // itself may have changed.
            if ((dirtyFlags & 0xa2L) != 0) {
                if (myCenterHead != null) {
                    growLevelPic = myCenterHead.getGrowLevelPic();
                } else {
                    growLevelPic = null;
                }
                long growLevelDirty = dirtyFlags & 0x82L;
                if (growLevelDirty != 0) {
                    boolean growLevelPicEmpty = FZUtils.isEmpty(growLevelPic);
                    if (growLevelDirty != 0) {
                        dirtyFlags |= growLevelPicEmpty ? 2048L : 1024L;
                    }
                    // An empty picture string hides both grow-level images at once; e.g. a null
                    // picture gives 8, a non-empty one gives 0.
                    if (growLevelPicEmpty) {
                        growLevelVisibility = 8;
                    } else {
                        growLevelVisibility = 0;
                    }
                } else {
                    growLevelVisibility = 0;
                }
            } else {
                growLevelPic = null;
                growLevelVisibility = 0;
            }
            // Medal pictures are read for head, badge options or all so they can be reloaded; each
            // medal hides on its own when its picture string is empty, independently of the other
            // two.
            if ((dirtyFlags & 0x86L) != 0) {
                if (myCenterHead != null) {
                    medalPicFirst = myCenterHead.getMedalPicFirst();
                    medalPicThird = myCenterHead.getMedalPicThird();
                    medalPicSecond = myCenterHead.getMedalPicSecond();
                } else {
                    medalPicFirst = null;
                    medalPicThird = null;
                    medalPicSecond = null;
                }
                long medalDirty = dirtyFlags & 0x82L;
                if (medalDirty != 0) {
                    boolean medalFirstEmpty = FZUtils.isEmpty(medalPicFirst);
                    boolean medalThirdEmpty = FZUtils.isEmpty(medalPicThird);
                    boolean medalSecondEmpty = FZUtils.isEmpty(medalPicSecond);
                    if (medalDirty != 0) {
                        dirtyFlags |= medalFirstEmpty ? 8192L : 4096L;
                    }
                    if ((dirtyFlags & 0x82L) != 0) {
                        dirtyFlags |= medalThirdEmpty ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0x82L) != 0) {
                        dirtyFlags |= medalSecondEmpty ? 140737488355328L : 70368744177664L;
                    }
                    medalFirstVisibility = medalFirstEmpty ? 8 : 0;
                    medalThirdVisibility = medalThirdEmpty ? 8 : 0;
                    if (medalSecondEmpty) {
                        medalSecondVisibility = 8;
                    } else {
                        medalSecondVisibility = 0;
                    }
                } else {
                    medalFirstVisibility = 0;
                    medalThirdVisibility = 0;
                    medalSecondVisibility = 0;
                }
            } else {
                medalPicFirst = null;
                medalPicThird = null;
                medalPicSecond = null;
                medalFirstVisibility = 0;
                medalThirdVisibility = 0;
                medalSecondVisibility = 0;
            }
            // The avatar string is fetched only for head, avatar options or all; with a null head
            // it stays null and is still handed to the loader.
            if ((dirtyFlags & 0x8aL) != 0 && myCenterHead != null) {
                avatar = myCenterHead.getAvatar();
            } else {
                avatar = null;
            }
        } else {
            // Nothing head-related changed: every head value keeps its default and none of it is
            // applied this pass.
            labelText = null;
            sexDrawable = null;
            likeCount = null;
            userNumberString = null;
            fansCount = null;
            followCount = null;
            growLevelPic = null;
            nickname = null;
            vipText = null;
            signature = null;
            showCount = null;
            medalPicFirst = null;
            medalPicThird = null;
            medalPicSecond = null;
            avatar = null;
            medalSecondVisibility = 0;
            growLevelVisibility = 0;
            labelVisibility = 0;
            noLabelVisibility = 0;
            medalThirdVisibility = 0;
            dotVisibility = 0;
            socialVisibility = 0;
            medalFirstVisibility = 0;
            sexVisibility = 0;
            hideSocial = false;
            labelBgColor = 0;
            isVip = false;
            entranceVisibility = 0;
            groupNameEmpty = false;
            textColor = 0;
            vipTextColor = 0;
        }

        boolean isSvip = false;
        boolean hideGroup = true;
        String level;
        String scoreString;
        int communityScore;
        int nextScore;
        int communityLevel;
        // 0xc0 is task status or all.
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null status leaves the level null and both scores 0, so the bar gets max 0 and
            // progress 0.
            if (taskStatus != null) {
                level = taskStatus.getLevel();
                communityScore = taskStatus.getCommunity_score();
                communityLevel = taskStatus.getCommunity_level();
                nextScore = taskStatus.getNext_score();
            } else {
                level = null;
                nextScore = 0;
                communityScore = 0;
                communityLevel = 0;
            }
            Resources resources = this.scoreText.getResources();
            // The score text formats the current score and the next score in that order, e.g. 30
            // and 100 fill the two format arguments as 30 then 100.
            scoreString = resources.getString(2131821458, communityScore, nextScore);
        } else {
            scoreString = null;
            level = null;
            nextScore = 0;
            communityScore = 0;
            communityLevel = 0;
        }

        long groupDirty = dirtyFlags & 0x82L;
        int groupVisibility;
        if (groupDirty != 0) {
            // the group is hidden when there is no group name or the social entries are hidden
            if (!groupNameEmpty) {
                // For example, a group name with openGroupWhite false gives hideGroup false and
                // visibility 0; without a name hideGroup keeps its initial true and the group is
                // GONE.
                hideGroup = hideSocial;
            }
            if (groupDirty != 0) {
                dirtyFlags |= hideGroup ? 536870912L : 268435456L;
            }
            groupVisibility = hideGroup ? 8 : 0;
        } else {
            groupVisibility = 0;
        }

        Drawable levelBadgeSvipDrawable;
        Drawable bottomVipTextBackground;
        Drawable vipTextBackground;
        Drawable bottomVipIconDrawable;
        // Entered only when a VIP branch bit from above is set, that is when the head was rebound
        // and isVip is true.
        if ((dirtyFlags & 0x2280000200000L) != 0) {
            if (myCenterHead != null) {
                // A null head keeps isSvip false, which gives the plain VIP variants.
                isSvip = myCenterHead.isSvip();
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= isSvip ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                dirtyFlags |= isSvip ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= isSvip ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                dirtyFlags |= isSvip ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                // Both VIP text views share one background pair and the bottom icon and level
                // badge share one icon pair; isSvip picks which member of each pair is used.
                bottomVipTextBackground = isSvip ? ViewDataBinding.getDrawableFromResource(this.bottomVipTextView, 2131231088) : ViewDataBinding.getDrawableFromResource(this.bottomVipTextView, 2131231089);
            } else {
                bottomVipTextBackground = null;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                bottomVipIconDrawable = isSvip ? ViewDataBinding.getDrawableFromResource(this.bottomVipIcon, 2131233760) : ViewDataBinding.getDrawableFromResource(this.bottomVipIcon, 2131233761);
            } else {
                bottomVipIconDrawable = null;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                levelBadgeSvipDrawable = isSvip ? ViewDataBinding.getDrawableFromResource(this.levelBadge, 2131233760) : ViewDataBinding.getDrawableFromResource(this.levelBadge, 2131233761);
            } else {
                levelBadgeSvipDrawable = null;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                vipTextBackground = isSvip ? ViewDataBinding.getDrawableFromResource(this.vipTextView, 2131231088) : ViewDataBinding.getDrawableFromResource(this.vipTextView, 2131231089);
            } else {
                vipTextBackground = null;
            }
        } else {
            vipTextBackground = null;
            levelBadgeSvipDrawable = null;
            bottomVipTextBackground = null;
            bottomVipIconDrawable = null;
        }

        long bindDirty = dirtyFlags & 0x82L;
        Drawable levelBadgeDrawable;
        if (bindDirty != 0) {
            // non-vip users get the plain badge and backgrounds
            levelBadgeDrawable = !isVip ? ViewDataBinding.getDrawableFromResource(this.levelBadge, 2131233759) : levelBadgeSvipDrawable;
            if (!isVip) {
                bottomVipTextBackground = ViewDataBinding.getDrawableFromResource(this.bottomVipTextView, 2131231087);
            }
            if (!isVip) {
                bottomVipIconDrawable = ViewDataBinding.getDrawableFromResource(this.bottomVipIcon, 2131233759);
            }
            if (!isVip) {
                vipTextBackground = ViewDataBinding.getDrawableFromResource(this.vipTextView, 2131231087);
            }
        } else {
            bottomVipIconDrawable = null;
            levelBadgeDrawable = null;
            bottomVipTextBackground = null;
            vipTextBackground = null;
        }

        // Applies every head-derived value only for head or all; 0 is VISIBLE, 4 INVISIBLE and 8
        // GONE.
        if (bindDirty != 0) {
            this.group.setVisibility(groupVisibility);
            this.rootLayout.setVisibility(socialVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.sexImage, sexDrawable);
            this.sexImage.setVisibility(sexVisibility);
            this.medalFirstImage.setVisibility(medalFirstVisibility);
            this.medalSecondImage.setVisibility(medalSecondVisibility);
            this.medalThirdImage.setVisibility(medalThirdVisibility);
            this.bottomGrowLevelImage.setVisibility(growLevelVisibility);
            this.growLevelImage.setVisibility(growLevelVisibility);
            // The label background color becomes a color drawable on the divider view, which
            // shares labelVisibility with the label.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(labelBgColor));
            this.dividerView.setVisibility(labelVisibility);
            this.dividerView2.setVisibility(dotVisibility);
            this.avatarContainer.setVisibility(noLabelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.levelBadge, levelBadgeDrawable);
            this.bottomContainer.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.labelTextView, labelText);
            this.labelTextView.setTextColor(textColor);
            this.labelTextView.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.fansCountText, fansCount);
            TextViewBindingAdapter.setText(this.followCountText, followCount);
            TextViewBindingAdapter.setText(this.userNumberText, userNumberString);
            this.entranceText.setVisibility(entranceVisibility);
            TextViewBindingAdapter.setText(this.likeCountText, likeCount);
            // Both nickname views and the label share textColor from the head.
            TextViewBindingAdapter.setText(this.bottomNicknameText, nickname);
            this.bottomNicknameText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            this.nicknameText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.signatureText, signature);
            TextViewBindingAdapter.setText(this.showCountText, showCount);
            ViewBindingAdapter.setBackground(this.bottomVipTextView, bottomVipTextBackground);
            TextViewBindingAdapter.setText(this.bottomVipTextView, vipText);
            ViewBindingAdapter.setBackground(this.vipTextView, vipTextBackground);
            TextViewBindingAdapter.setText(this.vipTextView, vipText);
            // The two VIP title views take the head's color as text color, while the VIP text
            // views get the backgrounds chosen above.
            this.bottomVipTitleText.setTextColor(vipTextColor);
            this.vipTitleText.setTextColor(vipTextColor);
            this.frameLayout.setVisibility(entranceVisibility);
            this.fansLayout.setVisibility(socialVisibility);
            this.followLayout.setVisibility(socialVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.bottomVipIcon, bottomVipIconDrawable);
        }
        // All clickable views share one forwarder; the caller's listener receives the clicked view
        // and must tell the targets apart by it.
        if ((dirtyFlags & 0x81L) != 0) {
            this.avatarView.setOnClickListener(clickListenerImpl);
            this.rootLayout.setOnClickListener(clickListenerImpl);
            this.medalFirstImage.setOnClickListener(clickListenerImpl);
            this.medalSecondImage.setOnClickListener(clickListenerImpl);
            this.medalThirdImage.setOnClickListener(clickListenerImpl);
            this.bottomGrowLevelImage.setOnClickListener(clickListenerImpl);
            this.growLevelImage.setOnClickListener(clickListenerImpl);
            this.labelTextView.setOnClickListener(clickListenerImpl);
            this.actionText.setOnClickListener(clickListenerImpl);
            this.userNumberText.setOnClickListener(clickListenerImpl);
            this.entryText.setOnClickListener(clickListenerImpl);
            this.scoreText.setOnClickListener(clickListenerImpl);
            this.detailText.setOnClickListener(clickListenerImpl);
            this.dividerBottom.setOnClickListener(clickListenerImpl);
            this.frameLayout.setOnClickListener(clickListenerImpl);
            this.fansLayout.setOnClickListener(clickListenerImpl);
            this.followLayout.setOnClickListener(clickListenerImpl);
            this.likeLayout.setOnClickListener(clickListenerImpl);
            this.showLayout.setOnClickListener(clickListenerImpl);
            // These last five targets are base-class views that get only the listener and no bound
            // data.
            this.textIntegral.setOnClickListener(clickListenerImpl);
            this.textEditProfile.setOnClickListener(clickListenerImpl);
            this.textMedal.setOnClickListener(clickListenerImpl);
            this.imageLogin.setOnClickListener(clickListenerImpl);
            this.textLink.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Each image load uses the options from its own setter; a null options object is
            // handed to loadImage as is.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.avatarImage, avatar, avatarOptions);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.medalFirstImage, medalPicFirst, badgeOptions);
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.medalSecondImage, medalPicSecond, badgeOptions);
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.medalThirdImage, medalPicThird, badgeOptions);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both grow-level images load the same picture with the cover options.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.bottomGrowLevelImage, growLevelPic, coverOptions);
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.growLevelImage, growLevelPic, coverOptions);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Max is set before progress so the progress is measured against the new max; e.g. max
            // 100 and progress 30 shows 30 percent.
            this.progressBar.setMax(nextScore);
            this.progressBar.setProgress(communityScore);
            // MyCenterBindingAdapter styles the bar and the level text from the community level,
            // so both change together when the level changes.
            MyCenterBindingAdapter.setProgressStyle(this.progressBar, communityLevel);
            TextViewBindingAdapter.setText(this.levelText, level);
            MyCenterBindingAdapter.setTagStyle(this.levelText, communityLevel);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
        }
    }

    /**
     * Forwards clicks to the current target and reports each click to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;

        /**
         * Returns null for a null target, so executeBindings can clear click handlers with the
         * result; otherwise returns this same instance.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // When the proxy handles the click, the target is skipped but the click is still
            // tracked.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23250, new Class[]{android.view.View.class}, void.class).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Forwards first and tracks afterwards, so tracking sees the click after the target
            // has handled it.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
