package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.single.classExerciseTask.ClassExerciseTaskOriginalVideoActivity;
import com.prilavex.peiyin.databinding.ActivityDubBinding;
import com.prilavex.peiyin.databinding.FragmentSquareBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.FZAppConstants;
import refactor.business.circle.main.SquareFragment;
import refactor.business.classTask.addTask.AddTaskActivity;
import refactor.business.classTask.addTask.AddTaskFragment;
import refactor.business.classTask.preview.VideoPreviewActivity;
import refactor.business.classTask.preview.VideoPreviewFragment;
import refactor.business.classTask.taskPlan.TaskPlanActivity;
import refactor.business.classTask.taskPlanDetail.TaskPlanDetailActivity;
import refactor.business.classTask.taskPlanDetail.TaskPlanDetailFragment;
import refactor.business.dub.dub.DubActivity;
import refactor.business.dub.dub.DubViewModel;
import refactor.business.dub.dubPreview.DubPreviewActivity;
import refactor.business.dub.dubPreview.DubPreviewFragment;
import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.schoolClass.activity.ClazzMemberListActivity;
import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.schoolClass.activity.FZErrorWordActivity;
import refactor.business.schoolClass.activity.FZJoinClassActivity;
import refactor.business.schoolClass.classDetail.ChangeNameActivity;
import refactor.business.schoolClass.classDetail.student.ClassDetailStudentActivity;
import refactor.business.schoolClass.classDetail.student.ClassDetailStudentFragment;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.view.fragment.FZClassStudentClientFragment;
import refactor.business.schoolClass.view.fragment.FZClassTeacherClientFragment;
import refactor.business.schoolClass.view.fragment.FZJoinClassFragment;
import refactor.business.schoolClass.view.fragment.FZTaskDetailStudentFragment;
import refactor.business.schoolClass.view.fragment.FZTaskDetailTeacherFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;
import server.AppServer;

