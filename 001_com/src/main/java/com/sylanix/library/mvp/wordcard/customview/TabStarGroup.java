/*
 * A horizontal row of star badges, one per index, with at most one shown as selected and scrolled
 * to the middle. setStars rebuilds the row from labels and selects the first star without
 * scrolling. setSelectedTab selects a star and scrolls to it, and updateScore changes the label of
 * one star. A click on a star only reports its index to the listener, so the caller decides
 * whether to select it. While the row is narrower than this view, it is centred.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylanix.library.R;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TabStarGroup extends HorizontalScrollView {
    private StarItem selectedItem;
    private List<StarItem> items = new ArrayList<>();
    private OnStarClickListener listener;
    private LinearLayout container;

    public TabStarGroup(Context context) {
        this(context, null);
    }

    public TabStarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The row is not attached here; setStars adds it after filling it, and clearItems removes it
     * again.
     */
    public TabStarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        container = new LinearLayout(context);
        // With splitting off, touches cannot go to two stars at once.
        container.setMotionEventSplittingEnabled(false);
        container.setGravity(Gravity.CENTER_VERTICAL);
    }

    private StarItem findItem(int index) {
        for (StarItem item : items) {
            if (item.index == index) {
                return item;
            }
        }
        return null;
    }

    private void clearItems() {
        // Removes the container from this view so setStars can add it back; the items list is
        // cleared too, so only the current stars stay findable.
        this.removeAllViews();
        items.clear();
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The params are null until setStars has attached the row.
        if (params == null) {
            return;
        }
        // The gravity set here is read by the layout pass that follows measuring. A row narrower
        // than this view is centred, and a wider one gets -1, FrameLayout's unspecified gravity,
        // so it starts at the top start and can scroll.
        if (container.getMeasuredWidth() < getMeasuredWidth()) {
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = -1;
        }
    }

    /**
     * The click listener captures the index, so each star reports the index it was built with.
     */
    private StarItem createStarItem(final int index, String text) {
        StarStateView stateView = new StarStateView(getContext(), text);
        StarItem item = new StarItem(stateView);

        stateView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStarClick(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        item.index = index;
        return item;
    }

    private void addContainer() {
        addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    private void addStarItem(int index, String text, LinearLayout.LayoutParams params) {
        StarItem item = createStarItem(index, text);
        items.add(item);
        container.addView(item.view, params);
    }

    /**
     * The old star is always cleared first; an index with no star leaves none selected and nothing
     * scrolled.
     */
    private void selectItem(int index, boolean scroll) {
        if (selectedItem != null) {
            selectedItem.view.setSelected(false);
        }

        StarItem item = findItem(index);
        if (item != null) {
            item.view.setSelected(true);
            if (scroll) {
                scrollToItem(index);
            }
        }
        selectedItem = item;
    }

    private void scrollToItem(int index) {
        StarItem item = findItem(index);
        if (item == null) {
            return;
        }

        // dx moves the star's centre to this view's centre: scrollX 100, width 400, star left 600
        // and star width 80 give 600 + 40 - (200 + 100) = 340. smoothScrollBy keeps the result
        // within the scroll range.
        int x = getScrollX();
        int width = getWidth();
        StarStateView view = item.view;
        int centerSize = width / 2 + x;
        int dx = view.getLeft() + view.getWidth() / 2 - centerSize;
        smoothScrollBy(dx, 0);
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedTab(int index) {
        selectItem(index, true);
    }

    /**
     * The labels array needs at least count entries, since each index reads text[index]. One
     * LayoutParams object with 7 dp side margins is passed for every star.
     */
    public void setStars(int count, String[] text) {
        clearItems();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        int dp7 = DensityUtils.dp2px(getContext(), 7);
        params.setMargins(dp7, 0, dp7, 0);
        for (int index = 0; index < count; index++) {
            addStarItem(index, text[index], params);
        }
        addContainer();
        // Selects star 0 without scrolling; with a count of 0 nothing is found and no star is
        // selected.
        selectItem(0, false);
    }

    /**
     * Indexes with no star are ignored.
     */
    public void updateScore(int index, String text) {
        StarItem item = findItem(index);
        if (item != null) {
            item.view.setScore(text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public interface OnStarClickListener {
        void onStarClick(int index);
    }

    public static class StarItem {
        StarStateView view;
        int index;

        public StarItem(StarStateView view) {
            this.view = view;
        }
    }

    /**
     * One star: a bold white label over a star image, with a second image layered on top that is
     * shown only while the star is selected.
     */
    public static class StarStateView extends FrameLayout {
        private View selectedIndicator;
        private TextView scoreText;

        public StarStateView(Context context, String text) {
            super(context);

            scoreText = new TextView(context);
            scoreText.setGravity(Gravity.CENTER);
            scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            scoreText.setTextColor(ContextCompat.getColor(context, R.color.clr_ffffff));
            // The top padding is 3 raw pixels, unlike the margins, which are converted from dp.
            scoreText.setPadding(0, 3, 0, 0);
            scoreText.setTypeface(Typeface.DEFAULT_BOLD);
            scoreText.setBackgroundResource(R.mipmap.abc_reading_ic_word_card_star_normal);

            // An empty label keeps the normal star image; a non-empty one goes through setScore
            // and gets the scored image.
            if (!TextUtils.isEmpty(text)) {
                setScore(text);
            }

            FrameLayout.LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int dp1 = DensityUtils.dp2px(context, 1);
            params.leftMargin = dp1;
            params.topMargin = dp1;
            params.rightMargin = dp1;
            params.bottomMargin = dp1;
            addView(scoreText, params);

            params = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            selectedIndicator = new TextView(context);
            selectedIndicator.setBackgroundResource(
                    R.mipmap.abc_reading_ic_word_card_star_selected
            );
            selectedIndicator.setVisibility(View.GONE);
            addView(selectedIndicator, params);
        }

        /**
         * Every call switches to the scored image, even one with empty text.
         */
        public void setScore(String text) {
            if (scoreText != null) {
                scoreText.setBackgroundResource(R.mipmap.abc_reading_ic_word_card_star_do);
                scoreText.setText(text);
            }
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            selectedIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
