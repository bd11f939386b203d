/*
 * Attaches the strategy view's cover and action images by id, and clears both references on unbind
 * so the view no longer holds them.
 */
package refactor.business.dub.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZOCourseStrategyView$$ViewBinder<T extends FZOCourseStrategyView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an exception when the layout lacks the id, and the quoted
        // field name goes into that message.
        target.mImgCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_strategy_cover, "field 'mImgCover'"), R.id.img_strategy_cover, "field 'mImgCover'");
        target.mImgAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_action, "field 'mImgAction'"), R.id.img_action, "field 'mImgAction'");
    }

    @Override
    public void unbind(T target) {
        target.mImgCover = null;
        target.mImgAction = null;
    }
}
