/*
 * Lists raw resource identifiers as constants: the four module_common_question_ entries are
 * consecutive, 2131755053 to 2131755056, and phonogram jumps to 2131755063.
 */
package com.fz.module.dub;

public final class R$raw {
    public static final int module_common_question_correct = 2131755053;
    public static final int module_common_question_correct_2 = 2131755054;
    public static final int module_common_question_correct_3 = 2131755055;
    public static final int module_common_question_wrong = 2131755056;
    public static final int phonogram = 2131755063;

    private R$raw() {}
}
