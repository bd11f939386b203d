/*
 * Supplies a bare, empty View for items that show nothing; binding and view setup do nothing.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * An empty item for view types a list does not show.
 */
public class PlaceHolderViewHolder<T> extends BaseViewHolder<T> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        return new View(context);
    }

    @Override
    public void bindData(T data, int position) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given; the view comes from createView instead.
        return 0;
    }
}
