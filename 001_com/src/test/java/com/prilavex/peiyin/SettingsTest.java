package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.ui.view.SlipButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.circle.main.bean.SquareTab;
import refactor.business.main.activity.FZMsgManageActivity;
import refactor.business.main.activity.PrivateMsgControlActivity;
import refactor.business.main.teenagerSetting.FZTeenagerSettingActivity;
import refactor.business.me.activity.FZInvitaleActivity;
import refactor.business.main.teenagerSetting.TeenagerControlActivity;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.settings.bindManage.BindManageActivity;
import refactor.business.settings.bindManage.BindManageFragment;
import refactor.business.settings.view.FZSettingsFragment;
import refactor.common.login.FZLoginManager;
import refactor.service.ProtectEyesModeService;
import server.AppServer;

/**
 * J22: switches changed in the settings are kept when the page is opened again (the recommendation switch also
 * reaches the stand-in, and its hint icon tells what it does); the served member's invitation row opens the
 * invitation; the account page shows the served user's bindings
 * (phone and WeChat bound, QQ and Weibo not) and its sign-out asks first; the message push settings show a failed load's retry, then the served
 * settings' switches, and their scope row opens the scope picker with the served scope checked, where another scope
 * picked is shown and sent; eye care picked on starts its service and picked off stops it; the teenager mode turns on
 * with the password (posted to the stand-in) and off again; turned on while the square shows its class page, it moves the
 * square off that page, whose tab it hides.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsKeptBindingsShownModesSwitch() {
        AppServer server = AppSteps.start("SettingsTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13400134000", "1234");

        Activity settings = openSettings(main);
        SlipButton recommend = settings.findViewById(R.id.sb_recommend);
        SlipButton grade = settings.findViewById(R.id.sb_grade);
        SlipButton wifi = settings.findViewById(R.id.sb_wifi_change_notify);
        boolean recommendWas = recommend.isSelected();
        boolean gradeWas = grade.isSelected();
        boolean wifiWas = wifi.isSelected();
        tap(recommend);
        tap(grade);
        tap(wifi);
        AppSteps.waitWhile(() -> server.last("/setting/updateStatus") == null);
        assertEquals("recommend", server.last("/setting/updateStatus").params.get("type"));
        assertEquals(recommendWas ? "0" : "1", server.last("/setting/updateStatus").params.get("status"));
        settings.finish();
        settings = openSettings(main);
        assertEquals(!recommendWas, ((SlipButton) settings.findViewById(R.id.sb_recommend)).isSelected());
        assertEquals(!gradeWas, ((SlipButton) settings.findViewById(R.id.sb_grade)).isSelected());
        assertEquals(!wifiWas, ((SlipButton) settings.findViewById(R.id.sb_wifi_change_notify)).isSelected());
        tap(settings.findViewById(R.id.img_recommend_hint));
        assertEquals("关闭后，您看到“猜你喜欢”内容的推荐相关度会降低", ShadowToast.getTextOfLatestToast());
        // The served member (no invitation code, an invitation to send) shows the invitation row, which opens the invitation.
        View invitation = settings.findViewById(R.id.rl_invitale);
        AppSteps.waitWhile(() -> !invitation.isShown());
        tap(invitation);
        assertEquals(FZInvitaleActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        tap(settings.findViewById(R.id.rl_account));
        Activity account = AppSteps.opened(BindManageActivity.class, BindManageFragment.class);
        String bound = account.getString(R.string.bind_manage_fragment_tv_bind_phone_c13);
        String unbound = account.getString(R.string.bind_manage_fragment_tv_bind_phone);
        assertEquals("13400134000", text(account, R.id.tv_phone_number));
        assertEquals(bound, text(account, R.id.tv_bind_phone));
        assertEquals(bound, text(account, R.id.tv_bind_wechat));
        assertEquals(unbound, text(account, R.id.tv_bind_qq));
        assertEquals(unbound, text(account, R.id.tv_bind_weibo));
        // Its sign-out asks the user first.
        AppSteps.tap(AppSteps.scrolledTo(account.findViewById(R.id.bind_manage_fragment_e17)));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Dialog signOut = ShadowDialog.getLatestDialog();
        assertTrue("asks before signing out", AppSteps.shows(signOut.getWindow().getDecorView(), account.getString(R.string.bind_manage_fragment_c4b)));
        signOut.dismiss();
        account.finish();

        // The message push settings: a failed load offers a retry (no spinner); the served settings show the switches.
        AppSteps.serve(null);
        tap(settings.findViewById(R.id.rl_message_push));
        Activity push = AppSteps.opened(FZMsgManageActivity.class);
        View retry = push.findViewById(R.id.btn_no_net);
        AppSteps.waitWhile(() -> !retry.isShown());
        assertFalse("no spinner", push.findViewById(R.id.pb_loading).isShown());
        AppSteps.serve("SettingsTest");
        AppSteps.tap(retry);
        AppSteps.waitWhile(() -> !push.findViewById(R.id.slip_show).isShown());
        assertEquals("我关注的人", text(push, R.id.tv_send_scope));
        assertTrue(push.findViewById(R.id.slip_fans).isShown() && !retry.isShown());
        // The scope row opens the scope picker, the served scope (the people I follow, the second) checked.
        AppSteps.tap(push.findViewById(R.id.ll_scope));
        Activity picker = AppSteps.opened(PrivateMsgControlActivity.class);
        TextView followed = picker.findViewById(R.id.activity_private_msg_control_row2);
        assertNotNull("checked", followed.getCompoundDrawablesRelative()[2]);
        // Everyone, picked there, is shown and sent (type sender, status 0)
        Intent started = shadowOf(push).peekNextStartedActivityForResult().intent;
        AppSteps.tap(picker.findViewById(R.id.activity_private_msg_control_row1));
        shadowOf(push).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("所有人", text(push, R.id.tv_send_scope));
        AppSteps.waitWhile(() -> !"sender".equals(server.last("/user/change_push").params.get("type")));
        assertEquals("sender", server.last("/user/change_push").params.get("type"));
        assertEquals("0", server.last("/user/change_push").params.get("status"));
        push.finish();

        eyeCare(false);
        tap(settings.findViewById(R.id.rl_protect_eyes));
        pick(0);
        assertEquals(settings.getString(R.string.thirty_min), text(settings, R.id.tv_protect_eyes));
        assertTrue("eye care started", eyeCare(false));
        tap(settings.findViewById(R.id.rl_protect_eyes));
        pick(3);
        assertEquals(settings.getString(R.string.do_not_protect_eyes), text(settings, R.id.tv_protect_eyes));
        assertTrue("eye care stopped", eyeCare(true));
        assertFalse("and not started again", eyeCare(false));

        tap(settings.findViewById(R.id.rl_teenager_setting));
        Activity control = AppSteps.opened(TeenagerControlActivity.class);
        assertEquals(control.getString(R.string.teenager_close), text(control, R.id.status_label));
        switchTeenagerMode(server, control, "2580", "1");
        assertTrue(FZLoginManager.getInstance().getUser().isOpenGroupWhite());
        assertEquals(control.getString(R.string.teenager_open), text(control, R.id.status_label));
        switchTeenagerMode(server, control, "2580", "0");
        assertFalse(FZLoginManager.getInstance().getUser().isOpenGroupWhite());
        assertEquals(control.getString(R.string.teenager_close), text(control, R.id.status_label));
    }

    @Test
    public void teenagerModeOnLeavesTheSquaresHiddenClassPage() {
        AppServer server = AppSteps.start("SettingsTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13400134000", "1234");
        AppSteps.link("englishtalk://class_group");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        ViewPager square = main.findViewById(R.id.main_view_pager);
        assertEquals(SquareTab.CLASS.ordinal(), square.getCurrentItem());
        Activity settings = openSettings(main);
        tap(settings.findViewById(R.id.rl_teenager_setting));
        switchTeenagerMode(server, AppSteps.opened(TeenagerControlActivity.class), "2580", "1");
        // Back on the main screen (its pages resume after it) the class tab is hidden, and so is its page.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "onPostResume");
        assertEquals(SquareTab.SHOW.ordinal(), square.getCurrentItem());
    }

    private static Activity openSettings(Activity main) {
        main.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(main));
        return AppSteps.opened(FZSettingsActivity.class, FZSettingsFragment.class);
    }

    /**
     * Scrolls the settings page to the row, as the user does, and taps it; the page handles a tap 300 ms after it (on the
     * main looper's clock).
     */
    private static void tap(View row) {
        AppSteps.tap(AppSteps.scrolledTo(row));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Picks a row in the option picker shown and confirms it. */
    private static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(2)).setValue(index);
        AppSteps.tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the teenager password on the page the control screen opens and hands its result back. */
    private static void switchTeenagerMode(AppServer server, Activity control, String password, String state) {
        AppSteps.tap(control.findViewById(R.id.password_edit));
        Intent started = shadowOf(control).peekNextStartedActivityForResult().intent;
        assertEquals(FZTeenagerSettingActivity.class.getName(), started.getComponent().getClassName());
        Activity entry = AppSteps.opened(FZTeenagerSettingActivity.class);
        ((EditText) entry.findViewById(R.id.et_focus)).setText(password);
        AppSteps.waitWhile(() -> !entry.isFinishing());
        assertTrue(server.last("/user/setGroupWhite").body.contains("\"password\":\"" + password + "\""));
        assertTrue(server.last("/user/setGroupWhite").body.contains("\"group_white\":\"" + state + "\""));
        shadowOf(control).receiveResult(started, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    /** Whether the eye-care service was started (or stopped) since the last look. */
    private static boolean eyeCare(boolean stopped) {
        Application app = RuntimeEnvironment.getApplication();
        boolean found = false;
        for (Intent service; (service = stopped ? shadowOf(app).getNextStoppedService() : shadowOf(app).getNextStartedService()) != null; ) {
            found |= ProtectEyesModeService.class.getName().equals(service.getComponent().getClassName());
        }
        return found;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
