// Stand-in for com.alipay.security.mobile.module.config.util.StringUtils2 of Alipay's security module (not in the
// served alipaysdk): string helpers.
package com.alipay.security.mobile.module.config.util;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
