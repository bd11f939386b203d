package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * J24: the app's link englishtalk://group_index?index=1 opens the groups page, which lists the signed-in user's served
 * groups; a group opens its chat under the served name, and its detail shows the served group; a message sent in the
 * chat is reported sent by the IM and shows in the chat, and again when the chat opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void groupsTheirDetailAndChat() {
        AppServer server = AppSteps.start("GroupTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://group_index?index=1");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        View groups = main.getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(groups, "动画配音社") == null);
        assertTrue(text(groups, "晨读打卡组") != null);

        tap(text(groups, "晨读打卡组"));
        Activity chat = AppSteps.opened(GroupChatWrapperActivity.class);
        TextView title = chat.findViewById(R.id.toolbarTitle);
        AppSteps.waitWhile(() -> title.getText().length() == 0);
        assertEquals("晨读打卡组", title.getText().toString());
        assertEquals("4201", server.last("/group/detail").params.get("group_id"));

        AppSteps.tap(chat.findViewById(R.id.iv_right));
        Activity detail = AppSteps.opened(GroupDetailActivity.class);
        TextView notice = detail.findViewById(R.id.tv_group_notice);
        AppSteps.waitWhile(() -> notice.getText().length() == 0);
        assertEquals("晨读打卡组", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("本周目标：读完一个绘本", notice.getText().toString());
        assertEquals("28", ((TextView) detail.findViewById(R.id.tv_group_member_count)).getText().toString());
        // The week's liveness control (now with its word) explains the liveness.
        AppSteps.tap(AppSteps.scrolledTo(detail.findViewById(R.id.tv_week_liveness)));
        assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.curr_week_liveness_tip)));
        detail.finish();

        View chatPage = chat.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !chat.findViewById(R.id.btn_send).isShown());
        ((EditText) chat.findViewById(R.id.et_content)).setText("大家早上好");
        AppSteps.tap(chat.findViewById(R.id.btn_send));
        AppSteps.waitWhile(() -> text(chatPage, "大家早上好") == null);
        View row = text(chatPage, "大家早上好");
        while (row.findViewById(R.id.sendprogress) == null) {
            row = (View) row.getParent();
        }
        assertTrue("reported sent", !row.findViewById(R.id.sendprogress).isShown() && !row.findViewById(R.id.sendfail_icon).isShown());

        chat.finish();
        tap(text(groups, "晨读打卡组"));
        View reopened = AppSteps.opened(GroupChatWrapperActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> text(reopened, "大家早上好") == null);
        assertTrue("kept in the chat", text(reopened, "大家早上好") != null);
    }

    /** The shown text view that reads the text, or null. */
    static View text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the item that shows a view: the nearest view that takes taps. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppSteps.tap(view);
    }
}
