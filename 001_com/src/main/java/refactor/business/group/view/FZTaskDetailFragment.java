/*
 * Configures and publishes a group task from the courses held in the app-wide selection map.
 * onCreateView binds the views, copies that selection into courses, and fills a grid with those
 * courses plus a trailing placeholder tile. The start and end pickers store Unix seconds on the
 * presenter through setTaskId and setGroupId. The confirm button checks the time window, then
 * passes ids, the description and the static groupId to the presenter's submit. onSubmitSuccess
 * broadcasts a GroupWork built from the same list, resets the global selection and closes, while
 * deletions pass through a confirm dialog that updates the adapter, courses and the global
 * selection together.
 */
package refactor.business.group.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.task.TaskDetailAdapter;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.NoScrollGridView;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.group.contract.FZTaskDetailContract;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.presenter.FZTaskDetailPresenter;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.wheelPicker.FZDateTimePicker;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;

/**
 * Description: 小组任务详情配置fragment
 */
public class FZTaskDetailFragment extends FZBaseFragment<FZTaskDetailContract.Presenter> implements FZTaskDetailContract.View, AdapterView.OnItemClickListener, TaskDetailAdapter.onDelectClickListener {
    /**
     * Patch redirect slot read by the PatchProxy.proxy calls in this class; when a patch reports
     * isSupported, its result or effect replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.grid)
    NoScrollGridView grid;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.leftNum)
    TextView leftNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rootId)
    RelativeLayout rootId;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws IllegalStateException.
     */
    Unbinder binder;
    private TaskDetailAdapter adapter;
    /**
     * Working copy of the selection, filled by loadCourses, shrunk by the delete dialog, and read
     * by joinCourseIds, buildWorkList and the success broadcast.
     */
    private List<FZICourseVideo> courses;
    /**
     * Course waiting for confirmation in deleteDialog; onDelete sets it and the removal callback
     * leaves it in place afterwards.
     */
    private FZICourseVideo pendingCourse;
    private SimpleAlertDialog deleteDialog;
    /**
     * Static, so every instance shares one value, which is read as it stands when tv_sure submits
     * and again when the success GroupWork is built.
     */
    public static String groupId;
    /**
     * The dialog's negative callback is the one that performs the removal; the positive callback
     * does nothing.
     */
    private OnButtonClick deleteConfirmListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32789, new Class[0], Void.TYPE).isSupported) {
                // Removes the same object from the adapter, courses and the global selection so
                // the grid, the submitted ids and the shared selection stay in agreement; with no
                // pending course nothing happens.
                if (FZTaskDetailFragment.this.pendingCourse != null) {
                    FZTaskDetailFragment.this.adapter.remove(FZTaskDetailFragment.this.pendingCourse);
                    FZTaskDetailFragment.this.courses.remove(FZTaskDetailFragment.this.pendingCourse);
                    FZApplicationGlobalData.getInstance().removeSelectedVideo(FZTaskDetailFragment.this.pendingCourse);
                    return;
                }
                return;
            }
        }

        @Override
        public void onPositiveClick() {
        }
    };

    /**
     * Converts courses into GroupWork.Work entries for the success broadcast, each tagged with the
     * new task id. Inserting at index 0 reverses the order, so courses [A, B, C] yield [C, B, A].
     * Ids go through Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    private List<GroupWork.Work> buildWorkList(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 32785, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<GroupWork.Work> workList = new ArrayList<>();
        Iterator it = this.courses.iterator();
        while (it.hasNext()) {
            FZICourseVideo c = (FZICourseVideo) it.next();
            GroupWork.Work w = new GroupWork.Work();
            w.course_id = Integer.parseInt(c.getId());
            w.course_name = c.getTitle();
            w.task_id = id;
            w.img = c.getCover();
            // isalbum is 0 for FZHomeWrapper.Course instances and 1 for any other FZICourseVideo
            // implementation.
            if (c instanceof FZHomeWrapper.Course) {
                w.isalbum = 0;
            } else {
                w.isalbum = 1;
            }
            workList.add(0, w);
        }
        return workList;
    }

    /**
     * Builds the comma-separated id list for submit: each id gets a trailing comma and the final
     * character is dropped, so ids 12 and 34 give "12,34". Expects at least one course; once the
     * list is filled, onDelete's size check keeps one.
     */
    private String joinCourseIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32781, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sb = new StringBuffer();
        Iterator it = this.courses.iterator();
        while (it.hasNext()) {
            sb.append(((FZICourseVideo) it.next()).getId() + ",");
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Replaces courses with a fresh list of the global selection's values, in the map's iteration
     * order, and returns true, so onCreateView goes on to setupViews unless a patch returns
     * otherwise.
     */
    private boolean loadCourses() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32777, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        this.courses = new ArrayList();
        for (FZICourseVideo val : FZApplicationGlobalData.getInstance().getSelectedMap().values()) {
            this.courses.add(val);
        }
        return true;
    }

    /**
     * Sets default times, the description limit, the grid and the delete dialog; it reads bound
     * views and courses, so it has to run after ButterKnife.bind and loadCourses.
     */
    private void setupViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32775, new Class[0], Void.TYPE).isSupported) {
            Calendar c = Calendar.getInstance();
            // The default start is now, in seconds, handed to setTaskId; tvStartTime's text is not
            // changed here.
            this.mPresenter.setTaskId(c.getTimeInMillis() / 1000);
            int year = c.get(1);
            // 259200000 ms is 3 × 24 × 3600 × 1000, so the default end lands 72 hours after now
            // and is stored in seconds through setGroupId.
            c.setTimeInMillis(c.getTimeInMillis() + 259200000);
            this.mPresenter.setGroupId(c.getTimeInMillis() / 1000);
            // The year was read before the 72-hour shift, so an end that crosses into the next
            // year gets a label with the year; otherwise only month, day and time are shown.
            if (year == c.get(1)) {
                this.tvEndTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(c.getTime()));
            } else {
                this.tvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime()));
            }
            // Shows the course count in parentheses, e.g. "(3)" for three selected courses.
            this.tvCourseCount.setText("(" + this.courses.size() + ")");
            this.desc.addTextChangedListener(new TextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caps the description at 120 characters: longer text shows a toast, is cut to
                    // its first 120 characters, and the cursor moves to the end. The setText call
                    // re-enters this watcher with exactly 120 characters, which fails the > 120
                    // test and stops the recursion.
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 32787, new Class[]{Editable.class}, Void.TYPE).isSupported && s.length() > 120) {
                        ToastUtils.show(FZTaskDetailFragment.this.mActivity, R.string.people_name_long);
                        FZTaskDetailFragment.this.desc.setText(s.subSequence(0, 120));
                        FZTaskDetailFragment.this.desc.setSelection(FZTaskDetailFragment.this.desc.length());
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 32786, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Live counter such as "45/120"; a paste past the limit briefly shows the
                        // longer length before afterTextChanged cuts it and this runs again with
                        // 120.
                        FZTaskDetailFragment.this.leftNum.setText(s.length() + "/120");
                    }
                }
            });
            this.adapter = new TaskDetailAdapter(this.mActivity);
            this.adapter.setOnDelectClickListener(this);
            this.adapter.addAll(this.courses);
            // The placeholder with id "-1" becomes the grid's last tile, and onItemClick treats
            // position count - 1 as that tile rather than as a course.
            FZHomeWrapper.Course course = new FZHomeWrapper.Course();
            course.id = "-1";
            this.adapter.add(course);
            this.grid.setAdapter(this.adapter);
            this.grid.setOnItemClickListener(this);
            // One dialog is reused for every deletion; the course it removes is whatever
            // pendingCourse holds when it is confirmed.
            this.deleteDialog = new SimpleAlertDialog(this.mActivity, this.deleteConfirmListener, getString(R.string.message_cancel_dialog_title2), getString(R.string.ok), getString(R.string.cancel));
            this.deleteDialog.setCancelable(true);
            this.deleteDialog.setCanceledOnTouchOutside(true);
            // Tapping the root layout hides the soft keyboard opened for desc.
            this.rootId.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32788, new Class[]{View.class}, Void.TYPE).isSupported) {
                        AppUtils.hideKeyboard(v);
                    }
                    // Click tracking runs whether or not a patch handled the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Opens a picker preset to the stored end time (getGroupId seconds × 1000 for Calendar). Dates
     * run from 1 January of that year to December of the following year, ending on the
     * day-of-month of end + 30 days, with any hour and minute. The choice is written to tvEndTime
     * as yyyy-MM-dd HH:mm and parsed back into seconds for setGroupId.
     */
    private void showEndTimePicker() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32783, new Class[0], Void.TYPE).isSupported) {
            Calendar calendar = Calendar.getInstance();
            FZDateTimePicker picker = new FZDateTimePicker(this.mActivity, 3, new DateTimePicker.OnYearMonthDayTimePickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateTimePicked(String mYear, String mMonth, String mDay, String mHour, String mMinute) {
                    if (!PatchProxy.proxy(new Object[]{mYear, mMonth, mDay, mHour, mMinute}, this, changeQuickRedirect, false, 32791, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        // The label and the stored seconds both come from this one string, which
                        // matches the yyyy-MM-dd HH:mm pattern it is parsed with.
                        String time = mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMinute;
                        FZTaskDetailFragment.this.tvEndTime.setText(time);
                        FZTaskDetailFragment.this.mPresenter.setGroupId(FZTimeUtils.parseDate(time, "yyyy-MM-dd HH:mm").getTime() / 1000);
                    }
                }
            });
            calendar.setTimeInMillis(this.mPresenter.getGroupId() * 1000);
            int yearTarget = calendar.get(1);
            // Field 1 is YEAR, 2 is MONTH, 5 is DAY_OF_MONTH, 11 is HOUR_OF_DAY and 12 is MINUTE;
            // MONTH is zero-based, hence + 1 for the picker's 1–12 months.
            int monthTarget = calendar.get(2) + 1;
            int dayTarget = calendar.get(5);
            int hourTarget = calendar.get(11);
            int minuteTarget = calendar.get(12);
            picker.setDateRangeStart(calendar.get(1), 1, 1);
            picker.setTimeRangeStart(0, 0);
            // Field 6 is DAY_OF_YEAR, so this moves 30 days ahead, possibly into the next year,
            // before the end bound is read.
            calendar.add(6, 30);
            picker.setDateRangeEnd(calendar.get(1) + 1, 12, calendar.get(5));
            picker.setTimeRangeEnd(23, 59);
            picker.setSelectedItem(yearTarget, monthTarget, dayTarget, hourTarget, minuteTarget);
            picker.show();
        }
    }

    /**
     * The start picker is always preset to the current moment, not the stored start. It allows
     * dates from today to the same day-of-month in December sixty years later.
     */
    private void showStartTimePicker() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32782, new Class[0], Void.TYPE).isSupported) {
            Calendar calendar = Calendar.getInstance();
            FZDateTimePicker picker = new FZDateTimePicker(this.mActivity, 3, new DateTimePicker.OnYearMonthDayTimePickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateTimePicked(String mYear, String mMonth, String mDay, String mHour, String mMinute) {
                    if (!PatchProxy.proxy(new Object[]{mYear, mMonth, mDay, mHour, mMinute}, this, changeQuickRedirect, false, 32790, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        String time = mYear + "-" + mMonth + "-" + mDay + " " + mHour + ":" + mMinute;
                        FZTaskDetailFragment.this.tvStartTime.setText(time);
                        // Start seconds go to setTaskId, matching the end picker's use of
                        // setGroupId.
                        FZTaskDetailFragment.this.mPresenter.setTaskId(FZTimeUtils.parseDate(time, "yyyy-MM-dd HH:mm").getTime() / 1000);
                    }
                }
            });
            int yearTarget = calendar.get(1);
            int monthTarget = calendar.get(2) + 1;
            int dayTarget = calendar.get(5);
            int hourTarget = calendar.get(11);
            int minuteTarget = calendar.get(12);
            picker.setDateRangeStart(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
            picker.setTimeRangeStart(0, 0);
            picker.setDateRangeEnd(calendar.get(1) + 60, 12, calendar.get(5));
            picker.setTimeRangeEnd(23, 59);
            picker.setSelectedItem(yearTarget, monthTarget, dayTarget, hourTarget, minuteTarget);
            picker.show();
        }
    }

    /**
     * Dispatches clicks on the three bound views. Each path calls trackViewOnClick exactly once:
     * the early returns call it themselves and the other paths reach the call at the end.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.tv_sure})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32776, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case R.id.rl_end_time:
                    showEndTimePicker();
                    break;
                case R.id.rl_start_time:
                    showStartTimePicker();
                    break;
                case R.id.tv_sure:
                    // End minus start, both in seconds, must be at least 7200, which is two hours.
                    // A negative gap gets the start-after-end toast and 0 to 7199 gets the
                    // two-hour toast; e.g. start 36000 and end 41400 give 5400, which is the
                    // second case.
                    if (this.mPresenter.getGroupId() - this.mPresenter.getTaskId() < 7200) {
                        if (this.mPresenter.getGroupId() - this.mPresenter.getTaskId() < 0) {
                            ToastUtils.show(this.mActivity, R.string.start_after_end);
                        } else {
                            ToastUtils.show(this.mActivity, "时间最少两小时哦~");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else if (this.mPresenter.getGroupId() <= System.currentTimeMillis() / 1000) {
                        ToastUtils.show(this.mActivity, R.string.prevent_end_current_time);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    } else {
                        // Uid and token become strings by concatenation, courses are sent as the
                        // joined id list, and desc is sent as typed.
                        this.mPresenter.submit(FZLoginManager.getInstance().getUser().uid + "", FZLoginManager.getInstance().getUser().auth_token + "", groupId, joinCourseIds(), this.desc.getText().toString());
                        break;
                    }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the presenter with this view and a new FZGroupModel; the fragment lifecycle runs this
     * before onCreateView and setupViews, which call mPresenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32773, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            new FZTaskDetailPresenter(this, new FZGroupModel());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32774, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Order matters: binding fills the view fields, loadCourses fills courses, and only then
        // can setupViews use both.
        View view = inflater.inflate(R.layout.fragment_group_task_detail, container, false);
        this.binder = ButterKnife.bind((Object) this, view);
        if (loadCourses()) {
            setupViews();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32778, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Releases the bindings made in onCreateView, which nulls the view fields, so nothing
            // may touch them afterwards.
            this.binder.unbind();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the first six grid positions react. The last position is the placeholder: it saves
        // the description through setSource and finishes; e.g. with three courses the count is 4
        // and position 3 takes this branch. Any other position opens that course with its id
        // parsed as an int.
        if (!PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 32779, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported && position < 6) {
            if (position == this.adapter.getCount() - 1) {
                FZApplicationGlobalData.getInstance().setSource(this.desc.getText().toString());
                FZTaskDetailFragment.this.finish();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                return;
            }
            startActivity(ShowVideoActivity.createIntentById(this.mActivity, Integer.parseInt(this.adapter.getItem(position).getId())));
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    public void onDelete(FZICourseVideo c) {
        if (!PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 32780, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            if (this.courses.size() <= 1) {
                ToastUtils.show(this.mActivity, R.string.last_course);
                return;
            }
            this.pendingCourse = c;
            this.deleteDialog.show();
        }
    }

    @Override
    public void onSubmitSuccess(Integer taskId) {
        if (!PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 32784, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            ToastUtils.show(this.mActivity, R.string.pub_success);
            GroupWork groupWork = new GroupWork();
            groupWork.course_list = buildWorkList(taskId.intValue());
            groupWork.id = taskId.intValue();
            groupWork.group_id = groupId;
            groupWork.uid = getUser().uid;
            groupWork.nickname = getUser().nickname;
            groupWork.img = getUser().avatar;
            if (TextUtils.isEmpty(this.desc.getText())) {
                groupWork.remark = getString(R.string.enjoy_learning);
            } else {
                groupWork.remark = this.desc.getText().toString();
            }
            groupWork.course_num = this.courses.size();
            groupWork.create_time = System.currentTimeMillis();
            // The GroupWork travels under key_group_task, and the global reset happens only after
            // the broadcast has been sent.
            BroadCastReceiverUtil.sendBroadcast(this.mActivity, "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS", "key_group_task", groupWork);
            FZApplicationGlobalData.getInstance().reset();
            FZTaskDetailFragment.this.finish();
        }
    }
}
