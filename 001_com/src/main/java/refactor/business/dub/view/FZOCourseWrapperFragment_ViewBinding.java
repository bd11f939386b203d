/*
 * Butter Knife binding for FZOCourseWrapperFragment. The constructor finds both pagers in the
 * inflated view by id and fails if either is missing or of another type; unbind clears them.
 */
package refactor.business.dub.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.business.main.home.view.FZHomeViewPager;

public class FZOCourseWrapperFragment_ViewBinding implements Unbinder {
  private FZOCourseWrapperFragment target;

  public FZOCourseWrapperFragment_ViewBinding(FZOCourseWrapperFragment target, View source) {
    this.target = target;

    target.mVideoViewPager = Utils.findRequiredViewAsType(source, R.id.videoViewPager, "field 'mVideoViewPager'", ViewPager.class);
    target.mInfoViewPager = Utils.findRequiredViewAsType(source, R.id.infoViewPager, "field 'mInfoViewPager'", FZHomeViewPager.class);
  }

  @Override
  public void unbind() {
    FZOCourseWrapperFragment target = this.target;
    // Calling unbind a second time throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoViewPager = null;
    target.mInfoViewPager = null;
  }
}
