/*
 * Looks up the picture tile's two image views by id and assigns them to the holder, failing if
 * either view is missing. On unbind it nulls both fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package refactor.common.picturePicker;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZPictureVH_ViewBinding implements Unbinder {
  private FZPictureVH target;

  public FZPictureVH_ViewBinding(FZPictureVH target, View source) {
    this.target = target;

    target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);
    target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    FZPictureVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPicture = null;
    target.mImgCheck = null;
  }
}
