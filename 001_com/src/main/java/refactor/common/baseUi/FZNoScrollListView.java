package refactor.common.baseUi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List that reports its full content height, so it can sit inside a scrolling parent (a row of a list) and show every
 * row, as FZNoScrollGridView does for grids.
 */
public class FZNoScrollListView extends ListView {
    public FZNoScrollListView(Context context) {
        super(context);
    }

    public FZNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets ListView measure every row; the shift keeps the size inside the bits a
        // MeasureSpec can carry.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
