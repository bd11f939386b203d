/*
 * Attaches the avatar and name views to an FZOCourseFinishedVH through ButterKnife and clears them
 * on unbind.
 */
package refactor.business.dub.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZOCourseFinishedVH$$ViewBinder<T extends FZOCourseFinishedVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
        target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    }

    @Override
    public void unbind(T target) {
        target.imgAvatar = null;
        target.textName = null;
    }
}
