package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.ugc.creation.CreationActivity;
import com.fz.ugc.edit.FZVideoEditActivity;
import com.fz.ugc.edit.FZVideoEditSubtitleActivity;
import com.fz.ugc.manager.DubbingVideoListFragment;
import com.fz.ugc.manager.UGCDraftsActivity;
import com.fz.ugc.manager.UGCDraftsFragment;
import com.fz.ugc.manager.UGCJoinActivity;
import com.fz.ugc.manager.VideoManagerActivity;
import com.fz.ugc.manager.VideoManagerFragment;
import com.fz.ugc.manager.VideoUploadActivity2;
import com.fz.ugc.videoselect.VSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlRequest;

import server.AppServer;

/**
 * J7: the app's link englishtalk://ugc_center opens the signed-in user's creation centre on the uploads served for
 * them, and its 草稿箱 opens the draft box, where a draft's edit opens its menu (删除 deletes that draft); its 问题, tapped again once the web links are served after a failure, opens the consult page. Its upload button, for a dubbing video, opens the video picker on the device's videos; the one the test gives,
 * picked there, opens in the editor, whose thumbnail strip, dragged, moves its time, whose play button plays it, whose 剪辑 opens its clip panel and whose export cuts it with ffmpeg; the cut's sound,
 * taken out with ffmpeg, is uploaded for recognition and the served subtitles show; a line's text, tapped, typed over and taken with 确定, stays in that line; a line being edited, deleted, closes the input row. Filled in under a new title and submitted, the cover
 * and the cut video are uploaded to the upload host the qiniu zone query names, and the post carries the title, the
 * chosen attribute, the copyright picked (原创: 1), the tags and the uploaded video's key; the activity handed on from an activity's page, taken off
 * with its delete (the form scrolls to it), is not posted (id 0).
 */
@RunWith(RobolectricTestRunner.class)
public class UgcCenterTest {

    static final String VIDEO = AppSteps.class.getResource("/server/UgcCenterTest/picked/park.mp4").getPath();

