/*
 * Integer view IDs for the progress view and for the header and footer parts of the xlistview
 * layouts, plus FILL and STROKE.
 */
package com.welvonor.publicutils;

public final class R$id {
	public static final int FILL = 2131296264;
	public static final int STROKE = 2131296286;
	public static final int progress_message = 2131299638;
	public static final int progress_view = 2131299641;
	public static final int progress_view_progress = 2131299642;
	public static final int xlistview_footer_content = 2131302972;
	public static final int xlistview_footer_hint_textview = 2131302973;
	public static final int xlistview_footer_progressbar = 2131302974;
	/**
	 * Header IDs cover arrow, content, hint text, progress bar, text and time; the footer has only
	 * content, hint text and progress bar.
	 */
	public static final int xlistview_header_arrow = 2131302975;
	public static final int xlistview_header_content = 2131302976;
	public static final int xlistview_header_hint_textview = 2131302977;
	public static final int xlistview_header_progressbar = 2131302978;
	public static final int xlistview_header_text = 2131302979;
	public static final int xlistview_header_time = 2131302980;

	private R$id() {
	}
}
