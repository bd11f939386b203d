/*
 * Declares the data-binding base for the personal-center header: it stores the header views, the
 * six variables behind the abstract setters, and static helpers that attach a binding to an
 * existing view. The constructor receives the views in slot order from the implementation and
 * stores many of them under a second name as well, so two fields can point at one view. A few
 * further views carry no binding expression and are found by id on the root, and unlike the other
 * fields these are not marked NonNull.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.prilavex.peiyin.R;

import refactor.business.me.myCenter.MyCenterHead;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.baseUi.widget.FZVipView;

public abstract class ItemMyCenterHeadBinding extends ViewDataBinding {
    /**
     * Each PatchProxy.proxy call in this class reads this static redirect; when bind's call
     * reports isSupported, the proxied binding is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // variables
    protected MyCenterHead mMyCenterHead;
    protected View.OnClickListener mClickListener;
    protected LoaderOptions mAvatarOptions;
    protected TaskNetEntity.TaskEntity.TaskStatusEntity mTaskStatus;
    protected LoaderOptions mCoverOptions;
    protected LoaderOptions mBadgeOptions;
    @NonNull
    public final Group group;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final ImageView messageImage;
    @NonNull
    public final ImageView settingImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView userVipLevelImage;
    @NonNull
    public final ImageView vipArrowImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView joinGroupText;
    @NonNull
    public final TextView groupTipText;
    @NonNull
    public final TextView showText;
    @NonNull
    public final TextView creatGroupText;
    @NonNull
    public final TextView showCountText;
    @NonNull
    public final TextView showTipText;
    @NonNull
    public final TextView taskDTime;
    @NonNull
    public final TextView taskNameText;
    @NonNull
    public final TextView taskDescText;
    @NonNull
    public final TextView taskRewardText;
    @NonNull
    public final TextView leftSpText;
    @NonNull
    public final TextView rightSpText;
    @NonNull
    public final TextView spCountText;
    @NonNull
    public final TextView spTipText;
    @NonNull
    public final TextView createShowText;
    @NonNull
    public final TextView createShowTipText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout gotoJoinGroupLayout;
    @NonNull
    public final LinearLayout getTaskCorrectOrUserNormalLayout;
    @NonNull
    public final LinearLayout taskCorrectLayout;
    @NonNull
    public final LinearLayout userNormalLayout;
    @NonNull
    public final ImageView taskCorrectImage;
    // Views under the names the Impl and MyCenterHeadVH use; the Impl hands them over in its slot
    // order (slot 5 user number, 6-8 medals, 11 score, 18/20/22/24 follow/fans/show/like layouts,
    // 30/36 grow level images).
    @NonNull
    public final TextView userNumberText;
    @NonNull
    public final ImageView medalFirstImage;
    @NonNull
    public final ImageView medalSecondImage;
    @NonNull
    public final ImageView medalThirdImage;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout showLayout;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ImageView growLevelImage;
    @NonNull
    public final ImageView bottomGrowLevelImage;
    // Views without a binding expression, found by id.
    public final ImageView imageBackground;
    public final TextView textIntegral;
    public final TextView textEditProfile;
    public final TextView textMedal;
    public final ImageView imageLogin;
    public final TextView textLink;
    public final ImageView avatarImage;
    public final ImageView sexImage;
    public final TextView labelTextView;
    public final TextView actionText;
    public final TextView fansCountText;
    public final TextView followCountText;
    public final TextView entryText;
    public final TextView levelText;
    public final TextView entranceText;
    public final TextView likeCountText;
    public final TextView bottomNicknameText;
    public final TextView nicknameText;
    public final TextView signatureText;
    public final TextView detailText;
    public final TextView bottomVipTextView;
    public final TextView vipTextView;
    public final TextView bottomVipTitleText;
    public final TextView vipTitleText;
    public final ImageView bottomVipIcon;

    /**
     * The parameter order must match the slot order the implementation passes in; a wrong order
     * hands a view to the wrong field, or fails with ClassCastException when the types differ.
     */
    public ItemMyCenterHeadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShadowRelativeLayout cardView, Group group,
        ImageView groupLevelImage, AvatarView avatarView, ConstraintLayout rootLayout,
        ImageView userLevelImage, ImageView genderImage, ImageView medalImage, ImageView messageImage,
        ImageView settingImage, ImageView editImage, FZVipView userMonthlyLabel,
        ImageView userVipLevelImage, ImageView vipArrowImage, LinearLayout vipLayout,
        ConstraintLayout taskLayout, LinearLayout spLayout, View dividerView,
        ConstraintLayout rootGroupLayout, ProgressBar progressBar, Space rightSpNoGroup,
        TextView nameText, TextView infoText, TextView coursesText, TextView joinGroupText,
        TextView groupCountText, TextView groupTipText, TextView showText, TextView creatGroupText,
        TextView showTitleText, TextView showCountText, TextView showTipText, TextView taskDTime,
        TextView taskTitleText, TextView taskNameText, TextView taskDescText, TextView taskRewardText,
        TextView leftSpText, TextView spTitleText, TextView rightSpText, TextView spCountText,
        TextView spTipText, TextView createShowText, TextView createShowTipText, TextView tipsText,
        View dividerBottom, FrameLayout tipsLayout, LinearLayout gotoJoinGroupLayout,
        LinearLayout getTaskCorrectOrUserNormalLayout,
        LinearLayout taskCorrectLayout, LinearLayout userNormalLayout, ImageView taskCorrectImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields from here down to taskCorrectImage take the views under their slot names.
        this.group = group;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.genderImage = genderImage;
        this.medalImage = medalImage;
        this.messageImage = messageImage;
        this.settingImage = settingImage;
        this.editImage = editImage;
        this.userVipLevelImage = userVipLevelImage;
        this.vipArrowImage = vipArrowImage;
        this.dividerView = dividerView;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.infoText = infoText;
        this.joinGroupText = joinGroupText;
        this.groupTipText = groupTipText;
        this.showText = showText;
        this.creatGroupText = creatGroupText;
        this.showCountText = rightSpText;
        this.showTipText = showTipText;
        this.taskDTime = taskDTime;
        this.taskNameText = taskNameText;
        this.taskDescText = taskDescText;
        this.taskRewardText = taskRewardText;
        this.leftSpText = leftSpText;
        this.rightSpText = rightSpText;
        this.spCountText = spCountText;
        this.spTipText = spTipText;
        this.createShowText = createShowText;
        this.createShowTipText = createShowTipText;
        this.tipsText = tipsText;
        this.dividerBottom = dividerBottom;
        this.frameLayout = tipsLayout;
        this.gotoJoinGroupLayout = gotoJoinGroupLayout;
        this.getTaskCorrectOrUserNormalLayout = getTaskCorrectOrUserNormalLayout;
        this.taskCorrectLayout = taskCorrectLayout;
        this.userNormalLayout = userNormalLayout;
        this.taskCorrectImage = taskCorrectImage;
        // The alias fields from here on hold the same view objects as the fields above, so text or
        // visibility set through one name shows through the other; for example, medalFirstImage
        // and messageImage are one ImageView.
        this.userNumberText = showText;
        this.medalFirstImage = messageImage;
        this.medalSecondImage = settingImage;
        this.medalThirdImage = editImage;
        this.scoreText = showTipText;
        this.followLayout = getTaskCorrectOrUserNormalLayout;
        this.fansLayout = gotoJoinGroupLayout;
        this.showLayout = userNormalLayout;
        this.likeLayout = taskCorrectLayout;
        this.growLevelImage = vipArrowImage;
        this.bottomGrowLevelImage = userVipLevelImage;
        // findViewById returns null when the root has no view with that id, so these fields may be
        // null and callers must check them.
        this.imageBackground = _root.findViewById(R.id.iv_background);
        this.textIntegral = _root.findViewById(R.id.tv_integral);
        this.textEditProfile = _root.findViewById(R.id.tv_edit_info);
        this.textMedal = _root.findViewById(R.id.text_medal);
        this.imageLogin = _root.findViewById(R.id.login);
        this.textLink = _root.findViewById(R.id.link_view);
        // More aliases onto slot views: avatarImage is genderImage, nicknameText is
        // taskRewardText, and bottomVipIcon is taskCorrectImage.
        this.avatarImage = genderImage;
        this.sexImage = medalImage;
        this.labelTextView = nameText;
        this.actionText = infoText;
        this.fansCountText = joinGroupText;
        this.followCountText = groupTipText;
        this.entryText = creatGroupText;
        this.levelText = showCountText;
        this.entranceText = taskDTime;
        this.likeCountText = taskNameText;
        this.bottomNicknameText = taskDescText;
        this.nicknameText = taskRewardText;
        this.signatureText = leftSpText;
        this.detailText = spCountText;
        this.bottomVipTextView = spTipText;
        this.vipTextView = createShowText;
        this.bottomVipTitleText = createShowTipText;
        this.vipTitleText = tipsText;
        this.bottomVipIcon = taskCorrectImage;
    }

    /**
     * Each setter is implemented by the generated subclass, which stores the value and schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setAvatarOptions(@Nullable LoaderOptions avatarOptions);
    public abstract void setMyCenterHead(@Nullable MyCenterHead myCenterHead);
    public abstract void setTaskStatus(@Nullable TaskNetEntity.TaskEntity.TaskStatusEntity taskStatus);
    public abstract void setCoverOptions(@Nullable LoaderOptions coverOptions);
    public abstract void setBadgeOptions(@Nullable LoaderOptions badgeOptions);

    @Nullable
    public MyCenterHead getMyCenterHead() {
        return mMyCenterHead;
    }
    @Nullable
    public TaskNetEntity.TaskEntity.TaskStatusEntity getTaskStatus() {
        return mTaskStatus;
    }

    @Deprecated
    @NonNull
    public static ItemMyCenterHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against this layout id with the given component, then casts the
        // result to this type.
        return (ItemMyCenterHeadBinding)ViewDataBinding.bind(bindingComponent, view, 2131494037);
    }

    @NonNull
    public static ItemMyCenterHeadBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23240, new Class[]{View.class}, ItemMyCenterHeadBinding.class);
        if (result.isSupported) {
            return (ItemMyCenterHeadBinding) result.result;
        }
        // Uses the default binding component unless the proxy supplied a result first.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
