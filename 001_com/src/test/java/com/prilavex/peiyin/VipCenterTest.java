package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBinding;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.buyGiftCard.BuyGiftCardActivity;
import com.fz.module.viparea.giftCardGive.GiftCardGiveActivity;
import com.fz.module.viparea.myGiftCard.MyGiftCardActivity;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipCenterFragment;
import com.fz.module.viparea.ui.VipGradeCenterActivity;
import com.fz.module.viparea.ui.VipGradeCenterFragment;
import com.fz.module.viparea.ui.VipGradePrivilegeActivity;
import com.fz.module.viparea.ui.VipHomeActivity;
import com.fz.module.viparea.ui.VipHomeFragment;
import com.fz.module.viparea.vipManagerRenew.FZMouthPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.webview.ui.FZWebViewNotHeadActivity;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J19: "buy VIP" goes through its hop screen to the VIP center, which shows the signed-in user and the served packages
 * with their prices; buying the chosen one creates the order for that package and price on the stand-in, WeChat (no
 * client) takes no payment and the app says so, and the user is still no VIP; the auto-renew package picked shows its
 * consent with the agreements' links, and the questions picture opens the served questions page; the VIP area shows
 * the served modules (privileges, the VIP course module and its courses), its VIP card's open button opens the VIP
 * center, and its "View level privileges" opens the level centre with the served growth task and the current level's
 * tag in its level strip; a level privilege opens the privilege page. A user with nothing to upgrade sees no upgrade note;
 * 我的礼品卡 opens with a title for each of its three pages; a served card waiting on 待赠送 opens the give page, which shows
 * no 赠送 bar while nobody is picked. The gift card shop whose prices fail to load shows no Pay.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    @Test
    public void vipCenterShowsServedPackagesAndBuyingStaysUnpaid() {
        AppServer server = AppSteps.start("VipCenterTest");
        AppSteps.signIn("13700137000", "1234");
        Router.getInstance().openBuyVip();
        AppSteps.opened(FZVipPayActivity.class);
        Activity center = AppSteps.opened(VipCenterActivity.class, VipCenterFragment.class);
        AppSteps.waitWhile(() -> !shows(center, "12个月会员"));
        assertTrue(shows(center, "周一诺"));
        assertTrue(shows(center, "12个月会员"));
        assertTrue(shows(center, "折合16.5元/月"));
        assertTrue(shows(center, "立即以198.00元 开通"));
        // The user has nothing to upgrade: the package row's upgrade note doesn't show.
        assertFalse("the upgrade note shows", center.findViewById(R.id.update_vip_desc).isShown());
        // The price cards stand side by side: the second begins inside the window.
        RecyclerView priceCards = ((View) center.findViewById(R.id.protocol).getParent()).findViewById(R.id.mRecyclerView);
        View second = priceCards.getLayoutManager().findViewByPosition(1);
        assertNotNull("the second price card is laid out", second);
        int[] secondAt = new int[2];
        second.getLocationInWindow(secondAt);
        assertTrue("the second price card at x=" + secondAt[0], secondAt[0] < center.getWindow().getDecorView().getWidth());
        // The picked card (the served choice, the first) is framed behind its texts otherwise than the second.
        View picked = priceCards.getLayoutManager().findViewByPosition(0);
        assertNotEquals("the picked card's frame is not the unpicked one's", frameBehindTexts(second), frameBehindTexts(picked));

        AppSteps.tap(center.findViewById(R.id.layout_vip_open));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        ModuleCommonPayDialogBasePayBinding sheet = DataBindingUtil.findBinding(((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> sheet.tvTitle.length() == 0);
        assertTrue(sheet.tvTitle.getText().toString().startsWith("12个月会员"));
        int toasts = ShadowToast.shownToastCount();
        AppSteps.tap(sheet.tvPayAction);
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        AppServer.Request order = server.last("/funds/vipMember");
        assertEquals("301", order.params.get("pid"));
        assertEquals("198.0", order.params.get("amount"));
        assertEquals(center.getString(R.string.fz_wx_pay_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());
        assertFalse(FZLoginManager.getInstance().getUser().isVip());

        // The auto-renew package picked shows its consent: the check box, and the agreements linked by their words.
        pay.dismiss();
        RecyclerView packages = ((View) center.findViewById(R.id.protocol).getParent()).findViewById(R.id.mRecyclerView);
        packages.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(packages.findViewHolderForAdapterPosition(2).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(center.findViewById(R.id.img_month_check).isShown());
        Spanned consent = (Spanned) ((TextView) center.findViewById(R.id.protocol)).getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan link : consent.getSpans(0, consent.length(), ClickableSpan.class)) {
            links.add(consent.subSequence(consent.getSpanStart(link), consent.getSpanEnd(link)).toString());
        }
        assertEquals(List.of("《VIP会员协议》", "《VIP自动续费协议》"), links);
        // The questions picture opens the served VIP questions page.
        AppSteps.tap(AppSteps.scrolledTo(center.findViewById(R.id.layout_faq)));
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(FZWebViewNotHeadActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("https://wap.dubbing.example/vip/faq", started[0].getStringExtra("url"));

        // The VIP area, as the home tab's VIP module opens it, shows the served modules: the privileges and the
        // VIP course module with its served courses.
        VipAreaRouter.navigateToVipAreaHome("首页会员专区更多");
        Activity area = AppSteps.opened(VipHomeActivity.class, VipHomeFragment.class);
        AppSteps.waitWhile(() -> !shows(area, "会员专享课"));
        assertTrue(shows(area, "会员专享课"));
        assertTrue(shows(area, "全部课程免费学"));
        assertTrue(shows(area, "专属配音素材"));
        assertTrue(shows(area, "迪士尼动画精讲"));
        assertTrue(shows(area, "英文儿歌跟唱"));
        // The VIP card's open button (beside the user's name and expiry) opens the VIP center.
        AppSteps.tap(area.findViewById(R.id.mTvContinue));
        AppSteps.opened(VipCenterActivity.class, VipCenterFragment.class).onBackPressed();
        // Its "View level privileges" opens the level centre, which lists the served growth task; a privilege of the
        // level opens the privilege page.
        AppSteps.tap(area.findViewById(R.id.layout_power_wrapper));
        Activity grade = AppSteps.opened(VipGradeCenterActivity.class, VipGradeCenterFragment.class);
        AppSteps.row(grade.findViewById(R.id.rv_grow_up), "每日配音");
        assertTrue(shows(grade, "今日获得10/50"));
        // The level strip (it takes no touch) shows the user's current level's tag, V1, whole across the window.
        ArrayList<View> tags = new ArrayList<>();
        grade.findViewById(R.id.ll_level_tag).findViewsWithText(tags, "V1", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        tags.get(0).getLocationInWindow(at);
        assertTrue("V1 at x=" + at[0], at[0] >= 0 && at[0] + tags.get(0).getWidth() <= grade.getWindow().getDecorView().getWidth());
        AppSteps.tap(AppSteps.row(grade.findViewById(R.id.rv_grade_privilege), "等级头像框"));
        // The privilege page's title bar lies above its pages, where its back closes it.
        Activity privilege = AppSteps.opened(VipGradePrivilegeActivity.class);
        AppSteps.tap(privilege.findViewById(R.id.mImageLeft));
        assertTrue(privilege.isFinishing());

        // 我的礼品卡, as its link opens it, on 待领取: one title a page; 待赠送 turns to the cards to give.
        AppSteps.link("englishtalk://vip_gift_card");
        Activity cards = AppSteps.opened(MyGiftCardActivity.class);
        SlidingTabLayout tabs = cards.findViewById(R.id.tabs);
        ViewPager pages = cards.findViewById(R.id.vp_gift_card);
        assertEquals(2, pages.getCurrentItem());
        AppSteps.tap(tabs.getTitleView(0));
        assertEquals("待赠送", tabs.getTitleView(0).getText().toString());
        assertEquals(0, pages.getCurrentItem());
        // A served waiting card's 送给站内好友 opens the give page, whose bottom bar (赠送) waits until someone is picked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pages.computeScroll();
        AppSteps.tap(AppSteps.row(pages, "送给站内好友").findViewById(R.id.tv_inside_give));
        assertFalse("赠送 shows with nobody picked", AppSteps.opened(GiftCardGiveActivity.class).findViewById(R.id.tv_give).isShown());

        // J18: the gift card shop (as the VIP center's 会员礼品卡 opens it), its prices not served: no Pay beside an empty price.
        VipAreaRouter.navigateToBuyGiftCard();
        Activity shop = AppSteps.opened(BuyGiftCardActivity.class);
        AppSteps.waitWhile(() -> shop.findViewById(R.id.layout_root).findViewById(R.id.pb_loading).isShown());
        assertTrue("load failed", AppSteps.shows(shop.findViewById(R.id.layout_root), shop.getString(R.string.lib_ui_place_hold_error)));
        assertFalse("Pay shows", shop.findViewById(R.id.tv_pay).isShown());
    }

    /**
     * A lapsed VIP (no SVIP) in the VIP area taps the second VIP privilege shown, served after an SVIP one the user
     * doesn't see: that privilege's own page opens. On the level privilege page, the avatar frame in use shows
     * 去背包查看, which opens the backpack, not the renewal. The auto-renew management page dates the membership's end by
     * the user's VIP end (1600000000: 2020/09/13).
     */
    @Test
    public void aLapsedVipOpensThePrivilegeTappedAndTheBackpack() {
        AppSteps.start("VipCenterTestLapsed");
        AppSteps.signIn("13700137003", "1234");
        VipAreaRouter.navigateToVipAreaHome("首页会员专区更多");
        Activity area = AppSteps.opened(VipHomeActivity.class, VipHomeFragment.class);
        AppSteps.tap(AppSteps.row(area.getWindow().getDecorView(), "专属配音素材"));
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals("https://wap.dubbing.example/vip/material", started[0].getStringExtra("url"));

        VipGradePrivilegeActivity.newJump(area, 1, 1, "avatar_frame").start();
        View page = AppSteps.opened(VipGradePrivilegeActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> GroupTest.text(page, "去背包查看") == null);
        AppSteps.tap(GroupTest.text(page, "去背包查看"));
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals("https://wap.dubbing.example/vip/bag", started[0].getStringExtra("url"));

        area.startActivity(new Intent(area, FZMouthPackageActivity.class));
        TextView due = AppSteps.opened(FZMouthPackageActivity.class).findViewById(R.id.mTvTips);
        assertEquals(area.getString(R.string.module_viparea_due_to_x, "2020/09/13"), due.getText().toString());
    }

    /** The background drawn behind a price card's texts: the nearest one from its duration up to the card, 0 if none. */
    private static int frameBehindTexts(View card) {
        for (View view = card.findViewById(R.id.mTvDruation); view != card.getParent(); view = (View) view.getParent()) {
            if (view.getBackground() != null) {
                return shadowOf(view.getBackground()).getCreatedFromResId();
            }
        }
        return 0;
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
