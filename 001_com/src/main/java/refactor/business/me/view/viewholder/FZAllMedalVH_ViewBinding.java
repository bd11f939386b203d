/*
 * Looks up the image, tag, title and progress views of a medal cell and assigns them to the
 * holder's fields, failing if any id is missing or has the wrong widget type. unbind nulls every
 * field and the target. Because target is cleared, calling unbind twice throws
 * IllegalStateException.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZAllMedalVH_ViewBinding implements Unbinder {
  private FZAllMedalVH target;

  public FZAllMedalVH_ViewBinding(FZAllMedalVH target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FZAllMedalVH target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvLimit = null;
    target.tvTitle = null;
    target.progress = null;
  }
}
