/*
 * Fills FZShowDubedRoleItemVH's avatar and background ImageView fields from source by id. unbind
 * sets both back to null; a second unbind throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZShowDubedRoleItemVH_ViewBinding implements Unbinder {
  private FZShowDubedRoleItemVH target;

  @UiThread
  public FZShowDubedRoleItemVH_ViewBinding(FZShowDubedRoleItemVH target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView makes the lookup throw.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'mImgAvatar'", ImageView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZShowDubedRoleItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mImgBg = null;
  }
}
