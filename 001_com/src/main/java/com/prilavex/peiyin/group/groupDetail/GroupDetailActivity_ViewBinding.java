/*
 * Connects GroupDetailActivity's annotated view fields to views found in a layout, and later
 * releases them. The constructor looks up each id in source and assigns the view to the matching
 * field on the target. unbind sets the same fields back to null and drops the target reference, so
 * it has to follow the constructor and can run only once.
 */
package com.prilavex.peiyin.group.groupDetail;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Redirect hook that PatchProxy checks before unbind runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    private GroupDetailActivity target;

    /**
     * Utils.findRequiredViewAsType throws if the id is missing from source or the view has a
     * different type, and the quoted field description appears in the message. A layout that lacks
     * any of these ids therefore fails here rather than later, when the field is first used.
     */
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
        this.target = target;

        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'groupIcon'", ImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'groupName'", TextView.class);
        target.groupNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'groupNum'", TextView.class);
        target.groupTag = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'groupTag'", AutoNextLineLayout.class);
        target.groupDetail = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'groupDetail'", TextView.class);
        target.groupArea = Utils.findRequiredViewAsType(source, R.id.tv_group_area, "field 'groupArea'", TextView.class);
        target.groupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_create_time, "field 'groupTime'", TextView.class);
        target.groupMaxMenberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_capacity, "field 'groupMaxMenberCount'", TextView.class);
        target.groupMynickname = Utils.findRequiredViewAsType(source, R.id.tv_groupmynickname, "field 'groupMynickname'", TextView.class);
        target.groupMenberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'groupMenberCount'", TextView.class);
        target.groupMenber = Utils.findRequiredViewAsType(source, R.id.gv_group_member, "field 'groupMenber'", GridView.class);
        // These four fields are plain View click targets, so findRequiredView is used and no type
        // check is made.
        target.myNickNameClick = Utils.findRequiredView(source, R.id.my_nick_name_layout, "field 'myNickNameClick'");
        target.reportGroupClick = Utils.findRequiredView(source, R.id.report_layout, "field 'reportGroupClick'");
        target.groupAdminClick = Utils.findRequiredView(source, R.id.admin_layout, "field 'groupAdminClick'");
        target.groupMenberClick = Utils.findRequiredView(source, R.id.group_menber_layout, "field 'groupMenberClick'");
        target.groupMessageQuiet = Utils.findRequiredViewAsType(source, R.id.st_disturb_switch, "field 'groupMessageQuiet'", SlipButton.class);
        target.groupCleanHistoryClick = Utils.findRequiredView(source, R.id.clear_history_layout, "field 'groupCleanHistoryClick'");
        target.groupQuit = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'groupQuit'", Button.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvNotice'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_integer, "field 'tvRank'", TextView.class);
        target.tvLiveness = Utils.findRequiredViewAsType(source, R.id.tv_liveness, "field 'tvLiveness'", TextView.class);
        target.tvAddGroupSetting = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvAddGroupSetting'", TextView.class);
        target.tvWeekLiveness = Utils.findRequiredViewAsType(source, R.id.tv_week_liveness, "field 'tvWeekLiveness'", TextView.class);
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of quietly doing
     * nothing.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GroupDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields. The local copy keeps access to the
        // activity so the fields below can still be nulled.
        this.target = null;

        // Nulling each field stops the activity from holding these views after unbind. Any code
        // that touches these fields after this point gets null.
        target.groupIcon = null;
        target.groupName = null;
        target.groupNum = null;
        target.groupTag = null;
        target.groupDetail = null;
        target.groupArea = null;
        target.groupTime = null;
        target.groupMaxMenberCount = null;
        target.groupMynickname = null;
        target.groupMenberCount = null;
        target.groupMenber = null;
        target.myNickNameClick = null;
        target.reportGroupClick = null;
        target.groupAdminClick = null;
        target.groupMenberClick = null;
        target.groupMessageQuiet = null;
        target.groupCleanHistoryClick = null;
        target.groupQuit = null;
        target.tvNotice = null;
        target.tvRank = null;
        target.tvLiveness = null;
        target.tvAddGroupSetting = null;
        target.tvWeekLiveness = null;
    }
}
