/*
 * Process-wide holder of the drawable sets used by the reading screens: edge pieces, section
 * characters, book shades and book borders. loadDrawables fills the singleton from resources
 * through a Context. The getters pick an entry by position modulo the set size, and return null
 * before loading, after release, or for a negative position. release clears every set and the
 * instance, so the next getInstance creates an empty cache that needs loadDrawables again.
 * getInstance does no locking.
 */
package com.sylanix.library.mvp.libraryentrance;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sylanix.library.R;

public class ReadingDrawableCache {

    private Drawable[] edgeDrawables;
    private Drawable[] sectionDrawables;
    private Drawable[] shadeDrawables;
    private Drawable[] borderDrawables;

    private static ReadingDrawableCache instance;

    private ReadingDrawableCache() {
    }

    public static ReadingDrawableCache getInstance() {
        if (instance == null) {
            instance = new ReadingDrawableCache();
        }
        return instance;
    }

    public void release() {
        edgeDrawables = null;
        sectionDrawables = null;
        borderDrawables = null;
        shadeDrawables = null;
        instance = null;
    }

    /**
     * Cycles through top, middle and bottom: pos 4 gives 4 % 3 = 1, the middle edge.
     */
    public Drawable getEdgeDrawable(int pos) {
        return edgeDrawables != null && pos > -1 ? edgeDrawables[pos % edgeDrawables.length] : null;
    }

    public Drawable getSectionDrawable(int pos) {
        // Divides by the length minus one, so the last drawable is never returned and a
        // one-element set yields null. With the nine loaded entries, pos 9 gives 9 % 8 = 1, the A
        // character.
        return sectionDrawables != null && sectionDrawables.length > 1 && pos > -1 ? sectionDrawables[pos % (sectionDrawables.length - 1)] : null;
    }

    public Drawable getShadeDrawable(int pos) {
        // With two entries, even positions give the blue shade and odd positions the yellow one.
        return shadeDrawables != null && pos > -1 ? shadeDrawables[pos % shadeDrawables.length] : null;
    }

    public Drawable getBorderDrawable(int pos) {
        // Same two-way alternation as the shades: even positions give blue, odd positions yellow.
        return borderDrawables != null && pos > -1 ? borderDrawables[pos % borderDrawables.length] : null;
    }

    public void setEdgeDrawables(Drawable edgeTop, Drawable edgeMiddle, Drawable edgeBottom) {
        this.edgeDrawables = new Drawable[]{edgeTop, edgeMiddle, edgeBottom};
    }

    public void setSectionDrawables(Drawable... sectionDrawables) {
        // The varargs array is stored as given, so an array the caller passes explicitly stays
        // shared with the cache.
        this.sectionDrawables = sectionDrawables;
    }

    public void setShadeDrawables(Drawable shadeBlue, Drawable shadeYellow) {
        this.shadeDrawables = new Drawable[]{shadeBlue, shadeYellow};
    }

    public void setBorderDrawables(Drawable bookBorderBlue, Drawable bookBorderYellow) {
        this.borderDrawables = new Drawable[]{bookBorderBlue, bookBorderYellow};
    }

    /**
     * Resolves every drawable from resources on each call and replaces all four sets on the
     * current instance.
     */
    public static void loadDrawables(Context context) {
        Drawable edgeUp = ContextCompat.getDrawable(context, R.drawable.abc_reading_up);
        Drawable edgeMiddle = ContextCompat.getDrawable(context,R.drawable.abc_reading_middle);
        Drawable edgeDown = ContextCompat.getDrawable(context,R.drawable.abc_reading_down);
        Drawable dailySectionA = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_a);
        Drawable dailySectionB = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_b);
        Drawable dailySectionC = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_c);
        Drawable dailySectionD = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_d);
        Drawable dailySectionLevelAA = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_aa);
        Drawable dailySectionF = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_f);
        Drawable dailySectionG = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_g);
        Drawable dailySectionMore = ContextCompat.getDrawable(context, R.mipmap.abc_reading_ic_section_character_h);
        Drawable bookBorderBlue = ContextCompat.getDrawable(context, R.drawable.abc_reading_book_border_blue);
        Drawable bookBorderYellow = ContextCompat.getDrawable(context, R.drawable.abc_reading_book_border_yellow);
        Drawable shadeBlue = ContextCompat.getDrawable(context, R.drawable.abc_reading_book_shade_blue);
        Drawable shadeYellow = ContextCompat.getDrawable(context, R.drawable.abc_reading_book_shade_yellow);
        ReadingDrawableCache.getInstance().setEdgeDrawables(edgeUp, edgeMiddle, edgeDown);
        // The AA character sits at indexes 0 and 5, and the h character at index 8, which
        // getSectionDrawable never reaches.
        ReadingDrawableCache.getInstance().setSectionDrawables(dailySectionLevelAA, dailySectionA, dailySectionB, dailySectionC, dailySectionD, dailySectionLevelAA, dailySectionF, dailySectionG, dailySectionMore);
        ReadingDrawableCache.getInstance().setBorderDrawables(bookBorderBlue, bookBorderYellow);
        ReadingDrawableCache.getInstance().setShadeDrawables(shadeBlue, shadeYellow);
    }
}
