/*
 * Attribute arrays for the ProgressButton and RoundProgressBar views, each followed by constants
 * that give an attribute's position in its array.
 */
package com.welvonor.publicutils;

public final class R$styleable {
	/**
	 * The first three entries are the platform attributes named android_background,
	 * android_focusable and android_clickable; the rest repeat R$attr values in ascending order,
	 * for example index 3 holds animating.
	 */
	public static final int[] ProgressButton = { 16842964, 16842970, 16842981, 2130968630, 2130968631, 2130968633, 2130968634, 2130968973, 2130969306, 2130969665, 2130969666, 2130969685, 2130969689, 2130969690, 2130969758, 2130970090 };
	public static final int ProgressButton_android_background = 0;
	/**
	 * Index 2, not 1: clickable comes after focusable in the array, so these constants are not in
	 * the same order as their names.
	 */
	public static final int ProgressButton_android_clickable = 2;
	public static final int ProgressButton_android_focusable = 1;
	public static final int ProgressButton_animating = 3;
	public static final int ProgressButton_animationDelay = 4;
	public static final int ProgressButton_animationSpeed = 5;
	public static final int ProgressButton_animationStripWidth = 6;
	public static final int ProgressButton_circleColor = 7;
	public static final int ProgressButton_innerSize = 8;
	public static final int ProgressButton_pinned = 9;
	public static final int ProgressButton_pinnedDrawable = 10;
	public static final int ProgressButton_progress = 11;
	public static final int ProgressButton_progressButton_max = 12;
	public static final int ProgressButton_progressColor = 13;
	public static final int ProgressButton_shadowDrawable = 14;
	public static final int ProgressButton_unpinnedDrawable = 15;
	/**
	 * Index 0 holds R$attr.max and index 7 holds R$attr.textSize; the constants below follow the
	 * array order.
	 */
	public static final int[] RoundProgressBar = { 2130969541, 2130969735, 2130969737, 2130969738, 2130969891, 2130969963, 2130969969, 2130969971 };
	public static final int RoundProgressBar_max = 0;
	public static final int RoundProgressBar_roundColor = 1;
	public static final int RoundProgressBar_roundProgressColor = 2;
	public static final int RoundProgressBar_roundWidth = 3;
	public static final int RoundProgressBar_style = 4;
	public static final int RoundProgressBar_textColor = 5;
	public static final int RoundProgressBar_textIsDisplayable = 6;
	public static final int RoundProgressBar_textSize = 7;

	private R$styleable() {
	}
}
