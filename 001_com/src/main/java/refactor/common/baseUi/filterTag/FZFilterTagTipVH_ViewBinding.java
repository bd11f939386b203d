/*
 * Finds the tag strip's recycler view by id and stores it on the holder, and construction fails if
 * the id is missing. unbind nulls that field and throws when called twice.
 */
package refactor.common.baseUi.filterTag;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZFilterTagTipVH_ViewBinding implements Unbinder {
  private FZFilterTagTipVH target;

  public FZFilterTagTipVH_ViewBinding(FZFilterTagTipVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FZFilterTagTipVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
