/*
 * Shows one unit's practice screen: a unit title, a feedback button in the title bar, and a
 * RecyclerView listing lessons, unit tests, a learning report and a "more" section. onCreate
 * injects the router-provided dependence and track service, initView binds the views and adds the
 * placeholder view from Injection to the root layout, and the presenter then delivers data through
 * showUnitPractice. That method builds the adapter on its first call and only swaps the items
 * afterwards. Each click handler reads the latest unitData, opens a screen through
 * SyncPracticeRouter or mDependence, and sends an exercise_unit_click tracking event.
 */
package com.fz.module.syncpractice.unitPractice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.common.ui.ErrorViewHolder;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：课程练习界面
 */
public class UnitPracticeFragment extends MvpFragment<UnitPracticeContract.Presenter> implements UnitPracticeContract.View {


    private RecyclerView contentRecyclerView;

    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Holds the latest data passed to showUnitPractice. The adapter's listeners are created once
     * and read this field when a click happens, not a captured copy, so after a reload they use
     * the new unit's ids and titles.
     */
    private UnitPracticeData unitData;

    /**
     * Set by Router.getInstance().inject in onCreate and keyed by this route path. The click
     * handlers dereference it without a null check.
     */
    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Added to the root layout in initView and hidden as soon as unit data is shown.
     */
    private IPlaceHolderView placeHolderView;//占位控件
    private View contentLayout;
    private TextView unitTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_unit_practice;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_sync_practice_unit_practice);
        rightTitleView.setText(R.string.module_sync_practice_feedback);
        rightTitleView.setVisibility(View.VISIBLE);

        ViewGroup rootFrameLayout = rootView.findViewById(R.id.layout_root);

        unitTitleView = rootView.findViewById(R.id.tv_unit_title);
        contentRecyclerView = rootView.findViewById(R.id.rv_content);
        contentLayout = rootView.findViewById(R.id.layout_content);

        // The placeholder is built with the presenter and added as the last child of the root
        // layout, next to the content layout, so either one can be made visible.
        placeHolderView = Injection.providePlaceHolderView(context, presenter);
        rootFrameLayout.addView(placeHolderView.getView());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any click handler fires, because mDependence and mTrackService are
        // used directly in those handlers.
        Router.getInstance().inject(this);
    }

    @Override
    public void showUnitPractice(final UnitPracticeData data) {
        // This is stored before the listeners are set up, because every listener below reads it at
        // click time.
        this.unitData = data;

        placeHolderView.hide();
        contentLayout.setVisibility(View.VISIBLE);
        unitTitleView.setText(data.getUnitTitle());

        // The listener is replaced on each call, and it reads unitData when clicked, so it always
        // uses the most recently shown unit.
        rightTitleView.setOnClickListener(v -> {
            mDependence.openSentenceList(activity, unitData.getBookTitle(), UnitPracticeFragment.this.unitData.getUnitId());
            trackUnitClick("反馈", UnitPracticeFragment.this.unitData.getUnitTitle(), UnitPracticeFragment.this.unitData.getBookId());
        });

        // The adapter and its view holder factory are built only once. Later calls go to the else
        // branch and just replace the items, and the existing listeners keep working through the
        // unitData field.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<Object>(data.getItems()) {
                @Override
                public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                    // The view type numbers come from getItemViewType below: 1 is a lesson, 2 a
                    // unit test, 3 the learning report and 4 the more section. Any other value
                    // falls to ErrorViewHolder.
                    switch (viewType) {
                        case 1:
                            return new NormalLessonVH<>(new NormalLessonVH.NormalLessonListener() {
                                @Override
                                public void onBasePracticeClick(NormalLessonVH.Part.BasePractice basePractice, final NormalLessonVH.Lesson lesson) {
                                    presenter.loadUnitPractice(lesson.getId());
                                    SyncPracticeRouter.navigateBasePractice(unitData.getBookId(), unitData.getUnitId(), lesson.getId(), basePractice.getId(), unitData.getBookTitle(), unitData.getUnitTitle(), lesson.getTitle());
                                    trackClickEvent("基础练习", unitData.getUnitTitle(), unitData.getBookId(), lesson.getTitle());
                                }

                                @Override
                                public void onUpPracticeClick(NormalLessonVH.Part.UpPractice upPractice, final NormalLessonVH.Lesson lesson) {
                                    presenter.loadUnitPractice(lesson.getId());
                                    SyncPracticeRouter.navigateUpPractice(unitData.getBookId(), unitData.getUnitId(), lesson.getId(), upPractice.getId(), unitData.getBookTitle(), unitData.getUnitTitle(), lesson.getTitle());
                                    trackClickEvent("提升练习", unitData.getUnitTitle(), unitData.getBookId(), lesson.getTitle());
                                }

                                @Override
                                public void onDubPracticeClick(NormalLessonVH.Part.DubPractice dubPractice, final NormalLessonVH.Lesson lesson) {
                                    presenter.loadUnitPractice(lesson.getId());
                                    mDependence.openUnitPractice(activity, dubPractice.getAudioUrl(), dubPractice.getId());
                                    trackClickEvent("配音练习", unitData.getUnitTitle(), unitData.getBookId(), lesson.getTitle());
                                }

                                @Override
                                public void onWordFollowUpClick(NormalLessonVH.Part.WordFollowUp part, NormalLessonVH.Lesson lesson) {
                                    SyncPracticeRouter.navigateWordFollowUp(unitData.getBookId(), unitData.getUnitId(), lesson.getId(), part.getId(), unitData.getBookTitle(), unitData.getUnitTitle(), lesson.getTitle());
                                    trackClickEvent("单词跟读", unitData.getUnitTitle(), unitData.getBookId(), lesson.getTitle());
                                }

                                @Override
                                public void onSentenceStrengthenClick(NormalLessonVH.Part.SentenceStrengthen part, NormalLessonVH.Lesson lesson) {
                                    SyncPracticeRouter.navigateSentenceFollowUp(unitData.getBookId(), unitData.getUnitId(), lesson.getId(), part.getId(), unitData.getBookTitle(), unitData.getUnitTitle(), lesson.getTitle());
                                    trackClickEvent("句型巩固", unitData.getUnitTitle(), unitData.getBookId(), lesson.getTitle());
                                }
                            });
                        case 2:
                            return new UnitTestVH<>(new UnitTestVH.UnitTestListener() {
                                @Override
                                public void onBaseTestClick(final UnitTestVH.UnitTest unitTest) {
                                    // The unit test's own id goes to loadUnitPractice and is also
                                    // passed as the lesson id to the router. The part id comes
                                    // from getBaseTest, while the upgrade test below takes it from
                                    // getPowerUp.
                                    presenter.loadUnitPractice(unitTest.getId());
                                    SyncPracticeRouter.navigateBaseTest(unitData.getBookId(), unitData.getUnitId(), unitTest.getId(), unitTest.getBaseTest().getPartId(), unitData.getBookTitle(), unitData.getUnitTitle(), unitTest.getTitle());
                                    // There is no lesson for a unit test, so null is passed as the
                                    // lesson title.
                                    trackClickEvent("基础测试", unitData.getUnitTitle(), unitData.getBookId(), null);
                                }

                                @Override
                                public void onUpTestClick(final UnitTestVH.UnitTest unitTest) {
                                    presenter.loadUnitPractice(unitTest.getId());
                                    SyncPracticeRouter.navigateUpTest(unitData.getBookId(), unitData.getUnitId(), unitTest.getId(), unitTest.getPowerUp().getPartId(), unitData.getBookTitle(), unitData.getUnitTitle(), unitTest.getTitle());
                                    trackClickEvent("能力提升", unitData.getUnitTitle(), unitData.getBookId(), null);
                                }
                            });
                        case 3:
                            return new LearnReportVH<>();
                        case 4:
                            return new UnitMoreVH<>(new UnitMoreVH.UnitMoreListener() {
                                @Override
                                public void onErrorBookClick(UnitMoreVH.UnitMore unit) {
                                    mDependence.openBook(activity, unit.getTitle());
                                    trackUnitClick("错题本", unitData.getUnitTitle(), unitData.getBookId());
                                }

                                @Override
                                public void onSentenceReviewClick(UnitMoreVH.UnitMore unit) {
                                    // Navigation and tracking happen only when the review count is
                                    // positive. With a count of zero the tap does nothing, and the
                                    // word review entry below follows the same rule.
                                    if (unit.getSentenceReviewCount() > 0) {
                                        SyncPracticeRouter.navigateSentenceFollowUpReview(unitData.getBookId(), unitData.getUnitId(), unitData.getBookTitle(), unitData.getUnitTitle());
                                        trackUnitClick("句型复习", unitData.getUnitTitle(), unitData.getBookId());
                                    }
                                }

                                @Override
                                public void onWordReviewClick(UnitMoreVH.UnitMore unit) {
                                    if (unit.getWordReviewCount() > 0) {
                                        SyncPracticeRouter.navigateWordFollowUpReview(unitData.getBookId(), unitData.getUnitId(), unitData.getBookTitle(), unitData.getUnitTitle());
                                        trackUnitClick("单词复习", unitData.getUnitTitle(), unitData.getBookId());
                                    }
                                }
                            });
                        default:
                            return new ErrorViewHolder<>();
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // The type is picked from the runtime class of the item. An item of any other
                    // class gets the base adapter's type, which createItemViewHolder handles in
                    // its default branch unless that value is 1 to 4.
                    Object object = getItem(position);
                    if (object instanceof NormalLessonVH.Lesson) {
                        return 1;
                    } else if (object instanceof UnitTestVH.UnitTest) {
                        return 2;
                    } else if (object instanceof LearnReportVH.LearnReport) {
                        return 3;
                    } else if (object instanceof UnitMoreVH.UnitMore) {
                        return 4;
                    }
                    return super.getItemViewType(position);
                }
            };
            // Tapping a lesson or a unit test flips the expanded flag stored on the item object
            // and redraws the whole list. Tapping the report calls mDependence.openBook with the
            // report title and tracks it. Taps on the more section are handled only by its own
            // listener.
            adapter.setOnItemClickListener((v, position) -> {
                Object object = adapter.getItem(position);
                if (object instanceof NormalLessonVH.Lesson) {
                    NormalLessonVH.Lesson lesson = (NormalLessonVH.Lesson) object;
                    lesson.setExpanded(!lesson.isExpanded());
                    adapter.notifyDataSetChanged();
                } else if (object instanceof UnitTestVH.UnitTest) {
                    UnitTestVH.UnitTest unitTest = (UnitTestVH.UnitTest) object;
                    unitTest.setExpanded(!unitTest.isExpanded());
                    adapter.notifyDataSetChanged();
                } else if (object instanceof LearnReportVH.LearnReport) {
                    LearnReportVH.LearnReport report = (LearnReportVH.LearnReport) object;
                    mDependence.openBook(activity, report.getTitle());
                    trackUnitClick("学习报告", unitData.getUnitTitle(), unitData.getBookId());
                }
            });
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            contentRecyclerView.setAdapter(adapter);
        } else {
            // The expanded flags live on the item objects, so a new item list brings its own
            // expansion state.
            adapter.setItems(data.getItems());
        }

    }

    @Override
    public void showEmpty() {
        // The content area is hidden here and the placeholder takes over the screen.
        contentLayout.setVisibility(View.GONE);
        placeHolderView.showLoading();
    }

    @Override
    public void showLoading() {
        placeHolderView.showError();
    }

    /**
     * Sends exercise_unit_click with click_location, exercise_title and unit_title, which are
     * always put even when their value is null. lesson_title is added only when
     * FZUtils.isNullOrEmpty returns false for it. The callers pass the unit title as the second
     * argument and the book id as the third, so those values are stored under exercise_title and
     * unit_title. For example, a base practice tap on a lesson sends four keys, and a unit test
     * tap, which has a null lesson title, sends three.
     */
    private void trackClickEvent(String clickLocationContent, String exerciseTitleContent, String unitTitleContent, String lessonTitleContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocationContent);
        // 同步练习页
        map.put("exercise_title", exerciseTitleContent);
        // 课程名称
        map.put("unit_title", unitTitleContent);
        // 课时名称
        if (!FZUtils.isNullOrEmpty(lessonTitleContent)) {
            map.put("lesson_title", lessonTitleContent);
        }
        mTrackService.track("exercise_unit_click", map);
    }

    /**
     * Used for unit-level clicks that have no lesson. It forwards its arguments in the same
     * positions and passes null for the lesson title.
     */
    private void trackUnitClick(String clickContent, String unitTitleContent, String bookTitleContent) {
        trackClickEvent(clickContent, unitTitleContent, bookTitleContent, null);
    }
}
