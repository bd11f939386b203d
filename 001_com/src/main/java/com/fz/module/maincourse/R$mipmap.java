/*
 * Holds the single integer ID for this module's ic_launcher mipmap resource.
 */
package com.fz.module.maincourse;

public final class R$mipmap {
    public static final int ic_launcher = 2131624143;

    private R$mipmap() {}
}
