/*
 * Looks up FZContestNewsVH's cover, avatar and name views in an inflated cell. On unbind it clears
 * them again, and it throws if unbind is called a second time.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestNewsVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZContestNewsVH target;

  public FZContestNewsVH_ViewBinding(FZContestNewsVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, so a
    // mismatch with the layout fails when the cell is created.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'",
      ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'",
      ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'",
      TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30125, new Class[0], Void.TYPE).isSupported) return;
    FZContestNewsVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.imgCover = null;
    target.imgAvatar = null;
    target.textName = null;
  }
}
