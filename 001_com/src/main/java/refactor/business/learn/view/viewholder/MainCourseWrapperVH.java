/*
 * Shows one MainCourseWrapper row: a nested vertical list of MainCourse items plus a refresh
 * control. bindData builds the inner adapter on the first bind and afterwards only swaps in the
 * wrapper's courses. Tapping a course opens it or its purchase page through the routed
 * MainCourseService, depending on whether it is bought, and logs an analytics event. Tapping
 * refresh shows a spinner and hands the current wrapper to a RefreshListener, and the next
 * bindData returns the control to idle.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.maincourse.courseList.MainCourse;
import com.fz.module.maincourse.courseList.MainCourseVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learn.model.bean.MainCourseWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MainCourseWrapperVH<D extends MainCourseWrapper> extends FZBaseViewHolder<D> {

  @BindView(R.id.rv_main_course)
  RecyclerView      mRvMainCourse;
  @BindView(R.id.tv_refresh)
  TextView          mTvRefresh;
  @BindView(R.id.pb_refresh)
  ProgressBar       mPbRefresh;
  @BindView(R.id.layout_refresh)
  RelativeLayout    mLayoutRefresh;
  /**
   * Set by ARouter injection, not by view binding, and it must be present before any course is
   * tapped.
   */
  @Autowired(name = "/serviceMainCourse/mainCourse")
  MainCourseService mMainCourseService;

  /**
   * Holds the wrapper from the latest bind so that a refresh tap reports the row currently shown.
   */
  private D                                 wrapperData;
  private CommonRecyclerAdapter<MainCourse> adapter;
  private RefreshListener                   refreshListener;

  public interface RefreshListener {
    void onRefresh(MainCourseWrapper wrapper);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fz_item_main_course_wrapper;
  }

  @Override
  public void bindData(final D item, int position) {
    wrapperData = item;
    // Each bind resets the refresh control to idle, with text shown and spinner hidden, so a
    // rebind after a refresh accepts taps again.
    mTvRefresh.setVisibility(View.VISIBLE);
    mPbRefresh.setVisibility(View.GONE);
    // The adapter, click listener and RecyclerView setup happen only on the first bind, and later
    // binds reuse them.
    if (adapter == null) {
      adapter = new CommonRecyclerAdapter<MainCourse>() {
        @Override
        public BaseViewHolder<MainCourse> createItemViewHolder(int i) {
          MainCourseVH vh = new MainCourseVH();
          vh.setShowTopPadding(false);
          return vh;
        }
      };
      adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // A null item from getItem makes the tap do nothing.
          MainCourse mainCourse = adapter.getItem(position);
          if (mainCourse != null) {
            // A bought course opens directly and logs "main_course_information". Otherwise the
            // purchase page opens and "main_course_Introduction" is logged. Both events carry the
            // source "首页列表" with the course id and title.
            if (mainCourse.isAlreadyBought()) {
              mMainCourseService.openCourseById(mainCourse.getId());
              FZSensorsTrack
                  .track("main_course_information", "is_from", "首页列表", "course_id", mainCourse.getId(), "course_name", mainCourse.getTitle());
            } else {
              mMainCourseService.openCoursePurchase(mainCourse.getId());
              FZSensorsTrack
                  .track("main_course_Introduction", "is_from", "首页列表", "course_id", mainCourse.getId(), "course_name", mainCourse.getTitle());
            }
          }
        }
      });
      mRvMainCourse.setNestedScrollingEnabled(false);
      mRvMainCourse.setLayoutManager(new LinearLayoutManager(context));
      mRvMainCourse.setAdapter(adapter);
    }
    // Replaces the inner list's items with this wrapper's courses on every bind.
    adapter.setItems(item.getCourses());
  }

  @OnClick(R.id.layout_refresh)
  public void onViewClicked() {
    // The spinner's visibility acts as an in-flight flag. While it is shown, further taps are
    // ignored, so onRefresh fires once per bind until bindData hides the spinner again.
    if (mPbRefresh.getVisibility() != View.VISIBLE) {
      mPbRefresh.setVisibility(View.VISIBLE);
      mTvRefresh.setVisibility(View.GONE);
      refreshListener.onRefresh(wrapperData);
    }
  }
}
