/*
 * Describes a group-booking course offer and keeps every server value as a String, including
 * prices, counts and flags. When PatchProxy supports the call, isShowList returns the patched
 * result. Otherwise it tests show_list against "1".
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 报课详情
 */

public class GroupBookingDetailEntity implements Serializable, IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String cover;
    public String title;
    public String desc;
    public String old_amount;
    public String amount;
    public String valid_time;
    public String show_list;//1：显示组团列表，0：不显示
    public String collage_num;//组团人数
    public String people;//最少需要多少人
    public String status;//1：显示组团按钮
    public String main_course_pid;//数据统计pid参数
    public String days;

    public boolean isShowList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7766, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // "1".equals returns false for a null show_list instead of throwing; "0", "true" and " 1"
        // also give false.
        return "1".equals(show_list);
    }
}
