/*
 * Shows one group task's course card and splits group members into those who finished the task and
 * those who did not, each in its own grid with a count label. The task, the conversation and the
 * isNormal flag arrive as extras set by createIntent. onInitComplete starts GetFinishTaskInfoList
 * with the conversation id, task id and course id, and the result returns through onLoadFinished,
 * which refills both grid adapters and the counts. The card's dub and show buttons, and the cover
 * image, lead either to dubbing the course or to playing the existing show, depending on whether
 * show_id is 0.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.task.GetFinishTaskInfoList;
import com.prilavex.peiyin.task.GroupTaskInfoList;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.TaskFinishInfo;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.fz.module.home.common.ui.NoScrollGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;

/**
 * 群任务表演场界面
 *
 */
public class GroupTaskPerformanceActivity extends BaseInitActivity implements AdapterView.OnItemClickListener, OnLoadFinishListener {

    private GroupWork.Work work;
    private GroupImConversation conversation;
    private TextView finishCountText;
    private TextView unfinishCountText;
    /**
     * When false, dubbing starts a recording with the group and task details instead of opening
     * the course's dubbing category; it is true when the extra is absent.
     */
    private boolean isNormal;
    /**
     * Both lists stay null until the first load result arrives; updateCounts reads their sizes, so
     * it runs only after they are assigned.
     */
    private List<TaskFinishInfo> finishList;
    private List<TaskFinishInfo> unfinishList;
    private NoScrollGridView finishGrid;
    private NoScrollGridView unfinishGrid;
    private GroupGridViewAdapter finishAdapter;
    private GroupGridViewAdapter unfinishAdapter;
    private ImageView coverImage;
    private TextView courseNameText;
    private Button dubButton;
    private Button showButton;
    private ImageView playIcon;
    private TextView albumLabel;

    private void updateCounts() {
        // Each label is the string resource followed by the count in parentheses, e.g. "(3)" for
        // three finished members.
        finishCountText.setText(getString(R.string.could_view) + "(" + finishList.size() + ")");
        unfinishCountText.setText(getString(R.string.could_not_view) + "(" + unfinishList.size() + ")");
    }

    @Override
    public void onInitComplete() {
        // This activity is passed as the OnLoadFinishListener, so the result reaches
        // onLoadFinished under the name "GetFinishTaskInfoList".
        new GetFinishTaskInfoList(this, this, conversation.getId(), work.task_id,work.course_id).execute();
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_group_task_performance);
    }

    @Override
    public void bindListeners() {
        // Removes every occurrence of the view_progress text from completeness and puts what
        // remains into the title placeholder.
        String str = work.completeness.replace(getString(R.string.view_progress), "");
        titleView.setText(getString(R.string.task_performance_hint, str));

        if (work != null) {
            courseNameText.setText(work.course_name);
            ImageLoadHelper.getImageLoader().setWidth(getResources().getDimensionPixelSize(R.dimen.group_person_width)).loadImage(self, coverImage, work.img);
            // show_id 0 means there is no show yet, so only the dub button is offered; otherwise
            // the show button and play icon appear.
            if (work.show_id == 0) {
                dubButton.setVisibility(View.VISIBLE);
                showButton.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
            } else {
                dubButton.setVisibility(View.GONE);
                showButton.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
            }

            // A nonzero isalbum shows the album label.
            if (work.isalbum == 0) {
                albumLabel.setVisibility(View.GONE);
            } else {
                albumLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            work = (GroupWork.Work)intent.getSerializableExtra("work");
            conversation = (GroupImConversation)intent.getSerializableExtra("GroupImConversation");
            isNormal = intent.getBooleanExtra("isNormal", true);
        }
        finishAdapter = new GroupGridViewAdapter(this);
        unfinishAdapter = new GroupGridViewAdapter(this);
        // Only the unfinished grid is dimmed, setting apart members who have not completed the
        // task.
        unfinishAdapter.setDimmed(true);
        // Views are looked up here, so initData's setContentView must already have run.
        coverImage = (ImageView)findViewById(R.id.image_show);
        playIcon = (ImageView)findViewById(R.id.iv_play);
        courseNameText = (TextView)findViewById(R.id.course_name);
        dubButton = (Button)findViewById(R.id.but_dub);
        showButton = (Button)findViewById(R.id.but_show);
        finishCountText = (TextView)findViewById(R.id.finish_count);
        albumLabel = (TextView)findViewById(R.id.group_task_album_label);
        unfinishCountText = (TextView)findViewById(R.id.unfinish_count);
        finishGrid = (NoScrollGridView)findViewById(R.id.finish_grid);
        unfinishGrid = (NoScrollGridView)findViewById(R.id.unfinish_grid);
        finishGrid.setAdapter(finishAdapter);
        unfinishGrid.setAdapter(unfinishAdapter);
        // The three clicks go to onClick, and item clicks in both grids go to onItemClick.
        dubButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        showButton.setOnClickListener(this);
        finishGrid.setOnItemClickListener(this);
        unfinishGrid.setOnItemClickListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_show:
                if (work != null) {
                    if (work.show_id == 0) {
                        // The dub service comes from a router path and may be null, in which case
                        // the tap does nothing.
                        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                        if (null != dubService) {
                            if (isNormal) {
                                dubService.openDubCategory(work.course_id + "");
                            } else {
                                // Passes the conversation id, name and level together with the
                                // course id and task id (as text).
                                dubService.startDubRecord(work.course_id + "", conversation.id, conversation.name, work.task_id+"", conversation.level);
                            }
                        }
                    } else {
                        // An existing show opens for playback, the same as tapping the show
                        // button.
                        startActivity(FZShowDubActivity.newTypeIntent(work.show_id, "group_show"));
                    }
                }
                break;
            case R.id.but_dub:
                if (work != null) {

                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (null != dubService) {
                        if (isNormal) {
                            dubService.openDubCategory(work.course_id + "");
                        } else {
                            dubService.startDubRecord(work.course_id + "", conversation.id, conversation.name, work.task_id+"", conversation.level);
                        }
                    }
                }
                break;
            case  R.id.but_show:
                if (work != null) {
                    startActivity(FZShowDubActivity.newTypeIntent(work.show_id, "group_show"));
                }
                break;
            default:
                break;
        }
        // The base class receives every click after the cases above, including unmatched ones.
        super.onClick(v);
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    public static Intent createIntent(Context context, GroupImConversation conversation, GroupWork.Work work, boolean isNormal) {
        Intent intent = new Intent(context, GroupTaskPerformanceActivity.class);
        // The extra keys must match those read in initView.
        intent.putExtra("GroupImConversation", conversation);
        intent.putExtra("work", work);
        intent.putExtra("isNormal", isNormal);
        return intent;
    }

    @Override
    public void onLoadFinished(String loaderName, Object result) {
        // A null result leaves the earlier lists, counts and grids unchanged.
        if (result == null) {
            return;
        }
        if (loaderName.equals("GetFinishTaskInfoList")) {
            GroupTaskInfoList data = (GroupTaskInfoList)result;
            finishList = data.finish;
            unfinishList = data.unfinish;
            updateCounts();
            // Clearing before addAll means a repeated load replaces the grids' items instead of
            // appending duplicates.
            finishAdapter.clear();
            unfinishAdapter.clear();
            finishAdapter.addAll(finishList);
            unfinishAdapter.addAll(unfinishList);
            // Both grids redraw only after the adapters are told their data changed.
            finishAdapter.notifyDataSetChanged();
            unfinishAdapter.notifyDataSetChanged();
        }
    }
}