    @Test
    public void centreListsUploadsAndAPickedVideoIsCutAndUploadedUnderItsTitle() {
        AppServer server = AppSteps.start("UgcCenterTest");
        AppSteps.signIn("13800138000", "1234");
        // the user comes from an activity's page, which hands its activity (73) on to the upload form
        UGCJoinActivity.resultCode = "73";
        UGCJoinActivity.resultMessage = "城市配音赛";
        AppSteps.link("englishtalk://ugc_center");
        FragmentActivity centre = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);
        AppSteps.waitWhile(() -> find(centre.getSupportFragmentManager().getFragments()) == null);
        RecyclerView uploads = firstList(find(centre.getSupportFragmentManager().getFragments()).getView());
        AppSteps.waitWhile(() -> !listed(uploads, "公园里的小狗"));
        assertTrue(listed(uploads, "我的海底世界"));
        assertTrue(listed(uploads, "公园里的小狗"));
        AppSteps.waitWhile(() -> ((TextView) centre.findViewById(R.id.tv_uploads)).getText().length() == 0);
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_uploads)).getText().toString());
        // The centre's 草稿箱, below its page, opens the draft box; a draft's edit opens its menu, whose 删除 deletes that draft.
        AppSteps.tap(centre.findViewById(R.id.imgDraftBox));
        FragmentActivity drafts = AppSteps.opened(UGCDraftsActivity.class, UGCDraftsFragment.class);
        AppSteps.tap(AppSteps.row(drafts.findViewById(android.R.id.content), "海边的日落").findViewById(R.id.iv_edit));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSteps.row(menu, "编辑");
        AppSteps.tap(AppSteps.row(menu, "删除"));
        AppSteps.waitWhile(() -> server.last("/ugc/boxDel") == null);
        assertEquals("4101", server.last("/ugc/boxDel").params.get("id"));
        // 问题 asks the shared web links: not served, it opens nothing; served, a second tap opens the consult page.
        AppSteps.tap(centre.findViewById(R.id.tvQuestion));
        AppSteps.waitWhile(() -> ReflectionHelpers.getField(FZHtml5UrlRequest.getInstance(), "listener") != null);
        AppSteps.serve("UgcCenterTest/consult");
        AppSteps.tap(centre.findViewById(R.id.tvQuestion));
        assertEquals("https://wap.dubbing.example/ugc/consult", AppSteps.opened(FZWebViewActivity.class).getIntent().getStringExtra("url"));
        AppSteps.serve("UgcCenterTest");

        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
        // the device's media retriever reads the picked video's length (6 s)
        ShadowMediaMetadataRetriever.addMetadata(VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        AppSteps.tap(centre.findViewById(R.id.tv_select_video));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dubbing_video));
        Activity videos = AppSteps.opened(VSelectorActivity.class);
        assertTrue(AppSteps.shows(videos.findViewById(android.R.id.content), "00:06"));
        assertTrue(AppSteps.shows(videos.findViewById(android.R.id.content), "00:12"));
        AppSteps.tap(((RecyclerView) videos.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        AppSteps.waitWhile(() -> !videos.isFinishing());
        handBack(centre, shadowOf(videos).getResultIntent());
        Activity editor = AppSteps.opened(FZVideoEditActivity.class);
        // The editor's thumbnail strip lies inside the window: drawn to the left by the user's finger, it moves the time on.
        TextView time = editor.findViewById(R.id.tv_play_time);
        assertEquals("00:00/00:06", time.getText().toString());
        dragLeft(editor.findViewById(R.id.hsv_video_thumbnail_list));
        AppSteps.waitWhile(() -> time.getText().toString().startsWith("00:00"));
        // (the total after a seek is the player's own, unknown in Robolectric until its source has prepared)
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("00:01/"));
        // The editor's play button plays the clip: it is selected while the clip plays.
        View play = editor.findViewById(R.id.iv_play);
        AppSteps.tap(play);
        AppSteps.waitWhile(() -> !play.isSelected());
        assertTrue("the clip plays", play.isSelected());
        // The clip panel (its back, 分割 and 删除) stays closed until 剪辑 is tapped, and opens in its place; its back closes it.
        assertTrue("the clip panel closed", !editor.findViewById(R.id.ll_func).isShown() && !editor.findViewById(R.id.tv_cut).isShown());
        AppSteps.tap(editor.findViewById(R.id.tv_clip));
        assertTrue("the clip panel open", editor.findViewById(R.id.tv_cut).isShown());
        AppSteps.tap(editor.findViewById(R.id.iv_option_back));
        AppSteps.tap(editor.findViewById(R.id.tv_next));

        Activity subtitles = AppSteps.opened(FZVideoEditSubtitleActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(subtitles.findViewById(android.R.id.content), "It is a sunny day."));
        assertTrue(AppSteps.shows(subtitles.findViewById(android.R.id.content), "The dog runs in the park."));
        AppServer.Request audio = server.received().stream().filter(request -> request.host.equals("up.qiniu.com")).findFirst().get();
        assertTrue(uploadedFile(audio).startsWith("RIFF"));
        assertEquals(audio.params.get("key"), server.last("/ugc/identityAudioSrt").params.get("audio"));
        // 确定 shows only once a line's text is tapped to edit it: the text typed over it then stays in that line.
        View ok = subtitles.findViewById(R.id.btn_input_ok);
        assertTrue("确定 hidden until a line is picked", !ok.isShown());
        RecyclerView lines = subtitles.findViewById(R.id.rv_subtitle_list);
        View line = AppSteps.row(lines, "It is a sunny day.");
        int picked = lines.getChildAdapterPosition(line);
        AppSteps.tap(AppSteps.scrolledTo(line.findViewById(R.id.tv_en_subtitle)));
        ((EditText) subtitles.findViewById(R.id.et_subtitle_edit)).setText("It is a rainy day.");
        AppSteps.tap(ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("It is a rainy day.", ((TextView) lines.findViewHolderForAdapterPosition(picked).itemView.findViewById(R.id.tv_en_subtitle)).getText().toString());
        // A line being edited, deleted (删除), closes the input row with it.
        AppSteps.tap(AppSteps.scrolledTo(AppSteps.row(lines, "The dog runs in the park.").findViewById(R.id.tv_en_subtitle)));
        AppSteps.tap(subtitles.findViewById(R.id.tv_delete_subtitle));
        assertTrue("the input row closed with its line", !subtitles.findViewById(R.id.ll_input).isShown());
        // 存草稿, its save not served, takes its waiting dialog down.
        AppSteps.tap(subtitles.findViewById(R.id.tv_save));
        AppSteps.waitWhile(() -> server.last("/ugc/courseSave") == null);
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog().isShowing());
        assertFalse("the waiting dialog taken down", ShadowDialog.getLatestDialog().isShowing());
        AppSteps.tap(subtitles.findViewById(R.id.tv_next));

        Activity upload = AppSteps.opened(VideoUploadActivity2.class);
        AppSteps.tap(upload.findViewById(R.id.ll_video_attribute));
        AppSteps.waitWhile(() -> wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() < 2);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheels(picker).get(1).setValue(1);
        AppSteps.tap(labelled(picker, "确定"));
        ((EditText) upload.findViewById(R.id.et_video_title)).setText("公园里的一天");
        ((EditText) upload.findViewById(R.id.et_video_sub_title)).setText("小狗和晴天");
        ((EditText) upload.findViewById(R.id.et_video_brief)).setText("我自己拍的公园");
        AppSteps.tap(upload.findViewById(R.id.ll_video_tag));
        handBack(upload, new Intent().putExtra("tags", "公园,小狗"));
        // The activity handed on shows with its delete picture, below the form's fields: scrolled to, it takes the activity off.
        assertEquals("城市配音赛", ((TextView) upload.findViewById(R.id.tv_activity_name)).getText().toString());
        AppSteps.tap(AppSteps.scrolledTo(upload.findViewById(R.id.iv_activity_delete)));
        assertEquals("", ((TextView) upload.findViewById(R.id.tv_activity_name)).getText().toString());
        // The user marks the video as made by themself (原创): it is posted as original (copyright 1), not a reprint.
        AppSteps.tap(AppSteps.scrolledTo(upload.findViewById(R.id.rb_made)));
        AppSteps.tap(upload.findViewById(R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnConfirm));
        AppSteps.waitWhile(() -> server.last("/ugc/userCourseSave") == null);

        List<AppServer.Request> uploaded = server.received().stream().filter(request -> request.host.equals("up.qiniu.com")).collect(Collectors.toList());
        assertEquals(5, uploaded.size());
        assertEquals("ftyp", uploadedFile(uploaded.get(4)).substring(4, 8));
        String videoKey = uploaded.get(4).params.get("key");
        assertTrue(videoKey, videoKey.endsWith("52001v_1.mp4"));
        AppServer.Request posted = server.last("/ugc/userCourseSave");
        assertEquals("公园里的一天", posted.params.get("title"));
        assertEquals("21", posted.params.get("parent_nature_id"));
        assertEquals("2102", posted.params.get("nature_id"));
        assertEquals("公园,小狗", posted.params.get("tag"));
        assertEquals(videoKey, posted.params.get("video"));
        assertEquals("0", posted.params.get("ugc_activity_id"));
        assertEquals("1", posted.params.get("copyright"));
    }

    /** The creation ranking (its route), served a year with no periods yet, says so (本周排行榜统计中) instead of loading for good. */
    @Test
    public void creationRankOfAYearWithoutPeriodsShowsItsEmptyPage() {
        AppSteps.start("UgcCenterTest/noPeriods");
        ARouter.getInstance().build("/ugc/Creation").navigation(RuntimeEnvironment.getApplication());
        View page = AppSteps.opened(CreationActivity.class).findViewById(android.R.id.content);
        AppSteps.waitWhile(() -> !AppSteps.shows(page, "本周排行榜统计中"));
        assertTrue("the empty page", AppSteps.shows(page, "本周排行榜统计中"));
    }

    /** The result of the screen the activity started last for a result, handed back to it as Android would. */
    static void handBack(Activity activity, Intent result) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger laid on the middle of the strip, which lies whole inside the window, and drawn 150 px to the left. */
    static void dragLeft(View strip) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("the strip inside the window", strip.isShown() && strip.getGlobalVisibleRect(shown)
                && shown.width() == strip.getWidth() && shown.height() == strip.getHeight());
        long down = SystemClock.uptimeMillis();
        View root = strip.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, shown.exactCenterX() - step * 15, shown.exactCenterY(), 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, shown.exactCenterX() - 150, shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media store: the video the test gives (6 s) and another (12 s), newest first. */
    public static class DeviceVideos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor videos = new MatrixCursor(projection);
            videos.addRow(new Object[]{VIDEO, 6000L});
            videos.addRow(new Object[]{VIDEO.replace("park.mp4", "beach.mp4"), 12000L});
            return videos;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The start of the file the request uploaded, as text. */
    static String uploadedFile(AppServer.Request request) {
        int start = request.body.indexOf("\r\n\r\n", request.body.indexOf("filename=")) + 4;
        return request.body.substring(start, start + 8);
    }

    /** The number wheels under the view. */
    static List<NumberPicker> wheels(View view) {
        List<NumberPicker> wheels = new ArrayList<>();
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return wheels;
    }

    /** The text under the view that reads the given text. */
    static View labelled(View view, String text) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = labelled(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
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

    /**
     * A draft whose video the server no longer has (not found), tapped in the draft box, says the download failed
     * (下载失败) and takes its waiting dialog down, instead of opening the upload form on a video never fetched. Served,
     * it opens the form on its saved cover, which a save uploads.
     */
    @Test
    public void aDraftWhoseVideoIsNotFoundOpensNoForm() {
        AppServer server = AppSteps.start("UgcCenterTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://ugc_center");
        FragmentActivity centre = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);
        AppSteps.tap(centre.findViewById(R.id.imgDraftBox));
        FragmentActivity drafts = AppSteps.opened(UGCDraftsActivity.class, UGCDraftsFragment.class);
        View draft = AppSteps.row(drafts.findViewById(android.R.id.content), "海边的日落");
        AppSteps.serve("UgcCenterTest/noPeriods");
        AppSteps.tap(draft);
        AppSteps.waitWhile(() -> !"下载失败，请重新尝试!".equals(ShadowToast.getTextOfLatestToast()) && shadowOf(drafts).peekNextStartedActivity() == null);
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败，请重新尝试!", ShadowToast.getTextOfLatestToast());
        assertNull("no upload form", shadowOf(drafts).peekNextStartedActivity());
        assertFalse("the waiting dialog taken down", ShadowDialog.getLatestDialog().isShowing());
        // Served, it opens the form on its saved cover (120x90), which a save uploads, not the video's frame.
        AppSteps.serve("UgcCenterTest");
        AppSteps.tap(draft);
        Activity form = AppSteps.opened(VideoUploadActivity2.class);
        AppSteps.waitWhile(() -> server.last("/ugc/4101.jpg") == null);
        long shown = System.currentTimeMillis() + 3000;
        AppSteps.waitWhile(() -> System.currentTimeMillis() < shown);
        AppSteps.tap(form.findViewById(R.id.tv_save));
        AppSteps.waitWhile(() -> server.received().stream().noneMatch(request -> request.host.equals("up.qiniu.com")));
        String cover = server.received().stream().filter(request -> request.host.equals("up.qiniu.com")).findFirst().get().body;
        assertTrue("the saved cover uploaded", cover.contains("\u0008\u0000Z\u0000x"));
    }
}
