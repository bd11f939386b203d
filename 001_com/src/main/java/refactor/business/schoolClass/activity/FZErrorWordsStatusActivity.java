/*
 * Shows which students have or have not mastered one error-prone word of a task. The word, task id
 * and a percentage string arrive as extras set by start. Each onResume requests the status from
 * FZSchoolClassModel, and a response with status 1 and data fills both student lists and the
 * circular progress bar. Two tab layouts change the highlighting and hand the matching list to a
 * three-column grid adapter. All requests go into one CompositeSubscription, which onDestroy
 * releases.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZErrorWordStatus;
import refactor.business.schoolClass.view.adapter.FZErrorWordsStatusAdapter;
import refactor.common.base.FZBaseActivity;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZErrorWordsStatusActivity extends FZBaseActivity {
    @BindView(R.id.progress) CircularSeekBar mProgress;
    @BindView(R.id.tv_percent) TextView mTvPercent;
    @BindView(R.id.tv_unmastered) TextView mTvUnmastered;
    @BindView(R.id.line_unmastered) View mLineUnmastered;
    @BindView(R.id.layout_unmastered) LinearLayout mLayoutUnMastered;
    @BindView(R.id.tv_mastered) TextView mTvMastered;
    @BindView(R.id.line_mastered) View mLineMastered;
    @BindView(R.id.layout_mastered) LinearLayout mLayoutMastered;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    private GridLayoutManager layoutManager;
    private FZErrorWordsStatusAdapter adapter;
    /**
     * Collects every loadStatus request so onDestroy can cancel them together. After unsubscribe,
     * an RxJava CompositeSubscription also cancels anything added later.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private FZSchoolClassModel model;

    private String wordText;
    private String taskId;
    private String percent;
    private List<FZErrorWordStatus.StudentBean> unmasteredList = new ArrayList<>();  // 未掌握的学生列表
    private List<FZErrorWordStatus.StudentBean> masteredList = new ArrayList<>();    // 已掌握的学生列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492970);
        ButterKnife.bind(this);
        mTvTitle.setText("掌握情况");
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, not only on creation, so returning to the screen fetches fresh
        // status.
        super.onResume();
        loadStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void initView() {
        // Without an Intent, wordText, taskId and percent remain null.
        if (getIntent() != null) {
            wordText = getIntent().getStringExtra("error_word_text");
            taskId = getIntent().getStringExtra("error_word_task_id");
            percent = getIntent().getStringExtra("error_word_percent");
        }
        model = new FZSchoolClassModel();
        adapter = new FZErrorWordsStatusAdapter();
        // Three columns, with vertical scrolling turned off in the layout manager itself.
        layoutManager = new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Starts on the unmastered tab, which matches showStatus filling the adapter with
        // unmasteredList.
        switchTab(0);
    }

    private void initListener() {
        mLayoutUnMastered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                // The listeners pass the list fields themselves, which showStatus refills in
                // place. A tap before any response shows an empty grid, and a tap after one shows
                // the loaded students.
                adapter.setStudents(unmasteredList);
            }
        });
        mLayoutMastered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
                adapter.setStudents(masteredList);
            }
        });
    }

    private void switchTab(int type) {        //0 未掌握  1已掌握
        if (type == 0) {
            mTvUnmastered.setTextColor(Color.parseColor("#3FD47B"));
            mLineUnmastered.setVisibility(View.VISIBLE);
            mTvMastered.setTextColor(Color.parseColor("#828282"));
            mLineMastered.setVisibility(View.GONE);
        } else if (type == 1) {
            mTvUnmastered.setTextColor(Color.parseColor("#828282"));
            mLineUnmastered.setVisibility(View.GONE);
            mTvMastered.setTextColor(Color.parseColor("#3FD47B"));
            mLineMastered.setVisibility(View.VISIBLE);
        }
    }


    private void loadStatus() {
        // -1 is sent when taskId is null or empty. A non-numeric taskId makes parseInt throw a
        // NumberFormatException.
        int task_id = -1;
        if (!TextUtils.isEmpty(taskId)) {
            task_id = Integer.parseInt(taskId);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getErrorWordStatus(wordText, task_id), new FZNetBaseSubscriber<FZResponse<FZErrorWordStatus>>() {
            @Override
            public void showToast(String message) {
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZErrorWordStatus> response) {
                super.showMiniToastDialog(response);
                if (response.status == 1 && response.data != null) {
                    showStatus(response.data);
                }
            }
        }));
    }

    public static void start(Context context, String wordText, String taskId, String percent) {
        Intent intent = new Intent(context, FZErrorWordsStatusActivity.class);
        intent.putExtra("error_word_text", wordText);
        intent.putExtra("error_word_task_id", taskId);
        intent.putExtra("error_word_percent", percent);
        context.startActivity(intent);
    }

    private void showStatus(FZErrorWordStatus data) {
        // per comes from the percent extra. "45%" becomes "45" by dropping the sign. A value
        // without a sign is parsed and kept only when it is exactly 0 or 100, which gives "0" or
        // "100".
        String per = "";
        if (percent.contains("%")) {
            per = percent.replace("%", "");
        } else {
            try {
                int tempPer = Integer.parseInt(percent);
                if (tempPer == 0) {
                    per = "0";
                } else if (tempPer == 100) {
                    per = "100";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The bar uses a 0–100 scale to match per, and disabling it leaves it for display only.
        mProgress.setMax(100);
        mProgress.setProgress(Float.parseFloat(per));
        mProgress.setEnabled(false);  // 不可点击
        mProgress.setClickable(false);
        mTvPercent.setText(per + "%");
        // The lists are cleared and refilled rather than replaced, because the tab listeners hand
        // these same objects to the adapter. The adapter is reset to the unmastered list.
        unmasteredList.clear();
        unmasteredList.addAll(data.not_mastered_list);
        masteredList.clear();
        masteredList.addAll(data.mastered_list);
        adapter.setStudents(unmasteredList);
    }
}
