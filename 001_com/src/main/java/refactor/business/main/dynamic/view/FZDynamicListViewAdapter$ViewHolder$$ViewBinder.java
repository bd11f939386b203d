/*
 * Fills the eight shared view fields of a feed row's ViewHolder from a row view, and unbind clears
 * them again. Each lookup is required and throws when its id is missing, so both row layouts must
 * contain every one of these ids. The show-only counters are not bound here; the ViewHolder
 * constructor looks them up separately.
 */
package refactor.business.main.dynamic.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZDynamicListViewAdapter$ViewHolder$$ViewBinder<T extends FZDynamicListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // source is the row view passed in by the ViewHolder constructor; castView throws if a
        // found view does not match its field's type.
        target.dynamic_list_item_avatar = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_avatar, "field 'dynamic_list_item_avatar'"), R.id.dynamic_list_item_avatar, "field 'dynamic_list_item_avatar'");
        target.dynamic_list_item_name = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_name, "field 'dynamic_list_item_name'"), R.id.dynamic_list_item_name, "field 'dynamic_list_item_name'");
        target.dynamic_list_item_master = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_master, "field 'dynamic_list_item_master'"), R.id.dynamic_list_item_master, "field 'dynamic_list_item_master'");
        target.dynamic_list_item_time = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_time, "field 'dynamic_list_item_time'"), R.id.dynamic_list_item_time, "field 'dynamic_list_item_time'");
        target.dynamic_list_item_distance = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_distance, "field 'dynamic_list_item_distance'"), R.id.dynamic_list_item_distance, "field 'dynamic_list_item_distance'");
        target.dynamic_list_item_follow = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_follow, "field 'dynamic_list_item_follow'"), R.id.dynamic_list_item_follow, "field 'dynamic_list_item_follow'");
        target.dynamic_list_item_title = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_title, "field 'dynamic_list_item_title'"), R.id.dynamic_list_item_title, "field 'dynamic_list_item_title'");
        target.dynamic_list_item_img = finder.castView((View) finder.findRequiredView(source, R.id.dynamic_list_item_img, "field 'dynamic_list_item_img'"), R.id.dynamic_list_item_img, "field 'dynamic_list_item_img'");
    }

    @Override
    public void unbind(T target) {
        // Clears only these eight fields; supportText, commentText and playText are left as they
        // are.
        target.dynamic_list_item_avatar = null;
        target.dynamic_list_item_name = null;
        target.dynamic_list_item_master = null;
        target.dynamic_list_item_time = null;
        target.dynamic_list_item_distance = null;
        target.dynamic_list_item_follow = null;
        target.dynamic_list_item_title = null;
        target.dynamic_list_item_img = null;
    }
}
