/*
 * Connects FZFilterTagTipItemVH to its layout by looking up live_view as a plain View and
 * text_name as a TextView in the given root and storing them in the holder's fields; unbind drops
 * both references.
 */
package refactor.common.baseUi.filterTag.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFilterTagTipItemVH_ViewBinding implements Unbinder {
  private FZFilterTagTipItemVH target;

  public FZFilterTagTipItemVH_ViewBinding(FZFilterTagTipItemVH target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout, or if text_name is not a TextView.
    target.liveView = Utils.findRequiredView(source, R.id.live_view, "field 'liveView'");
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    FZFilterTagTipItemVH target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveView = null;
    target.textName = null;
  }
}
