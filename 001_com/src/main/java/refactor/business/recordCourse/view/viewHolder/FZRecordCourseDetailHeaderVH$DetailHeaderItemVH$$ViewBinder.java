/*
 * Binds one video item of the detail header list: its cover image, selection overlay, view count,
 * buy tag, title and subtitle. unbind nulls the same six fields that bind sets.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZRecordCourseDetailHeaderVH$DetailHeaderItemVH$$ViewBinder<T extends FZRecordCourseDetailHeaderVH.DetailHeaderItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type for its field makes binding fail here rather
        // than at first use.
        target.imgBg = finder.castView((View) finder.findRequiredView(source, R.id.imgBg, "field 'imgBg'"), R.id.imgBg, "field 'imgBg'");
        target.viewSelBg = finder.castView((View) finder.findRequiredView(source, R.id.viewSelBg, "field 'viewSelBg'"), R.id.viewSelBg, "field 'viewSelBg'");
        target.textCount = finder.castView((View) finder.findRequiredView(source, R.id.textCount, "field 'textCount'"), R.id.textCount, "field 'textCount'");
        target.textBuyTag = finder.castView((View) finder.findRequiredView(source, R.id.textBuyTag, "field 'textBuyTag'"), R.id.textBuyTag, "field 'textBuyTag'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'");
        target.textSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.textSubTitle, "field 'textSubTitle'"), R.id.textSubTitle, "field 'textSubTitle'");
    }

    @Override
    public void unbind(T target) {
        target.imgBg = null;
        target.viewSelBg = null;
        target.textCount = null;
        target.textBuyTag = null;
        target.textTitle = null;
        target.textSubTitle = null;
    }
}
