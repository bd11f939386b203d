/*
 * Holds a group's editable text settings and compares two copies field by field. The copy
 * constructor duplicates the six fields that isSame checks. Each field is compared through
 * isTheSame, which tolerates nulls.
 */
package com.prilavex.peiyin.group.groupEdit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class GroupEditBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_ALLOW_ALL = -1;

    public static final int TYPE_NOT_ALLOW = -2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither isSame nor the copy constructor reads this field. A copy therefore starts at 0, and
     * a change here alone does not make two beans differ.
     */
    public int headIconIsChange = 0;//是否更改过头像
    public String id;
    public String name;
    public String info;
    public String tag_id;  //标签id
    public String category_id;
    /**
     * Starts as empty text rather than null, and isTheSame treats "" and null as different.
     */
    public String notice = "";

    public GroupEditBean() {

    }

    /**
     * newE must not be null. The && chain stops at the first differing field: equal ids but names
     * "A" and "B" give false without info ever being compared.
     */
    public boolean isSame(GroupEditBean newE) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{newE}, this, changeQuickRedirect, false, 24316, new Class[]{GroupEditBean.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        return isTheSame(id, newE.id) &&
                isTheSame(name, newE.name) &&
                isTheSame(info, newE.info) &&
                isTheSame(category_id, newE.category_id) &&
                isTheSame(tag_id, newE.tag_id) &&
                isTheSame(notice, newE.notice);
    }

    public boolean isTheSame(String a, String b) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{a,b}, this, changeQuickRedirect, false, 24317, new Class[]{String.class,String.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Two nulls count as the same, so an unset field matches an unset field.
        return a == null ? b == null : a.equals(b);
    }

    public GroupEditBean(GroupEditBean oldOne) {
        id = oldOne.id;
        name = oldOne.name;
        info = oldOne.info;
        category_id = oldOne.category_id;
        tag_id = oldOne.tag_id;
        notice = oldOne.notice;
    }

}
