/*
 * A frame overlay holding one horizontal progress bar that is built in code and starts hidden.
 * show and hide toggle its visibility, with startAnim and stopAnim as aliases, and setProgress
 * maps upload counts onto the bar. After release the bar is gone, so later progress calls do
 * nothing.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Overlay shown while recordings are uploaded and scores submitted, with the upload progress.
 */
public class SubmitAnimLayout extends FrameLayout {

    private ProgressBar progressBar;

    public SubmitAnimLayout(Context context) {
        super(context);
        init();
    }

    public SubmitAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public void setProgress(long progress, long total) {
        // The bar is null after release, so late progress updates are ignored.
        if (progressBar == null) {
            return;
        }
        // The max is at least 1, so a total of 0 still gives the bar a range.
        progressBar.setMax((int) Math.max(total, 1));
        // Progress is clamped to 0..total: 150 of 100 shows 100, and -5 shows 0.
        progressBar.setProgress((int) Math.max(0, Math.min(progress, total)));
    }

    public void startAnim() {
        show();
    }

    public void stopAnim() {
        hide();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void release() {
        hide();
        removeAllViews();
        progressBar = null;
    }
}
