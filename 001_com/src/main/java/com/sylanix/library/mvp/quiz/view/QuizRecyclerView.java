/*
 * A RecyclerView subclass whose constructors all chain to the three-argument one, passing null
 * attributes and a zero default style when these are omitted, and which adds a public boolean
 * field, enabledFlag.
 */
package com.sylanix.library.mvp.quiz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class QuizRecyclerView extends RecyclerView {
    public boolean enabledFlag;

    public QuizRecyclerView(Context context) {
        this(context, null);
    }

    public QuizRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuizRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
