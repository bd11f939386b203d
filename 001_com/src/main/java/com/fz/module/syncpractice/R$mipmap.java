/*
 * Holds integer resource IDs for mipmap images, one constant per name, each packed as 0x7f package
 * byte, type byte 0x0e and an entry index, ready to pass to APIs expecting a drawable resource ID.
 */
package com.fz.module.syncpractice;

/**
 * Values are compile-time constants inlined into readers, so callers must be rebuilt to see a
 * changed ID.
 */
public final class R$mipmap {
    /**
     * Entry 0x00a5; the next field jumps to 0x00cf, so the IDs are not contiguous.
     */
    public static final int bg_personal_normal = 0x7f0e00a5;
    public static final int ic_launcher = 0x7f0e00cf;
    public static final int ic_sync_practice_lesson_record = 0x7f0e00f5;
    public static final int module_sync_practice_add_text_book = 0x7f0e0168;
    public static final int module_sync_practice_bg_swich_auto_recording = 0x7f0e0169;
    public static final int module_sync_practice_bg_swich_unauto_recording = 0x7f0e016a;
    public static final int module_sync_practice_complete_encouragement = 0x7f0e016b;
    public static final int module_sync_practice_default_pic = 0x7f0e016c;
    public static final int module_sync_practice_difficulties = 0x7f0e016d;
    public static final int module_sync_practice_exercise = 0x7f0e016e;
    public static final int module_sync_practice_home_img_mask = 0x7f0e016f;
    public static final int module_sync_practice_ic_back_grey = 0x7f0e0170;
    public static final int module_sync_practice_learn_words = 0x7f0e0171;
    public static final int module_sync_practice_loacal_album_no_select = 0x7f0e0172;
    public static final int module_sync_practice_loacal_album_selected = 0x7f0e0173;
    public static final int module_sync_practice_oral_practice = 0x7f0e0174;
    public static final int module_sync_practice_public_icon_more = 0x7f0e0175;
    public static final int module_sync_practice_small_star = 0x7f0e0176;
    public static final int module_sync_practice_small_star_un = 0x7f0e0177;
    public static final int module_sync_practice_tag_explain = 0x7f0e0178;
    public static final int module_sync_practice_target = 0x7f0e0179;
    public static final int module_sync_practice_unfold = 0x7f0e017a;

    /**
     * Blocks instantiation; only the static fields are meant to be read.
     */
    private R$mipmap() {
    }
}
