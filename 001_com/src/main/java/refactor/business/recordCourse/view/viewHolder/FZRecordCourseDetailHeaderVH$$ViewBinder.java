/*
 * Binds the detail header holder's title, rating bar, arrow icon, description text and video list
 * to their views by id, and routes taps on the info tip and see-more areas to the holder's
 * onClick. Each lookup is required, so a layout lacking any of these ids fails at bind time with
 * the quoted field or method name.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZRecordCourseDetailHeaderVH$$ViewBinder<T extends FZRecordCourseDetailHeaderVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'"), R.id.textTitle, "field 'textTitle'");
        target.ratingBarLevel = finder.castView((View) finder.findRequiredView(source, R.id.ratingBarLevel, "field 'ratingBarLevel'"), R.id.ratingBarLevel, "field 'ratingBarLevel'");
        target.iconArrow = finder.castView((View) finder.findRequiredView(source, R.id.iconArrow, "field 'iconArrow'"), R.id.iconArrow, "field 'iconArrow'");
        target.textInfo = finder.castView((View) finder.findRequiredView(source, R.id.textInfo, "field 'textInfo'"), R.id.textInfo, "field 'textInfo'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        ((View) finder.findRequiredView(source, R.id.layoutInfoTip, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener ignores a tap that comes right after another, so a
                    // quick double tap does not toggle the description twice.
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.layoutSeeMore, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the two click listeners stay set on their views.
        target.textTitle = null;
        target.ratingBarLevel = null;
        target.iconArrow = null;
        target.textInfo = null;
        target.recyclerView = null;
    }
}
