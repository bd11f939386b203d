/*
 * Shows the lessons of one course unit as a horizontal list and opens the lesson the user picks.
 * initView binds the views and shows the title and cover from the fragment arguments. It then
 * builds an adapter over the presenter's item list, so the presenter owns the data. A click on a
 * video, test or unit-report item logs a tracking event and opens the matching screen. Video and
 * test clicks also flag the list so lesson status is refreshed on the next onResume.
 */
package com.fz.module.maincourse.lessonList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.utils.MainCourseUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class LessonListFragment extends MvpFragment<LessonListContract.Presenter> implements LessonListContract.View {

    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.srv_lesson)
    SwipeRefreshRecyclerView mSrvLesson;
    Unbinder unbinder;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    private CommonRecyclerAdapter<LessonListItem> adapter;
    /**
     * Set when a video or test is opened, so onResume refreshes lesson status once when the user
     * returns.
     */
    private boolean needRefreshOnResume;
    private int clickedPosition;
    private String cover;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private void showNetworkError() {
        Toast.makeText(mActivity,"当前网络不可用，请检查网络～",Toast.LENGTH_SHORT).show();
    }


    /**
     * Puts title and cover in the arguments bundle. initView reads them back and uses empty
     * strings for absent keys.
     */
    public static LessonListFragment newInstance(String title,String cover) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cover", cover);
        LessonListFragment fragment = new LessonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_lesson_list;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);

        hideToolbar();
        rootView.setBackgroundColor(Color.WHITE);
        // Without arguments, the title stays as the layout sets it and cover stays null.
        if (getArguments() != null) {
            mTvCourseTitle.setText(getArguments().getString("title", ""));
            cover = getArguments().getString("cover", "");
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = Injection.createPlaceholderOptions();
            options.setUrl(cover);
            loader.load(mImgBg, options);
        }
        // The adapter wraps the list from presenter.getItems(), so the presenter must be set
        // before initView runs.
        adapter = new CommonRecyclerAdapter<LessonListItem>(presenter.getItems()) {
            @Override
            public BaseViewHolder<LessonListItem> createItemViewHolder(int viewType) {
                return new LessonListItemVH<>();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                LessonListItem item = adapter.getItem(position);
                if (item != null) {
                    Map<String, Object> params = new HashMap<>();
                    // Item types 1, 3 and 4 open a video, a test and the unit report. Any other
                    // type does nothing.
                    switch (item.getType()) {
                        case 1:
                            // Without a network, a video click shows a toast and stops before
                            // tracking or navigating.
                            if (!MainCourseUtils.isNetworkAvailable(mActivity)) {
                                showNetworkError();
                                return;
                            }
                            params.put("learning_type", "看视频");
                            mTrackService.track("course_detail_page", params);
                            // The flag and position are set before navigation, so returning to
                            // this screen triggers refreshLessonStatus.
                            needRefreshOnResume = true;
                            clickedPosition = position;
                            MainCourseRouter.openLessonVideo(presenter.getMainCourseId(), presenter.getUnitId(), item.getId(),
                                    cover, item.getType(), presenter.isReportHidden(), presenter.isExerciseEnabled());
                            break;
                        case 3:
                            // A test click also stops when offline, but shows no toast.
                            if (!MainCourseUtils.isNetworkAvailable(mActivity))
                                return;
                            params.put("learning_type", "做题");
                            mTrackService.track("course_detail_page", params);
                            needRefreshOnResume = true;
                            clickedPosition = position;
                            MainCourseRouter.openLessonTest(presenter.getMainCourseId(), presenter.getUnitId(),
                                     item.getId(), item.getType(), presenter.isExerciseEnabled(), cover);
                            break;
                        // The unit report has no network check and sets no refresh flag, so
                        // returning from it reloads nothing.
                        case 4:
                            params.put("is_from", "APP");
                            mTrackService.track("main_course_unit_report", params);
                            MainCourseRouter.openUnitReport(presenter.getMainCourseId(), presenter.getUnitId());
                            break;
                    }
                }
            }
        });
        // Pull-to-refresh is off, so the list changes only through presenter calls such as the one
        // in onResume.
        mSrvLesson.setRefreshEnable(false);
        mSrvLesson.setPlaceHolderView(Injection.createPlaceHolderView(mActivity, presenter));
        mSrvLesson.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mSrvLesson.setAdapter(adapter);
    }

    /**
     * Reports the schedule through the presenter before finishing the host activity. Both the back
     * arrow and the activity's onBackPressed end here.
     */
    public void exitPage() {
        presenter.reportSchedule();
        mActivity.finish();
    }

    @Override
    public void showError() {
        mSrvLesson.showError();
    }

    @Override
    public void showLoading() {
        mSrvLesson.showLoading();
    }

    @Override
    public void showEmpty() {
        mSrvLesson.showEmpty();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mSrvLesson.setHasMore(hasMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the router injection for this fragment. The click handlers set up in initView call
        // the @Autowired mTrackService.
        Router.getInstance().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so each opened lesson causes one refresh.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            presenter.refreshLessonStatus();
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        exitPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields and the back-arrow listener. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
