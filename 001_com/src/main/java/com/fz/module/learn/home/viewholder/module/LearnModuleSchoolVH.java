/*
 * Renders the school card of the learn home list and routes its clicks. bind stores the item in
 * mData and settles mSchoolIdentity from the item or from the user service. It then calls
 * getSchoolState, which returns one of nine states (0 to 8) that decide which of the task card,
 * the prompt text and the action button are shown; states 3 and 6 also fill the task card through
 * bindTask. onViewClicked and onMoreClick read the same mData and mSchoolIdentity, so a bind must
 * come first. After a click, both notify the UpdateHomeListener and log the module title through
 * trackClick. Services are requested in the constructor and views are bound in initView through
 * ButterKnife.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.data.IKeep;
import com.fz.module.learn.home.UpdateHomeListener;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.bean.TeacherAuthStatus;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * description: 学校
 */
public class LearnModuleSchoolVH<D extends LearnModuleSchoolVH.LearnModuleSchool> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Notified from the button in state 2, where a student in a group has no task yet.
     */
    private NotifyAssignmentListener mAssignmentListener;
    /**
     * Told to refresh after every handled click, including the more button.
     */
    private UpdateHomeListener mHomeListener;

    /**
     * Last bound item; the click handlers recompute the state from it, so it is null until the
     * first bind.
     */
    private D mData;
    /**
     * Identity used in role checks, "2" for student and "1" for teacher; bind sets it before it
     * calls getSchoolState, which reads it for the teacher branch.
     */
    private String mSchoolIdentity;

    @BindView(R.id.img_class_cover)
    ImageView mImgClassCover;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.img_finish)
    ImageView mImgFinish;
    @BindView(R.id.circle_progress)
    CircularSeekBar mCircleProgress;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_task_end_time)
    TextView mTvTaskEndTime;
    @BindView(R.id.tv_task_time)
    TextView mTvTaskTime;
    @BindView(R.id.tv_add_operation)
    TextView mTvAddOperation;
    @BindView(R.id.tv_no_description)
    TextView mTvNoDescription;
    @BindView(R.id.layout_class_task)
    LinearLayout mLayoutClassTask;
    @BindView(R.id.layout_add_operation)
    LinearLayout mLayoutAddOperation;
    /**
     * Package-private so the injector in this package can assign it; the name must match its route
     * path.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    /**
     * Callback to the owner that asks for class homework to be assigned.
     */
    public interface NotifyAssignmentListener {
        void onNotify();
    }

    /**
     * Services are requested first, before any bind or click can use them; both listeners are used
     * on clicks, so they must be non-null.
     */
    public LearnModuleSchoolVH(NotifyAssignmentListener assignmentListener, UpdateHomeListener homeListener) {
        Router.getInstance().inject(this);
        mAssignmentListener = assignmentListener;
        mHomeListener = homeListener;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7076, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to LearnModuleSchool, so an item of any other type throws ClassCastException
        // here.
        bind((D) item, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 7069, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.initView runs before ButterKnife.bind, so the base class's setup of convertView is
        // done before the @BindView lookups.
        super.initView(convertView);
        ButterKnife.bind(this, convertView);
    }

    @Override
    public int getContentLayout() {
        // This layout must contain every id bound with @BindView above, or ButterKnife fails on a
        // missing required view.
        return R.layout.module_learn_item_module_school;
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the school area, refreshes the home list, then logs the click with the module
        // title; mData must already be bound.
        LearnRouter.navigateToSchoolArea();
        mHomeListener.onUpdate();

        trackClick(mData.getTitle());
    }

    public void bind(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7070, new Class[]{LearnModuleSchool.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base bind runs first and mData is replaced after it, so later clicks see this item.
        super.bindData(item, position);
        mData = item;
        // TextUtils.isEmpty treats null as empty too, so a missing identity falls back to the
        // value kept by the user service.
        if (TextUtils.isEmpty(item.getSchoolArea().getSchoolIdentity())) {
            mSchoolIdentity = mUserService.getPhone();
        } else {
            mSchoolIdentity = item.getSchoolArea().getSchoolIdentity();
            // getPhone and setToken read and write the user's stored school_identity (see
            // UserServiceImpl), not the phone or the login token: a new identity is saved.
            if (!(mUserService.getPhone()).equals(mSchoolIdentity)) {
                mUserService.setToken(mSchoolIdentity);
            }
        }
        // The more button always reads as the entry to the school area on this card.
        moreView.setText(R.string.module_learn_enter_school_special_area);

        // Each case sets the visibility of all three of mLayoutClassTask, mTvNoDescription and
        // mLayoutAddOperation, so a recycled holder keeps nothing from its earlier state. Example:
        // a teacher with approved auth, a group and a task id gets state 6 and sees both the task
        // card and the assign button.
        switch (getSchoolState(item)) {
            // States 0 and 1 draw the same join-a-class prompt and share one click action; they
            // differ only inside getSchoolState.
            case 0:
                mTvNoDescription.setText(R.string.module_learn_not_add_class);
                mTvAddOperation.setText(R.string.module_learn_add_class);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            case 1:
                mTvNoDescription.setText(R.string.module_learn_not_add_class);
                mTvAddOperation.setText(R.string.module_learn_add_class);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            // A student in a group with no task; the button asks the owner to request an
            // assignment.
            case 2:
                mTvNoDescription.setText(R.string.module_learn_no_class_task);
                mTvAddOperation.setText(R.string.module_learn_notify_assignment_class_task);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            // Task card only, with the button hidden, which is why onViewClicked has no case 3.
            case 3:
                bindTask(item.getSchoolArea().getTask());
                mLayoutClassTask.setVisibility(View.VISIBLE);
                mTvNoDescription.setVisibility(View.GONE);
                mLayoutAddOperation.setVisibility(View.GONE);
                break;

            case 4:
                mTvNoDescription.setText(R.string.module_learn_no_class);
                mTvAddOperation.setText(R.string.module_learn_create_class);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            case 5:
                mTvNoDescription.setText(R.string.module_learn_no_class_task);
                mTvAddOperation.setText(R.string.module_learn_assignment_class_task);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            // The only state that shows the task card and the action button together.
            case 6:
                bindTask(item.getSchoolArea().getTask());
                mTvAddOperation.setText(R.string.module_learn_assignment_class_task);
                mLayoutClassTask.setVisibility(View.VISIBLE);
                mTvNoDescription.setVisibility(View.GONE);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                break;

            case 7:
                mTvNoDescription.setText(R.string.module_learn_not_auth_teacher);
                mTvAddOperation.setText(R.string.module_learn_auth_right_now);
                mLayoutAddOperation.setVisibility(View.VISIBLE);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;

            // INVISIBLE hides the button but keeps its space in the layout, and its text stays as
            // an earlier bind left it; an invisible view takes no clicks, and case 8 in
            // onViewClicked does nothing.
            case 8:
                mTvNoDescription.setText(R.string.module_learn_in_audit);
                mLayoutAddOperation.setVisibility(View.INVISIBLE);
                mTvNoDescription.setVisibility(View.VISIBLE);
                mLayoutClassTask.setVisibility(View.GONE);
                break;
        }
    }

    //    1、加入机构 2、已加入机构未指派任务 3、已加入机构已指派任务 4、未创建班级（教师未认领工号）
    //    5、已创建班级但未布置作业（教师未认领工号） 6、已创建班级并布置作业（教师未认领工号） 7、教师身份未认证工号 8、教师身份认证审核中
    @OnClick({R.id.layout_class_task, R.id.layout_add_operation})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7072, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the two ids in @OnClick reach this method, so one of the two branches below always
        // runs.
        final int id = view.getId();
        if (id == R.id.layout_class_task) {
            LearnModuleSchool.SchoolArea.Task task = mData.getSchoolArea().getTask();
            // Routing uses mSchoolIdentity; with any other value no detail page opens, but the
            // home list still refreshes and the click is still logged.
            if ("2".equals(mSchoolIdentity)) {
                LearnRouter.navigateToClassTaskDetailStudent(task.getId(), task.getGroupId(), task.getGroupName(), task.getGrade(), task.getJoinWord());
            } else if ("1".equals(mSchoolIdentity)) {  //1教师
                LearnRouter.navigateToClassTaskDetailTeacher(task.getId(), task.getGroupId(), task);
            }
            mHomeListener.onUpdate();

        } else if (id == R.id.layout_add_operation) {
            // The state is recomputed from mData and mSchoolIdentity, which only bind changes, so
            // it matches the state the card was drawn with.
            switch (getSchoolState(mData)) {
                case 0:
                case 1:
                    LearnRouter.navigateToSchoolArea();
                    mTrackService.track("add_study_plan");
                    break;
                case 2:  //通知布置班级作业
                    mAssignmentListener.onNotify();
                    break;
                case 4:  //创建班级
                    // In state 4, getSchoolState has already seen a non-null TeacherAuthStatus
                    // with status 2, so these getters do not run on null; context must be an
                    // Activity.
                    TeacherAuthStatus teacherAuthStatus = mData.getSchoolArea().getTeacherAuthStatus();
                    mCompatService.launchDetailWithFlags((Activity) context, teacherAuthStatus.getReal_name(), teacherAuthStatus.getSchool(), teacherAuthStatus.getFeedback(), teacherAuthStatus.getSchool_name(), teacherAuthStatus.getGroupId(), teacherAuthStatus.getGroupName(), teacherAuthStatus.getStatus(), teacherAuthStatus.isFromGroup());
                    break;
                case 5:
                case 6:  //布置作业
                    LearnRouter.navigateToAssignmentClassTask();
                    break;
                case 7:  //认证老师
                    TeacherAuthStatus teacherAuthStatus7 = mData.getSchoolArea().getTeacherAuthStatus();
                    if (teacherAuthStatus7 != null) {
                        mCompatService.launchWithCode((Activity) context, teacherAuthStatus7.getStatus());
                    }
                    break;
                case 8:
                    break;
            }
            // Runs for every case, including state 8 and states with no action.
            mHomeListener.onUpdate();
        }

        // Logged for both click targets with the bound module's title.
        trackClick(mData.getTitle());
    }

    /**
     * Module data for the school card; its SchoolArea drives every state decision and the task
     * shown.
     */
    public static class LearnModuleSchool extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SchoolArea school_area;

        public SchoolArea getSchoolArea() {
            return school_area;
        }

        public LearnModuleSchool(String cate_id, String module, String module_name, String cate_name, boolean is_show_more, SchoolArea school_area) {
            super(cate_id, module, module_name, cate_name, is_show_more);
            this.school_area = school_area;
        }

        /**
         * Read through getters only; setTeacherAuthStatus lets the auth status be replaced after
         * the area is built.
         */
        public static class SchoolArea implements IKeep {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String school_identity;  //"" 没有身份 1教师 2学生
            private int group; //1已加入分组
            private Task task;
            private TeacherAuthStatus teacherAuthStatus;//1审核中 2通过

            public String getSchoolIdentity() {
                return school_identity;
            }

            public Task getTask() {
                return task;
            }

            public TeacherAuthStatus getTeacherAuthStatus() {
                return teacherAuthStatus;
            }

            /**
             * Only the value 1 counts as joined; any other value sends a student to state 1 and an
             * approved teacher to state 4.
             */
            public boolean isHaveGroup() {
                return group == 1;
            }

            public void setTeacherAuthStatus(TeacherAuthStatus authStatus) {
                teacherAuthStatus = authStatus;
            }

            /**
             * One course inside a task's course list; isVipCourse is true only when is_vip is 1.
             */
            public class TaskCourse implements IKeep, Serializable {

                private String course_id;
                private String course_name;
                private String img;
                private int is_vip; // 0 免费课，1 会员课

                public String getCourse_id() {
                    return course_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getImg() {
                    return img;
                }

                public boolean isVipCourse() {
                    return is_vip == 1;
                }
            }

            /**
             * Class task shown in the card. bindTask reads num and finish_num as a teacher's
             * progress, course_num and course_finish_num as a student's, and finish_time as the
             * deadline; an empty or null id makes getSchoolState treat the task as absent.
             */
            public static class Task implements IKeep, Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;

                private String id;
                private String group_id;
                private String group_name;
                private String group_image;
                private int num;            //布置作业的课程
                private int finish_num;     //完成的作业
                private long start_time;
                private long finish_time;
                private int course_finish_num;
                private int course_num;
                private String grade;
                private String join_word;
                private ArrayList<TaskCourse> course_member_list;

                public String getId() {
                    return id;
                }

                public String getGroupId() {
                    return group_id;
                }

                public String getGroupName() {
                    return group_name;
                }

                public String getGroupImage() {
                    return group_image;
                }

                public int getNum() {
                    return num;
                }

                public int getFinishNum() {
                    return finish_num;
                }

                public long getStartTime() {
                    return start_time;
                }

                public long getFinishTime() {
                    return finish_time;
                }

                public String getGrade() {
                    return grade;
                }

                public String getJoinWord() {
                    return join_word;
                }

                public int getCourseFinishNum() {
                    return course_finish_num;
                }

                public int getCourseNum() {
                    return course_num;
                }

                public ArrayList<TaskCourse> getCourseMemberList() {
                    return course_member_list;
                }
            }
        }
    }

