/*
 * Connects each view field of FZSimpleCourseVH to the view with the matching id under a source
 * view, and later releases those fields. The constructor does every lookup in one pass and unbind
 * clears them all. The two must therefore run in that order, with unbind called only once.
 */
package refactor.business.bagmodule.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZBagModuleListCourseVH$FZSimpleCourseVH_ViewBinding implements Unbinder {
  private FZBagModuleListCourseVH.FZSimpleCourseVH target;

  /**
   * Each lookup searches source by id and casts the result to the declared type; a view that is
   * missing or of another type makes the lookup fail at once, with the field name in the message.
   */
  @UiThread
  public FZBagModuleListCourseVH$FZSimpleCourseVH_ViewBinding(
      FZBagModuleListCourseVH.FZSimpleCourseVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvADTag = Utils.findRequiredViewAsType(source, R.id.tv_adtag, "field 'mTvADTag'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubTitle'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mImgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'mImgHeadIcon'", ImageView.class);
    target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
    target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'imgMiddle'", ImageView.class);
    target.mTvTagCooperation = Utils.findRequiredViewAsType(source, R.id.tv_tag_cooperation, "field 'mTvTagCooperation'", TextView.class);

    // mLayoutCenter is declared as a plain View, so it is looked up without a cast.
    target.mLayoutCenter = Utils.findRequiredView(source, R.id.layout_center, "field 'mLayoutCenter'");
  }

  /**
   * Annotated so that any subclass overriding this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FZBagModuleListCourseVH.FZSimpleCourseVH target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer points at the holder;
    // the local copy keeps the holder reachable for the nulling below.
    this.target = null;

    // Setting each field to null drops the holder's references to the view tree, so the views can
    // be collected while the holder itself lives on.
    target.mImgCover = null;
    target.mTvCount = null;
    target.mTvTitle = null;
    target.mTvADTag = null;
    target.mTvSubTitle = null;
    target.mTvTag = null;
    target.mImgCheck = null;
    target.mImgHead = null;
    target.mLayoutCover = null;
    target.mImgIcon = null;
    target.mImgHeadIcon = null;
    target.mLayoutHead = null;
    target.mTvTagStrategy = null;
    target.imgMiddle = null;
    target.mTvTagCooperation = null;

    target.mLayoutCenter = null;
  }
}
