/*
 * A grid that always measures tall enough for all of its rows, so it lays out fully inside a
 * scrolling parent instead of scrolling by itself.
 */
package refactor.common.baseUi.filterTag.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class FZNoScrollGridView extends GridView {
    public FZNoScrollGridView(Context context) {
        super(context);
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is large enough for any real row count yet still fits the size
        // bits of a MeasureSpec. With AT_MOST, GridView sums the height of all rows instead of
        // limiting itself to the height the parent offers.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
