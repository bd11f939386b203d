/*
 * Looks up the four views of an option row by id when constructed and assigns the title, subtitle,
 * image and divider fields on the holder, failing on a missing or mistyped view. unbind nulls the
 * same four fields and throws if run a second time.
 */
package refactor.common.dialog.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class OptionItemVH_ViewBinding implements Unbinder {
  private OptionItemVH target;

  @UiThread
  public OptionItemVH_ViewBinding(OptionItemVH target, View source) {
    this.target = target;

    target.mTvOptionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_options_title, "field 'mTvOptionsTitle'", TextView.class);
    target.mTvOptionsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_options_subtitle, "field 'mTvOptionsSubTitle'", TextView.class);
    target.mImageOptions = Utils.findRequiredViewAsType(source, R.id.image_options, "field 'mImageOptions'", ImageView.class);
    // The divider is only shown or hidden, so it is looked up as a plain View with no type check.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptionsTitle = null;
    target.mTvOptionsSubTitle = null;
    target.mImageOptions = null;
    target.mDivider = null;
  }
}
