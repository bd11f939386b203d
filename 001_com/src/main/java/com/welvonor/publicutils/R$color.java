/*
 * Integer IDs for colour resources: black, white, and the default circle and progress colours for
 * a progress view.
 */
package com.welvonor.publicutils;

public final class R$color {
	public static final int black = 2131099690;
	public static final int progress_default_circle_color = 2131100120;
	public static final int progress_default_progress_color = 2131100121;
	public static final int white = 2131100200;

	private R$color() {
	}
}
