/*
 * Shows a lesson's practice parts as a list, its recommended courses as a two-column grid, and two
 * entry buttons. onCreate injects the router services and copies the launch arguments into fields.
 * Each showLesson from the presenter then sorts the current entity's parts into list rows or entry
 * buttons, rebuilds both adapters and sets the purchase badge. Every click looks up a part id by
 * type from the same entity and opens a screen through SyncPracticeRouter or mDependence. It then
 * sends a tracking event built from the argument fields.
 */
package com.fz.module.syncpractice.lessonDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.fz.module.syncpractice.view.viewholder.LessonDetailViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one lesson: the parts list, the recommended course grid, and the "4"/"5" entry buttons.
 * All content is read from presenter.getEntity(). The views are only filled in showLesson(), so
 * click handlers assume an entity has already been loaded.
 */
public class LessonDetailFragment extends MvpFragment<LessonDetailContract.Presenter> implements View.OnClickListener,
        LessonDetailContract.View {
    /**
     * Found in initView; filterLessonParts makes them visible, and nothing here hides them again
     * on a reload.
     */
    private TextView oralCombat;
    private TextView oralCombatType;
    private TextView challengeYourself;
    private ConstraintLayout videoRecycleLayout;
    private ConstraintLayout challengeYourselfLayout;

    private RecyclerView videoRecycle;
    private CommonRecyclerAdapter<LessonDetailEntity.RecommendCourseEntity> videoAdapter;

    private CommonRecyclerAdapter<LessonDetailEntity.LessonPartEntity> partAdapter;

    private RecyclerView detailRecycle;

    private String lessonId;
    private String unitId;
    private String bookId;
    private String bookTitle;
    private String unitTitle;
    private String lessonTitle;
    private String albumId;
    private String albumTitle;

    private Context context;

    /**
     * Backing list of partAdapter; the part-row click handler indexes it by adapter position, so
     * both must keep seeing this same list object.
     */
    private List<LessonDetailEntity.LessonPartEntity> lessonParts = new ArrayList<>();

    /**
     * Package-private so the injector in this package can assign them; the name must equal the
     * route path the injector uses.
     */
    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;
    @Autowired(name = "/serviceSyncPractice/syncPractice")
    SyncPracticeService mSyncPracticeService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_lesson_detail;
    }

    // Returns the part id of the first part with the given type, or "error_part_type" when none matches.
    private String getPartIdByType(String type) {
        if (presenter.getEntity() == null) {
            return "error_part_type";
        }
        List<LessonDetailEntity.LessonPartEntity> list = presenter.getEntity().getLessonPart();
        for (LessonDetailEntity.LessonPartEntity entity:list) {
            if (type.equals(entity.getPartType())) {
                return entity.getPartId();
            }
        }
        return "error_part_type";
    }

    @Override
    public void initView() {
        context = getContext();
        rightTitleView.setText(R.string.module_sync_practice_feedback);
        rightTitleView.setVisibility(View.VISIBLE);
        // Opens the sentence list for the current unit and book, then records a click with the
        // feedback label.
        rightTitleView.setOnClickListener((view) -> {
            mDependence.openSentenceList(activity, unitId, bookId);
            trackLessonClick("反馈", albumId, albumTitle, unitTitle, lessonTitle);
        });

        videoRecycle = rootView.findViewById(R.id.video_recycle);
        detailRecycle = rootView.findViewById(R.id.detail_recycle);

        challengeYourselfLayout = rootView.findViewById(R.id.challenge_yourself_layout);
        challengeYourself = rootView.findViewById(R.id.challenge_yourself);
        oralCombat = rootView.findViewById(R.id.oral_combat);
        oralCombatType = rootView.findViewById(R.id.oral_combat_type);
        videoRecycleLayout = rootView.findViewById(R.id.video_recycle_layout);

        challengeYourself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a type-4 part the click does nothing, so no navigation or tracking
                // happens.
                if ("error_part_type".equals(getPartIdByType("4"))) {
                    return;
                }
                // Asks the presenter to load the lesson again before navigating; only this button
                // and the type-7 row do so.
                presenter.loadLesson(lessonId);
                SyncPracticeRouter.navigateUpPractice(bookId, unitId, lessonId,
                        getPartIdByType("4"), bookTitle, unitTitle, lessonTitle);
                trackLessonClick("能力提升", albumId, albumTitle, unitTitle, lessonTitle);
            }
        });
        oralCombat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // filterLessonParts makes this button visible only for a type-1 lesson that has a
                // type-5 part; the entity's show id and that part id go to the unit practice
                // screen.
                mDependence.openUnitPractice(activity,
                        presenter.getEntity().getShowId(),
                        getPartIdByType("5"));
                trackLessonClick("口语实战", albumId, albumTitle, unitTitle, lessonTitle);
            }
        });

    }

    /**
     * Called on every showLesson(), so both adapters and listeners are built again on each reload.
     * The video adapter wraps the recommend-course list of the current entity.
     */
    private void setupRecyclerViews() {
        // Wraps the entity's recommend-course list directly, so the grid shows exactly what the
        // entity holds.
        videoAdapter = new CommonRecyclerAdapter<LessonDetailEntity.RecommendCourseEntity>(presenter.getEntity().getRecommendCourse()) {
            @Override
            public BaseViewHolder<LessonDetailEntity.RecommendCourseEntity> createItemViewHolder(int viewType) {
                return new CourseVideoViewHolder<>();
            }
        };
        videoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LessonDetailEntity.RecommendCourseEntity entity = videoAdapter.getItem(position);
                // A course with a null or empty id does nothing: no screen opens and no click is
                // tracked.
                if (!FZUtils.isNullOrEmpty(entity.getCourseId())) {
                    mDependence.openUnitList(activity, entity.getCourseId());
                    trackCourseClick(entity.getCourseId(), entity.getTitle(), albumId, albumTitle, unitTitle, lessonTitle);
                }
            }
        });
        videoRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        videoRecycle.setAdapter(videoAdapter);

        // Wraps lessonParts, which filterLessonParts has just filled for this entity.
        partAdapter = new CommonRecyclerAdapter<LessonDetailEntity.LessonPartEntity>(lessonParts) {
            @Override
            public BaseViewHolder<LessonDetailEntity.LessonPartEntity> createItemViewHolder(int viewType) {
                return new LessonDetailViewHolder<>();
            }
        };
        detailRecycle.setLayoutManager(new LinearLayoutManager(context));
        detailRecycle.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row types are mapped to screens: "1" word follow-up, "2" sentence follow-up, "3"
                // base practice, "6" base test and "7" up test; any other type is ignored. The
                // part id comes from getPartIdByType, so if two rows share a type, both open the
                // first matching part's id.
                String type = lessonParts.get(position).getPartType();
                if ("1".equals(type)) {
                    if ("error_part_type".equals(getPartIdByType("1"))) {
                        return;
                    }
                    SyncPracticeRouter.navigateWordFollowUp(bookId, unitId, lessonId,
                            getPartIdByType("1"), bookTitle, unitTitle, lessonTitle);
                    trackLessonClick("学单词", albumId, albumTitle, unitTitle, lessonTitle);
                } else if ("2".equals(type)) {
                    if ("error_part_type".equals(getPartIdByType("2"))) {
                        return;
                    }
                    SyncPracticeRouter.navigateSentenceFollowUp(bookId, unitId, lessonId,
                            getPartIdByType("2"), bookTitle, unitTitle, lessonTitle);
                    trackLessonClick("练口语", albumId, albumTitle, unitTitle, lessonTitle);
                } else if ("3".equals(type)) {
                    if ("error_part_type".equals(getPartIdByType("3"))) {
                        return;
                    }
                    SyncPracticeRouter.navigateBasePractice(bookId, unitId, lessonId,
                            getPartIdByType("3"), bookTitle, unitTitle, lessonTitle);
                    trackLessonClick("做练习", albumId, albumTitle, unitTitle, lessonTitle);
                } else if ("6".equals(type)) {
                    if ("error_part_type".equals(getPartIdByType("6"))) {
                        return;
                    }
                    SyncPracticeRouter.navigateBaseTest(bookId, unitId, lessonId,
                            getPartIdByType("6"), bookTitle, unitTitle, lessonTitle);
                    trackLessonClick("小试牛刀", albumId, albumTitle, unitTitle, lessonTitle);
                } else if ("7".equals(type)) {
                    if ("error_part_type".equals(getPartIdByType("7"))) {
                        return;
                    }
                    presenter.loadLesson(lessonId);
                    SyncPracticeRouter.navigateUpTest(bookId, unitId, lessonId,
                            getPartIdByType("7"), bookTitle, unitTitle, lessonTitle);
                    trackLessonClick("难点攻克", albumId, albumTitle, unitTitle, lessonTitle);
                }
            }
        });
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadError() {
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnable) {
    }

    @Override
    public void showLesson() {
        // Clearing first keeps a reload from appending the same parts a second time.
        lessonParts.clear();
        filterLessonParts();
        // An empty recommend list hides the whole video section; the grid adapter is still built
        // on the empty list.
        if (presenter.getEntity().getRecommendCourse().size() == 0) {
            videoRecycleLayout.setVisibility(View.GONE);
        } else {
            videoRecycleLayout.setVisibility(View.VISIBLE);
        }
        // Must run after filterLessonParts, because partAdapter is built around the list that step
        // fills.
        setupRecyclerViews();
        updateBuyButton();
    }

    private void filterLessonParts() {
        LessonDetailEntity entity = presenter.getEntity();
        // For lesson type "1", the title comes from the entity. Types "4" and "5" only reveal
        // their buttons, and types "1" to "3" become rows. For example, parts typed 1, 4, 2, 5, 3
        // give three rows plus both buttons.
        if ("1".equals(entity.getLessonType())) {
            titleView.setText(entity.getLessonTitle());
            challengeYourselfLayout.setVisibility(View.VISIBLE);
            for (LessonDetailEntity.LessonPartEntity item : presenter.getEntity().getLessonPart()) {
                String type = item.getPartType();
                if ("4".equals(type)) {
                    challengeYourself.setVisibility(View.VISIBLE);
                } else if ("5".equals(type)) {
                    oralCombat.setVisibility(View.VISIBLE);
                } else if (
                        "1".equals(type)
                                ||"2".equals(type)
                                ||"3".equals(type)
                        ) {
                    lessonParts.add(item);
                }
            }
        } else if ("2".equals(entity.getLessonType())) {
            // A type "2" lesson gets a fixed title and keeps only types "6" and "7" as rows; for
            // any other lesson type the title is left unchanged and no rows are added.
            titleView.setText("单元测试");
            for (LessonDetailEntity.LessonPartEntity item : presenter.getEntity().getLessonPart()) {
                String type = item.getPartType();
                if (
                        "6".equals(type)
                                ||  "7".equals(type)
                        ) {
                    lessonParts.add(item);
                }
            }
        }
    }

    private void updateBuyButton() {
        // An album already bought (value 1) hides the badge whatever isNeedbuy holds. Otherwise
        // "1" shows the paid badge and "2" the free-trial badge. Any other value leaves the badge
        // exactly as it was.
        if (presenter.getEntity().getAlbumIsbuy() == 1) {
            oralCombatType.setVisibility(View.GONE);
        } else if ("1".equals(presenter.getEntity().getIsNeedbuy())) {
            oralCombatType.setText("付费视频");
            oralCombatType.setBackgroundResource(R.drawable.module_sync_practice_bg_oval_c1);
            oralCombatType.setVisibility(View.VISIBLE);
        } else if ("2".equals(presenter.getEntity().getIsNeedbuy())) {
            oralCombatType.setText("免费试用");
            oralCombatType.setBackgroundResource(R.drawable.module_sync_practice_bg_oval_ffb13c);
            oralCombatType.setVisibility(View.VISIBLE);
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments every id and title field stays null instead of the empty string.
        if (bundle == null) {
            return;
        }
        // Keys match those newInstance writes; a missing key reads as "".
        lessonId = bundle.getString("lesson_id", "");
        unitId = bundle.getString("unit_id", "");
        bookId = bundle.getString("book_id", "");
        bookTitle = bundle.getString("book_title", "");
        unitTitle = bundle.getString("unit_title", "");
        lessonTitle = bundle.getString("lesson_title", "");
        bundle.getString("part_id", "");
        albumId = bundle.getString("album_id", "");
        albumTitle = bundle.getString("album_title", "");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any handler can use mDependence, mTrackService or
        // mSyncPracticeService.
        ARouter.getInstance().inject(this);
        readArguments();
    }

    // The data is reloaded only when the page is resumed again, not on the first resume.
    private boolean resumed = false;
    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            presenter.subscribe();
        }
        resumed = true;
    }

    /**
     * Packs each value under the key readArguments reads back in onCreate.
     */
    public static LessonDetailFragment newInstance(String lessonId, String unitId, String bookId, String partId, String bookTitle, String unitTitle, String lessonTitle, String albumId, String albumTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("lesson_id", lessonId);
        bundle.putString("unit_id", unitId);
        bundle.putString("book_id", bookId);
        bundle.putString("book_title", bookTitle);
        bundle.putString("unit_title", unitTitle);
        bundle.putString("lesson_title", lessonTitle);
        bundle.putString("part_id", partId);
        bundle.putString("album_id", albumId);
        bundle.putString("album_title", albumTitle);
        LessonDetailFragment fragment = new LessonDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The click label goes under "click_location" beside the album, unit and lesson context.
     * Callers pass the fragment's own argument fields, which are null when no arguments were
     * given.
     */
    private void trackLessonClick(String clickPlace, String albumId, String albumTitle, String unitTitle, String lessonTitle) {
        Map<String, Object> args = new HashMap<>();
        args.put("click_location", clickPlace);
        args.put("album_id", albumId);
        args.put("album_title", albumTitle);
        args.put("unit_title", unitTitle);
        args.put("lesson_title", lessonTitle);
        mTrackService.track("exercise_lesson_click", args);
    }

    /**
     * Sends "exercise_lesson_course" with a fixed behavior value under the key "nterbehavior", the
     * clicked course's id and title, and the same album, unit and lesson context.
     */
    private void trackCourseClick(String id, String title, String albumId, String albumTitle, String unitTitle, String lessonTitle) {
        Map<String, Object> args = new HashMap<>();
        args.put("nterbehavior", "点击");
        args.put("course_id", id);
        args.put("course_title", title);
        args.put("album_id", albumId);
        args.put("album_title", albumTitle);
        args.put("unit_title", unitTitle);
        args.put("lesson_title", lessonTitle);
        mTrackService.track("exercise_lesson_course", args);
    }

}
