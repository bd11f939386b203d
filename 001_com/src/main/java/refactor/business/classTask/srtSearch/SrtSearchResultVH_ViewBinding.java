/*
 * Connects SrtSearchResultVH's annotated fields to the views of an inflated row and sends clicks
 * on the check image to onViewClicked. The constructor looks up every view by id, and the lookup
 * fails with an exception when a required view is missing or has the wrong type. unbind undoes
 * this once, nulling each field and removing the click listener; a second call throws.
 */
package refactor.business.classTask.srtSearch;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SrtSearchResultVH_ViewBinding implements Unbinder {
  /**
   * Handed to PatchProxy by each method below; when the proxy call reports the call as supported,
   * the method returns before running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private SrtSearchResultVH target;

  /**
   * Kept only so unbind can remove the listener it sets on the check image.
   */
  private View imgCheckView;

  public SrtSearchResultVH_ViewBinding(final SrtSearchResultVH target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    View view;
    // One lookup serves both as the mImgCheck field and as the click target.
    view = Utils.findRequiredView(source, R.id.img_check, "field 'mImgCheck' and method 'onViewClicked'");
    target.mImgCheck = Utils.castView(view, R.id.img_check, "field 'mImgCheck'", ImageView.class);
    imgCheckView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one tap
    // toggles selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28964, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        // onViewClicked reads the result stored by bindData, so the row must be bound before this
        // can run.
        target.onViewClicked();
      }
    });
    target.mTvArrangementCount = Utils.findRequiredViewAsType(source, R.id.tv_arrangement_count, "field 'mTvArrangementCount'", TextView.class);
    target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvLastSrt = Utils.findRequiredViewAsType(source, R.id.tv_last_srt, "field 'mTvLastSrt'", TextView.class);
    target.mTvLastTranslate = Utils.findRequiredViewAsType(source, R.id.tv_last_translate, "field 'mTvLastTranslate'", TextView.class);
    target.mLayoutLastSrt = Utils.findRequiredViewAsType(source, R.id.layout_last_srt, "field 'mLayoutLastSrt'", LinearLayout.class);
    target.mTvNextSrt = Utils.findRequiredViewAsType(source, R.id.tv_next_srt, "field 'mTvNextSrt'", TextView.class);
    target.mTvNextTranslate = Utils.findRequiredViewAsType(source, R.id.tv_next_translate, "field 'mTvNextTranslate'", TextView.class);
    target.mLayoutNextSrt = Utils.findRequiredViewAsType(source, R.id.layout_next_srt, "field 'mLayoutNextSrt'", LinearLayout.class);
    // Found as plain View with no cast, matching the View type of these two fields.
    target.mLayoutCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mLayoutCover'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Same PatchProxy check as in the click handler.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28963, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    SrtSearchResultVH target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call meets the null check above and
    // throws.
    this.target = null;

    target.mImgCover = null;
    target.mImgCheck = null;
    target.mTvArrangementCount = null;
    target.mTvSrt = null;
    target.mTvTranslate = null;
    target.mTvPlayCount = null;
    target.mTvDuration = null;
    target.mTvLastSrt = null;
    target.mTvLastTranslate = null;
    target.mLayoutLastSrt = null;
    target.mTvNextSrt = null;
    target.mTvNextTranslate = null;
    target.mLayoutNextSrt = null;
    target.mLayoutCover = null;
    target.mViewLine = null;
    target.mTvCourseTitle = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
  }
}
