/*
 * Horizontal row of star images. The constructors read star count, selected count, sizes, spacing
 * and two background drawables from XML attributes by index, then add starCount ImageViews and
 * give the first selectedCount the selected background. setCountSelected repaints the stars
 * without rebuilding them.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;

public class FZRatingBar extends LinearLayout {

    private int starCount;         // 星级评分的颗数
    private int selectedCount;     // 选中的星星颗数
    private int unselectedResId;   // 未点亮的背景
    private int selectedResId;     // 点亮的背景
    private float starWidth;       // 星星的大小
    private float starHeight;
    private float starMargin;      // 星星与星星之间的大小
    private Context context;

    public FZRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public FZRatingBar(Context context) {
        super(context);
        init(context,null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context=context;
        setOrientation(HORIZONTAL);
        // Without attributes, as from the one-argument constructor, starCount stays 0 and no stars
        // are added.
        if(attrs!=null) {
            // Any error while reading attributes is swallowed, and the values read so far are
            // kept.
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attrs,
                        R.styleable.FZRatingBar);
                // Defaults are 10 stars with none selected, and stars of size 0 with no spacing
                // when dimensions are missing.
                starCount = typedArray.getInt(1, 10);
                selectedCount = typedArray.getInt(0, 0);
                starWidth = typedArray.getDimension(6, 0);
                starMargin = typedArray.getDimension(5, 0);
                starHeight = typedArray.getDimension(2, 0);
                // 0 is the default when no drawable is given, and setBackgroundResource
                // then clears the background.
                selectedResId = typedArray.getResourceId(4, 0);
                unselectedResId = typedArray.getResourceId(3, 0);
                typedArray.recycle();
            } catch (Exception e) {

            }
        }
        addStars();
        updateStars();
    }

    private void addStars() {
        // Clears old children so rebuilding does not duplicate stars.
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView image = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams((int)starWidth,(int) starHeight);
            // Spacing goes only between stars, so 5 stars 20 px wide with margin 4 take 5 * 20 + 4
            // * 4 = 116 px.
            if (i < starCount - 1) {
                layoutParams.rightMargin = (int) starMargin;
            }
            addView(image, layoutParams);
        }
    }

    private void updateStars() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // With selectedCount 3 of 5, stars 0 to 2 are selected and stars 3 and 4 are not. A
            // negative count selects none, and a count above the star count selects all.
            if (i < selectedCount) {
                view.setBackgroundResource(selectedResId);
            } else {
                view.setBackgroundResource(unselectedResId);
            }
        }
    }

    /**
     * There is no range check, and the number of stars stays as built.
     */
    public void setCountSelected(int countSelected) {
        this.selectedCount=countSelected;
        updateStars();
    }

    public FZRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
