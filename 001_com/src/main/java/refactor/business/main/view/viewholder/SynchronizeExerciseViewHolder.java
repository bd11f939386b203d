/*
 * Renders one unit of a book as an expandable card with its lessons in a nested vertical list.
 * bindUnit stores the unit and shows the lesson list and bottom bar only while the unit is
 * expanded. It also fills the status and counts, rebuilds the lesson adapter and attaches this
 * holder as the click handler. Root and study report clicks go to OnSynchronizeExerciseListener,
 * while lesson rows and the two review buttons navigate through SyncPracticeRouter. Every action
 * other than the root click records an exercise_unit_click event with the constructor's album and
 * the bound unit's title.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SynchronizeExerciseViewHolder extends FZBaseViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_arrow)
    ImageView mArrow;
    @BindView(R.id.tv_type)
    TextView mType;
    @BindView(R.id.tv_unit_title)
    TextView mUnitTitle;
    @BindView(R.id.recycle_lesson)
    RecyclerView mLessonRecycle;
    @BindView(R.id.tv_study_report)
    TextView mStudyReport;
    @BindView(R.id.tv_unit_review)
    TextView mUnitReview;
    @BindView(R.id.tv_sentence_review)
    TextView mSentenceReview;
    @BindView(R.id.rl_root)
    ShadowRelativeLayout mRootView;
    @BindView(R.id.cl_practice)
    ConstraintLayout mBottomLayout;

    private String albumId;
    private String albumTitle;
    private OnSynchronizeExerciseListener listener;
    /**
     * Replaced by the unit's own list on each bind; the initial empty list only serves before the
     * first bind.
     */
    private List<LessonUnitListEntity.ListEntity.LessonEntity> lessons = new ArrayList<>();
    private CommonRecyclerAdapter<LessonUnitListEntity.ListEntity.LessonEntity> lessonAdapter;
    /**
     * Last bound unit; every click handler reads it, so bindUnit must run before any click.
     */
    private LessonUnitListEntity.ListEntity unit;

    public SynchronizeExerciseViewHolder(String albumId, String albumTitle, OnSynchronizeExerciseListener onListener) {
        this.albumId = albumId;
        listener = onListener;
        this.albumTitle = albumTitle;
    }

    /**
     * Must run after lessons is reassigned, as the adapter takes the list current at this moment.
     */
    private void setupLessonList() {
        lessonAdapter = new CommonRecyclerAdapter<LessonUnitListEntity.ListEntity.LessonEntity>(lessons) {
            @Override
            public BaseViewHolder<LessonUnitListEntity.ListEntity.LessonEntity> createItemViewHolder(int type) {
                return new SynchronizeExerciseLessonViewHolder();
            }
        };
        lessonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list this adapter was built on, which is the lessons field
                // set by the same bind.
                LessonUnitListEntity.ListEntity.LessonEntity lesson = lessons.get(position);
                SyncPracticeRouter.navigateLessonPractice(lesson.getLessonId(), lesson.getUnitId(), unit.getBookId(), "", "",
                        unit.getUnitTitle(), lesson.getLessonTitle(), albumId, albumTitle);
                String type;
                // Constant-first equals tolerates a null type; any value other than 1 counts as
                // the second label.
                if ("1".equals(lesson.getLessonType())) {
                    type = "普通课时";
                } else {
                    type = "单元测验";
                }
                trackUnitClick(type, albumId, albumTitle, unit.getUnitTitle(), lesson.getLessonTitle());
            }
        });
        mLessonRecycle.setLayoutManager(new LinearLayoutManager(context));
        mLessonRecycle.setAdapter(lessonAdapter);
    }


    @Override
    public void onClick(View view) {
        // The clicked view is compared by identity with the bound views.
        if (view == mRootView) {
            if (listener != null) {
                listener.onRootClick(unit);
            }
        } else if (view == mStudyReport) {
            if (listener != null) {
                listener.onStudyReportClick(unit);

                // The empty lesson title makes trackUnitClick leave out lesson_title.
                trackUnitClick("学习报告", albumId, albumTitle, unit.getUnitTitle(), "");
            }
        } else if (view == mUnitReview) {
            // The unit review navigates through the router without calling the listener, yet only
            // runs when a listener is set.
            if (listener != null){
                SyncPracticeRouter.navigateWordFollowUpReview(unit.getBookId(),unit.getUnitId(),unit.getUnitTitle(),unit.getLessonTitle());

                trackUnitClick("单词复习", albumId, albumTitle, unit.getUnitTitle(), "");
            }
        } else if (view == mSentenceReview) {
            // The sentence review has no listener check and always navigates.
            SyncPracticeRouter.navigateSentenceFollowUpReview(unit.getBookId(),unit.getUnitId(),unit.getUnitTitle(),unit.getLessonTitle());

            trackUnitClick("句型复习", albumId, albumTitle, unit.getUnitTitle(), "");
        }
    }

    @Override
    public void bindData(Object o, int pos) {
        bindUnit((LessonUnitListEntity.ListEntity) o, pos);
    }

    public void bindUnit(LessonUnitListEntity.ListEntity unit, int pos) {
        this.unit = unit;
        // Arrow up while expanded, down while collapsed.
        if (unit.isExpanded()) {
            mLessonRecycle.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            mLessonRecycle.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mArrow.setImageResource(R.drawable.ic_arrow_down);
        }

        // Assigned before setupLessonList, so the new adapter and its click handler use this
        // unit's lessons.
        lessons = unit.getLessons();
        mUnitTitle.setText(unit.getUnitTitle());
        mUnitReview.setText("单词复习(" + unit.getWordNum() + ")");
        mSentenceReview.setText("句型复习(" + unit.getSentenceNum() + ")");

        // Listeners are set again on every bind, and this one handler serves all four views.
        mStudyReport.setOnClickListener(this);
        updateStatus(unit);
        setupLessonList();
        mRootView.setOnClickListener(this);
        mUnitReview.setOnClickListener(this);
        mSentenceReview.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_synchronize_exercise;
    }

    private void updateStatus(LessonUnitListEntity.ListEntity unit) {
        // Only -1, 0 and 1 are handled; any other status keeps the text and color left from the
        // holder's previous bind.
        if (-1 == unit.getLearnStatus()) {
            mType.setText("未学习");
            mType.setTextColor(0xFF7F878F);
        } else if (unit.getLearnStatus() == 0) {
            mType.setText("正在学");
            mType.setTextColor(0xFFFFDA3B);
        } else if (1 == unit.getLearnStatus()) {
            mType.setText("已学完");
            mType.setTextColor(0xFF4DD250);
        }
    }

    /**
     * lesson_title is added only when non-empty; the other fields are put as given, null included.
     */
    private void trackUnitClick(String clickLocation, String albumId, String albumTitle, String unitTitle, String lessonTitle) {
        Map<String, Object> sensorsMap = new HashMap<>();
        sensorsMap.put("click_location", clickLocation);
        sensorsMap.put("album_id", albumId);
        sensorsMap.put("album_title", albumTitle);
        sensorsMap.put("unit_title", unitTitle);
        if (!FZUtils.isNullOrEmpty(lessonTitle)) {
            sensorsMap.put("lesson_title", lessonTitle);
        }
        FZSensorsTrack.trackEventMap("exercise_unit_click", sensorsMap);
    }

    /**
     * Both callbacks receive the unit last passed to bindUnit.
     */
    public interface OnSynchronizeExerciseListener {
        void onRootClick(LessonUnitListEntity.ListEntity unit);

        void onStudyReportClick(LessonUnitListEntity.ListEntity unit);
    }
}
