/*
 * Binds the views of a group detail screen to fields of its target object and later clears them.
 * The constructor looks up each view under source by resource id and casts it to the field's type.
 * The lookup fails with a message naming the field if a required view is absent. unbind nulls the
 * same fields and drops target, so it can succeed only once per binding.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

public class GroupSimpleDetailAcitity_ViewBinding implements Unbinder {
    /**
     * When a hot patch is installed here, PatchProxy can replace a method body; unbind checks it
     * before doing anything else.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the object whose fields were set. It becomes null after the first unbind, which is how
     * a second call is detected.
     */
    private GroupSimpleDetailAcitity target;

    public GroupSimpleDetailAcitity_ViewBinding(GroupSimpleDetailAcitity target, View source) {
        this.target = target;

        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        target.tvGroupDetail = Utils.findRequiredViewAsType(source, R.id.tv_group_detail, "field 'tvGroupDetail'", TextView.class);
        target.tvGroupArea = Utils.findRequiredViewAsType(source, R.id.tv_group_area, "field 'tvGroupArea'", TextView.class);
        target.tvGroupMembers = Utils.findRequiredViewAsType(source, R.id.tv_group_members, "field 'tvGroupMembers'", TextView.class);
        target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join_group, "field 'btnJoin'", Button.class);
        target.gotoGroup = Utils.findRequiredViewAsType(source, R.id.go_to_group, "field 'gotoGroup'", Button.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
        target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
        target.gvMembers = Utils.findRequiredViewAsType(source, R.id.gv_group_members, "field 'gvMembers'", GridView.class);
        target.nvPic = Utils.findRequiredViewAsType(source, R.id.nv_pic, "field 'nvPic'", ImageView.class);
        target.autoNextLineLayout = Utils.findRequiredViewAsType(source, R.id.autoNextLineLayout, "field 'autoNextLineLayout'", AutoNextLineLayout.class);
        target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", ViewGroup.class);
        // line and reporGroupClick are bound as plain View with no cast, so any view type found
        // under those ids is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.reporGroupClick = Utils.findRequiredView(source, R.id.tv_report, "field 'reporGroupClick'");
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvLiveness = Utils.findRequiredViewAsType(source, R.id.tvLiveness, "field 'tvLiveness'", TextView.class);
        target.tvWeekLiveness = Utils.findRequiredViewAsType(source, R.id.tvWeekLiveness, "field 'tvWeekLiveness'", TextView.class);
    }

    @Override
    public void unbind() {
        // If a patch handles this call, the patched code runs instead and none of the clearing
        // below happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24162, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        GroupSimpleDetailAcitity target = this.target;
        // A second unbind throws here because the first one set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be collected even while target stays alive; this list
        // mirrors the constructor's assignments one for one.
        target.tvGroupName = null;
        target.tvGroupNum = null;
        target.tvGroupDetail = null;
        target.tvGroupArea = null;
        target.tvGroupMembers = null;
        target.btnJoin = null;
        target.gotoGroup = null;
        target.btnAgree = null;
        target.btnRefuse = null;
        target.gvMembers = null;
        target.nvPic = null;
        target.autoNextLineLayout = null;
        target.layoutNotice = null;
        target.line = null;
        target.reporGroupClick = null;
        target.tvRank = null;
        target.tvLiveness = null;
        target.tvWeekLiveness = null;
    }
}
