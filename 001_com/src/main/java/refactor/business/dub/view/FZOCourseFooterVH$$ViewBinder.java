/*
 * Attaches the related-course list and the no-data text to an FZOCourseFooterVH through
 * ButterKnife; both ids are required.
 */
package refactor.business.dub.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZOCourseFooterVH$$ViewBinder<T extends FZOCourseFooterVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerViewRelated, "field 'recyclerViewRelated'");
        target.recyclerViewRelated = finder.castView(view, R.id.recyclerViewRelated, "field 'recyclerViewRelated'");
        view = finder.findRequiredView(source, R.id.textNoData, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.textNoData, "field 'textNoData'");
    }

    /**
     * After unbind textNoData is null, so FZOCourseFooterVH.showRelatedBeans does nothing.
     */
    @Override
    public void unbind(T target) {
        target.recyclerViewRelated = null;
        target.textNoData = null;
    }
}
