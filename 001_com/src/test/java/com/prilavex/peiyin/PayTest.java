package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.pay.base.coupon.CouponDialog;
import com.fz.module.common.pay.databinding.ModuleCommonPayDialogBasePayBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.viparea.buyGiftCard.BuyGiftCardActivity;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.coupon.FZCouponActivity;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.me.myWallet.MyWalletActivity;
import refactor.business.me.myWallet.MyWalletFragment;
import refactor.business.me.myWallet.transactionRecord.TransactionRecordActivity;
import refactor.business.me.myWallet.transactionRecord.TransactionRecordFragment;
import refactor.business.payDetail.album.AlbumPayActivity;
import refactor.business.payDetail.album.AlbumPayFragment;
import refactor.business.payDetail.common.CommonPayActivity;
import refactor.business.payDetail.common.CommonPayFragment;
import refactor.business.payDetail.lightLesson.LightLessonPayActivity;
import refactor.business.payDetail.lightLesson.LightLessonPayFragment;
import refactor.business.payDetail.vip.VipPayActivity;
import refactor.business.payDetail.vip.VipPayDialog;
import refactor.business.payDetail.vip.VipPayFragment;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J18: the cashiers of an album (as the original-video page opens it), a course (the link englishtalk://common_pay)
 * and a light lesson (its pay route) show the served title and price; paying creates the order on the stand-in with
 * the item and the price shown; WeChat, with no client on the device, takes no payment and the app says so; the
 * cashier stays open with nothing bought and the user gets no VIP. The light lesson's cashier shows its buy description,
 * no QR-code pay, the picked way's tick, and its coupon list closes; served with a member offer, one tap on its band takes
 * the member discount off. The pay
 * dialog's rows pick the way to pay, and its coupon choice ticks one choice. The Me tab's wallet shows its recharge note;
 * 立即充值 orders a served price with the picked way (nothing without an amount), and 交易记录 opens the records. The Me
 * tab's 优惠券 lists the served coupons: 使用 opens the album a coupon is for, or the VIP cashier of its package, which
 * offers only the ways to pay that the package is served with, and with no member offer no band of it. A wallet whose load
 * fails shows 'No net'; a cashier whose order fails shows no coupon band, a gift card shop whose cards fail no +, and
 * one served only monthly packages its page all the same.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void cashiersShowTheServedPriceAndNothingIsPaid() {
        AppServer server = AppSteps.start("PayTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13600136000", "1234");

        ((CompatService) Router.getInstance().navigateByPath("/serviceCompat/compat")).openPageFlagged(main, "4401", false);
        Activity album = AppSteps.opened(AlbumPayActivity.class, AlbumPayFragment.class);
        payAndStayUnpaid(album, "疯狂动物城精选配音", "18.8");
        AppServer.Request order = server.last("/funds/albumBuy");
        assertEquals("4401", order.params.get("album_id"));
        assertEquals("18.8", order.params.get("amount"));

        AppSteps.link("englishtalk://common_pay?id=77");
        Activity course = AppSteps.opened(CommonPayActivity.class, CommonPayFragment.class);
        payAndStayUnpaid(course, "新概念英语第一册精讲", "39.9");
        order = server.last("/fund/commonBuy");
        assertEquals("77", order.params.get("pid"));
        assertEquals("39.9", order.params.get("amount"));

        // The light lesson's best coupon (10 off from 50) is applied by itself: 99 - 10.
        Router.getInstance().openLightLessonPay(main, "6601", "p1", 5, "l1", "一级");
        Activity lesson = AppSteps.opened(LightLessonPayActivity.class, LightLessonPayFragment.class);
        payAndStayUnpaid(lesson, "自然拼读30天", "89");
        order = server.last("/light/buy");
        assertEquals("6601", order.params.get("course_id"));
        assertEquals("89.0", order.params.get("amount"));
        assertEquals("9101", order.params.get("user_coupon_id"));
        // Its coupon row opens the coupon list, which its close button closes.
        AppSteps.tap(AppSteps.scrolledTo(lesson.findViewById(R.id.view_discount_ticket_click)));
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons instanceof CouponDialog && coupons.isShowing());
        AppSteps.tap(coupons.findViewById(R.id.img_close));
        assertFalse(coupons.isShowing());
        // Its buy description shows; the QR-code pay, shown only for a QR-code order (showMessage), does not.
        assertTrue("buy description shown", lesson.findViewById(R.id.tv_buy_desc).isShown());
        assertFalse("QR-code pay shown", lesson.findViewById(R.id.tv_qr_code_title).isShown());
        // The picked way (WeChat, the default) shows its tick, a picture, selected.
        ImageView wechatTick = lesson.findViewById(R.id.img_check_wechat_pay);
        assertTrue("WeChat's tick shown", AppSteps.whollyShown(AppSteps.scrolledTo(wechatTick)) && wechatTick.getDrawable() != null);
        assertTrue("WeChat's tick selected", wechatTick.isSelected());

        assertFalse(FZLoginManager.getInstance().getUser().isVip());

        // The pay dialog (as the VIP center's open button shows it) lists its ways to pay as rows with their words: the
        // user picks Alipay (its check is marked, WeChat's is not), then WeChat again, and the order sent asks for WeChat.
        Router.getInstance().openBuyVip();
        AppSteps.opened(FZVipPayActivity.class);
        Activity center = AppSteps.opened(VipCenterActivity.class, VipCenterFragment.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(center.getWindow().getDecorView(), "12个月会员"));
        AppSteps.tap(center.findViewById(R.id.layout_vip_open));
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof VipPayDialog) || !ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        ModuleCommonPayDialogBasePayBinding sheet = DataBindingUtil.findBinding(((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> sheet.tvTitle.length() == 0);
        assertTrue(sheet.imgCheckWechatPay.isSelected());

        AppSteps.tap(sheet.viewAlipay);
        assertTrue("Alipay picked", sheet.imgCheckAlipay.isSelected());
        assertFalse(sheet.imgCheckWechatPay.isSelected());
        AppSteps.tap(sheet.viewWechatPay);
        assertTrue("WeChat picked", sheet.imgCheckWechatPay.isSelected());
        assertFalse(sheet.imgCheckAlipay.isSelected());
        int toasts = ShadowToast.shownToastCount();
        AppSteps.tap(sheet.tvPayAction);
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        // The order's type 3 is WeChat's (Alipay's is 1).
        assertEquals("3", server.last("/funds/vipMember").params.get("type"));
        assertEquals(center.getString(R.string.fz_wx_pay_toast), ShadowToast.getTextOfLatestToast());

        // Its coupon row opens the coupon choice: the best served coupon (20 off from 100) is ticked, and only it.
        AppSteps.tap(sheet.viewDiscount);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof CouponDialog && choice.isShowing());
        RecyclerView tickets = choice.findViewById(R.id.rv_ticket);
        assertTrue(AppSteps.row(tickets, "满100减20").findViewById(R.id.img_coupon_check).isSelected());
        int ticked = choice.findViewById(R.id.img_check_do_not_use_coupon).isSelected() ? 1 : 0;
        for (int i = 0; i < tickets.getChildCount(); i++) {
            ticked += tickets.getChildAt(i).findViewById(R.id.img_coupon_check).isSelected() ? 1 : 0;
        }
        assertEquals("coupon choices ticked", 1, ticked);

        // The Me tab's 我的钱包 opens the wallet, which shows its recharge note with 联系客服.
        AppSteps.tap(main.findViewById(R.id.layout_me));
        View me = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            me = tab instanceof MyCenterFragment ? tab.getView() : me;
        }
        AppSteps.tap(AppSteps.row(me, "我的钱包"));
        Activity wallet = AppSteps.opened(MyWalletActivity.class, MyWalletFragment.class);
        TextView note = wallet.findViewById(R.id.tv_recharge_desc);
        AppSteps.waitWhile(() -> !note.isShown());
        assertTrue(note.isShown());
        assertTrue(note.getText().toString().contains("联系客服"));

        // With no amount, 立即充值 sends no order; a served price fills the amount, the user picks Alipay, then WeChat, and
        // 立即充值 orders that price with WeChat's type 3 (no WeChat client: nothing is paid).
        TextView amount = wallet.findViewById(R.id.et_amount);
        AppSteps.tap(AppSteps.scrolledTo(wallet.findViewById(R.id.tv_to_pay)));
        View price = AppSteps.row(wallet.findViewById(R.id.rv_recharge), "30.0" + wallet.getString(R.string.yuan));
        AppSteps.tap(AppSteps.scrolledTo(price));
        AppSteps.waitWhile(() -> amount.length() == 0);
        assertEquals("30.0", amount.getText().toString());
        AppSteps.tap(AppSteps.scrolledTo(wallet.findViewById(R.id.tv_pay_alipay)));
        assertTrue("Alipay picked", wallet.findViewById(R.id.img_check_alipay).isSelected());
        assertFalse(wallet.findViewById(R.id.img_check_wechat).isSelected());
        AppSteps.tap(AppSteps.scrolledTo(wallet.findViewById(R.id.tv_pay_wechat)));
        assertTrue("WeChat picked", wallet.findViewById(R.id.img_check_wechat).isSelected());
        int shown = ShadowToast.shownToastCount();
        AppSteps.tap(AppSteps.scrolledTo(wallet.findViewById(R.id.tv_to_pay)));
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == shown);
        assertEquals(wallet.getString(R.string.fz_wx_pay_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("orders", 1, server.received().stream().filter(r -> r.path.equals("/funds/create_order")).count());
        AppServer.Request recharge = server.last("/funds/create_order");
        assertEquals("30.0", recharge.params.get("price"));
        assertEquals("3", recharge.params.get("type"));

        // 交易记录 opens the transaction records.
        AppSteps.tap(AppSteps.scrolledTo(wallet.findViewById(R.id.tv_transaction_record)));
        AppSteps.opened(TransactionRecordActivity.class, TransactionRecordFragment.class);

        // The Me tab's 优惠券 lists the served unused coupon; its 使用 opens the album it is for.
        AppSteps.tap(AppSteps.row(me, "优惠券"));
        Activity couponPage = AppSteps.opened(FZCouponActivity.class);
        View coupon = AppSteps.row(couponPage.findViewById(android.R.id.content), "专辑满减券");
        AppSteps.tap(coupon.findViewById(R.id.btn_use));
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(FZCourseAlbumActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("501", started[0].getStringExtra("album_id"));
        // The VIP coupon's 使用 opens the cashier of its package, served with Alipay alone: no balance or WeChat row.
        AppSteps.tap(AppSteps.row(couponPage.findViewById(android.R.id.content), "会员满减券").findViewById(R.id.btn_use));
        Activity vipCashier = AppSteps.opened(VipPayActivity.class, VipPayFragment.class);
        TextView vipTitle = vipCashier.findViewById(R.id.tv_pay_name);
        AppSteps.waitWhile(() -> vipTitle.length() == 0);
        assertTrue(vipCashier.findViewById(R.id.view_alipay_click).isShown());
        assertFalse("balance offered", vipCashier.findViewById(R.id.view_my_balance_click).isShown());
        assertFalse("WeChat offered", vipCashier.findViewById(R.id.view_wechat_pay_click).isShown());
        // It has no member offer: neither of the offer band's texts shows.
        assertFalse("open VIP shown", vipCashier.findViewById(R.id.tv_open_vip).isShown());
        assertFalse("open now shown", vipCashier.findViewById(R.id.tv_open_right_now).isShown());

        // A wallet whose load fails shows 'No net', not the loading pane.
        AppSteps.serve(null);
        AppSteps.tap(AppSteps.row(me, "我的钱包"));
        Activity failed = AppSteps.opened(MyWalletActivity.class, MyWalletFragment.class);
        AppSteps.waitWhile(() -> !failed.findViewById(R.id.btn_no_net).isShown());
        assertTrue("no net", failed.findViewById(R.id.btn_no_net).isShown());
        assertFalse("loading", failed.findViewById(R.id.pb_loading).isShown());
        // A light lesson cashier whose order fails to load shows no coupon band, and a gift card shop whose cards fail no +.
        Router.getInstance().openLightLessonPay(main, "6601", "p1", 5, "l1", "一级");
        Activity noOrder = AppSteps.opened(LightLessonPayActivity.class, LightLessonPayFragment.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(noOrder.findViewById(R.id.layout_root), noOrder.getString(R.string.lib_ui_place_hold_error)));
        assertFalse("coupon band shown", noOrder.findViewById(R.id.view_discount_ticket_click).isShown());
        AppSteps.link("englishtalk://vip_gift_card_buy");
        Activity noCards = AppSteps.opened(BuyGiftCardActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(noCards.findViewById(R.id.layout_root), noCards.getString(R.string.lib_ui_place_hold_error)));
        assertFalse("+ shown", noCards.findViewById(R.id.img_plus).isShown());
        // A gift card shop served only monthly packages, which it leaves out, still shows its page: its + and a count of 1.
        AppSteps.serve("PayTest/moonOnly");
        AppSteps.link("englishtalk://vip_gift_card_buy");
        Activity moonOnly = AppSteps.opened(BuyGiftCardActivity.class);
        AppSteps.waitWhile(() -> !moonOnly.findViewById(R.id.img_plus).isShown());
        assertTrue("+ shown", moonOnly.findViewById(R.id.img_plus).isShown());
        assertEquals("1", ((TextView) moonOnly.findViewById(R.id.et_count)).getText().toString());

        // A light lesson served with a member offer (20 off with a year's membership at 40) has it ticked: 99 - 20 - 10
        // + 40. One tap on its band unticks it and takes the discount and the membership off: 99 - 10.
        AppSteps.serve("PayTest/offer");
        Router.getInstance().openLightLessonPay(main, "6601", "p1", 5, "l1", "一级");
        Activity offered = AppSteps.opened(LightLessonPayActivity.class, LightLessonPayFragment.class);
        TextView offerTotal = offered.findViewById(R.id.tv_pay_amount);
        TextView discount = offered.findViewById(R.id.tv_discount_vip);
        AppSteps.waitWhile(() -> discount.length() == 0);
        assertEquals("109", offerTotal.getText().toString().replaceAll(".* ", ""));
        AppSteps.tap(AppSteps.scrolledTo(offered.findViewById(R.id.view_bg_vip)));
        assertFalse("member discount kept", discount.isShown());
        assertFalse(offered.findViewById(R.id.img_check_open_vip).isSelected());
        assertEquals("89", offerTotal.getText().toString().replaceAll(".* ", ""));
    }

    /** Waits for the served item, pays with the default way (WeChat) and checks that the cashier reports no payment. */
    private static void payAndStayUnpaid(Activity cashier, String title, String amount) {
        TextView name = cashier.findViewById(R.id.tv_pay_name);
        AppSteps.waitWhile(() -> !title.contentEquals(name.getText()));
        assertEquals(title, name.getText().toString());
        TextView total = cashier.findViewById(R.id.tv_pay_amount);
        assertEquals(amount, total.getText().toString().replaceAll(".* ", ""));
        int toasts = ShadowToast.shownToastCount();
        AppSteps.tap(cashier.findViewById(R.id.tv_pay));
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals(cashier.getString(R.string.fz_wx_pay_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(cashier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cashier).getResultCode());
    }
}
