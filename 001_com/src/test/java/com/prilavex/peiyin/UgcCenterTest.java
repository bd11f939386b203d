package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.ugc.manager.DubbingVideoListFragment;
import com.fz.ugc.manager.UGCDraftsActivity;
import com.fz.ugc.manager.VideoManagerActivity;
import com.fz.ugc.manager.VideoManagerFragment;
import com.fz.ugc.manager.VideoUploadActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import refactor.business.webview.intercept.UgcIntercept;
import server.AppServer;

/**
 * J7: the app's link englishtalk://ugc_center opens the signed-in user's creation centre on the uploads served for
 * them; its draft box lists the served drafts, and a draft opens on its upload form with the draft's video (the test's
 * file, fetched from the stand-in): submitted under a new title, the cover and the video are uploaded to the upload
 * host the zone query names, and the post carries the title and the uploaded video's key.
 */
@RunWith(RobolectricTestRunner.class)
public class UgcCenterTest {

    @Test
    public void centreListsUploadsAndADraftIsUploadedUnderItsNewTitle() {
        AppServer server = AppSteps.start("UgcCenterTest");
        AppSteps.signIn("13800138000", "1234");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        new UgcIntercept().intercept(main, "englishtalk://ugc_center", new HashMap<>());
        FragmentActivity centre = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);
        AppSteps.waitWhile(() -> find(centre.getSupportFragmentManager().getFragments()) == null);
        RecyclerView uploads = firstList(find(centre.getSupportFragmentManager().getFragments()).getView());
        AppSteps.waitWhile(() -> !listed(uploads, "公园里的小狗"));
        assertTrue(listed(uploads, "我的海底世界"));
        assertTrue(listed(uploads, "公园里的小狗"));
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_uploads)).getText().toString());

        centre.findViewById(R.id.imgDraftBox).performClick();
        Activity drafts = AppSteps.opened(UGCDraftsActivity.class);
        RecyclerView draftList = firstList(drafts.findViewById(android.R.id.content));
        AppSteps.waitWhile(() -> !listed(draftList, "下雨天"));
        assertTrue(listed(draftList, "小猫钓鱼"));
        draftList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        draftList.getLayoutManager().findViewByPosition(0).performClick();

        Activity upload = AppSteps.opened(VideoUploadActivity2.class);
        EditText title = upload.findViewById(R.id.et_video_title);
        AppSteps.waitWhile(() -> title.getText().length() == 0);
        assertEquals("小猫钓鱼", title.getText().toString());
        title.setText("小猫钓到了鱼");
        upload.findViewById(R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnConfirm).performClick();
        AppSteps.waitWhile(() -> server.last("/ugc/userCourseSave") == null);

        List<AppServer.Request> uploaded = server.received().stream().filter(request -> request.host.equals("up.qiniu.com")).collect(Collectors.toList());
        assertEquals(2, uploaded.size());
        assertEquals("[file]", uploaded.get(1).parts.toString());
        String videoKey = uploaded.get(1).params.get("key");
        assertTrue(videoKey, videoKey.endsWith("52001v_1.mp4"));
        AppServer.Request posted = server.last("/ugc/userCourseSave");
        assertEquals("小猫钓到了鱼", posted.params.get("title"));
        assertEquals(videoKey, posted.params.get("video"));
    }

    private static Fragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment found = fragment instanceof DubbingVideoListFragment && fragment.getView() != null ? fragment
                    : find(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first list under the view. */
    private static RecyclerView firstList(View view) {
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list = firstList(((ViewGroup) view).getChildAt(i));
        }
        return list;
    }

    /** Whether a row of the list, scrolled to each in turn, shows the given text. */
    private static boolean listed(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shown(list, text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a text the screen shows under the view reads the given text. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
