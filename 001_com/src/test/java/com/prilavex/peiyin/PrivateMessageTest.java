package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.space.message.good.GoodMessageActivity;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.me.activity.AlbumPictureViewActivity;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.me.report.ReportActivity;
import refactor.business.me.report.pickPicture.PickAlbumPictureActivity;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import server.AppServer;

/**
 * J23: from the message centre's likes, a signed-in user opens a liker's home, reports the picture of their album
 * (J21: the two reasons ticked are posted by their words), and writes to them; the chat names the
 * served user, the message is reported sent (no IM server: the IM keeps it locally), and the centre, opened again,
 * lists the conversation with that user and the message, which opens the chat again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest {

    @Test
    public void messageToAServedUserIsSentAndListed() {
        AppServer server = AppSteps.start("PrivateMessageTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));

        AppSteps.tap(openCentre(main).findViewById(R.id.layout_suport));
        View likes = AppSteps.opened(GoodMessageActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> GroupTest.text(likes, "雪球配音员") == null);
        ImageView avatar = ((View) GroupTest.text(likes, "雪球配音员").getParent()).findViewById(R.id.avatar_preview);
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the served avatar shows at the next frame
            return avatar.getDrawable() == null;
        });
        // The liker's home and the chat are served from their own folder: member/index answers there for the liker.
        AppSteps.serve("PrivateMessageOtherUser");
        AppSteps.tap(avatar);
        Activity home = AppSteps.opened(FZPersonHomeActivity.class);
        AppSteps.waitWhile(() -> server.last("/member/index") == null || GroupTest.text(home.getWindow().getDecorView(), "雪球配音员") == null);
        // The liker's album tab shows their served picture; its 举报 reasons read what they are, and the two ticked are posted.
        AppSteps.tap(((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).view);
        AppSteps.waitWhile(() -> home.findViewById(R.id.img_photo) == null);
        // The pages scroll over to the tab's page, which the frames a device draws move on (Robolectric draws none).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.viewpager).computeScroll();
        AppSteps.tap(AppSteps.scrolledTo(home.findViewById(R.id.img_photo)));
        Activity picture = AppSteps.opened(AlbumPictureViewActivity.class);
        // The day's report allowance the server gives (integral/getUserIntegral: report 3) has come.
        AppSteps.waitWhile(() -> ReflectionHelpers.<Integer>getField(picture, "reportCount") == 0);
        AppSteps.tap(picture.findViewById(R.id.toolbar_right_icon));
        AppSteps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report));
        Activity report = AppSteps.opened(ReportActivity.class);
        // The report's add tile opens the picker of the user's album, where the reported picture is picked (its mark
        // reads 1; 完成 worded from the start): a touch on its pick mark unpicks it (no picked strip left), a second picks it again.
        RecyclerView shots = report.findViewById(R.id.reportRvPicture);
        AppSteps.tap(shots.getChildAt(shots.getChildCount() - 1).findViewById(R.id.reportImgPicture));
        Activity picker = AppSteps.opened(PickAlbumPictureActivity.class);
        AppSteps.waitWhile(() -> picker.findViewById(R.id.tv_selected) == null);
        assertEquals("完成 worded from the start", picker.getString(R.string.complete_done), ((TextView) picker.findViewById(R.id.tv_complete)).getText().toString());
        AppSteps.touchCentre(picker.findViewById(R.id.tv_selected));
        assertEquals("unpicked", "", ((TextView) picker.findViewById(R.id.tv_selected)).getText().toString());
        assertFalse("nothing picked: no strip", picker.findViewById(R.id.rv_select_picture).isShown());
        AppSteps.touchCentre(picker.findViewById(R.id.tv_selected));
        assertEquals("picked", "1", ((TextView) picker.findViewById(R.id.tv_selected)).getText().toString());
        // A second picture picked, the strip below shows both side by side inside the window.
        RecyclerView grid = ((FZSwipeRefreshRecyclerView) picker.findViewById(R.id.sr_content)).getRecyclerView();
        AppSteps.touchCentre(grid.getChildAt(1).findViewById(R.id.tv_selected));
        RecyclerView strip = picker.findViewById(R.id.rv_select_picture);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals("both picked in the strip", 2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            Rect shown = new Rect();
            View picked = strip.getChildAt(i);
            assertTrue("picked " + i + " inside the window", picked.getGlobalVisibleRect(shown) && shown.width() == picked.getWidth() && shown.height() == picked.getHeight());
        }
        picker.finish();
        AppSteps.tap(report.findViewById(R.id.reportCbAdHarass));
        AppSteps.tap(report.findViewById(R.id.reportCbInsult));
        AppSteps.tap(report.findViewById(R.id.reportTvSend));
        AppSteps.waitWhile(() -> server.last("/basic/reportPhoto") == null);
        assertEquals("广告骚扰,侮辱谩骂", server.last("/basic/reportPhoto").params.get("report"));
        report.finish();
        picture.finish();
        AppSteps.tap(AppSteps.scrolledTo(home.findViewById(R.id.layout_action_msg)));

        Activity chat = AppSteps.opened(PrivateMsgActivity.class);
        View chatPage = chat.getWindow().getDecorView();
        assertNotNull("names the user", GroupTest.text(chatPage, "雪球配音员"));
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("你配的艾莎太好听了");
        // Sending waits for the server's word that the user may chat (integral/getUserIntegral: chat 1), which the
        // chat asks for as it opens: a send before it keeps the text and shows a notice, which the user closes to
        // send again.
        AppSteps.waitWhile(() -> {
            Dialog notice = ShadowDialog.getLatestDialog();
            if (notice != null && notice.isShowing()) {
                notice.cancel();
            }
            if (input.length() > 0) {
                AppSteps.tap(chat.findViewById(R.id.btn_send));
            }
            return input.length() > 0;
        });
        assertEquals("taken from the input field", 0, input.length());
        AppSteps.waitWhile(() -> GroupTest.text(chatPage, "你配的艾莎太好听了") == null);
        View row = GroupTest.text(chatPage, "你配的艾莎太好听了");
        while (row.findViewById(R.id.sendprogress) == null) {
            row = (View) row.getParent();
        }
        assertTrue("reported sent", !row.findViewById(R.id.sendprogress).isShown() && !row.findViewById(R.id.sendfail_icon).isShown());
        AppSteps.waitWhile(() -> server.last("/member/pushEnabled") == null);
        assertEquals("61010", server.last("/member/pushEnabled").params.get("member_id"));
        chat.finish();

        AppSteps.serve("PrivateMessageTest"); // the centre again, from the test's folder
        View centre = openCentre(main).getWindow().getDecorView();
        AppSteps.waitWhile(() -> GroupTest.text(centre, "雪球配音员") == null);
        View conversation = GroupTest.text(centre, "雪球配音员");
        while (conversation.findViewById(R.id.tv_content) == null) {
            conversation = (View) conversation.getParent();
        }
        assertEquals("你配的艾莎太好听了", ((TextView) conversation.findViewById(R.id.tv_content)).getText().toString());
        AppSteps.tap(conversation);
        View reopened = AppSteps.opened(PrivateMsgActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> GroupTest.text(reopened, "你配的艾莎太好听了") == null);
        assertNotNull("kept in the chat", GroupTest.text(reopened, "雪球配音员"));
    }

    /** The message icon on the Me tab opens the message centre. */
    private static Activity openCentre(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyCenterFragment) {
                AppSteps.tap(((FragmentMyCenterBinding) DataBindingUtil.getBinding(tab.getView())).avatarButton);
            }
        }
        return AppSteps.opened(FZMsgCenterActivity.class);
    }
}
