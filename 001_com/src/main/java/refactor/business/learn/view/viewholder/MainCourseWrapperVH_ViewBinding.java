/*
 * Binds MainCourseWrapperVH's four view fields from the item view and routes clicks on the refresh
 * layout to onViewClicked. unbind clears those fields and detaches the click listener, and it may
 * be called only once.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class MainCourseWrapperVH_ViewBinding implements Unbinder {
  private MainCourseWrapperVH target;

  private View clickedView;

  public MainCourseWrapperVH_ViewBinding(final MainCourseWrapperVH target, View source) {
    this.target = target;

    View view;
    target.mRvMainCourse = Utils.findRequiredViewAsType(source, R.id.rv_main_course, "field 'mRvMainCourse'", RecyclerView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
    // The refresh layout is looked up once and serves both as the mLayoutRefresh field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mLayoutRefresh' and method 'onViewClicked'");
    target.mLayoutRefresh = Utils.castView(view, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
    // Kept so that unbind can remove the listener it attaches.
    clickedView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach
    // onViewClicked. onViewClicked also ignores taps while its spinner is showing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainCourseWrapperVH target = this.target;
    // Nulling target right after this check makes unbind single-use, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMainCourse = null;
    target.mTvRefresh = null;
    target.mPbRefresh = null;
    target.mLayoutRefresh = null;

    // Detaching the listener drops its captured reference to target.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
