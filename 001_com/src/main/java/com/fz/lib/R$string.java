/*
 * Holds the generated integer resource ID of the application name string.
 */
package com.fz.lib;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131820642;
}
