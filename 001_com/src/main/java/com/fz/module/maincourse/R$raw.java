/*
 * Maps four raw resource names to integer IDs of the kind that Resources.openRawResource accepts.
 */
package com.fz.module.maincourse;

public final class R$raw {
    public static final int maincourse_correct = 2131755050;
    public static final int maincourse_error = 2131755051;
    public static final int maincourse_finish = 2131755052;
    public static final int phonogram = 2131755063;

    private R$raw() {}
}
