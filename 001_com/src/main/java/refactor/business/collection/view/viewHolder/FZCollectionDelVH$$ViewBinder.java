/*
 * Connects an FZCollectionDelVH to its layout. bind finds the required delete button, stores it in
 * btnDel and forwards its clicks through a debounced listener to the holder's onClick. unbind
 * clears btnDel.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCollectionDelVH$$ViewBinder<T extends FZCollectionDelVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
        target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
        // The same view found above receives both the field assignment and the click listener.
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
        target.btnDel = null;
    }
}
