package refactor.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.ui.refreshview.PlaceHolderView;

/**
 * Loading / empty / error placeholder laid over a page's root view.
 */
public class FZPlaceHolderView extends PlaceHolderView {

    public FZPlaceHolderView(Context context) {
        super(context);
    }

    /**
     * Adds the placeholder over the root, filling it; the root must be a ViewGroup.
     */
    public void attachTo(View root) {
        ((ViewGroup) root).addView(getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
