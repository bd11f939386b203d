/*
 * Connects FZContestRankVH's avatar and four text fields to an inflated ranking row. On unbind it
 * clears them and its own target, so it can be unbound only once.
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

public class FZContestRankVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZContestRankVH target;

  public FZContestRankVH_ViewBinding(FZContestRankVH target, View source) {
    this.target = target;

    // Each required lookup throws when the row layout lacks the id or holds a view of another
    // type, so the holder is never left with a null view field.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'",
      ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'",
      TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'",
      TextView.class);
    target.textScoreName = Utils.findRequiredViewAsType(source, R.id.text_score_name, "field 'textScoreName'",
      TextView.class);
    target.textVideoName = Utils.findRequiredViewAsType(source, R.id.text_video_name, "field 'textVideoName'",
      TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30133, new Class[0], Void.TYPE).isSupported) return;
    FZContestRankVH target = this.target;
    if (target == null) {
      // A second unbind throws here, because the first call cleared the target before nulling the
      // fields.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgCover = null;
    target.textUserName = null;
    target.textScore = null;
    target.textScoreName = null;
    target.textVideoName = null;
  }
}
