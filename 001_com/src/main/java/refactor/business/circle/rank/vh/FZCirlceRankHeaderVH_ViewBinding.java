/*
 * Looks up the header's row, empty layout and rule text by id and assigns them to its fields;
 * unbind clears them and the target, and throws if called twice.
 */
package refactor.business.circle.rank.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZCirlceRankHeaderVH_ViewBinding implements Unbinder {
  private FZCirlceRankHeaderVH target;

  /**
   * A missing id, or a view of another type, makes the lookup throw with the field's name.
   */
  public FZCirlceRankHeaderVH_ViewBinding(FZCirlceRankHeaderVH target, View source) {
    this.target = target;

    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    FZCirlceRankHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInfo = null;
    target.layoutEmpty = null;
    target.tvRule = null;
  }
}
