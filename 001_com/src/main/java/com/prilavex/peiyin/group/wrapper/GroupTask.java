/*
 * Data bean for one user's task list in a group, with user details, guild display fields, a
 * completion flag and a class-transfer flag. Two helpers turn the integer and string flags into
 * booleans.
 */
package com.prilavex.peiyin.group.wrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.base.FZBean;

public class GroupTask implements FZBean {
    /**
     * These are the values expected in is_complete; nothing in this class compares against them.
     */
    public static final int STATUS_NOT_COMPELTE = 0;
    public static final int STATUS_COMPELTE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<GroupWork> task_list;
    public String uid;
    public String nickname;
    public int organize_if_show;  //是否展示公会
    public String organize_pic; //公会图片
    public String organize_url; //公会跳转url

    public int is_complete;

    /**
     * Only exactly 1 counts as shown; 0 and every other value hide the guild.
     */
    public boolean isShowOrganize () {
        return organize_if_show == 1;
    }

    public String trans_class;

    public boolean isTrasformClass() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24644, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With the constant first, a null trans_class gives false instead of throwing; only the
        // exact string "1" is true.
        return "1".equals(trans_class);
    }
}
