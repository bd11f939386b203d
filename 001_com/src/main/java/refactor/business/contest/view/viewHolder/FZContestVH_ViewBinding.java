/*
 * Wires FZContestVH's five view fields to their views in an item layout and clears them again. The
 * constructor looks up each id in the given view as a required view of the stated type. unbind can
 * run only once, because it drops the holder reference on its first call.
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

public class FZContestVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZContestVH holder;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the field name is
   * put in the message.
   */
  public FZContestVH_ViewBinding(FZContestVH holder, View view) {
    this.holder = holder;
    holder.imgBg = Utils.findRequiredViewAsType(view, R.id.img_bg, "field 'imgBg'",
        ImageView.class);
    holder.textStatus = Utils.findRequiredViewAsType(view, R.id.text_status, "field 'textStatus'",
        TextView.class);
    holder.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'",
        TextView.class);
    holder.textTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'textTime'",
        TextView.class);
    holder.textCount = Utils.findRequiredViewAsType(view, R.id.text_count, "field 'textCount'",
        TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30140, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZContestVH holder = this.holder;
    // A second unbind finds holder already null and throws instead of clearing the fields again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so this binding no longer holds the view holder.
    this.holder = null;

    holder.imgBg = null;
    holder.textStatus = null;
    holder.textTitle = null;
    holder.textTime = null;
    holder.textCount = null;
  }
}
