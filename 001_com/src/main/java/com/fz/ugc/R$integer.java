/*
 * Lists the identifiers of integer resources as compile-time int constants in a final class that
 * cannot be instantiated. Each value is a key for looking up the configured number through the
 * resource system, not the number itself, so abc_config_activityDefaultDur = 2131361792 is not a
 * duration.
 */
package com.fz.ugc;

public final class R$integer {
    /**
     * Values run from 2131361792 to 2131361831, 40 slots for 25 constants, with gaps such as
     * 2131361796 to 2131361798 and 2131361819 to 2131361824.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int animation_default_duration = 2131361794;
    public static final int app_bar_elevation_anim_duration = 2131361795;
    public static final int bottom_sheet_slide_duration = 2131361796;
    public static final int cancel_button_image_alpha = 2131361798;
    public static final int config_tooltipAnimTime = 2131361799;
    public static final int design_snackbar_text_max_lines = 2131361805;
    public static final int design_tab_indicator_anim_duration_ms = 2131361806;
    public static final int exo_media_button_opacity_percentage_disabled = 2131361807;
    public static final int exo_media_button_opacity_percentage_enabled = 2131361808;
    public static final int hide_password_duration = 2131361809;
    public static final int mtrl_badge_max_character_count = 2131361810;
    public static final int mtrl_btn_anim_delay_ms = 2131361811;
    public static final int mtrl_btn_anim_duration_ms = 2131361812;
    public static final int mtrl_calendar_header_orientation = 2131361813;
    public static final int mtrl_calendar_selection_text_lines = 2131361814;
    public static final int mtrl_calendar_year_selector_span = 2131361815;
    public static final int mtrl_card_anim_delay_ms = 2131361816;
    public static final int mtrl_card_anim_duration_ms = 2131361817;
    public static final int mtrl_chip_anim_duration = 2131361818;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361819;
    public static final int show_password_duration = 2131361824;
    public static final int status_bar_notification_info_maxnum = 2131361825;
    public static final int ucrop_progress_loading_anim_time = 2131361831;

    /**
     * The constructor is private, so the class is used only through its static constants.
     */
    private R$integer() {
    }
}
