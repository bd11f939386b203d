package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilavex.peiyin.databinding.FragmentSquareBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import refactor.business.circle.main.SquareFragment;
import refactor.business.schoolClass.view.fragment.FZClassStudentClientFragment;
import refactor.business.schoolClass.view.fragment.FZClassTeacherClientFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import server.AppServer;

/**
 * J25: the link englishtalk://class_group brings a signed-in student to the circle tab's class page, which shows the
 * served classes and the served tasks; switching to the teacher identity (sent to the stand-in) shows the teacher's
 * page with the served tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassTest {

    @Test
    public void studentAndTeacherSeeTheServedClassesAndTasks() {
        AppServer server = AppSteps.start("SchoolClassTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13500135000", "1234");
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://class_group").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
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


        // The class page's title action switches the identity: teacher is the first choice.
        Fragment square = find(main.getSupportFragmentManager().getFragments(), SquareFragment.class);
        ((FragmentSquareBinding) DataBindingUtil.findBinding(square.getView())).titleText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(2)).setValue(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        AppSteps.waitWhile(() -> find(main.getSupportFragmentManager().getFragments(), FZClassTeacherClientFragment.class) == null);
        assertEquals("1", server.last("/school/getIdentityUser").params.get("school_identity"));
        Fragment teacher = find(main.getSupportFragmentManager().getFragments(), FZClassTeacherClientFragment.class);
        AppSteps.waitWhile(() -> teacher.getView() == null || !shows(teacher.getView(), "新增视频：5"));
        assertTrue(teacher.isVisible());
        assertTrue(shows(teacher.getView(), "三年级二班"));
        assertEquals("1", server.last("/class/group/new_task_list").params.get("type"));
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
}
