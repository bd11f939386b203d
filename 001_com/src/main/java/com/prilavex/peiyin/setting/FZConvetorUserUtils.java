/*
 * Turns stored profile codes into Chinese display labels. Roles use int codes 1 to 4, school
 * stages use the string codes "0" to "6", and grades use the string codes "0" to "9". Any other
 * value gets a fallback label. The two string methods first switch on hashCode and then confirm
 * with equals, which is how a switch on a string behaves, so each label comes from a single
 * matched code.
 */
package com.prilavex.peiyin.setting;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZConvetorUserUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the string methods, this has no patch hook. 1 gives student, 2 parent, 3 teacher and
     * 4 office worker.
     */
    public static String getRoleName(int roleCode) {
        if (roleCode == 1) {
            return "学生";
        }
        if (roleCode == 2) {
            return "家长";
        }
        if (roleCode == 3) {
            return "老师";
        }
        // Any code outside 1 to 4 falls here, including 0 and negatives, and gets the "please
        // choose" prompt instead of a role.
        if (roleCode != 4) {
            return "请选择";
        }
        return "上班族";
    }

    public static String getStageName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 26033, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null or empty value skips matching and returns "other".
        if (!FZUtils.isNullOrEmpty(value)) {
            // 65535, the largest char value, marks "no match". It equals none of 0 to 6, so an
            // unmatched value passes every check below and reaches "other".
            char c = 65535;
            // A one-character string hashes to its char code, so "0" gives 48 up to "6" giving 54.
            // The equals check rules out longer strings that share a hash. For example, "3" hashes
            // to 51, matches, sets c to 3 and returns junior high student. "10" hashes to 1567,
            // matches no case and ends as "other".
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49:
                    if (value.equals("1")) {
                        c = 1;
                        break;
                    }
                    break;
                case 50:
                    if (value.equals("2")) {
                        c = 2;
                        break;
                    }
                    break;
                case 51:
                    if (value.equals("3")) {
                        c = 3;
                        break;
                    }
                    break;
                case 52:
                    if (value.equals("4")) {
                        c = 4;
                        break;
                    }
                    break;
                case 53:
                    if (value.equals("5")) {
                        c = 5;
                        break;
                    }
                    break;
                case 54:
                    if (value.equals("6")) {
                        c = 6;
                        break;
                    }
                    break;
            }
            // Stage labels: 0 not set, 1 preschool child, 2 primary, 3 junior high, 4 senior high,
            // 5 university, 6 office worker.
            if (c == 0) {
                return "未设置";
            }
            if (c == 1) {
                return "学龄前儿童";
            }
            if (c == 2) {
                return "小学生";
            }
            if (c == 3) {
                return "初中生";
            }
            if (c == 4) {
                return "高中生";
            }
            if (c == 5) {
                return "大学生";
            }
            if (c == 6) {
                return "上班族";
            }
        }
        // This is reached for null, empty, unmatched codes such as "7" or "01", and any value with
        // surrounding spaces.
        return "其他";
    }

    public static String getGradeName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 26034, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty input returns "other", as it does for stages.
        if (!FZUtils.isNullOrEmpty(value)) {
            char c = 65535;
            // The same hash-then-equals matching as getStageName, widened to the ten digits "0"
            // (48) through "9" (57).
            switch (value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49:
                    if (value.equals("1")) {
                        c = 1;
                        break;
                    }
                    break;
                case 50:
                    if (value.equals("2")) {
                        c = 2;
                        break;
                    }
                    break;
                case 51:
                    if (value.equals("3")) {
                        c = 3;
                        break;
                    }
                    break;
                case 52:
                    if (value.equals("4")) {
                        c = 4;
                        break;
                    }
                    break;
                case 53:
                    if (value.equals("5")) {
                        c = 5;
                        break;
                    }
                    break;
                case 54:
                    if (value.equals("6")) {
                        c = 6;
                        break;
                    }
                    break;
                case 55:
                    if (value.equals("7")) {
                        c = 7;
                        break;
                    }
                    break;
                case 56:
                    if (value.equals("8")) {
                        c = 8;
                        break;
                    }
                    break;
                case 57:
                    if (value.equals("9")) {
                        c = 9;
                        break;
                    }
                    break;
            }
            // Code "0" gives an empty label, not "other", so the caller shows no grade text for
            // it.
            if (c == 0) {
                return "";
            }
            // Codes 1 to 9 map to grade one through grade nine.
            if (c == 1) {
                return "一年级";
            }
            if (c == 2) {
                return "二年级";
            }
            if (c == 3) {
                return "三年级";
            }
            if (c == 4) {
                return "四年级";
            }
            if (c == 5) {
                return "五年级";
            }
            if (c == 6) {
                return "六年级";
            }
            if (c == 7) {
                return "七年级";
            }
            if (c == 8) {
                return "八年级";
            }
            if (c == 9) {
                return "九年级";
            }
        }
        // Any other string, including multi-digit values like "10", gets "other".
        return "其他";
    }
}
