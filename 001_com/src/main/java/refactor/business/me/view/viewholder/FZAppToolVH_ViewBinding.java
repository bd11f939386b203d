/*
 * Looks up the icon, name, intro and divider views of an app tool row and assigns them to the
 * holder's fields. unbind clears them, and it can run only once because the target reference is
 * nulled.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.noober.background.R;

public class FZAppToolVH_ViewBinding implements Unbinder {
  private FZAppToolVH target;

  public FZAppToolVH_ViewBinding(FZAppToolVH target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    // The divider is bound as a plain View, so only its presence is checked, not its widget type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    FZAppToolVH target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvAppName = null;
    target.mTvAppIntro = null;
    target.mLine = null;
  }
}
