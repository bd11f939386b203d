/*
 * Wires an FZCollectionTVVH to its layout in the same way as the course-item binder. Each required
 * view is found in source by id, cast and stored on the holder. The check-area view gets a
 * debounced listener that calls the holder's onClick. Unlike that binder, no strategy tag view is
 * bound. unbind clears the seven stored view fields.
 */
package refactor.business.collection.view.viewHolder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCollectionTVVH$$ViewBinder<T extends FZCollectionTVVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mViewLine = view;
        view = finder.findRequiredView(source, R.id.img_cover, "field 'mImgCover'");
        target.mImgCover = finder.castView(view, R.id.img_cover, "field 'mImgCover'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layoutCheck, "field 'mLayoutCheck'");
        target.mLayoutCheck = finder.castView(view, R.id.layoutCheck, "field 'mLayoutCheck'");
        // As in the holder's @Bind, the checkbox id comes from a different R class than the other
        // views, and the two must match.
        view = finder.findRequiredView(source, com.yalantis.ucrop.R.id.checkbox, "field 'mCheckbox'");
        target.mCheckbox = finder.castView(view, com.yalantis.ucrop.R.id.checkbox, "field 'mCheckbox'");
        // The click target is never stored in a field, so unbind leaves it untouched.
        view = finder.findRequiredView(source, R.id.layoutCheckClick, "method 'onClick'");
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
        target.mViewLine = null;
        target.mImgCover = null;
        target.mTvTag = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutCheck = null;
        target.mCheckbox = null;
    }
}
