package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.works.WorksMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.circle.main.SquareFragment;
import refactor.business.splash.FZSplashActivity;
import refactor.business.webview.ui.FZWebViewActivity;

/**
 * The start (jobs §0): launcher, privacy agreement on a first start, then the main screen with its four tabs, each
 * showing what the stand-in for the app's server served (data folder server/start, the README's start example).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartGoesThroughTheAgreementToTheMainScreenAndItsTabsShowWhatWasServed() {
        AppSteps.serve("start");
        assertTrue(RuntimeEnvironment.getApplication() instanceof IShowDubbingApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FZSplashActivity.class.getName(), launch.getComponent().getClassName());

        // First start: the splash stops at the gate and hands over to the agreement.
        Activity splash = Robolectric.buildActivity(FZSplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertFalse(FZPreferenceHelper.getInstance().isAgreePrivacy());

        Robolectric.buildActivity(PrivacyAgreementActivity.class, agreement).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppSteps.tap(dialog.findViewById(R.id.agree_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FZPreferenceHelper.getInstance().isAgreePrivacy());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZSplashActivity.class.getName(), again.getComponent().getClassName());

        // Agreed: the splash asks for its permissions, a guest gets no ad and goes on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(FZSplashActivity.class, again).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(FZMainActivity.class.getName(), main.getComponent().getClassName());

        FragmentActivity mainActivity = (FragmentActivity) Robolectric.buildActivity(FZMainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> tabs = new ArrayList<>();
        collect(mainActivity.getSupportFragmentManager().getFragments(), tabs);
        assertTrue(tabs.contains(FZTabHomeFragment.class));
        assertTrue(tabs.contains(HomeTabPlanFragment.class));
        assertTrue(tabs.contains(SquareFragment.class));
        assertTrue(tabs.contains(MyCenterFragment.class));
        assertEquals("首页", ((TextView) mainActivity.findViewById(R.id.text_home)).getText().toString());

        // Home: the course tabs of the served tab list, and on the first (recommend) tab the served module's courses.
        View home = mainActivity.findViewById(R.id.view_pager_19f2);
        AppSteps.waitWhile(() -> !AppSteps.shows(home, "Frozen: Let It Go"));
        for (String served : new String[] {"推荐课程", "动画配音", "电影片段", "热门配音", "Peppa Pig: Muddy Puddles", "Frozen: Let It Go"}) {
            assertTrue(served, AppSteps.shows(home, served));
        }

        // Plan, as a guest: the add-plan row comes only with a served advert, and a tap on the advert opens its page.
        AppSteps.tap(mainActivity.findViewById(R.id.layout_learn));
        RecyclerView plan = tab(mainActivity, HomeTabPlanFragment.class).getView().findViewById(R.id.recycle_view);
        AppSteps.waitWhile(() -> {
            plan.scrollToPosition(Math.max(0, plan.getAdapter().getItemCount() - 1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the next frame lays the rows out
            return plan.findViewById(R.id.img) == null;
        });
        assertTrue(AppSteps.shows(plan, "添加计划"));
        // the advert's served picture (on the row as it is now: the tab may refill its list while it loads)
        AppSteps.waitWhile(() -> plan.findViewById(R.id.img) == null || ((ImageView) plan.findViewById(R.id.img)).getDrawable() == null);
        AppSteps.tap(plan.findViewById(R.id.img));
        Intent advert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZWebViewActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("https://wap.app.example/plan/801", advert.getStringExtra("url"));

        // Square: its first child tab, the works feed, shows the served works one after another.
        AppSteps.tap(mainActivity.findViewById(R.id.layout_msg));
        Fragment square = tab(mainActivity, SquareFragment.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(square.getView(), "Zootopia: Try Everything"));
        Fragment works = tab(square.getChildFragmentManager().getFragments(), WorksMainFragment.class);
        assertTrue(AppSteps.shows(works.getView(), "配音小达人"));
        RecyclerView feed = list(works.getView(), "Zootopia: Try Everything");
        feed.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue(AppSteps.shows(feed, "The Lion King: Hakuna Matata"));
        assertTrue(AppSteps.shows(feed, "英语小树苗"));

        // Me, as a guest: the served modules and their entries.
        AppSteps.tap(mainActivity.findViewById(R.id.layout_me));
        View me = tab(mainActivity, MyCenterFragment.class).getView();
        AppSteps.waitWhile(() -> !AppSteps.shows(me, "设置"));
        for (String served : new String[] {"学习工具", "我的生词本", "学习报告", "更多服务", "兑换中心", "设置"}) {
            AppSteps.row(me, served);
        }
    }

    private static Fragment tab(FragmentActivity main, Class<? extends Fragment> tab) {
        return tab(main.getSupportFragmentManager().getFragments(), tab);
    }

    private static Fragment tab(List<Fragment> fragments, Class<? extends Fragment> tab) {
        for (Fragment fragment : fragments) {
            if (tab.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    /** The list under the view that shows the text. */
    private static RecyclerView list(View view, String text) {
        if (view instanceof RecyclerView && AppSteps.shows(view, text)) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i), text);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void collect(List<Fragment> fragments, List<Class<?>> out) {
        for (Fragment fragment : fragments) {
            out.add(fragment.getClass());
            collect(fragment.getChildFragmentManager().getFragments(), out);
        }
    }
}
