/*
 * ScrollView that caps its height, or its width when the orientation attribute is nonzero, at a
 * dimension read from XML. The constructor reads both attributes once; onMeasure only swaps in a
 * tighter AT_MOST spec when the parent left room, then defers to ScrollView.
 */
package com.sylanix.library.mvp.bookreadfollow.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.sylanix.library.R;

public class MaxHeightScrollView extends ScrollView{
    private float maxSize;
    private int orientation;
    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Orientation 0, the default, caps height; any other value caps width. The cap applies
        // only when it is positive, the parent spec is not EXACTLY, and it lies between the view's
        // minimum size and the offered size. For example maxSize 300 under AT_MOST 800 becomes
        // AT_MOST 300, while an UNSPECIFIED spec of size 0 is left unchanged.
        if (orientation == 0) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Set a max height if the parent hasn't calculated it for us
            if (maxSize > 0f && heightMode != MeasureSpec.EXACTLY && maxSize < (float)heightSize && maxSize > (float)this.getMinimumHeight()) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)this.maxSize, MeasureSpec.AT_MOST);
            }
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // Set a max width if the parent hasn't calculated it for us
            if (maxSize > 0f && widthMode != MeasureSpec.EXACTLY && maxSize < (float)widthSize && maxSize > (float)this.getMinimumWidth()) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)this.maxSize, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        this.maxSize = a.getDimension(R.styleable.MaxHeightScrollView_mhs_maxSize, 0f);
        this.orientation = a.getInt(R.styleable.MaxHeightScrollView_mhs_orientation, 0);
        a.recycle();
    }
}
