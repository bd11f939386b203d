/*
 * Integer resource IDs for two animations, named loading and loadmore.
 */
package com.welvonor.publicutils;

public final class R$anim {
	public static final int loading_animation = 2130772023;
	public static final int loadmore_animation = 2130772024;

	private R$anim() {
	}
}
