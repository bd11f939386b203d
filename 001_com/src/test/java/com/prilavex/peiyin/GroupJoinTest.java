package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilavex.peiyin.databinding.FragmentSquareBinding;
import com.prilavex.peiyin.group.ApplyJoinGroupActivity;
import com.prilavex.peiyin.group.GroupSimpleDetailAcitity;
import com.prilavex.peiyin.group.groupEdit.GroupMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import refactor.business.circle.main.SquareFragment;
import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import server.AppServer;

/**
 * J24: on the groups page of a signed-in user, the served recommended group's join opens its apply screen, which sends
 * the typed remark; a square group the user is not in is joined from its detail (the join request, then its apply
 * screen), whose set-group control opens its member list and whose week's liveness shows its note; a joined group's exit asks the user to confirm leaving it:
 * cancel sends nothing, confirm leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest {

    @Test
    public void groupsAreJoinedAndLeft() {
        AppServer server = AppSteps.start("GroupJoinTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://group_index?index=1");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        // The groups page asks for its recommended group when it is chosen: the user goes to the works tab and back.
        FragmentSquareBinding header = null;
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            header = tab instanceof SquareFragment ? DataBindingUtil.findBinding(tab.getView()) : header;
        }
        AppSteps.tap(header.thirdTab);
        AppSteps.tap(header.secondTab);
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_join) == null);
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_join));
        Activity apply = AppSteps.opened(ApplyJoinGroupActivity.class);
        assertEquals("4303", apply.getIntent().getStringExtra("key_group_id"));
        // The user writes a remark and sends the application.
        ((EditText) apply.findViewById(R.id.et_content)).setText("我想每天练口语");
        View send = apply.findViewById(R.id.tv_right_title);
        AppSteps.tap(send);
        assertEquals(((View) send.getParent()).getWidth(), send.getRight());
        AppSteps.waitWhile(() -> server.last("/group/invite") == null);
        AppServer.Request invite = server.last("/group/invite");
        assertEquals("1", invite.params.get("type"));
        assertEquals("4303", invite.params.get("group_id"));
        assertEquals("我想每天练口语", invite.params.get("remark"));

        View groups = main.getWindow().getDecorView();
        AppSteps.waitWhile(() -> GroupTest.text(groups, "英语角小组") == null);
        GroupTest.tap(GroupTest.text(groups, "英语角小组"));
        Activity detail = AppSteps.opened(GroupSimpleDetailAcitity.class);
        AppSteps.waitWhile(() -> !detail.findViewById(R.id.btn_join_group).isShown());
        // Once the members are in, the page's grid shows them and its set-group control (on the screen) opens their list.
        AppSteps.waitWhile(() -> !detail.findViewById(R.id.iv_set_group).hasOnClickListeners());
        AppSteps.waitWhile(() -> !AppSteps.shows(detail.findViewById(R.id.gv_group_members), "组长阿晨"));
        assertTrue(AppSteps.shows(detail.findViewById(R.id.gv_group_members), "组长阿晨"));
        AppSteps.tap(detail.findViewById(R.id.iv_set_group));
        Activity memberList = AppSteps.opened(GroupMemberActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(memberList.getWindow().getDecorView(), "组长阿晨"));
        assertTrue(AppSteps.shows(memberList.getWindow().getDecorView(), "组长阿晨"));
        memberList.finish();
        // The week's liveness, once the group is in, tells what it counts.
        AppSteps.waitWhile(() -> !detail.findViewById(R.id.tvWeekLiveness).hasOnClickListeners());
        AppSteps.tap(detail.findViewById(R.id.tvWeekLiveness));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue("the liveness note", AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.group_week_liveness_alert)));
        ShadowDialog.getLatestDialog().dismiss();
        AppSteps.tap(detail.findViewById(R.id.btn_join_group));
        Activity applyAgain = AppSteps.opened(ApplyJoinGroupActivity.class);
        assertEquals("4301", applyAgain.getIntent().getStringExtra("key_group_id"));
        assertEquals("POST", server.last("/group/join").method);
        // Back, left of the title bar, closes the apply screen.
        AppSteps.tap(applyAgain.findViewById(R.id.ivBack));
        assertTrue(applyAgain.isFinishing());

        GroupTest.tap(GroupTest.text(groups, "新人训练营"));
        Activity joined = AppSteps.opened(FZGroupSimpleDetailActivity.class);
        // The joined group's page scrolls: its grid shows the served members, and its member control opens their list.
        AppSteps.waitWhile(() -> !AppSteps.shows(joined.findViewById(R.id.gv_members), "组长阿晨"));
        assertTrue(AppSteps.shows(joined.findViewById(R.id.gv_members), "组长阿晨"));
        assertFalse(joined.findViewById(R.id.pb_loading).isShown());
        AppSteps.tap(AppSteps.scrolledTo(joined.findViewById(R.id.layout_member)));
        Activity members = AppSteps.opened(GroupMemberActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(members.getWindow().getDecorView(), "组长阿晨"));
        assertTrue(AppSteps.shows(members.getWindow().getDecorView(), "组长阿晨"));
        members.finish();
        AppSteps.waitWhile(() -> !joined.findViewById(R.id.ll_exit).isShown());
        AppSteps.tap(AppSteps.scrolledTo(joined.findViewById(R.id.ll_exit)));
        assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), joined.getString(R.string.group_exit_msg)));
        // Cancel closes the question and starts no request (no wait shows over the page); confirming leaves the group.
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last("/groupMember/del_group_member"));
        AppSteps.tap(AppSteps.scrolledTo(joined.findViewById(R.id.ll_exit)));
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        AppSteps.waitWhile(() -> !joined.isFinishing());
        AppServer.Request exit = server.last("/groupMember/del_group_member");
        for (String field : new String[] {"\"type\":\"2\"", "\"group_id\":\"4302\"", "\"del_uid\":\"52001\""}) {
            assertTrue(exit.body, exit.body.contains(field));
        }
        assertEquals(1, server.received().stream().filter(request -> request.path.equals(exit.path)).count());
    }
}
