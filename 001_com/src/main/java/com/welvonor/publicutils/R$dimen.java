/*
 * Integer IDs for two dimension resources named for a progress view's inner size.
 */
package com.welvonor.publicutils;

public final class R$dimen {
	public static final int progress_inner_size = 2131165775;
	public static final int progress_inner_width_circle = 2131165776;

	private R$dimen() {
	}
}
