/*
 * Looks up the viewer activity's pager by id when constructed, failing if the view is missing, and
 * clears it on unbind. Unbinding twice throws IllegalStateException, because the target reference
 * is dropped the first time.
 */
package refactor.common.pictureView;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZPictureViewActivity_ViewBinding implements Unbinder {
  private FZPictureViewActivity target;

  public FZPictureViewActivity_ViewBinding(FZPictureViewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FZPictureViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
