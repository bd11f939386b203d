/*
 * Lays out tag chips left to right and wraps to a new row when the next chip would pass the inner
 * right edge. Tags arrive as a list, or as text parsed into GroupTag objects, and each becomes a
 * single-line TextView that carries its GroupTag as the view tag. onMeasure and onLayout use the
 * same row arithmetic, so the measured height matches where chips are placed. Clicking a tag chip
 * flips its choice flag, restyles it and reports it through ChoiceListener; in single-select mode
 * the previously clicked chip is cleared first. Plain text chips from addTextViews use the
 * caller's click listener instead.
 */
package com.prilavex.peiyin.group.groupCreating;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.groupTagFormat.GroupTypeAndTagUtils;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**群标签选择布局
 */
public class AutoNextLineLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Robust patch hook: when a patch claims a method, that method returns the patch's result
     * instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Chip text size in textSizeUnit; it also sets chip padding, three times this value at the
     * sides and once at top and bottom.
     */
    private int textSize;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    /**
     * Gap added before each chip and into each row's height; onLayout puts half of it above and
     * half below each chip.
     */
    private int viewMargin = 12;
    private ChoiceListener choiceListener;
    private GetTv getTv;
    /**
     * View clicked most recently; onClick uses it to clear the old choice in single-select mode
     * and to ignore repeat clicks when a tagsListener is set.
     */
    private View lastSelected;
    private boolean singleSelectable;
    /**
     * Only checked for null: when set, a second click on the same tag id is ignored.
     */
    private TagsActivityListner tagsListener;
    /**
     * Only checked for null: when set, onClick styles chips with applyChoiceStyle instead of
     * updateChoiceStyle.
     */
    private GroupTagsListener groupTagsListener;

    public AutoNextLineLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public AutoNextLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public AutoNextLineLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewItem, defStyle, 0);
        // A styled size is read as px and passed to setTextSize as px; without the attribute it
        // falls back to 16, passed as sp.
        if (a.hasValue(0)) {
            textSizeUnit = TypedValue.COMPLEX_UNIT_PX;
        }
        textSize = a.getDimensionPixelSize(0, 16);
        a.recycle();
    }


    /**
     * Removes every child, then adds one chip per tag in list order; an empty list leaves the
     * layout empty.
     */
    public void setTags(List<GroupTag> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 24226, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        removeAllViews();
        for (GroupTag tag : tagList) {
            addView(createTagView(tag));
        }
    }

    /**
     * Parses the text with GroupTypeAndTagUtils.parseTags and rebuilds the chips from the
     * resulting list.
     */
    public void setTagsFromText(String tagsStr) {
        if (PatchProxy.proxy(new Object[]{tagsStr}, this, changeQuickRedirect, false, 24227, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        List<GroupTag> tags = GroupTypeAndTagUtils.parseTags(tagsStr);
        setTags(tags);
    }

    /**
     * Appends plain-text chips after the existing children without clearing them; these carry no
     * GroupTag, so clicks go to the given listener rather than to onClick.
     */
    public void addTextViews(List<String> tagList, OnClickListener listener){
        if (PatchProxy.proxy(new Object[]{tagList, listener}, this, changeQuickRedirect, false, 24228,
                new Class[]{List.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        for(String tag : tagList){
            addView(createTextView(tag, listener));
        }
    }
    /**
     * Builds a chip in the default grey style, with the same size and padding as createTagView.
     */
    private TextView createTextView(String text, OnClickListener listener){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 24229,
                new Class[]{String.class, View.OnClickListener.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView tView = new TextView(context);
        tView.setTextSize(textSizeUnit, textSize);
        tView.setText(text);
        tView.setSingleLine(true);
        // setPadding takes pixels, so the default textSize of 16 gives 48 px at left and right and
        // 16 px at top and bottom.
        tView.setPadding(3 * textSize, textSize, 3 * textSize, textSize);
        tView.setTextColor(getResources().getColor(R.color.color_999999));
        tView.setBackgroundResource(R.drawable.background_group_item_default);
        tView.setOnClickListener(listener);
        return tView;
    }
    /**
     * The GroupTag stored as the view tag is what onClick reads back, and the initial style
     * follows the tag's current choice flag. A tag with id 0 is also handed to GetTv, so GetTv
     * must be set before setTags to receive it.
     */
    private TextView createTagView(GroupTag tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 24230,
                new Class[]{GroupTag.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView tView = new TextView(context);
        tView.setTextSize(textSizeUnit, textSize);
        tView.setText(tag.name);
        tView.setSingleLine(true);
        tView.setPadding(3 * textSize, textSize, 3 * textSize, textSize);
        tView.setTag(tag);
        updateChoiceStyle(tView, tag);
        tView.setOnClickListener(this);
        if (getTv != null && tag.id == 0) {
            getTv.onTextViewReady(tView);
        }
        return tView;
    }

    /**
     * choice 1 gives orange text on the chosen background; any other value gives grey text on the
     * default background.
     */
    public void updateChoiceStyle(TextView tView, GroupTag tag) {
        if (PatchProxy.proxy(new Object[]{tView, tag}, this, changeQuickRedirect, false, 24231,
                new Class[]{TextView.class, GroupTag.class}, void.class).isSupported) {
            return;
        }
        if (tag.choice == 1) {
            tView.setTextColor(getResources().getColor(R.color.common_color_ff6c00));
            tView.setBackgroundResource(R.drawable.background_group_item_choice);
        } else {
            tView.setTextColor(getResources().getColor(R.color.color_999999));
            tView.setBackgroundResource(R.drawable.background_group_item_default);
        }
    }

    /**
     * Same chosen look as updateChoiceStyle, but an unchosen chip gets dark text on a different
     * normal background.
     */
    public void applyChoiceStyle(TextView tView, GroupTag tag) {
        if (PatchProxy.proxy(new Object[]{tView, tag}, this, changeQuickRedirect, false, 24233,
                new Class[]{TextView.class, GroupTag.class}, void.class).isSupported) {
            return;
        }
        if (tag.choice == 1) {
            tView.setTextColor(getResources().getColor(R.color.common_color_ff6c00));
            tView.setBackgroundResource(R.drawable.background_group_item_choice);
        } else {
            tView.setTextColor(getResources().getColor(R.color.common_color_2b2b2b));
            tView.setBackgroundResource(R.drawable.bg_group_choice_item_normal);
        }
    }

    /**
     * Measures each visible child with unspecified specs so it takes its natural size, then
     * replays the row wrapping that onLayout will do to find the height. The width is taken
     * directly from the spec size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 24224, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int lengthX = getPaddingLeft();
        int lengthY = getPaddingTop();
        int rowIndex = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != GONE) {
                view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // lengthX is the right edge of the current chip, counting the gap before it; past
                // the inner right edge the chip starts a new row at left padding plus one margin.
                lengthX += viewMargin + width;
                getPaddingTop();
                if (lengthX > widthSize - getPaddingRight()) {
                    lengthX = width + viewMargin + getPaddingLeft();
                    rowIndex++;
                }
                // Assumes every row is as tall as the current chip: with h 40, margin 12, top
                // padding 0 and rowIndex 1, this gives 52 + 12 + 40 = 104.
                lengthY = (height + viewMargin) * rowIndex + viewMargin + height + getPaddingTop();
            }
            CLog.info("AutoNextLineLayout", "onMeasure lengthY: " + lengthY);
        }

        // With no visible children, the height is just the top plus the bottom padding.
        setMeasuredDimension(widthSize, lengthY + getPaddingBottom());
    }

    /**
     * Repeats onMeasure's row arithmetic, using getWidth() in place of the spec width, so chips
     * land in the rows that the measured height allowed for.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
                        new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 24225,
                new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        int lengthX = getPaddingLeft();
        int lengthY = getPaddingTop();
        int rowIndex = 0;
        int childCount = getChildCount();
        // GONE children are skipped here, as in onMeasure, so they take up no space and
        // cannot break a row.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) {
                continue;
            }
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            lengthX += viewMargin + w;
            // lengthY is the bottom of the row slot; after a wrap it is computed again with the
            // new rowIndex.
            lengthY = (h + viewMargin) * rowIndex + viewMargin + h + getPaddingTop();

            if (lengthX > getWidth() - getPaddingRight()) {
                rowIndex++;
                lengthX = w + viewMargin + getPaddingLeft();
                lengthY = (h + viewMargin) * rowIndex + viewMargin + h + getPaddingTop();
            }
            // The chip's right edge sits at lengthX and the chip is raised by half a margin; for
            // row 0 with h 40, margin 12 and top padding 0, lengthY is 52, so top is 6 and bottom
            // is 46.
            int left = lengthX - w;
            int top = lengthY - h - viewMargin/2;
            int right = lengthX;
            int bottom = lengthY - viewMargin/2;
            v.layout(left, top, right, bottom);
        }
    }

    /**
     * Receives the tag after its choice flag has been flipped and its chip restyled.
     */
    public interface ChoiceListener {
        void onChoiceChanged(GroupTag tag);
    }

    /**
     * Does its work only when a ChoiceListener is set; otherwise it just records the view as
     * lastSelected. The view is cast to TextView and its tag to GroupTag, so this handler suits
     * chips from createTagView.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24234, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (choiceListener != null) {
            TextView tView = (TextView) v;
            GroupTag tag = (GroupTag) tView.getTag();

            // With a tagsListener, a click on the same tag id as the last clicked chip returns
            // before toggling, so that chip stays as it is.
            if (tagsListener != null) {
                if (lastSelected == null) {
                    lastSelected = v;
                } else if (tag.id == ((GroupTag) lastSelected.getTag()).id) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                if (lastSelected == null) {
                    lastSelected = v;
                }
            }
            // In single-select mode, the previously clicked chip is set to choice 0 and restyled
            // before the new chip toggles, whether or not it was chosen.
            if (singleSelectable) {
                if (lastSelected != v) {
                    if (groupTagsListener != null) {
                        ((GroupTag) lastSelected.getTag()).choice = 0;
                        applyChoiceStyle((TextView) lastSelected, (GroupTag) lastSelected.getTag());
                    } else {
                        ((GroupTag) lastSelected.getTag()).choice = 0;
                        updateChoiceStyle((TextView) lastSelected, (GroupTag) lastSelected.getTag());
                    }
                }
            }
            // choice is kept at 0 or 1, and 1 - choice swaps between them.
            tag.choice = 1 - tag.choice;
            if (groupTagsListener != null) {
                applyChoiceStyle(tView, tag);
            } else {
                updateChoiceStyle(tView, tag);
            }
            choiceListener.onChoiceChanged(tag);
            CLog.debug("lys", "(TextView) lastSelected=" + (TextView) lastSelected);
        }
        // Recorded even when no ChoiceListener is set.
        lastSelected = v;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTagsListener(final TagsActivityListner TagsActivityListner) {
        this.tagsListener = TagsActivityListner;
    }

    public void setSingleSelectable(boolean single) {
        singleSelectable = single;
    }

    public void setGetTv(GetTv getTv) {
        this.getTv = getTv;
    }

    /**
     * The new margin is used on the next measure and layout pass; this setter does not request
     * one.
     */
    public void setViewMargin(int margin) {
        this.viewMargin = margin;
    }

    public void setGroupTagsListener(final GroupTagsListener listener) {
        this.groupTagsListener = listener;
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    /**
     * Has no methods; onClick only checks whether one was set.
     */
    public interface TagsActivityListner {
    }
    public interface GroupTagsListener {
    }

    /**
     * Called while chips are being built, for the tag whose id is 0.
     */
    public interface GetTv {
        void onTextViewReady(TextView tv);
    }
}
