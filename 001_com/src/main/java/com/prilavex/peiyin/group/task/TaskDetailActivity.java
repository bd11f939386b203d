/*
 * Lets the user review the courses picked for a group task, write a description of up to 120
 * characters and submit the task. initParams copies the selected videos from the global data
 * holder into courseList. initView puts them into the grid adapter, followed by a placeholder
 * course with id "-1" that acts as the add tile, and wires the subtitle click to start AddTask. A
 * delete tap reaches onDelete, which stores pendingCourse and shows a dialog whose negative action
 * removes that course from the adapter, courseList and the global selection. Tapping the add tile
 * saves the description globally and finishes; a successful AddTask broadcasts the new GroupWork,
 * resets the global data and finishes.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;

public class TaskDetailActivity extends BaseInitActivity implements AdapterView.OnItemClickListener, TaskDetailAdapter.onDelectClickListener {

    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gv_course)
    GridView gvCourse;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    /**
     * Group id sent to addGroupTask and copied into the broadcast GroupWork; being static, it is
     * shared by every instance of this screen.
     */
    public static String groupId;
    private List<FZICourseVideo> courseList;
    private TaskDetailAdapter adapter;
    private SimpleAlertDialog dialog;
    /**
     * Course waiting for the dialog's answer; onDelete sets it before showing the dialog.
     */
    private FZICourseVideo pendingCourse;
    /**
     * Last submit task started, passed to TaskUtils.canExecute before a new one is created.
     */
    private AsyncTask<?, ?, ?> addTask;
    private OnButtonClick dialogListener = new OnButtonClick() {
        @Override
        public void onNegativeClick() {
            // Removing the course from all three places keeps the grid, the submitted ids and the
            // global selection in step.
            if (pendingCourse != null) {
                adapter.remove(pendingCourse);
                courseList.remove(pendingCourse);
                FZApplicationGlobalData.getInstance().removeSelectedVideo(pendingCourse);
            }
        }

        @Override
        public void onPositiveClick() {
        }
    };

    public static Intent createIntent(Context context){
        return new Intent(context, TaskDetailActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        setContentView(R.layout.group_task_detail);
        ButterKnife.bind(this);
    }

    @Override
    public boolean initParams() {
        // Course order follows the iteration order of the global map's values.
        courseList = new ArrayList<>();
        for (FZICourseVideo video : FZApplicationGlobalData.getInstance().getSelectedMap().values()){
            courseList.add(video);
        }
        return true;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.title_task_detail);

        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.add_course);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check also keeps getCourseIds from running on an empty list.
                if (courseList.size() != 0) {
                    if (TaskUtils.canExecute(addTask)) {
                        addTask = new AddTask(self).execute();
                    }
                }else {
                    ToastUtils.show(self,R.string.error_course_tip);
                }
            }
        });
        dialog = new SimpleAlertDialog(this, dialogListener, getString(R.string
                .sure_delete_course), getString(R.string.delete), getString(R.string.cancel));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters are left; 100 typed gives "20", and 121 shows "-1"
                // until afterTextChanged trims the text.
                tvLeftNum.setText("" + (120 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 120 characters is cut to its first 120 and the cursor moved to the
                // end; the setText call fires the watcher again, but the length is then 120, so it
                // stops there.
                if (s.length() > 120) {
                    ToastUtils.show(TaskDetailActivity.this, R.string.you_input_too_long_character);
                    etDesc.setText(s.subSequence(0, 120));
                    etDesc.setSelection(etDesc.length() );
                }
            }
        });
        // Restores the description saved when the user left through the add tile.
        etDesc.setText(FZApplicationGlobalData.getInstance().getSource());

        adapter = new TaskDetailAdapter(self);
        adapter.setOnDelectClickListener(this);
        adapter.addAll(courseList);

        // Added after all courses so the add tile is always the adapter's last item.
        FZHomeWrapper.Course course = new FZHomeWrapper.Course();
        course.id = "-1";//添加GridView+按钮的显示

        adapter.add(course);
        gvCourse.setAdapter(adapter);
        gvCourse.setOnItemClickListener(this);

        findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboardIfActive(v);
            }
        });
    }

    /**
     * Joins the ids with commas and drops the trailing one, so ids 12 and 34 give "12,34"; it
     * needs at least one course, since an empty buffer would make the substring end -1.
     */
    private String getCourseIds(){
        StringBuffer sb = new StringBuffer();
        for (FZICourseVideo video : courseList){
            sb.append((video.getId() + ","));
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Each course becomes a Work inserted at index 0, so the result is in reverse courseList
     * order; isalbum is 0 for a Course and 1 for any other type, and every id must parse as an
     * int.
     */
    private List<GroupWork.Work> buildWorks(int task_id){
        List<GroupWork.Work> list = new ArrayList<>();
        for (FZICourseVideo video : courseList){
            GroupWork.Work work = new GroupWork.Work();
            work.course_id = Integer.parseInt(video.getId());;
            work.course_name = video.getTitle();
            work.task_id = task_id;
            work.img = video.getCover();

            if (video instanceof FZHomeWrapper.Course) {
                work.isalbum = 0;
            } else {
                work.isalbum = 1;
            }
            list.add(0, work);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first six positions react. With 3 courses the count is 4 and position 3 is the
        // add tile; with 6 courses the add tile sits at position 6 and is ignored, matching the
        // adapter hiding its cover.
        if (position < 6) {
            if (position == adapter.getCount() - 1) {//点击的最后一个加条目
                FZApplicationGlobalData.getInstance().setSource(etDesc.getText().toString());
                finish();
            } else {
                FZICourseVideo course = adapter.getItem(position);
                startActivity(ShowVideoActivity.createIntentById(self, Integer.parseInt(course.getId())));
            }
        }
    }

    @Override
    public void onDelete(FZICourseVideo view) {
        // At least one course must stay, so with one left no dialog is shown.
        if (courseList.size() <= 1) {
            ToastUtils.show(this, R.string.you_must_add_one_video);
            return;
        }
        pendingCourse = view;
        dialog.show();
    }

    public class AddTask extends ProgressTask<Integer>{
        public AddTask(Context context) {
            super(context);
        }

        @Override
        public Integer requestData() throws Exception {
            // The returned value is the new task id, which notifyListener uses as the GroupWork id
            // and as each Work's task_id.
            return netInterface.addGroupTask(groupId, getCourseIds(), etDesc.getText().toString().trim());
        }

        @Override
        public void notifyListener(Integer integer) {
            // A null id leaves the screen open without a toast.
            if (integer != null){
                ToastUtils.show(context, R.string.add_task_success);

                // The broadcast work is assembled locally from the returned id, the current user
                // and the form; an empty description is replaced by the default task text.
                GroupWork work = new GroupWork();
                work.course_list = buildWorks(integer);
                work.id = integer;
                work.group_id = groupId;
                work.uid = getCurrentUser().uid;
                work.nickname = getCurrentUser().nickname;
                work.img = getCurrentUser().avatar;
                if (TextUtils.isEmpty(etDesc.getText())) {
                    work.remark = getString(R.string.default_task_desc);
                } else {
                    work.remark = etDesc.getText().toString();
                }
                work.course_num = courseList.size();
                work.create_time = System.currentTimeMillis();
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS", "key_group_task", work);
                FZApplicationGlobalData.getInstance().reset();
                finish();
            }
        }
    }
}
