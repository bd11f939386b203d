/*
 * Compound view that inflates a difficulty layout into itself and shows a level as both a
 * read-only rating bar and a level name. All three constructors inflate the same layout, look up
 * the two child views and make the bar indicator-only so the user cannot change it. setLevel
 * updates both views from one integer, converting it to a name through toLevelName.
 */
package com.fz.lib.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomDifficultyLevelView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RatingBar ratingBar;
    private TextView descriptionView;

    public CustomDifficultyLevelView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout's children directly to this
        // ConstraintLayout, so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        ratingBar = findViewById(R.id.bar_difficulty);
        // Indicator mode makes the rating display-only and blocks user input.
        ratingBar.setIsIndicator(true);
    }

    public CustomDifficultyLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        ratingBar = findViewById(R.id.bar_difficulty);
        ratingBar.setIsIndicator(true);
    }

    public CustomDifficultyLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        ratingBar = findViewById(R.id.bar_difficulty);
        ratingBar.setIsIndicator(true);
    }

    /**
     * Maps the strings "0" to "5" to level names; any other value, including null, a negative
     * number or "6", falls through to "PreA".
     */
    private String toLevelName(String level) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 1776, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if ("0".equals(level)) {
            return "PreA1";
        } else if ("1".equals(level)) {
            return "A1";
        } else if ("2".equals(level)) {
            return "A2";
        } else if ("3".equals(level)) {
            return "B1";
        } else if ("4".equals(level)) {
            return "B2";
        } else if ("5".equals(level)) {
            return "C1";
        }
        return "PreA";
    }

    public void setLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 1775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        descriptionView.setText(toLevelName(String.valueOf(level)));
        // The bar shows the raw number, so level 3 gives a rating of 3 next to the label "B1".
        ratingBar.setRating(level);
    }
}
