/*
 * Holds a user's profile fields for serialization, with equality and hashing based on uid alone.
 * It also checks whether the user's version string is at least 3.20.
 */
package com.prilavex.peiyin.group;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class SimpleUserInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public int uid;//用户ID
    public String avatar;//头像
    public String nickname;//昵称
    public String version;//用户手机版本
    public int sex;//性别
    public int isChecked;
    public int shows;//视频数量
    public int fans;//粉丝数量
    public String area;//地区id
    public String area_name;//地区名称
    public String school;//学校（院校）id
    public String school_name;//院校名称
    public String school_str;//学校文本内容

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a SimpleUserInfo even with
        // the same uid.
        if (SimpleUserInfo.class != obj.getClass())
            return false;
        SimpleUserInfo other = (SimpleUserInfo) obj;
        if (uid != other.uid)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses only uid to stay consistent with equals; uid 5 gives 31 * 1 + 5 = 36.
        result = prime * result + uid;
        return result;
    }

    public boolean isVersionSupportGroup(){
        // The comparison is numeric, segment by segment. For example,
        // "3.3" counts as < "3.20" while "10.0" counts as >= "3.20".
        if (compareVersion(version, "3.20") >= 0) return true;
        return false;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Runs to the longer array's length, and a missing segment counts as 0, so "3.20" and
        // "3.20.0" compare equal.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = segment(x, i);
            int q = segment(y, i);
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int segment(String[] parts, int i) {
        int n = 0;
        if (i < parts.length) {
            // Reads only the leading digits of a trimmed segment: "20beta" gives 20, and an empty
            // or non-numeric segment gives 0.
            for (char c : parts[i].trim().toCharArray()) {
                if (c < '0' || c > '9') break;
                n = n * 10 + (c - '0');
            }
        }
        return n;
    }
}
