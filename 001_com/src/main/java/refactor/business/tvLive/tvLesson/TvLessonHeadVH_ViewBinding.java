/*
 * Connects the three header views to TvLessonHeadVH by looking up each required id in the inflated
 * source view, and clears them again on unbind.
 */
package refactor.business.tvLive.tvLesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class TvLessonHeadVH_ViewBinding implements Unbinder {
  private TvLessonHeadVH target;

  public TvLessonHeadVH_ViewBinding(TvLessonHeadVH target, View source) {
    this.target = target;

    target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TvLessonHeadVH target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mImgBanner = null;
    target.mTvTitle = null;
    target.mTvExpireTime = null;
  }
}
