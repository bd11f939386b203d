/*
 * ButterKnife binder that fills FZTabCollectionFragment's recyclerView field; it runs through
 * ButterKnife.bind and ButterKnife.unbind in that fragment.
 */
package refactor.business.collection.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZTabCollectionFragment$$ViewBinder<T extends FZTabCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no R.id.recyclerView, rather than leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field releases the view reference once the view is destroyed.
        target.recyclerView = null;
    }
}
