/*
 * Renders the header of the "me" screen from a MyCenterHead and routes taps on it. initView runs
 * once per holder: it binds the views, fetches the activity-scoped MyCenterViewModel and prepares
 * the image options. bindData casts the item and delegates to bindHead, which pushes into the
 * binding the head, this listener, the image options and the view model's current level data.
 * onClick reads the head and task status back from the binding, so it relies on bindHead having
 * run first. Most branches open a screen and record an analytics event through trackClick.
 */
package refactor.business.me.myCenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterActivity;
import com.prilavex.peiyin.databinding.ItemMyCenterHeadBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.ClipDataUtil;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.me.activity.FZMedalWallActivity;
import refactor.business.me.myDubList.MyDubListActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MyCenterHeadVH<D extends MyCenterHead> extends BaseViewHolder implements View.OnClickListener {
    private ItemMyCenterHeadBinding binding;
    private MyCenterViewModel viewModel;
    private LoaderOptions avatarLoaderOptions;
    private LoaderOptions backgroundLoaderOptions;

    @Override
    public void initView(View view) {
        binding = ItemMyCenterHeadBinding.bind(view);
        // The view model is scoped to the hosting activity, so this holder shares one instance
        // with the rest of that activity; context must be a FragmentActivity or the cast throws.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(MyCenterViewModel.class);
        avatarLoaderOptions = new LoaderOptions();
        // The same resource id is passed as both placeholder and error image.
        avatarLoaderOptions.setPlaceholderResId(2131099740);
        avatarLoaderOptions.setErrorResId(2131099740);
        avatarLoaderOptions.setScaleType(1);
        backgroundLoaderOptions = new LoaderOptions();
        backgroundLoaderOptions.setPlaceholderResId(2131232742);
        backgroundLoaderOptions.setErrorResId(2131232742);
        ViewGroup.LayoutParams params = binding.imageBackground.getLayoutParams();
        // The background height scales with screen width at a 210:375 ratio, so a screen 750 px
        // wide gets a 420 px background.
        params.height = FZUtils.getScreenWidth(context) * 210 / 375;
        binding.imageBackground.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131494037;
    }

    /**
     * Level data is read once from mLevelData's current value rather than observed, so a later
     * change reaches the view only on the next bind. executePendingBindings applies the binding
     * now instead of on the next frame, so the views are current before the margin and text
     * changes below.
     */
    public void bindHead(D head, int position) {
        binding.setMyCenterHead(head);
        binding.setClickListener(this);
        binding.setBadgeOptions(avatarLoaderOptions);
        binding.setAvatarOptions(backgroundLoaderOptions);
        binding.setCoverOptions(avatarLoaderOptions);
        binding.setTaskStatus(viewModel.mLevelData.getValue());
        binding.executePendingBindings();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.avatarView.getLayoutParams();
        // An avatar frame pushes the avatar down 8 dp; without one the top margin is reset to 0,
        // which a recycled holder needs because it keeps the previous item's margin.
        if (FZUtils.isNullOrEmpty(head.getAvatarFrame())) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = FZUtils.dpToPx(context, 8);
        }
        binding.avatarView.setLayoutParams(lp);
        binding.avatarView.loadImagesWithBadge(head.getAvatar(), head.getAvatarFrame(), head.getAvatarIcon().getIcon());
        // Guests leave the points label untouched; a logged-in user with a balance of 120 sees
        // "120积分", while zero or less shows the generic "我的积分" label.
        if (!FZLoginManager.getInstance().isGuest()) {
            if(viewModel.getIntegral() > 0) {
                binding.textIntegral.setText(viewModel.getIntegral() + "积分");
            } else {
                binding.textIntegral.setText("我的积分");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.avatarView) {
            context.startActivity(AptIntent.create(FZIntentCreator.class)
                    .personHomeActivity(context, binding.getMyCenterHead().getUid()));
            trackClick("头像");
        } else if (v == binding.textEditProfile) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).editActivity(context));
            trackClick("修改资料");
        } else if (v == binding.textIntegral) {
            // With an empty shop URL nothing opens, but the click is still tracked.
            if(!FZUtils.isNullOrEmpty(viewModel.getShopUrl())){
                FZWebViewActivity.intentForUrl(context, viewModel.getShopUrl())
                        .start();
            }
            trackClick("我的积分");
        } else if (v == binding.textMedal) {
            context.startActivity(AptIntent.create(FZIntentCreator.class).fzMedalWallActivity(context));
            trackClick("勋章");
        } else if (v == binding.medalFirstImage
                || v == binding.medalSecondImage
                || v == binding.medalThirdImage) {
            context.startActivity(new Intent(context, FZMedalWallActivity.class)
                    .putExtra("nickName",binding.getMyCenterHead().getNickname())
                    .putExtra("avatar",binding.getMyCenterHead().getAvatar()));
            trackClick("勋章");
            FZSensorsTrack.trackEventWithPairs("Medal_Wall", "from","【我的】频道页");
        } else if (v == binding.dividerBottom) {
            FZWebViewActivity.intentForUrl(context, binding.getMyCenterHead().getLoginToken())
                    .start();
            trackClick("邀请好友得奖励");
        } else if (v == binding.followLayout) {
            // When checkGuestLogin returns true the list is not opened, yet the click is tracked
            // either way; the fans and likes branches follow the same rule.
            if (!FZLoginManager.getInstance().checkGuestLogin()) {
                context.startActivity(AptIntent.create(FZIntentCreator.class)
                        .myAttentionActivity(context, binding.getMyCenterHead().getUid()));
            }
            trackClick("关注");
        } else if (v == binding.fansLayout) {
            if (!FZLoginManager.getInstance().checkGuestLogin()) {
                context.startActivity(AptIntent.create(FZIntentCreator.class)
                        .myFansActivity(context, binding.getMyCenterHead().getUid()));
            }
            trackClick("粉丝");
        } else if (v == binding.showLayout) {
            context.startActivity(MyDubListActivity.newIntent(context));
            trackClick("我的配音");
        } else if (v == binding.likeLayout) {
            if (!FZLoginManager.getInstance().checkGuestLogin()) {
                context.startActivity(AptIntent.create(FZIntentCreator.class)
                        .collectActivity(context));
            }
            trackClick("点赞收藏");
        }else if (v == binding.rootLayout) {
            // This purchase event is sent before the guest check, so it fires for guests as well.
            FZSensorsTrack.trackEventWithPairs("vip_open_pay","vip_pay","我-购买会员");
            if (!FZLoginManager.getInstance().checkGuestLogin()) {
                // vipType stays 1 except for a plain VIP: isVip true and isSvip false gives 0,
                // while non-VIPs and SVIPs both get 1; the center's red point is cleared only
                // after the jump.
                int vipType = 1;
                if(!binding.getMyCenterHead().isSvip() && binding.getMyCenterHead().isVip()){
                    vipType = 0;
                }
                VipCenterActivity.newJump(context, vipType,"我的页面").start();
                FZPreferenceHelper.getInstance().setShowCenterVipRedPoint(false);
            }
            trackClick("会员栏");
        }else if (v == binding.imageLogin) {
            context.startActivity(NoPasswordLoginActivity.createIntent(context));
        } else if (v == binding.userNumberText) {
            // The numeric user number is copied as its decimal text, then a toast confirms the
            // copy.
            ClipDataUtil.copyText(context, String.valueOf(binding.getMyCenterHead().getUserNumber()));
            FZToast.show(context, "趣配音ID已复制");
        } else if (v == binding.growLevelImage) {
            /**
             *  会员等级标签
             */
            VipGradeCenterActivity.newJump(context, "我的页面", String.valueOf(binding.getMyCenterHead().getGrowLevel())).start();
            trackClick("会员等级标签");
        } else if (v == binding.textLink) {
            FZWebViewActivity.intentForUrl(context, binding.getMyCenterHead().getSourceTitle()).start();
        } else if (v == binding.scoreText) {
            trackUserLevelClick();
            // getTaskStatus() may be null when no level data was bound, and then nothing opens.
            if (binding.getTaskStatus() != null && !FZUtils.isNullOrEmpty(binding.getTaskStatus().getUrl())) {
                FZWebViewActivity.intentForUrl(context, binding.getTaskStatus().getUrl()).start();
            }
        }
    }

    /**
     * Reads the bound head to label the page as logged in or not by isValid, so it must run only
     * after bindHead.
     */
    private void trackClick(String location) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_status",binding.getMyCenterHead().isValid()?"已登陆":"未登录");
        map.put("click_location", location);
        FZSensorsTrack.trackEventMap("personal_center_click", map);
    }


    /**
     * 用户等级点击 神策埋点
     */
    private void trackUserLevelClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "我的 ");
        map.put("elements_type", "按钮");
        map.put("elements_content", "用户等级");
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    /**
     * The cast is unchecked; D erases to MyCenterHead, so any other item type throws
     * ClassCastException here.
     */
    @Override
    public void bindData(Object data, int position) {
        bindHead((D) data, position);
    }
}
