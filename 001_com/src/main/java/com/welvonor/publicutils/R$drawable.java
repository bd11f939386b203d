/*
 * Integer IDs for drawable resources: the frame series netload_01 to netload_12 and round_1 to
 * round_10, pin-progress images, backgrounds and a list arrow.
 */
package com.welvonor.publicutils;

public final class R$drawable {
	public static final int bg_white_to_gray_selector = 2131231329;
	public static final int black = 2131231330;
	/**
	 * The netload IDs run consecutively from 01 to 12, each one higher than the last.
	 */
	public static final int netload_01 = 2131233798;
	public static final int netload_02 = 2131233799;
	public static final int netload_03 = 2131233800;
	public static final int netload_04 = 2131233801;
	public static final int netload_05 = 2131233802;
	public static final int netload_06 = 2131233803;
	public static final int netload_07 = 2131233804;
	public static final int netload_08 = 2131233805;
	public static final int netload_09 = 2131233806;
	public static final int netload_10 = 2131233807;
	public static final int netload_11 = 2131233808;
	public static final int netload_12 = 2131233809;
	public static final int pin_progress_pinned = 2131233850;
	public static final int pin_progress_shadow = 2131233851;
	public static final int pin_progress_unpinned = 2131233852;
	public static final int progress_bg = 2131233879;
	/**
	 * round_10 sorts between round_1 and round_2, so its ID sits there and the numbers are not in
	 * frame order; adding an offset to round_1 to step through the frames would reach the wrong
	 * drawable.
	 */
	public static final int round_1 = 2131233956;
	public static final int round_10 = 2131233957;
	public static final int round_2 = 2131233961;
	public static final int round_3 = 2131233962;
	public static final int round_4 = 2131233963;
	public static final int round_5 = 2131233964;
	public static final int round_6 = 2131233965;
	public static final int round_7 = 2131233966;
	public static final int round_8 = 2131233967;
	public static final int round_9 = 2131233968;
	public static final int white = 2131234190;
	public static final int xlistview_arrow = 2131234200;

	/**
	 * Private so the constants holder cannot be instantiated.
	 */
	private R$drawable() {
	}
}
