/*
 * Connects FZContestCreateVH's seven view fields to the views of an inflated row and later
 * releases them. The constructor must run before bindContest touches any view. unbind works once
 * per binding, because it forgets its target.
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

public class FZContestCreateVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZContestCreateVH target;

  public FZContestCreateVH_ViewBinding(FZContestCreateVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout mismatch fails here instead of leaving a null field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'",
      ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'",
      TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'",
      TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'",
      TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'",
      TextView.class);
    target.textStatusBtn = Utils.findRequiredViewAsType(source, R.id.text_status_btn, "field 'textStatusBtn'",
      TextView.class);
    // viewLine is looked up as a plain View, so any view type works for that id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30121, new Class[0], Void.TYPE).isSupported) return;
    FZContestCreateVH target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgAvatar = null;
    target.textName = null;
    target.textTime = null;
    target.textNum = null;
    target.textStatus = null;
    target.textStatusBtn = null;
    target.viewLine = null;
  }
}
