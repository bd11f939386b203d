/*
 * Connects an FZSearchVH to its layout. The search field and the cancel text are found, cast and
 * stored. Both the cancel text and the edit area get debounced listeners that call the holder's
 * onClick, which tells them apart by view id. unbind clears the two stored fields.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZSearchVH$$ViewBinder<T extends FZSearchVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.editSearch, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.editSearch, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.textCancle, "field 'textCancle' and method 'onClick'");
        target.textCancle = finder.castView(view, R.id.textCancle, "field 'textCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // layoutEdit is only a click target and is never stored, so unbind has nothing to reset
        // for it.
        view = finder.findRequiredView(source, R.id.layoutEdit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editSearch = null;
        target.textCancle = null;
    }
}
