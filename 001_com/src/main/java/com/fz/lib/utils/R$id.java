/*
 * Integer identifiers for this library's id resources, referred to by name.
 */
package com.fz.lib.utils;

public final class R$id {
    public static final int statusbar_view = 2131300374;
    public static final int translucent_view = 2131300732;

    private R$id() {
    }
}
