/*
 * Looks up FZContestUsersVH's avatar, name and id views in an inflated row. On unbind it clears
 * them together with its target, and a second unbind throws.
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

public class FZContestUsersVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZContestUsersVH target;

  public FZContestUsersVH_ViewBinding(FZContestUsersVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if an id is missing from the row layout or is
    // bound to another view type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'",
      ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'",
      TextView.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'",
      TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30136, new Class[0], Void.TYPE).isSupported) return;
    FZContestUsersVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what lets a repeated unbind be detected by the null check
    // above.
    this.target = null;

    target.imgCover = null;
    target.textUserName = null;
    target.textId = null;
  }
}
