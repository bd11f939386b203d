/*
 * Connects the six views of a lesson row to TvLessonVH: the constructor looks up each required id
 * inside the inflated source and casts it to the field's type, and unbind reverses this by
 * clearing every field. Only one unbind is allowed per binding.
 */
package refactor.business.tvLive.tvLesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class TvLessonVH_ViewBinding implements Unbinder {
  private TvLessonVH target;

  public TvLessonVH_ViewBinding(TvLessonVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout, so the layout must keep all six ids.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TvLessonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mTvDate = null;
    target.mImgCover = null;
    target.mTvTitle = null;
    target.mTvIntroduction = null;
    target.mTvStatus = null;
  }
}
