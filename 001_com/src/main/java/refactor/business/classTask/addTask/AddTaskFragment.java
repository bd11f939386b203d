/*
 * Builds the screen for composing a class task: the user picks videos into a two-column grid,
 * writes a description capped at 100 characters, chooses publish and end times, selects classes,
 * and publishes. Both lists are built once in onCreateView from the presenter's getTaskList and
 * getClassList, and redrawn later through the notify calls in refreshData, refreshClassList and
 * setWordExercises. The chosen videos are read from the ClassTaskModel singleton. The publish
 * button is enabled only while at least one video is chosen and the task title is not empty.
 * onResume asks the presenter to refresh the task list, so choices made in the screens this
 * fragment opens show up on return.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.schoolClass.activity.FZWordExerciseIntroActivity;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.BottomListDialog;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.wheelPicker.FZDateTimePicker;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 描述：添加班级任务页面
 */
public class AddTaskFragment extends FZBaseFragment<AddTaskContract.Presenter> implements AddTaskContract.View {

    /**
     * These view fields are bound by ButterKnife in onCreateView and released in onDestroyView, so
     * they may only be touched between those two calls.
     */
    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.layout_content)
    NestedScrollView mLayoutContent;
    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_task_description)
    EditText mEtTaskDescription;
    @BindView(R.id.tv_input_count)
    TextView mTvInputCount;
    @BindView(R.id.tv_videoCount)
    TextView mTvVideoCount;
    @BindView(R.id.rv_task)
    RecyclerView mRvTask;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;
    @BindView(R.id.tv_task_publish)
    TextView mTvTaskPublish;

    /**
     * Holds two kinds of items, IClassTask cards and TaskAdd tiles, which is why its element type
     * is Object.
     */
    private CommonRecyclerAdapter<Object> taskAdapter;
    private CommonRecyclerAdapter<FZClassBean> classAdapter;
    private FZIEmptyView emptyView;
    /**
     * Milliseconds from the publish picker; it stays 0 until the user picks a time and is passed
     * to publishTask as is.
     */
    private long publishTime;
    /**
     * Milliseconds of the deadline; set three days ahead by initEndTime, replaced by the end
     * picker, and also used to seed that picker's selection.
     */
    private long endTime;
    Unbinder unbinder;
    /**
     * Created on first use in showOptionDialog and reused after that.
     */
    private BottomListDialog optionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_task, container, false);
        // Binding must come first, because every following line reads a bound view.
        unbinder = ButterKnife.bind(this, view);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(mLayoutRoot);
        // Retry re-subscribes the presenter so the screen can reload after a failure.
        emptyView.setOnRetryListener(v -> mPresenter.subscribe());
        mTvInputCount.setText(getString(R.string.input_count, 0, 100));
        mEtTaskDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncation example: pasting text of length 130 cuts it to the first 100
                // characters, puts the cursor at the end, shows a toast and displays 100/100. The
                // setText call runs this watcher again, but at length 100 the branch is skipped,
                // so it does not loop.
                int count = s.length();
                if (s.length() > 100) {
                    mEtTaskDescription.setText(s.subSequence(0, 100));
                    mEtTaskDescription.setSelection(100);
                    showToast(getString(R.string.max_input_count, 100));
                    count = 100;
                }
                mTvInputCount.setText(getString(R.string.input_count, count, 100));
            }
        });

        initEndTime();
        // Both list builders read the presenter's lists, so mPresenter must already be set when
        // the view is created.
        initTaskList();
        initClassList();
        return view;
    }

    private void initClassList() {
        classAdapter = new CommonRecyclerAdapter<FZClassBean>(mPresenter.getClassList()) {
            @Override
            public BaseViewHolder<FZClassBean> createItemViewHolder(int viewType) {
                return new ClassVH(new ClassVH.OnClassClickListener() {
                    @Override
                    public void onClassClick(View view, int position) {
                        // Selecting a row toggles isSelected; deselecting also clears
                        // exerciseToggle and isExpand, so a class selected again starts collapsed.
                        FZClassBean classBean = classAdapter.getItem(position);
                        if (classBean != null) {
                            classBean.isSelected = !classBean.isSelected;
                            if (!classBean.isSelected) {
                                classBean.exerciseToggle = false;
                                classBean.isExpand = false;
                            }
                        }
                        updatePublishEnabled();

                        // Joins the ids of the chosen tasks with a trailing comma and skips empty
                        // ids; for example, ids 12 and 34 give "12,34,".
                        StringBuilder stringBuilder = new StringBuilder();
                        Collection<IClassTask> list = mPresenter.getTasks();
                        for (IClassTask iClassTask : list) {
                            if (!TextUtils.isEmpty(iClassTask.getId()))
                                stringBuilder.append(iClassTask.getId() + ",");
                        }
                        if (classBean != null) {
                            // Runs on both select and deselect. The row position is passed along
                            // so the result can be put back on the same row through
                            // setWordExercises.
                            mPresenter.loadWordExercises(classBean.grade, stringBuilder.toString(), position);
                        }
                    }

                    @Override
                    public void onExerciseDescClick(int position) {
                        FZWordExerciseIntroActivity.start(mActivity);
                    }
                });
            }
        };
        // Turning off vertical scrolling here, and nested scrolling below, makes the list lay out
        // at full height inside the NestedScrollView, which does all the scrolling.
        mRvClass.setLayoutManager(new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvClass.setAdapter(classAdapter);
        mRvClass.setNestedScrollingEnabled(false);
    }

    private void initEndTime() {
        // 3天后默认
        endTime = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        // Uses the same pattern that the pickers build and parse, so the shown text matches a
        // picked value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mTvEndTime.setText(sdf.format(new Date(endTime)));
    }

    private void initTaskList() {
        AddTaskCourseVH.TaskRemoveListener listener = new AddTaskCourseVH.TaskRemoveListener() {
            @Override
            public void onRemove(int position) {
                // The removal is handed to the presenter by adapter position; the grid is redrawn
                // when refreshData is called.
                mPresenter.remove(position);
            }
        };
        taskAdapter = new CommonRecyclerAdapter<Object>(mPresenter.getTaskList()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // View type 1 is a video card with a remove action and 2 is the add tile; any
                // other type gets an error holder, matching getItemViewType below.
                switch (viewType) {
                    case 1:
                        return new AddTaskCourseVH<>(listener);
                    case 2:
                        return new TaskAddVH<>();
                }
                return new FZErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                if (item instanceof IClassTask) {
                    return 1;
                }
                if (item instanceof TaskAdd) {
                    return 2;
                }
                return super.getItemViewType(position);
            }
        };
        taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add tile opens the source dialog, and a video card opens a preview of that
                // video by id.
                Object object = taskAdapter.getItem(position);
                if (object instanceof TaskAdd) {
                    showOptionDialog();
                } else {
                    if (object instanceof IClassTask) {
                        IClassTask iClassTask = (IClassTask) object;
                        Intent intent = AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, iClassTask.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        // Two columns, so the video cards and the add tile sit side by side.
        mRvTask.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvTask.setAdapter(taskAdapter);
        mRvTask.setNestedScrollingEnabled(false);
    }

    private void showOptionDialog() {
        if (optionDialog == null) {
            String title = getString(R.string.search_operation);
            String[] optionStr = getResources().getStringArray(R.array.search_options);
            optionDialog = new BottomListDialog(mActivity, Arrays.asList(optionStr), title, new BottomListDialog.OnOptionListener() {

                @Override
                public void onOptionSelected(int index) {
                    // Index 0 opens title search, 1 opens word selection seeded with the current
                    // task title, and 2 opens task plans; each also logs a tracking event. Any
                    // other index does nothing.
                    switch (index) {
                        case 0:
                            Intent intent = AptIntent.create(FZIntentCreator.class).titleSearchActivity(mActivity);
                            startActivity(intent);

                            FZSensorsTrack.trackEvent("title_selectpage");
                            break;
                        case 1:
                            intent = AptIntent.create(FZIntentCreator.class).selectWordActivity(mActivity, mPresenter.getTaskTitle());
                            startActivity(intent);

                            FZSensorsTrack.trackEvent("subtitle_selectpage");
                            break;
                        case 2:
                            intent = AptIntent.create(FZIntentCreator.class).taskPlanActivity(mActivity);
                            startActivity(intent);

                            FZSensorsTrack.trackEvent("browse_selectpage");
                            break;
                    }
                }
            });
        }
        optionDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep them after its view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so videos added in the search or plan screens are
        // shown.
        mPresenter.refreshTaskList();
    }

    @Override
    public void showContent() {
        // Hides the loading state and reveals the form.
        emptyView.hideLoading();
        mLayoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshData() {
        // Redraws the video grid, then brings the count, title and button state in line with the
        // chosen videos.
        taskAdapter.notifyDataSetChanged();

        int videoCount = ClassTaskModel.getInstance().getTasks().size();
        // With no videos left the title is cleared, so updatePublishEnabled below disables
        // publishing.
        if (videoCount == 0) {
            ClassTaskModel.getInstance().setTitle("");
        }
        mTvVideoCount.setText(getString(R.string.selected_video_count, videoCount));
        updatePublishEnabled();

        // The set of videos may have changed, so word exercises are reloaded for every selected
        // class with the current ids, using the row index as the position.
        List<FZClassBean> list = mPresenter.getClassList();
        for (int i = 0; i < list.size(); i++) {
            FZClassBean classBean = list.get(i);
            if (classBean.isSelected) {
                StringBuilder stringBuilder = new StringBuilder();
                Collection<IClassTask> iClassTaskList = mPresenter.getTasks();
                for (IClassTask iClassTask : iClassTaskList) {
                    if (!TextUtils.isEmpty(iClassTask.getId()))
                        stringBuilder.append(iClassTask.getId() + ",");
                }
                mPresenter.loadWordExercises(classBean.grade, stringBuilder.toString(), i);
            }
        }
    }

    private void updatePublishEnabled() {
        // 有视频并且有标题
        if (ClassTaskModel.getInstance().getTasks().size() <= 0 || TextUtils.isEmpty(mPresenter.getTaskTitle())) {
            mTvTaskPublish.setEnabled(false);
        } else {
            mTvTaskPublish.setEnabled(true);
        }
    }

    @OnClick({R.id.layout_start_time, R.id.layout_end_time, R.id.tv_task_publish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_start_time) {
            showPublishTimePicker();
        } else if (id == R.id.layout_end_time) {
            showEndTimePicker();
        } else if (id == R.id.tv_task_publish) {
            // publishTime is still 0 here if the user never opened the publish picker.
            mPresenter.publishTask(publishTime, endTime, mEtTaskDescription.getText().toString());
        }
    }

    private void showPublishTimePicker() {
        FZDateTimePicker dateTimePicker = new FZDateTimePicker(mActivity, 3, new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined as "yyyy-MM-dd HH:mm", shown as is, and parsed back
                // to milliseconds with the same pattern.
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                mTvPublishTime.setText(text);
                publishTime = FZTimeUtils.parseDate(text, "yyyy-MM-dd HH:mm").getTime();
            }
        });
        // The publish picker always opens on the current moment, whatever was picked earlier.
        Calendar calendar = Calendar.getInstance();
        int x = calendar.get(Calendar.YEAR);
        int y = calendar.get(Calendar.MONTH) + 1;
        int z = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 设置初始
        dateTimePicker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // 设置时间范围
        dateTimePicker.setTimeRangeStart(0, 0);
        // The range ends in December, 60 years after the current year, on today's day of the
        // month.
        dateTimePicker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 60, 12, calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setTimeRangeEnd(23, 59);

        // 默认选中
        dateTimePicker.setSelectedItem(x, y, z, hour, minute);
        dateTimePicker.show();
    }

    private void showEndTimePicker() {
        FZDateTimePicker dateTimePicker = new FZDateTimePicker(mActivity, 3, new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                String text = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                mTvEndTime.setText(text);
                endTime = FZTimeUtils.parseDate(text, "yyyy-MM-dd HH:mm").getTime();
            }
        });
        // Unlike the publish picker, this one is seeded from the current endTime, so it reopens on
        // the last chosen deadline.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTime);
        int x = calendar.get(Calendar.YEAR);
        int y = calendar.get(Calendar.MONTH) + 1;
        int z = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 设置初始
        dateTimePicker.selectNow();
        // 设置时间范围
        dateTimePicker.setTimeRangeStart(0, 0);
        // The upper bound is 30 days after endTime, moved to December of the following year. For
        // example, a deadline in late December rolls into the next year, which pushes the bound
        // one year further.
        calendar.add(Calendar.DAY_OF_YEAR, 30);
        dateTimePicker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 1, 12, calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setTimeRangeEnd(23, 59);

        // 默认选中
        dateTimePicker.setSelectedItem(x, y, z, hour, minute);
        dateTimePicker.show();
    }

    @Override
    public void showPublishSuccess(FZReleaseTaskSucBean bean, String content, long endTime) {
        // Opens the success screen with the result, the content and the end time, then finishes
        // the host activity so Back does not return to the filled-in form.
        Intent intent = AptIntent.create(FZIntentCreator.class).addTaskSuccessActivity(mActivity, bean, content, endTime);
        startActivity(intent);

        mActivity.finish();
    }

    @Override
    public void refreshClassList() {
        // Redraws every class row after the presenter changes the class list.
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWordExercises(List<FZWordExercise> wordExercisesList, int position) {
        // Puts the exercises on the class at the position passed to loadWordExercises; a missing
        // row is skipped, but that position is still notified.
        FZClassBean bean = classAdapter.getItem(position);
        if (bean != null) {
            bean.wordExercisesList = wordExercisesList;
        }
        classAdapter.notifyItemChanged(position);
    }
}
