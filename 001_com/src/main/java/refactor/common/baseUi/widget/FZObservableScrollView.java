/*
 * A ScrollView that forwards each scroll change, after the framework's own handling, to one
 * optional listener with the new and old scroll offsets in pixels.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its listener.
 */
public class FZObservableScrollView extends ScrollView {

    /**
     * Only one listener is kept; a later set replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener;

    public FZObservableScrollView(Context context) {
        super(context);
    }

    public FZObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView handles the change first, then the listener sees it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets; oldx and oldy are the previous ones.
         */
        void onScrollChanged(FZObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
