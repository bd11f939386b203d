/*
 * Binds the view holder's two fields to views found by id in the item layout, failing if either id
 * is missing, and sets both fields back to null on unbind so the holder stops referencing the
 * views.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZTabPurchasedItemVH$$ViewBinder<T extends FZTabPurchasedItemVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
        // The found view goes through castView, which names the field in its error if the view is
        // not a TextView.
        target.textTitle = (TextView) finder.castView(view, R.id.textTitle, "field 'textTitle'");
    }

    @Override public void unbind(T target) {
        target.viewLine = null;
        target.textTitle = null;
    }
}
