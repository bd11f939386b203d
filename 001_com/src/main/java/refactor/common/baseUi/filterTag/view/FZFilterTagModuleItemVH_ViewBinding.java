/*
 * Connects FZFilterTagModuleItemVH to its layout by finding text_name in the given root and
 * storing it in the holder's textName field; unbind clears that field again.
 */
package refactor.common.baseUi.filterTag.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFilterTagModuleItemVH_ViewBinding implements Unbinder {
  private FZFilterTagModuleItemVH target;

  public FZFilterTagModuleItemVH_ViewBinding(FZFilterTagModuleItemVH target, View source) {
    this.target = target;

    // Throws if text_name is missing from the layout or is not a TextView.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    FZFilterTagModuleItemVH target = this.target;
    // Only the first unbind succeeds, because it clears the target that later calls check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
