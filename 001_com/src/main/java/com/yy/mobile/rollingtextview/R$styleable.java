/*
 * Generated styleable table for RollingTextView: an array of attribute ids plus constants giving
 * each attribute's index in that array.
 */
package com.yy.mobile.rollingtextview;

public final class R$styleable {
    /**
     * Each index constant below selects its entry here. For example, textAppearance is index 0 and
     * textSize is index 1.
     */
    public static final int[] RollingTextView = new int[]{16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130969146};
    public static final int RollingTextView_android_gravity = 4;
    public static final int RollingTextView_android_shadowColor = 6;
    public static final int RollingTextView_android_shadowDx = 7;
    public static final int RollingTextView_android_shadowDy = 8;
    public static final int RollingTextView_android_shadowRadius = 9;
    public static final int RollingTextView_android_text = 5;
    public static final int RollingTextView_android_textAppearance = 0;
    public static final int RollingTextView_android_textColor = 3;
    public static final int RollingTextView_android_textSize = 1;
    public static final int RollingTextView_android_textStyle = 2;
    /**
     * Index 10 is the last entry of the array, the same value as R$attr.duration.
     */
    public static final int RollingTextView_duration = 10;

    private R$styleable() {
    }
}
