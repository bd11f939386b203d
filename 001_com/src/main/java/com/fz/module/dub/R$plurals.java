/*
 * Holds a single plural-string resource identifier as a compile-time constant.
 */
package com.fz.module.dub;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689473;

    private R$plurals() {}
}
