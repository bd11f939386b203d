/*
 * Binds the title TextView from the row view onto its holder, and unbind clears it again. unbind
 * may run only once; target is nulled, so a second call throws IllegalStateException.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZAllMedalTitleVH_ViewBinding implements Unbinder {
  private FZAllMedalTitleVH target;

  public FZAllMedalTitleVH_ViewBinding(FZAllMedalTitleVH target, View source) {
    this.target = target;

    // Fails with IllegalStateException when the layout has no view with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FZAllMedalTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
