/*
 * Integer string resource IDs for network, distance, loading and empty-content messages, and for
 * the xlistview hint texts.
 */
package com.welvonor.publicutils;

public final class R$string {
	public static final int common_net_unavailable = 2131820888;
	public static final int distance_metre_one_to_thousand = 2131821090;
	public static final int text_loading = 2131823807;
	public static final int text_no_art_now = 2131823842;

	/**
	 * Footer hints have normal and ready states; header hints add a loading state and a last-time
	 * label.
	 */
	public static final int xlistview_footer_hint_normal = 2131824339;
	public static final int xlistview_footer_hint_ready = 2131824340;
	public static final int xlistview_header_hint_loading = 2131824341;
	public static final int xlistview_header_hint_normal = 2131824342;
	public static final int xlistview_header_hint_ready = 2131824343;
	public static final int xlistview_header_last_time = 2131824344;

	private R$string() {
	}
}