//    1、加入机构 2、已加入机构未指派任务 3、已加入机构已指派任务 4、未创建班级（教师未认领工号）
//    5、已创建班级但未布置作业（教师未认领工号） 6、已创建班级并布置作业（教师未认领工号） 7、教师身份未认证工号 8、教师身份认证审核中
    private int getSchoolState(D data) {
        // Examples: identity "2", group 1 and task id "t1" give 3; identity "2" and group 0 give
        // 1; mSchoolIdentity "1" with auth status 1 gives 8, status 3 gives 7, and status 2 with
        // no group gives 4. A teacher with no auth status, or any other identity, gives 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7074, new Class[]{LearnModuleSchool.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        LearnModuleSchool.SchoolArea schoolArea = data.getSchoolArea();
        // The student check reads the item's own identity, while the teacher check below reads
        // mSchoolIdentity, which bind may have taken from the user service; a null identity
        // becomes "null" through the concatenation and matches neither.
        if ("2".equals(data.getSchoolArea().getSchoolIdentity() + "")) {
            if (schoolArea.isHaveGroup()) {
                if (schoolArea.getTask() != null && !TextUtils.isEmpty(schoolArea.getTask().getId())) {
                    return 3;
                }
                return 2;
            }
            return 1;
        } else if ("1".equals(mSchoolIdentity)) {  //老师
            TeacherAuthStatus teacherAuthStatus = schoolArea.getTeacherAuthStatus();
            if (teacherAuthStatus != null) {
                if (teacherAuthStatus.getStatus() == 2) {
                    if (schoolArea.isHaveGroup()) {
                        if (schoolArea.getTask() != null && !TextUtils.isEmpty(schoolArea.getTask().getId())) {
                            return 6;
                        }
                        return 5;
                    }
                    return 4;
                } else if (teacherAuthStatus.getStatus() == 1) {
                    return 8;
                }
                return 7;
            }
        }
        return 0;
    }

    /**
     * Fills the task card used by states 3 and 6: class cover, class name, deadline and a circular
     * progress bar that only displays.
     */
    private void bindTask(LearnModuleSchool.SchoolArea.Task task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 7073, new Class[]{LearnModuleSchool.SchoolArea.Task.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh LoaderOptions is built on each call: center-cropped, then rounded to 4dp
        // corners, with the same class drawable as placeholder and on error.
        ImageLoader.getInstance().load(mImgClassCover, new LoaderOptions()
                .setUrl(task.getGroupImage())
                .setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND})
                .setRoundRadius(FZUtils.dpToPx(context, 4))
                .setPlaceholderResId(R.drawable.study_img_class)
                .setErrorResId(R.drawable.study_img_class));
        mTvClassName.setText(task.getGroupName());
        // The deadline is formatted as year.month.day hour:minute in the default time zone, after
        // normalizeTimestamp has adjusted the raw finish_time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        Date date = new Date(FZUtils.normalizeTimestamp(task.getFinishTime()));
        mTvTaskEndTime.setText(context.getString(R.string.module_learn_class_task_end_time, simpleDateFormat.format(date)));

        // Progress is set after the max and after the student/teacher choice below.
        // Disabled so the seek bar only displays and cannot be dragged.
        mCircleProgress.setEnabled(false);
        int max = 0;
        int progress = 0;
        // Students count finished courses and teachers count finished assignments; any other
        // identity leaves both max and progress at 0.
        if ("2".equals(mSchoolIdentity)) {
            max = task.getCourseNum();
            progress = task.getCourseFinishNum();
        } else if ("1".equals(mSchoolIdentity)) {  //老师
            max = task.getNum();
            progress = task.getFinishNum();
        }
        mCircleProgress.setMax(max);
        mCircleProgress.setProgress(progress);
        mTvProgress.setText(context.getString(R.string.module_learn_class_task_progress, progress, max));
        // Example: 5 of 5 shows the finish icon, and 3 of 5 shows the progress text. A teacher
        // with num 0 also has progress equal to max but sees the progress text instead, while
        // another identity with 0 and 0 still gets the icon.
        if (progress == max) {
            mImgFinish.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            if (max == 0 && "1".equals(mSchoolIdentity)) {
                mImgFinish.setVisibility(View.GONE);
                mTvProgress.setVisibility(View.VISIBLE);
            }
        } else {
            mImgFinish.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.VISIBLE);
        }
    }
}
