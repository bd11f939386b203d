/*
 * Integer IDs for custom view attributes; the same values reappear in the R$styleable arrays,
 * where ProgressButton and RoundProgressBar find them by position.
 */
package com.welvonor.publicutils;

public final class R$attr {
	/**
	 * Same value as entry 3 of R$styleable.ProgressButton, so ProgressButton_animating reads this
	 * attribute.
	 */
	public static final int animating = 2130968630;
	public static final int animationDelay = 2130968631;
	public static final int animationSpeed = 2130968633;
	public static final int animationStripWidth = 2130968634;
	public static final int circleColor = 2130968973;
	public static final int innerSize = 2130969306;
	/**
	 * Listed in RoundProgressBar at index 0; ProgressButton uses progressButton_max instead.
	 */
	public static final int max = 2130969541;
	public static final int pinned = 2130969665;
	public static final int pinnedDrawable = 2130969666;
	public static final int progress = 2130969685;
	public static final int progressButtonStyle = 2130969688;
	public static final int progressButton_max = 2130969689;
	public static final int progressColor = 2130969690;
	public static final int roundColor = 2130969735;
	public static final int roundProgressColor = 2130969737;
	public static final int roundWidth = 2130969738;
	public static final int shadowDrawable = 2130969758;
	public static final int style = 2130969891;
	public static final int textColor = 2130969963;
	public static final int textIsDisplayable = 2130969969;
	public static final int textSize = 2130969971;
	public static final int unpinnedDrawable = 2130970090;

	/**
	 * Private constructor keeps this holder of constants from being instantiated.
	 */
	private R$attr() {
	}
}
