/*
 * Binds a member growth-level card: it shows the current and next level, a progress bar toward the
 * next level, and a description and action button chosen by the accelerateUpgrade and renew flags.
 * initView must run before binding or clicks, because it looks up every view and the userService
 * that onClick reads. Each bind attaches this holder as the click listener of five views. A click
 * from a user who is not logged in opens the login screen. Otherwise it starts the grade center
 * page or the VIP center page, and it records a click-tracking event on every exit path. Robust
 * PatchProxy checks at the top of each method let a hot patch replace that method's body.
 */
package com.fz.module.viparea.vh;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.presenter.VipHomePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterFragment;
import com.fz.module.viparea.ui.VipHomeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipGradeCenterVH extends MyBaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    TextView jumpGradeCenterView;
    TextView levelView;
    TextView nextLevelView;
    ProgressBar levelProgress;
    TextView accelerateView;
    TextView descriptionView;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    /**
     * Both flags default to false, which selects the open-membership text; accelerateUpgrade takes
     * precedence over renew both here and in onClick.
     */
    boolean renew, accelerateUpgrade;

    @Override
    public void initView(View itemView) {
        ChangeQuickRedirect changeQuickRedirect = VipGradeCenterVH.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16652, new Class[]{View.class}, Void.TYPE).isSupported)
            return;

        jumpGradeCenterView = itemView.findViewById(R.id.tv_jump_grade_center);
        levelView = itemView.findViewById(R.id.tv_level);
        nextLevelView = itemView.findViewById(R.id.tv_level_next);
        levelProgress = itemView.findViewById(R.id.pb_my_level_progress);
        accelerateView = itemView.findViewById(R.id.tv_accelerate);
        descriptionView = itemView.findViewById(R.id.tv_description);
        // Cached for onClick, so a click arriving before initView would throw
        // NullPointerException.
        userService = ServiceProvider.getInstance().getUserService();
    }

    @Override
    public void onBindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 16655, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        // The bound item must implement IVipModuleDataItem, or this cast throws.
        updateGradeInfo((IVipModuleDataItem) o, position);
    }

    public void updateGradeInfo(IVipModuleDataItem itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 16653, new Class[]{IVipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        UserGrowBean userGrow = itemData.getUserGrowBean();
        // With no growth data, the views keep whatever text and progress they already had, which
        // may be a previous item's, but the listeners below are still attached.
        if (userGrow != null) {
            levelView.setText(String.format("V%d", userGrow.grow_level));
            nextLevelView.setText(String.format("V%d", userGrow.next_level));
            // The bar's maximum is the next level's starting growth, so grow 300 with
            // next_start_grow 500 fills 60% of the bar.
            levelProgress.setMax(userGrow.next_start_grow);
            levelProgress.setProgress(userGrow.grow);
            // Accelerate mode shows the growth still needed and the next level's privilege count;
            // otherwise renew mode shows the current level's privilege count, and the default
            // shows the next level's count.
            if (accelerateUpgrade) {
                descriptionView.setText(String.format("还需%d成长值可升级,可享%d项特权", userGrow.next_up_grow, userGrow.next_privilege_num));
                accelerateView.setText("加速升级");
            } else {
                if (renew) {
                    descriptionView.setText(String.format("续费会员重新激活%d项特权", userGrow.grow_privilege_num));
                    accelerateView.setText("重新激活");
                } else {
                    descriptionView.setText(String.format("开通会员激活%d项特权", userGrow.next_privilege_num));
                    accelerateView.setText("开通会员");
                }
            }
        }
        jumpGradeCenterView.setOnClickListener(this);
        accelerateView.setOnClickListener(this);
        levelView.setOnClickListener(this);
        nextLevelView.setOnClickListener(this);
        levelProgress.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_grade_center_item;
    }

    VipHomePresenter presenter;
    UserService userService;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ChangeQuickRedirect changeQuickRedirect = VipGradeCenterVH.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16654, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tracking call is repeated before each return, so every click is recorded,
            // including clicks the patch handles and clicks redirected to login.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The login check runs before the view is identified, so a click on any of the five views
        // opens login for a logged-out user.
        if (!userService.isLogin()) {
            Router.getInstance().openLogin(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks on the level texts and the progress bar match neither branch and are only
        // tracked.
        if (v == jumpGradeCenterView) {
            // presenter must be set before this click, since its position is read here.
            VipGradeCenterActivity.newJump(context, "会员专区", String.valueOf(presenter.position)).start();

            TrackHelper.trackPageClick("会员专区", "点击", "按钮", "查看等级特权", null);
        } else if (v == accelerateView) {
            if (accelerateUpgrade) {
                TrackHelper.trackPageClick("会员专区", "点击", "按钮", "加速升级", null);
                // The static flag is set before the grade center page starts.
                VipGradeCenterFragment.pendingScrollToTop = true;
                VipGradeCenterActivity.newJump(context, "会员专区", String.valueOf(presenter.position)).start();
            } else {
                // A general VIP who is not an SVIP gets 0; everyone else, including non-VIPs and
                // SVIPs, gets 1.
                int jumpType = userService.isGeneralVip() && !userService.isSVip() ? 0 : 1;
                // The view's context must be a VipHomeActivity, or the cast on the next line
                // throws ClassCastException.
                activity = (Activity) v.getContext();
                VipCenterActivity.newJump(context, jumpType, ((VipHomeActivity) activity).getJumpFrom()).start();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
