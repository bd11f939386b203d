/*
 * Adds the layout root lookup on top of the base binding, which fills the progress bar and text
 * first.
 */
package refactor.common.baseUi;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMoreViewBlackVerticalVH_ViewBinding extends FZMoreViewHolder_ViewBinding {
  private FZMoreViewBlackVerticalVH target;

  public FZMoreViewBlackVerticalVH_ViewBinding(FZMoreViewBlackVerticalVH target,
      View source) {
    super(target, source);
    this.target = target;

    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FZMoreViewBlackVerticalVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;

    // The subclass clears its own field, then the base clears the shared ones; each level throws
    // on a repeated unbind.
    super.unbind();
  }
}
