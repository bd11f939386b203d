package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import aptintent.lib.AptIntent;
import com.prilavex.peiyin.services.DownloadCourseService;
import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.settings.view.FZSettingsFragment;
import refactor.service.db.dao.FZCourseTitleDao;
import server.AppServer;

/**
 * J32: at the start the app downloads the served course list to its storage (its course-title service, over the
 * download library's stand-in) and keeps the courses for the search; the served version equal to the installed one
 * (code 1) asks for no update; once the server serves a newer one, checking for updates in the settings shows the
 * update dialog with the served notes. The hot-patch check at the start asks for the patch of this build (its version
 * code and the hash its build put in the apk), fetches the served patch and has it checked, and applies none of it:
 * the app's methods go on running their own bodies (the settings and the update dialog below).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void courseListIsDownloadedPatchIsCheckedNotAppliedAndOnlyANewerVersionShowsTheUpdate() {
        AppServer server = AppSteps.start("UpdateTest");
        Application app = RuntimeEnvironment.getApplication();
        AppSteps.waitWhile(() -> server.last("/basic/hotUpdateInfo") == null);
        assertEquals("1", server.last("/basic/hotUpdateInfo").params.get("versionCode"));
        assertEquals("1746fa5177a12168ceb890624c942732", server.last("/basic/hotUpdateInfo").params.get("hashCode"));
        // The app's patch check copies the downloaded patch to where Robust loads it from.
        File served = new File(UpdateTest.class.getResource("/server/UpdateTest/cdn.media.example/patch/patch_1_1.jar").getPath());
        File checked = new File(app.getCacheDir(), "robust/patch_temp.jar");
        AppSteps.waitWhile(() -> checked.length() < served.length());
        assertEquals(served.length(), checked.length());

        AppSteps.runStartedService(DownloadCourseService.class);
        AppSteps.waitWhile(() -> FZCourseTitleDao.getInstance().searchByKey("Frozen").size() < 3);
        assertNotNull(server.last("/search/course_titles.json"));
        List<String> titles = new ArrayList<>();
        for (FZCourseTitle title : FZCourseTitleDao.getInstance().searchByKey("Frozen")) {
            titles.add(title.title);
        }
        assertTrue(titles.containsAll(List.of("Frozen: Let It Go", "Frozen: Do You Want to Build a Snowman", "Frozen Songs")));
        // The served version's answer has been taken in once its splash time (3 s) is kept.
        AppSteps.waitWhile(() -> FZPreferenceHelper.getInstance().getSplashAdvertShowTime() != 3);
        assertTrue(updateDialogs().isEmpty());

        AppServer.serve(new File(UpdateTest.class.getResource("/server/UpdateTest/released").getPath()));
        Activity main = ((IShowDubbingApplication) app).getCurrentActivity();
        main.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(main));
        Activity settings = AppSteps.opened(FZSettingsActivity.class, FZSettingsFragment.class);
        // The user scrolls the settings down to the row.
        View check = settings.findViewById(R.id.rl_version_update);
        check.requestRectangleOnScreen(new Rect(0, 0, check.getWidth(), check.getHeight()), true);
        AppSteps.tap(check);
        // The settings page handles a tap 300 ms after it (on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppSteps.waitWhile(() -> updateDialogs().isEmpty());
        Dialog update = updateDialogs().get(0);
        assertEquals("1. 配音评分更准确\n2. 修复了下载的问题", ((TextView) update.findViewById(R.id.content)).getText().toString());
        assertEquals("android", server.last("/show/get_version").params.get("app"));
    }

    private static List<Dialog> updateDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.button_two) != null && dialog.findViewById(R.id.content) != null) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    @Test
    public void courseListThatFailsToDownloadOrParseIsDroppedAndItsServiceStops() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = DownloadCourseService.createIntent(app, "https://cdn.media.example/search/course_titles.json", 1718000000);
        File cache = new File(Constants.coursesDir + "/cache");
        // A cut-off course list is read and fails: the downloaded file goes and the service stops.
        AppSteps.serve("UpdateTest/malformed");
        Service parsed = Robolectric.buildService(DownloadCourseService.class, start).create().startCommand(0, 1).get();
        AppSteps.waitWhile(() -> !shadowOf(parsed).isStoppedBySelf());
        assertTrue("stopped", shadowOf(parsed).isStoppedBySelf());
        assertFalse("cache file deleted", cache.exists());
        // The course list is not served (HTTP 404): the service stops as well.
        AppSteps.serve("UpdateTest/released");
        Service failed = Robolectric.buildService(DownloadCourseService.class, start).create().startCommand(0, 1).get();
        AppSteps.waitWhile(() -> !shadowOf(failed).isStoppedBySelf());
        assertTrue("stopped", shadowOf(failed).isStoppedBySelf());
    }
}
