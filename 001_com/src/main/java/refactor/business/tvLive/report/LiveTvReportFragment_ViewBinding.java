/*
 * Wires the report fragment's views for ButterKnife. The constructor looks up each required view
 * by id, assigns it to the fragment's field, and gives the share text a debounced click listener
 * that calls onViewClicked. unbind reverses this once by nulling the fields and detaching the
 * listener. A second call throws IllegalStateException because target is already cleared.
 */
package refactor.business.tvLive.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class LiveTvReportFragment_ViewBinding implements Unbinder {
  private LiveTvReportFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View shareReportView;

  @UiThread
  public LiveTvReportFragment_ViewBinding(final LiveTvReportFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail; the description string names
    // the field in that error.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    // This id comes from another module's R class, so the inflated layout must use that module's
    // tv_content id.
    target.mTvContent = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvEnglishSock = Utils.findRequiredViewAsType(source, R.id.tv_english_sock, "field 'mTvEnglishSock'", TextView.class);
    target.mTvAddUpStar = Utils.findRequiredViewAsType(source, R.id.tv_add_up_star, "field 'mTvAddUpStar'", TextView.class);
    target.mTvOnList = Utils.findRequiredViewAsType(source, R.id.tv_on_list, "field 'mTvOnList'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mImgHeadCenter = Utils.findRequiredViewAsType(source, R.id.img_head_center, "field 'mImgHeadCenter'", ImageView.class);
    target.mLayoutHeadBg = Utils.findRequiredViewAsType(source, R.id.layout_head_bg, "field 'mLayoutHeadBg'", FrameLayout.class);
    target.mTvEnglishFollow = Utils.findRequiredViewAsType(source, R.id.tv_english_follow, "field 'mTvEnglishFollow'", TextView.class);
    target.mImgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'mImgBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_my_report, "method 'onViewClicked'");
    shareReportView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not open two
    // share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvReportFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mImgCover = null;
    target.mTvTime = null;
    target.mImgHead = null;
    target.mTvContent = null;
    target.mTvReportTitle = null;
    target.mTvEnglishSock = null;
    target.mTvAddUpStar = null;
    target.mTvOnList = null;
    target.mTvAnswer = null;
    target.mImgHeadCenter = null;
    target.mLayoutHeadBg = null;
    target.mTvEnglishFollow = null;
    target.mImgBottom = null;

    // Detaching the listener stops the anonymous listener, which holds target, from keeping the
    // fragment reachable through the view.
    shareReportView.setOnClickListener(null);
    shareReportView = null;
  }
}
