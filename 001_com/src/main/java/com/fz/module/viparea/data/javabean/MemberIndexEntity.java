/*
 * Holds the member home text, parsed by Gson from the "vip_text" key into a package-private field.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 会员首页
 */
public class MemberIndexEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private with no setter; Gson fills it while parsing.
     */
    @SerializedName("vip_text")
    String vipText;

    public String getVipText() {
        return vipText;
    }

}
