/*
 * Looks up each required child view of a LiveTvVH item by resource id, casts it to the expected
 * type and stores it in the holder's fields. The constructor fills the fields, and unbind clears
 * them. Unbind may run only once, because a second call throws.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.base.R;

import refactor.common.baseUi.widget.FZShadowLinearLayout;

public class LiveTvVH_ViewBinding implements Unbinder {
  private LiveTvVH target;

  public LiveTvVH_ViewBinding(LiveTvVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A layout lacking any of these ids therefore fails at binding time instead of leaving a null
    // field. The ids come from three different R classes, and each must resolve to a view inside
    // this item's layout.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvLessonTitle = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_lesson_title, "field 'mTvLessonTitle'", TextView.class);
    target.mTvLearnCount = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_learn_count, "field 'mTvLearnCount'", TextView.class);
    target.mTvDownCount = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_down_count, "field 'mTvDownCount'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLayoutShadow = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.layout_shadow, "field 'mLayoutShadow'",
        FZShadowLinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveTvVH target = this.target;
    // Because target is nulled right after this check, a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the holder itself stays
    // reachable.
    target.mImgIcon = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mImgCover = null;
    target.mTvLessonTitle = null;
    target.mTvLearnCount = null;
    target.mTvDownCount = null;
    target.mTvStatus = null;
    target.mLayoutShadow = null;
  }
}
