/*
 * ButterKnife binding for FZVideoActionRootView that fills its seven child view fields from the
 * source view by id. Each lookup is required and cast to the field's type, so a missing or
 * mistyped child throws during binding. unbind clears those fields and the stored target, and a
 * second unbind throws IllegalStateException because the target is already null.
 */
package refactor.common.baseUi.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZVideoActionRootView_ViewBinding implements Unbinder {
  private FZVideoActionRootView target;

  public FZVideoActionRootView_ViewBinding(FZVideoActionRootView target, View source) {
    this.target = target;

    target.viewBottomBar = Utils.findRequiredViewAsType(source, 2131302653, "field 'viewBottomBar'", FZVideoBottomActionBar.class);
    target.imgCover = Utils.findRequiredViewAsType(source, 2131297397, "field 'imgCover'", ImageView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, 2131302694, "field 'viewProgress'", LinearLayout.class);
    target.viewWaterMark = Utils.findRequiredViewAsType(source, 2131302708, "field 'viewWaterMark'", FZVideoWaterMarkView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, 2131297466, "field 'imgProgress'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, 2131297450, "field 'imgPlay'", ImageView.class);
    target.viewTopBar = Utils.findRequiredViewAsType(source, 2131302699, "field 'viewTopBar'", FZVideoTopActionBar.class);
  }

  @Override
  public void unbind() {
    FZVideoActionRootView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.viewBottomBar = null;
    target.imgCover = null;
    target.viewProgress = null;
    target.viewWaterMark = null;
    target.imgProgress = null;
    target.imgPlay = null;
    target.viewTopBar = null;
  }
}
