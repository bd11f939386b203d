/*
 * Collects seek bar settings in package-visible fields that BubbleSeekBar reads when apply hands
 * this builder to its applyConfig. Setters return the builder so calls can be chained, and nothing
 * reaches the bar until apply is called. Some setters write two fields: setMinProgress also sets
 * progressOffset, and setThumbPadding copies its value into sectionTextPadding. Because of this,
 * call order decides the final values. Three setters (thumb radius, bubble text padding, text
 * margin) convert their argument from sp to pixels through BubbleUtils, while the others store the
 * value as given.
 */
package com.fz.lib.ui.view.seekbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BubbleConfigBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields are package-private so BubbleSeekBar can read them directly; any field never set
     * keeps the Java default of 0, 0f or false.
     */
    int barHeight;
    int thumbRadius;
    int thumbPadding;
    int trackSize;
    int barCorner;
    int bubbleTextPadding;
    int bubbleTextColor;
    int textSize;
    int textMargin;
    int textColor;
    int barColor;
    int thumbColor;
    int sectionTextSize;
    int sectionTextColor;
    int sectionTextPadding;
    int sectionTextMargin;
    int sectionCount;
    boolean hideSectionText;
    boolean showTrack;
    boolean showSectionMarks;
    boolean showSectionDots;
    boolean showSectionText;
    boolean dragEnabled;
    boolean bubbleTextVisible;
    boolean bubbleAlwaysVisible;
    boolean touchToSeek;
    long animationDuration;
    long animationDelay;
    float minProgress;
    float maxProgress;
    float progressOffset;
    boolean reverseProgress;
    boolean alwaysShowBubble;
    boolean useCustomBubble;
    /**
     * Fixed by the package-private constructor, so builders are created only from within the seek
     * bar package.
     */
    private BubbleSeekBar seekBar;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public BubbleConfigBuilder setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    /**
     * Passes the whole builder, including untouched default fields, to the bar in one call.
     */
    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1785, new Class[0],
                void.class).isSupported) {
            return;
        }
        this.seekBar.applyConfig(this);
    }

    /**
     * Also overwrites sectionTextSize with the same value. Call setSectionTextSize after this or
     * its value is lost.
     */
    public BubbleConfigBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        this.sectionTextSize = textSize;
        return this;
    }

    public BubbleConfigBuilder setTrackSize(int trackSize) {
        this.trackSize = trackSize;
        return this;
    }

    /**
     * The enable methods only ever set their flag to true; nothing here clears one, so a reused
     * builder keeps it.
     */
    public BubbleConfigBuilder enableSectionMarks() {
        this.showSectionMarks = true;
        return this;
    }

    public BubbleConfigBuilder enableSectionDots() {
        this.showSectionDots = true;
        return this;
    }

    public BubbleConfigBuilder setThumbRadius(int thumbRadius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(thumbRadius)}, this,
                changeQuickRedirect, false, 1790, new Class[]{int.class}, BubbleConfigBuilder.class);
        if (result.isSupported) {
            return (BubbleConfigBuilder) result.result;
        }
        // Converted with spToPx and truncated; 8 at a scaled density of 2.0 stores 16.
        this.thumbRadius = BubbleUtils.spToPx(thumbRadius);
        return this;
    }

    public BubbleConfigBuilder setSectionTextSize(int sectionTextSize) {
        this.sectionTextSize = sectionTextSize;
        return this;
    }

    public BubbleConfigBuilder setBubbleTextColor(int bubbleTextColor) {
        this.bubbleTextColor = bubbleTextColor;
        return this;
    }

    public BubbleConfigBuilder setBubbleTextPadding(int bubbleTextPadding) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bubbleTextPadding)}, this,
                changeQuickRedirect, false, 1791, new Class[]{int.class}, BubbleConfigBuilder.class);
        if (result.isSupported) {
            return (BubbleConfigBuilder) result.result;
        }
        this.bubbleTextPadding = BubbleUtils.spToPx(bubbleTextPadding);
        return this;
    }

    public BubbleConfigBuilder setThumbPadding(int thumbPadding) {
        // setThumbPadding(4) followed by setSectionTextPadding(6) leaves 4 and 6, while the
        // reverse order leaves 4 and 4.
        this.thumbPadding = thumbPadding;
        this.sectionTextPadding = this.thumbPadding;
        return this;
    }

    public BubbleConfigBuilder enableCustomBubble() {
        this.useCustomBubble = true;
        return this;
    }

    public BubbleConfigBuilder setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        // setMinProgress(10) sets both minProgress and progressOffset to 10.
        this.progressOffset = minProgress;
        return this;
    }

    public BubbleConfigBuilder enableAlwaysShowBubble() {
        this.alwaysShowBubble = true;
        return this;
    }

    public BubbleConfigBuilder setSectionTextPadding(int sectionTextPadding) {
        this.sectionTextPadding = sectionTextPadding;
        return this;
    }

    public BubbleConfigBuilder setSectionTextMargin(int sectionTextMargin) {
        this.sectionTextMargin = sectionTextMargin;
        return this;
    }

    public BubbleConfigBuilder enableSectionText() {
        this.showSectionText = true;
        return this;
    }

    public BubbleConfigBuilder enableBubbleAlwaysVisible() {
        this.bubbleAlwaysVisible = true;
        return this;
    }

    public BubbleConfigBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BubbleConfigBuilder setTextMargin(int textMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(textMargin)}, this,
                changeQuickRedirect, false, 1792, new Class[]{int.class}, BubbleConfigBuilder.class);
        if (result.isSupported) {
            return (BubbleConfigBuilder) result.result;
        }
        // Stored in pixels like thumbRadius; 5 at a scaled density of 1.5 gives 7.5, truncated to
        // 7.
        this.textMargin = BubbleUtils.spToPx(textMargin);
        return this;
    }

    public BubbleConfigBuilder enableTrack() {
        this.showTrack = true;
        return this;
    }

    /**
     * Stored as given, with no check against zero or negative counts.
     */
    public BubbleConfigBuilder setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public BubbleConfigBuilder setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        return this;
    }

    public BubbleConfigBuilder setSectionTextColor(int sectionTextColor) {
        this.sectionTextColor = sectionTextColor;
        return this;
    }
}