/**
 * J25: the link englishtalk://class_group brings a signed-in student to the circle tab's class page, which shows the
 * served classes and the served tasks; a class picked offers its invitation for sharing; its 加入班级 control opens the join page;
 * the picked class's detail opens the change-name page from its own-name row, and its 班级成员 lists the served members,
 * a tap on one opening that member's home; as the class's monitor the student picks a member in its edit mode and deletes them;
 * a task's detail shows its served courses, and dubbing the first one and
 * publishing hands it in (the work and the exercise result carry the task, class and course); switching to the
 * teacher identity (sent to the stand-in) shows the teacher's page with the served tasks on screen, its classes and
 * adverts asked for by identity type (and page); a task's detail lists all its served students, whose class stars its
 * 选择班级之星 shows; its add task opens the add-task page, whose add tile offers the
 * textbook plans: a plan's course previews with its lines and adds to the task.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassTest {

    @Test
    public void studentAndTeacherSeeTheServedClassesAndTasks() throws Exception {
        AppServer server = AppSteps.start("SchoolClassTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13500135000", "1234");
        AppSteps.link("englishtalk://class_group");
        assertEquals(2, AppSteps.tabShownAfterLink(main));

        AppSteps.waitWhile(() -> find(main.getSupportFragmentManager().getFragments(), FZClassStudentClientFragment.class) == null);
        Fragment student = find(main.getSupportFragmentManager().getFragments(), FZClassStudentClientFragment.class);
        assertTrue(student.isVisible());
        RecyclerView classes = student.getView().findViewById(R.id.recycler_view);
        RecyclerView tasks = student.getView().findViewById(R.id.recycler_view_task).findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> !shows(tasks, "三年级二班"));
        assertTrue(shows(tasks, "三年级二班"));
        tasks.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(tasks, "英语兴趣班"));
        tasks.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(classes, "全部"));
        assertTrue(shows(classes, "三年级二班"));
        assertTrue(shows(classes, "英语兴趣班"));
        // The task list takes the page's height: its first row shows whole (its progress circle's full 48dp).
        View circle = tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circle_progress);
        Rect shown = new Rect();
        assertTrue(circle.getGlobalVisibleRect(shown));
        assertEquals(circle.getHeight(), shown.height());
        // A class picked shows its code and an invite control, which offers the class for sharing.
        AppSteps.tap(AppSteps.row(classes, "三年级二班").findViewById(R.id.tv_class_name));
        Dialog before = ShadowDialog.getLatestDialog();
        AppSteps.tap(student.getView().findViewById(R.id.tv_invide_student));
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppSteps.waitWhile(() -> tasks.findViewHolderForAdapterPosition(0) == null || !shows(tasks, "三年级二班"));
        // The page's 加入班级 control opens the join page, whose join button shows its word.
        AppSteps.tap(student.getView().findViewById(R.id.tv_add_class));
        FragmentActivity join = AppSteps.opened(FZJoinClassActivity.class, FZJoinClassFragment.class);
        assertEquals("加入班级", ((TextView) join.findViewById(R.id.btn_join)).getText().toString());
        join.finish();

        // The picked class's detail control opens the class detail, whose own-name row opens the change-name page.
        AppSteps.tap(student.getView().findViewById(R.id.tv_class_setting));
        FragmentActivity classDetail = AppSteps.opened(ClassDetailStudentActivity.class, ClassDetailStudentFragment.class);
        AppSteps.waitWhile(() -> !classDetail.findViewById(R.id.layout_my_class_name).isShown());
        AppSteps.tap(classDetail.findViewById(R.id.layout_my_class_name));
        AppSteps.opened(ChangeNameActivity.class).finish();
        // Its 班级成员 lists the served members as rows; a tap on one opens that member's home.
        AppSteps.waitWhile(() -> ((RecyclerView) classDetail.findViewById(R.id.rv_class_member)).getChildCount() < 4);
        AppSteps.tap(classDetail.findViewById(R.id.layout_class_member));
        Activity memberList = AppSteps.opened(ClazzMemberListActivity.class);
        ListView memberRows = memberList.findViewById(R.id.lv_member);
        assertEquals(List.of("李老师", "Amy", "陈思远", "王小雨"), memberNames(memberRows));
        AppSteps.tap(memberRows.getChildAt(1));
        Activity home = AppSteps.opened(FZPersonHomeActivity.class);
        assertEquals("61004", home.getIntent().getStringExtra("uid"));
        home.finish();
        // The class's monitor (the served detail's level 2) edits the list from the title's subtitle: a touch on Amy's
        // check box picks her; delete asks the server to remove her, her row goes and no wait dialog stays up.
        AppSteps.tap(memberList.findViewById(R.id.tv_right_title));
        AppSteps.pass(() -> !memberRows.getChildAt(1).findViewById(R.id.cb_select).isShown());
        AppSteps.touchCentre(memberRows.getChildAt(1).findViewById(R.id.cb_select));
        Button delete = memberList.findViewById(R.id.btn_delete);
        assertTrue("Amy picked: " + delete.getText(), delete.getText().toString().endsWith("(1)"));
        AppSteps.tap(delete);
        AppSteps.waitWhile(() -> memberRows.getChildCount() > 3);
        assertEquals("61004", server.last("/groupMember/kick_member").params.get("del_uid"));
        assertEquals(List.of("李老师", "陈思远", "王小雨"), memberNames(memberRows));
        assertFalse("wait dialog left showing", ShadowDialog.getLatestDialog().isShowing());
        memberList.finish();
        classDetail.finish();

        // The first task's detail shows the served task; dubbing its first course and publishing hands it in.
        AppSteps.tap(tasks.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = AppSteps.opened(FZClassTaskDetailActivity.class, FZTaskDetailStudentFragment.class);
        AppSteps.waitWhile(() -> !shows(detail.getWindow().getDecorView(), "小猪佩奇 第二集 野餐"));
        assertEquals("9001", server.last("/class/group/studentTaskDetail").params.get("task_id"));
        assertTrue(shows(detail.getWindow().getDecorView(), "配音《小猪佩奇》第一集"));
        assertTrue(shows(detail.getWindow().getDecorView(), "小猪佩奇 第一集 泥坑"));
        RecyclerView courses = detail.findViewById(R.id.recycler_my_tasks);
        AppSteps.tap(courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_do));
        // Dubbing starts from the course's loaded detail and status (the status request answers after the detail; before
        // it the tap only shows the course's title): wait for both before the tap.
        Activity original = AppSteps.opened(ClassExerciseTaskOriginalVideoActivity.class);
        Fragment page = find(((FragmentActivity) original).getSupportFragmentManager().getFragments(), BaseOriginalVideoFragment.class);
        BaseOriginalVideoContract.Presenter video = ((BaseOriginalVideoFragment) page).presenter;
        AppSteps.waitWhile(() -> video.getVideoDetail() == null || !video.isFavorited());
        AppSteps.tap(original.findViewById(R.id.tv_start_dub));
        ShadowMediaMetadataRetriever.addMetadata(FZAppConstants.COURSE_DIR + "7101/7101_bg.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        AppSteps.opened(FZDubbingActivity.class);
        DubActivity dub = (DubActivity) AppSteps.opened(DubActivity.class);
        DubViewModel dubbing = new ViewModelProvider(dub).get(DubViewModel.class);
        ActivityDubBinding screen = DataBindingUtil.getBinding(((ViewGroup) dub.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> dubbing.videoPath.getValue() == null);
        DubbingTest.record(screen, true);
        AppSteps.tap(screen.actionText);
        AppSteps.tap(AppSteps.opened(DubPreviewActivity.class, DubPreviewFragment.class).findViewById(R.id.tv_publish_share));
        AppSteps.waitWhile(() -> server.last("/show/add") == null);
        JSONObject work = new JSONObject(server.last("/show/add").body);
        assertEquals("7101", work.getString("course_id"));
        assertEquals("9001", work.getString("class_task_id"));
        assertEquals("801", work.getString("class_group_id"));
        JSONObject result = new JSONObject(server.last("/class/group/wordContentUpload").body);
        assertEquals("9001", result.getString("task_id"));
        assertEquals("7101", result.getString("course_id"));
        assertTrue(new JSONObject(result.getString("sentences")).has("I am Peppa Pig."));

        // The class page's title action switches the identity: teacher is the first choice. The square shows it when its
        // class tab is chosen after the class page asked for it: the user goes to the groups tab and back.
        Fragment square = find(main.getSupportFragmentManager().getFragments(), SquareFragment.class);
        FragmentSquareBinding header = (FragmentSquareBinding) DataBindingUtil.findBinding(square.getView());
        AppSteps.tap(header.secondTab);
        AppSteps.tap(header.firstTab);
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(header.titleText);
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(2)).setValue(0);
        AppSteps.tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        AppSteps.waitWhile(() -> find(main.getSupportFragmentManager().getFragments(), FZClassTeacherClientFragment.class) == null);
        assertEquals("1", new JSONObject(server.last("/user/edit_member").body).getString("school_identity"));
        Fragment teacher = find(main.getSupportFragmentManager().getFragments(), FZClassTeacherClientFragment.class);
        AppSteps.waitWhile(() -> teacher.getView() == null || !shows(teacher.getView(), "新增视频：5"));
        assertTrue(teacher.isVisible());
        assertTrue(onScreen(teacher.getView(), "新增视频：5"));
        assertEquals("1", server.last("/class/group/new_task_list").params.get("type"));
        assertEquals("school_tch", server.last("/advert/lists").params.get("type"));
        assertTrue(server.received().stream().anyMatch(request -> request.path.equals("/class/group/chat_group")
                && request.params.entrySet().containsAll(Map.of("type", "1", "start", "0", "rows", "20").entrySet())));

        // A task of the teacher's opens its detail, which asks for the task's great shows; their 查看全部 lies in the window.
        AppSteps.tap(AppSteps.row(teacher.getView(), "新增视频：5"));
        Activity taskDetail = AppSteps.opened(FZClassTaskDetailActivity.class, FZTaskDetailTeacherFragment.class);
        AppSteps.waitWhile(() -> server.last("/class/group/excellentShowTop") == null);
        assertTrue("great shows asked", server.last("/class/group/excellentShowTop") != null);
        assertEquals("9001", server.last("/class/group/excellentShowTop").params.get("task_id"));
        assertTrue("查看全部 in the window", AppSteps.scrolledTo(taskDetail.findViewById(R.id.tv_great_show_more)).getGlobalVisibleRect(new Rect()));
        // Its 选择班级之星 puts a class star in each served student's row; the list, which doesn't scroll, shows them all.
        RecyclerView students = taskDetail.findViewById(R.id.recycler_student);
        AppSteps.waitWhile(() -> students.getChildCount() < 4);
        AppSteps.tap(AppSteps.scrolledTo(taskDetail.findViewById(R.id.tv_select_class_star)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the students' rows", 4, students.getChildCount());
        for (int i = 0; i < 4; i++) {
            View star = students.getChildAt(i).findViewById(R.id.image_view_set_star);
            assertTrue("row " + i + "'s class star", star.isShown() && star.getHeight() > 0 && star.getBottom() <= students.getChildAt(i).getHeight());
        }
        // A student's row opens their practice page, which scrolls to its 查看更多; tapped, it lists the served exercises.
        AppSteps.tap(students.getChildAt(0));
        Activity practice = AppSteps.opened(FZErrorWordActivity.class);
        RecyclerView exercises = practice.findViewById(R.id.recycler_practice);
        View more = practice.findViewById(R.id.tv_exercise_more);
        AppSteps.waitWhile(() -> exercises.getAdapter().getItemCount() < 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppSteps.tap(AppSteps.scrolledTo(more));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the served exercises", 4, exercises.getChildCount());
        practice.finish();
        taskDetail.finish();

        // The teacher's add task opens the add-task page, which shows the teacher's classes; its add tile offers the ways to
        // pick courses, the last of which opens the textbook plans.
        AppSteps.tap(teacher.getView().findViewById(R.id.tv_add_task));
        FragmentActivity addTask = AppSteps.opened(AddTaskActivity.class, AddTaskFragment.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(addTask.findViewById(R.id.rv_class), "英语兴趣班"));
        assertTrue(server.last("/class/group/chat_group").params.entrySet().containsAll(Map.of("type", "1", "start", "0", "rows", "100").entrySet()));
        AppSteps.tap(((RecyclerView) addTask.findViewById(R.id.rv_task)).getChildAt(0));
        AppSteps.waitWhile(() -> !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浏览同步教材"));
        ArrayList<View> plans = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(plans, "浏览同步教材", View.FIND_VIEWS_WITH_TEXT);
        AppSteps.tap(plans.get(0));

        // The textbook plans list the served plan, whose detail lists its course; the course's preview shows the course's
        // lines and its task control 加入作业 inside the window, which adds the course to the task.
        Activity taskPlans = AppSteps.opened(TaskPlanActivity.class);
        AppSteps.tap(AppSteps.row(taskPlans.findViewById(android.R.id.content), "三年级上册 Unit 1 小猪佩奇"));
        Activity plan = AppSteps.opened(TaskPlanDetailActivity.class, TaskPlanDetailFragment.class);
        AppSteps.waitWhile(() -> server.last("/class/group/schemeDetail") == null);
        assertEquals("5001", server.last("/class/group/schemeDetail").params.get("scheme_id"));
        GridView planCourses = ((FZSwipeRefreshGridView) plan.findViewById(R.id.sgv_task_plan_detail_course)).getGridView();
        AppSteps.waitWhile(() -> planCourses.getChildCount() == 0);
        // The grid lifts its loading view 800 ms after the courses came: the clock runs on while the user looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(planCourses.getChildAt(0));
        Activity preview = AppSteps.opened(VideoPreviewActivity.class, VideoPreviewFragment.class);
        // The lines list shows the course's lines in the window (the app ends each line with a '\r', which shows nothing).
        RecyclerView lines = preview.findViewById(R.id.rv_srt);
        AppSteps.waitWhile(() -> lines.getChildCount() < 3);
        List<String> shownLines = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            TextView line = lines.getChildAt(i).findViewById(R.id.tv_preview_srt_srt);
            if (line.isShown() && line.getGlobalVisibleRect(new Rect())) {
                shownLines.add(line.getText().toString().trim());
            }
        }
        assertEquals(List.of("I am Peppa Pig.", "I love muddy puddles.", "Let us jump in them."), shownLines);
        TextView addToTask = preview.findViewById(R.id.tv_bottom);
        assertEquals("加入作业", addToTask.getText().toString());
        AppSteps.tap(addToTask);
        assertEquals("移出作业", addToTask.getText().toString());
        // The plan opened again counts the course the task holds once: unticked, nothing is counted.
        preview.finish();
        plan.finish();
        AppSteps.tap(AppSteps.row(taskPlans.findViewById(android.R.id.content), "三年级上册 Unit 1 小猪佩奇"));
        Activity again = AppSteps.opened(TaskPlanDetailActivity.class, TaskPlanDetailFragment.class);
        GridView againCourses = ((FZSwipeRefreshGridView) again.findViewById(R.id.sgv_task_plan_detail_course)).getGridView();
        AppSteps.waitWhile(() -> againCourses.getChildCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(againCourses.getChildAt(0).findViewById(R.id.img_check));
        assertEquals("确定（0/10）", ((TextView) again.findViewById(R.id.tv_title_right)).getText().toString());
    }

    @Test
    public void monitorOfAClassWithNoMembersTapsEdit() {
        AppSteps.start();
        FZClassBean clazz = new FZClassBean();
        clazz.level = 2;
        Activity memberList = Robolectric.buildActivity(ClazzMemberListActivity.class, ClazzMemberListActivity.createIntent(
                RuntimeEnvironment.getApplication(), clazz, new ArrayList<>(), false)).setup().get();
        AppSteps.tap(memberList.findViewById(R.id.tv_right_title));
        assertFalse(memberList.findViewById(R.id.btn_delete).isShown());
    }

    private static List<String> memberNames(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static Fragment find(List<Fragment> fragments, Class<?> page) {
        for (Fragment fragment : fragments) {
            Fragment found = page.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager().getFragments(), page);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Whether the screen shows the text where the user sees it (in a view with room on the screen). */
    private static boolean onScreen(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(view -> view.isShown() && view.getGlobalVisibleRect(new Rect()));
    }
}
