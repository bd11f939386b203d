/*
 * Binds FZCommentTitleVH's textTitle field to the textTitle view in its row, failing with the
 * quoted description if that view is missing; unbind clears the field again.
 */
package refactor.common.baseUi.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZCommentTitleVH$$ViewBinder<T extends FZCommentTitleVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'");
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
    }
}
