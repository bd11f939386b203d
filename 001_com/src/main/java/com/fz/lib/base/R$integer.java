/*
 * Holds identifiers of integer resources, not the integers themselves: hide_password_duration is
 * 0x7f0a0011, which is 2131361809 as a number, so the configured duration has to be read from the
 * resources using this key rather than taken from the field directly.
 */
package com.fz.lib.base;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;

  public static final int abc_config_activityShortDur = 0x7f0a0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0003;

  public static final int bottom_sheet_slide_duration = 0x7f0a0004;

  public static final int cancel_button_image_alpha = 0x7f0a0006;

  public static final int config_tooltipAnimTime = 0x7f0a0007;

  public static final int design_snackbar_text_max_lines = 0x7f0a000d;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000e;

  public static final int hide_password_duration = 0x7f0a0011;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0013;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0014;

  public static final int mtrl_chip_anim_duration = 0x7f0a001a;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a001b;

  public static final int show_password_duration = 0x7f0a0020;

  public static final int status_bar_notification_info_maxnum = 0x7f0a0021;

  /**
   * Private and the only constructor, so the class cannot be instantiated.
   */
  private R$integer() {
  }
}
