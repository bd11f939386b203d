/*
 * Warm-up screen fragment that shows a placeholder while loading, then fills a goal text and three
 * lists: study goals, essential vocabulary and topic sentences. One AudioPlayerHelper is made in
 * onCreate and handed to every vocabulary and sentence row, so all rows share one player. The
 * fragment pauses that player in onPause and releases it in onDestroyView. Tapping the bottom
 * background returns RESULT_OK to the host activity and closes it.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonWarmUp.vh.EssentialVocabularyVH;
import com.fz.module.lightlesson.lessonWarmUp.vh.StudyGoalVH;
import com.fz.module.lightlesson.lessonWarmUp.vh.TopicSentenceVH;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LessonWarmUpFragment extends MvpFragment<LessonWarmUpContract.Presenter> implements View.OnClickListener,
        LessonWarmUpContract.View {

    private TextView studyGoalContent;

    private RecyclerView studyGoalList;

    private RecyclerView vocabularyList;

    private RecyclerView sentenceList;

    private NestedScrollView contentScrollView;

    private Group bottomGroup;

    private IPlaceHolderView placeHolderView;

    private AudioPlayerHelper audioPlayerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so showData can pass this same instance to every row
        // holder it builds.
        audioPlayerHelper = new AudioPlayerHelper();
    }

    @Override
    protected void initView() {
        mTvTitle.setText("课前热身");
        ConstraintLayout rootLayout = rootView.findViewById(R.id.layout_root);
        View bgBottomView = rootView.findViewById(R.id.view_bg_bottom);
        bottomGroup = rootView.findViewById(R.id.group_bottom);
        studyGoalContent = rootView.findViewById(R.id.tv_study_goal_content);
        studyGoalList = rootView.findViewById(R.id.rv_study_goal);
        vocabularyList = rootView.findViewById(R.id.rv_essential_vocabulary);
        sentenceList = rootView.findViewById(R.id.rv_sentence);
        contentScrollView = rootView.findViewById(R.id.sv_content);
        bgBottomView.setOnClickListener(this);
        // The placeholder is built with the presenter and added as the last child of the root
        // ConstraintLayout, so it draws over the content while it is visible.
        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        rootLayout.addView(placeHolderView.getView());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading each time the fragment's view is created.
        presenter.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_lightlesson_fragment_lesson_warm_up;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.view_bg_bottom) {
            // RESULT_OK is set before finish so the result goes back to the activity that started
            // this one.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
        // Runs for every click, not only for the bottom background.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the shared player when the views, and the rows that listen to it, are torn down.
        audioPlayerHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sound when the screen leaves the foreground.
        audioPlayerHelper.pause();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showData(WarmUpData data) {
        // Hides the placeholder and makes the bottom group and scroll view visible before filling
        // them.
        placeHolderView.hide();
        bottomGroup.setVisibility(android.view.View.VISIBLE);
        contentScrollView.setVisibility(android.view.View.VISIBLE);
        studyGoalContent.setText(data.getStudyGoalContent());
        // Each call builds fresh adapters and layout managers from the lists in data, replacing
        // whatever was set on the lists before.
        CommonRecyclerAdapter<StudyGoalVH.StudyGoal> goalAdapter = new CommonRecyclerAdapter<StudyGoalVH.StudyGoal>(data
                .getStudyGoals()) {
            @Override
            public BaseViewHolder<StudyGoalVH.StudyGoal> createViewHolder(int viewType) {
                return new StudyGoalVH();
            }
        };
        // Each list gets its own vertical LinearLayoutManager, since a RecyclerView cannot share
        // its layout manager with another one.
        studyGoalList.setLayoutManager(new LinearLayoutManager(mActivity));
        studyGoalList.setAdapter(goalAdapter);
        CommonRecyclerAdapter<EssentialVocabularyVH.EssentialVocabulary> vocabularyAdapter = new
                CommonRecyclerAdapter<EssentialVocabularyVH.EssentialVocabulary>(data.getVocabularies()) {
                    @Override
                    public BaseViewHolder<EssentialVocabularyVH.EssentialVocabulary> createViewHolder(int viewType) {
                        // Vocabulary and sentence holders get the shared player so they can start
                        // audio and follow its state changes.
                        return new EssentialVocabularyVH(audioPlayerHelper);
                    }
                };
        vocabularyList.setLayoutManager(new LinearLayoutManager(mActivity));
        vocabularyList.setAdapter(vocabularyAdapter);
        CommonRecyclerAdapter<TopicSentenceVH.TopicSentence> sentenceAdapter
                = new CommonRecyclerAdapter<TopicSentenceVH.TopicSentence>(data.getTopicSentences()) {
            @Override
            public BaseViewHolder<TopicSentenceVH.TopicSentence> createViewHolder(int viewType) {
                return new TopicSentenceVH(audioPlayerHelper);
            }
        };
        sentenceList.setLayoutManager(new LinearLayoutManager(mActivity));
        sentenceList.setAdapter(sentenceAdapter);
    }
}
