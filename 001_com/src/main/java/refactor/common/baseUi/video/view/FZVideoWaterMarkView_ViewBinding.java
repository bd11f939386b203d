/*
 * Binds the watermark view's widgets to their layout views through ButterKnife, and later clears
 * them. The constructor looks up seven views by id in the source view and assigns them to the
 * target's fields. unbind sets the same seven fields to null and can succeed only once per
 * binding.
 */
package refactor.common.baseUi.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 水印 View 的视图绑定
 */

public class FZVideoWaterMarkView_ViewBinding implements Unbinder {
  private FZVideoWaterMarkView target;

  /**
   * ButterKnife's required lookups throw if an id is missing from source, and the typed ones also
   * throw if the view is not of the given class. The layout must therefore contain all seven ids
   * with matching view types.
   */
  public FZVideoWaterMarkView_ViewBinding(FZVideoWaterMarkView target, View source) {
    this.target = target;

    target.imgWaterMarkAvatar = Utils.findRequiredViewAsType(source, R.id.imgWaterMarkAvatar, "field 'imgWaterMarkAvatar'", ImageView.class);
    target.imgWaterMarkTitle = Utils.findRequiredViewAsType(source, R.id.imgWaterMarkTitle, "field 'imgWaterMarkTitle'", ImageView.class);
    target.textWaterMarkNameTip = Utils.findRequiredViewAsType(source, R.id.textWaterMarkNameTip, "field 'textWaterMarkNameTip'", TextView.class);
    target.viewWatermarkPoint = Utils.findRequiredView(source, R.id.viewWatermarkPoint, "field 'viewWatermarkPoint'");
    target.textWaterMarkName = Utils.findRequiredViewAsType(source, R.id.textWaterMarkName, "field 'textWaterMarkName'", TextView.class);
    target.layoutWaterMarkInfo = Utils.findRequiredViewAsType(source, R.id.layoutWaterMarkInfo, "field 'layoutWaterMarkInfo'", LinearLayout.class);
    target.textWaterMarkDefaultName = Utils.findRequiredViewAsType(source, R.id.textWaterMarkDefaultName, "field 'textWaterMarkDefaultName'", TextView.class);
  }

  @Override
  public void unbind() {
    FZVideoWaterMarkView target = this.target;
    // A second unbind call fails here, because the first call set target to null before it cleared
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWaterMarkAvatar = null;
    target.imgWaterMarkTitle = null;
    target.textWaterMarkNameTip = null;
    target.viewWatermarkPoint = null;
    target.textWaterMarkName = null;
    target.layoutWaterMarkInfo = null;
    target.textWaterMarkDefaultName = null;
  }
}
