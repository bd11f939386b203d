/*
 * Assigns FZFollowView's four bound fields from the inflated layout and nulls them in unbind. No
 * listeners are set here, so unbinding only drops references, and a second call throws.
 */
package refactor.common.baseUi;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFollowView_ViewBinding implements Unbinder {
  private FZFollowView target;

  public FZFollowView_ViewBinding(FZFollowView target, View source) {
    this.target = target;

    target.mImgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'mImgFollow'", ImageView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    // No type cast here, because the target field is a plain View.
    target.mLayoutImg = Utils.findRequiredView(source, R.id.layout_img, "field 'mLayoutImg'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FZFollowView target = this.target;
    // A local copy is kept so the fields can be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFollow = null;
    target.mTvFollow = null;
    target.mLayoutImg = null;
    target.mProgressBar = null;
  }
}
