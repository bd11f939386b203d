/*
 * Attaches the five ranking-row views to an FZOCourseDubRankVH through ButterKnife and detaches
 * them again.
 */
package refactor.business.dub.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZOCourseDubRankVH$$ViewBinder<T extends FZOCourseDubRankVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source as required, so a layout missing any of these ids
     * fails here; the quoted field name identifies it in that failure, and castView converts the
     * view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textRank, "field 'textRank'");
        target.textRank = finder.castView(view, R.id.textRank, "field 'textRank'");
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
        target.textName = finder.castView(view, R.id.textName, "field 'textName'");
        view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.textSuportNum, "field 'textSuportNum'");
        target.textSuportNum = finder.castView(view, R.id.textSuportNum, "field 'textSuportNum'");
    }

    /**
     * Clearing the fields keeps the holder from holding onto views after they are released.
     */
    @Override
    public void unbind(T target) {
        target.textRank = null;
        target.imgAvatar = null;
        target.textName = null;
        target.textTime = null;
        target.textSuportNum = null;
    }
}
