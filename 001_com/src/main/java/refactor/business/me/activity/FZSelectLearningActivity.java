/*
 * Lets the current user pick a learning stage and, for two of the stages, a grade, then stores the
 * choice locally and on the server. Stage rows and grade rows share one RecyclerView: tapping
 * stage index 1 or 2 swaps in a grade adapter, while any other stage submits at once.
 * submitStudyStage compares the choice with the values captured in onCreate and calls
 * updateStageGrade only when something changed. Either way saveStudyStage updates the logged-in
 * user, returns RESULT_OK and finishes. The selected flag lives on the enum constants themselves,
 * so it persists across instances of this screen and is reset in onCreate.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.setting.SelectSchoolActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FZRoleLevel;
import refactor.business.login.model.bean.FZRoleLevelSecondary;
import refactor.business.login.view.viewholder.FZChooseRoleSecondaryVH;
import refactor.business.login.view.viewholder.FZChooseRoleVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZSelectLearningActivity extends FZBaseActivity {

    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZRoleLevel> levelAdapter;
    private CommonRecyclerAdapter<FZRoleLevelSecondary> secondaryAdapter;

    /**
     * originalStage and originalGrade are copied from the user in onCreate and are the baseline
     * that decides whether a network update is needed; selectedGrade stays "0" unless a grade row
     * was tapped.
     */
    private String originalStage;
    private String originalGrade = "0";
    private String selectedGrade = "0";



    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZUser user;

    private String studyStage;

    /**
     * Reset to false in onCreate; only when true does a successful update store a per-user cache
     * flag and open school selection instead of finishing.
     */
    private boolean isFirstEdit;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, FZSelectLearningActivity.class);
    }

    /**
     * Replaces the stage adapter on the same RecyclerView, so the stage list disappears. With true
     * it shows constants at indices 7 to 9 (three grades), otherwise indices 1 to 6 (six grades);
     * index 0 is never offered.
     */
    public void showSecondaryLevels(boolean isGradeThree) {
        List<FZRoleLevelSecondary> dataList = Arrays.asList(FZRoleLevelSecondary.values());
        dataList = isGradeThree ? dataList.subList(7, 10) : dataList.subList(1, 7);

        secondaryAdapter = new CommonRecyclerAdapter<FZRoleLevelSecondary>(dataList) {

            @Override
            public BaseViewHolder<FZRoleLevelSecondary> createItemViewHolder(int viewType) {
                return new FZChooseRoleSecondaryVH();
            }
        };

        secondaryAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: only the tapped row is marked, its level becomes selectedGrade,
                // and the current studyStage is submitted with it right away.
                for (int i = 0; i < secondaryAdapter.getItemCount(); i++) {
                    FZRoleLevelSecondary roleLevel = secondaryAdapter.getItem(i);
                    if (roleLevel != null) {
                        if (position == i) {
                            roleLevel.setChose(true);
                            selectedGrade = roleLevel.getLevel();
                            submitStudyStage(studyStage, selectedGrade);
                        } else {
                            roleLevel.setChose(false);
                        }
                    }
                }
                secondaryAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(secondaryAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fzchoose_role);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mTvTitle.setText(getResources().getString(R.string.select_your_learning_stage));
        mTvRight.setText(R.string.next_step);
        mTvRight.setVisibility(View.GONE);

        user = getCurrentUser();
        studyStage = user.study_stage;
        originalStage = studyStage;
        originalGrade = user.study_stage_grade;//记录原始的年级
        isFirstEdit = false;//是否是第一次编辑

        // "0" means no stage is chosen, so every row is cleared; otherwise stage n marks the
        // constant at index n - 1, e.g. "2" marks index 1.
        if (studyStage.equals("0")) {
            for (int i = 0; i < FZRoleLevel.values().length; i++) {
                FZRoleLevel.values()[i].setChose(false);
            }
        } else {
            for (int i = 0; i < FZRoleLevel.values().length; i++) {
                FZRoleLevel.values()[i].setChose(Integer.valueOf(studyStage) == (i + 1));
            }
        }
        levelAdapter = new CommonRecyclerAdapter<FZRoleLevel>(Arrays.asList(FZRoleLevel.values())) {
            @Override
            public BaseViewHolder<FZRoleLevel> createItemViewHolder(int viewType) {
                return new FZChooseRoleVH();
            }
        };
        levelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < levelAdapter.getItemCount(); i++) {
                    FZRoleLevel roleLevel = levelAdapter.getItem(i);
                    roleLevel.setChose(position == i);
                }
                // Stages are numbered from 1 for the server, so position 0 becomes "1" and
                // position 2 becomes "3".
                studyStage = position + 1 + "";//返回给后台的studyStage从1开始
                // Position 1 (stage "2") opens the six-grade list and position 2 (stage "3") the
                // three-grade list; neither submits until a grade is picked.
                if (position == 1) {
                    showSecondaryLevels(false);
                } else if (position == 2) {
                    showSecondaryLevels(true);
                } else {
                    levelAdapter.notifyDataSetChanged();
                    // Stages without grades are submitted with whatever selectedGrade holds,
                    // normally "0".
                    submitStudyStage(studyStage, selectedGrade);
                }
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(levelAdapter);
    }

    //修改学习阶段时用到
    private void saveStudyStage(String studyStage, String studyStageGrade) {
        // Shows the success toast and writes stage and grade into the cached user before handing
        // it to the login manager. It then sets RESULT_OK so the caller can refresh, and finishes.
        FZToast.show(this.activity, R.string.edit_success);
        user.study_stage = studyStage;
        user.study_stage_grade = studyStageGrade;
        FZLoginManager.getInstance().setUser(user);
        this.activity.setResult(RESULT_OK);
        this.activity.finish();
    }

    //提交学习阶段
    private void submitStudyStage(final String studyStage, final String studyStageGrade) {
        // An unchanged stage and grade skip the request and go straight to the local save, e.g.
        // stage "1" with grade "0" for a user who already had exactly those.
        if (originalStage.equals(studyStage) && originalGrade.equals(studyStageGrade)) {//如果阶段和年级和原来一致，则直接返回
            saveStudyStage(studyStage, studyStageGrade);
        } else {
            showWaitDialog();
            FZLoginModel loginModel = new FZLoginModel();
            // The request's subscription is kept in the composite so onDestroy can cancel it.
            subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.updateStageGrade(studyStage, studyStageGrade)
                    , new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showToast(String msg) {
                            super.showToast(msg);
                            // Both overrides dismiss the wait dialog; only showMiniToastDialog
                            // goes on to save or to open school selection.
                            dismissWaitDialog();
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse FZResponse) {
                            super.showMiniToastDialog(FZResponse);
                            dismissWaitDialog();
                            if (isFirstEdit) {
                                // Stores 1 under a key built from the user's uid, so the flag is
                                // kept separately for each account.
                                CacheUtils.putInt(FZSelectLearningActivity.this, "isfirst_edit_personinfo", "" + getCurrentUser().uid, 1);
                                startActivity(SelectSchoolActivity.createIntent(FZSelectLearningActivity.this));
                            } else {
                                saveStudyStage(studyStage, studyStageGrade);
                            }

                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending responses from calling back into a destroyed activity.
        subscriptions.unsubscribe();
    }
}
