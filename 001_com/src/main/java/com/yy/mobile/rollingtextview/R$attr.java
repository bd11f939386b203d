/*
 * Holds this library's generated resource id for the duration attribute.
 */
package com.yy.mobile.rollingtextview;

public final class R$attr {
    public static final int duration = 2130969146;

    private R$attr() {
    }
}
