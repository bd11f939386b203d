/*
 * Shows text tags as TagView children, with at most one tag highlighted by swapping its text
 * color. addTag builds each TagView, gives it a shared typeface and a click handler that passes
 * the tag's text to the stored listener. Selection is driven only from outside: selectTag and
 * clearSelection toggle child colors and keep selectedIndex in step, while clicks report text but
 * change no color.
 */
package com.sylanix.library.mvp.bookreadfollow.customview.tag;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * TagGroup whose tags switch their text color when selected.
 */
public class CustomTagGroup extends TagGroup {

    private OnTagClickListener clickListener;

    private int selectedIndex = -1;

    private Typeface typeface;

    public CustomTagGroup(Context context) {
        super(context);
    }

    public CustomTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ViewGroup.getChildAt returns null for an out-of-range index, so an index of -1 toggles
     * nothing.
     */
    private void toggleTag(int index) {
        TagView childAt = (TagView) getChildAt(index);
        if (childAt != null)
            childAt.toggle();
    }

    /**
     * For example, with selectedIndex -1, selectTag(2) toggles nothing for -1 and highlights child
     * 2; a later selectTag(0) restores child 2 and highlights child 0. Repeating the current index
     * returns early, since a second toggle would un-highlight it.
     */
    public void selectTag(int index) {
        if (selectedIndex == index)
            return;
        toggleTag(selectedIndex);
        toggleTag(index);
        selectedIndex = index;
    }

    @Override
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        // The listener is stored here rather than passed to the superclass, and each click handler
        // reads it when clicked, so it may be set before or after tags are added.
        clickListener = onTagClickListener;
    }

    /**
     * Only tags already added are resized; setTextSize treats the value as scaled pixels.
     */
    public void setTagTextSize(int dp) {
        for (int i = 0; i < getChildCount(); i++) {
            TagView childAt = (TagView) getChildAt(i);
            childAt.setTextSize(dp);
        }
    }

    /**
     * Every child in the selected state is toggled back, whatever selectedIndex holds.
     */
    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TagView childAt = (TagView) getChildAt(i);
            if (childAt.selectedState == 1) {
                childAt.toggle();
            }
        }
        selectedIndex = -1;
    }

    @Override
    public void addTag(CharSequence tag) {
        if (TextUtils.isEmpty(tag))
            return;
        String text = tag.toString();
        final TagView tv = new TagView(getContext(), text);

        // The typeface is created once, on the first added tag, and reused for later tags.
        if (typeface == null) {
            typeface = TypefaceUtils.createTypeface(getContext(), "");
        }
        tv.setTypeface(typeface);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTagClick(((TextView) v).getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(tv);
    }

    public class TagView extends AppCompatTextView implements TagItem {

        /**
         * Both colors are resource IDs, resolved to a color each time the text color is set.
         */
        private final int normalColor = R.color.clr_8b572a;

        private final int selectedColor = R.color.clr_ff6239;

        // 0 = normal, 1 = selected
        private int selectedState = 0;

        public TagView(Context context, CharSequence text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setTextColor(ContextCompat.getColor(getContext(), normalColor));
        }

        @Override
        public void setTagText(String text) {
            super.setText(text);
        }

        private void toggle() {
            if (selectedState == 0) {
                selectedState = 1;
                setTextColor(ContextCompat.getColor(getContext(), selectedColor));
            } else {
                selectedState = 0;
                setTextColor(ContextCompat.getColor(getContext(), normalColor));
            }
        }

        @Override
        public boolean isSelectable() {
            return false;
        }

        @Override
        public boolean isDeletable() {
            return false;
        }

        @Override
        public int getTagType() {
            return 0;
        }

        @Override
        public void setChecked(boolean checked) {

        }

        @Override
        public void refresh() {

        }
    }

}
