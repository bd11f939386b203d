/*
 * Binds two views of FZClassFragment from a source View into its fields and clears those fields on
 * unbind.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.dub.R;

public class FZClassFragment_ViewBinding implements Unbinder {
  private FZClassFragment target;

  public FZClassFragment_ViewBinding(FZClassFragment target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    // This id comes from a different R class than the one imported for img_back.
    target.mTvSwitchIndentity = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_change_indentity, "field 'mTvSwitchIndentity'", TextView.class);
  }

  @Override
  public void unbind() {
    FZClassFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvSwitchIndentity = null;
  }
}
