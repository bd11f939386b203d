/*
 * Wires an FZCollectionCourseItemVH to its layout. bind finds each required view in source by id,
 * casts it to the holder's field type and stores it. It then gives the check-area view a debounced
 * click listener that forwards to the holder's onClick. unbind clears the stored view fields so
 * the holder stops referencing the layout's views. bind has to run before the holder's bindData or
 * onClick touch those fields.
 */
package refactor.business.collection.view.viewHolder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCollectionCourseItemVH$$ViewBinder<T extends FZCollectionCourseItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // findRequiredView fails with the quoted description when the id is not in source, so
        // every view bound here must exist in the layout.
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
        view = finder.findRequiredView(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'");
        target.mTvTagStrategy = finder.castView(view, R.id.tv_tag_strategy, "field 'mTvTagStrategy'");
        view = finder.findRequiredView(source, R.id.layoutCheck, "field 'mLayoutCheck'");
        target.mLayoutCheck = finder.castView(view, R.id.layoutCheck, "field 'mLayoutCheck'");
        // The checkbox id comes from a different R class than the other views, and it has to match
        // the id in the holder's @Bind.
        view = finder.findRequiredView(source, com.yalantis.ucrop.R.id.checkbox, "field 'mCheckbox'");
        target.mCheckbox = finder.castView(view, com.yalantis.ucrop.R.id.checkbox, "field 'mCheckbox'");
        // layoutCheckClick only gets a listener and is never stored in a field, so unbind has
        // nothing to clear for it.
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
        target.mTvTagStrategy = null;
        target.mLayoutCheck = null;
        target.mCheckbox = null;
    }
}
