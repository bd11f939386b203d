/*
 * Integer layout IDs for a footer, the progress view, and the xlistview header and footer.
 */
package com.welvonor.publicutils;

public final class R$layout {
	public static final int footer = 2131493152;
	public static final int progress_view = 2131494879;
	public static final int xlistview_footer = 2131495018;
	public static final int xlistview_header = 2131495019;

	private R$layout() {
	}
}
