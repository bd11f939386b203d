package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.ugc.edit.FZSmallVideoEditActivity;
import com.fz.ugc.manager.SmallVideoUploadActivity;
import com.fz.ugc.manager.VideoManagerActivity;
import com.fz.ugc.manager.VideoManagerFragment;
import com.fz.ugc.videoselect.VSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import server.AppServer;

/**
 * J7, small video: the creation centre's upload button, for a small video, opens the video picker; the video the test
 * gives, picked there, opens in the small-video editor, whose next step cuts it with ffmpeg and opens the publish
 * form. Given a title, an attribute and tags, and an activity chosen and deleted again, and submitted, the cover and the
 * cut video go to the upload host the qiniu zone query names, and the small video's post carries the title typed, the
 * attribute, the tags, the video's key and no activity (id 0). The form's close asks first, its answers in words.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoUploadTest {

    @Test
    public void aPickedSmallVideoIsCutAndPostedUnderItsTitle() throws Exception {
        AppServer server = AppSteps.start("SmallVideoUploadTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://ugc_center");
        Activity centre = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);

        // The video picked has a space in its name, as a user's file may: it is still cut (ffmpeg gets its path whole).
        MyTrip.video().getParentFile().mkdirs();
        Files.copy(new File(UgcCenterTest.VIDEO).toPath(), MyTrip.video().toPath());
        Robolectric.setupContentProvider(MyTrip.class, MediaStore.AUTHORITY);
        ShadowMediaMetadataRetriever.addMetadata(MyTrip.video().getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        AppSteps.tap(centre.findViewById(R.id.tv_select_video));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_small_video));
        Activity videos = AppSteps.opened(VSelectorActivity.class);
        AppSteps.tap(((RecyclerView) videos.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        AppSteps.waitWhile(() -> !videos.isFinishing());
        UgcCenterTest.handBack(centre, shadowOf(videos).getResultIntent());
        Activity editor = AppSteps.opened(FZSmallVideoEditActivity.class);
        // Its timeline, from the first layout, drags over one thumbnail (84dp) a second of the picked video's 6 s.
        int thumbnail = Math.round(84 * editor.getResources().getDisplayMetrics().density);
        assertEquals("the timeline's length past the window", 6 * thumbnail, editor.findViewById(R.id.ll_video_thumbnail_list).getWidth()
                - editor.findViewById(R.id.hsv_video_thumbnail_list).getWidth());
        AppSteps.tap(editor.findViewById(R.id.tv_next));

        Activity upload = AppSteps.opened(SmallVideoUploadActivity.class);
        AppSteps.tap(upload.findViewById(R.id.ll_nature_tag));
        AppSteps.waitWhile(() -> UgcCenterTest.wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() < 2);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UgcCenterTest.wheels(picker).get(0).setValue(1);
        AppSteps.tap(UgcCenterTest.labelled(picker, "确定"));
        assertEquals("趣味,动物", ((TextView) upload.findViewById(R.id.tv_nature_tags)).getText().toString());
        ((EditText) upload.findViewById(R.id.et_video_title)).setText("小狗的早晨");
        AppSteps.tap(upload.findViewById(R.id.ll_video_tag));
        UgcCenterTest.handBack(upload, new Intent().putExtra("tags", "小狗,早晨"));
        // An activity chosen on the activity page (handed back) shows with its delete picture, which takes it off again.
        AppSteps.tap(upload.findViewById(R.id.ll_activity));
        UgcCenterTest.handBack(upload, new Intent().putExtra("id", "61").putExtra("title", "夏日配音赛"));
        assertEquals("夏日配音赛", ((TextView) upload.findViewById(R.id.tv_activity_name)).getText().toString());
        AppSteps.tap(upload.findViewById(R.id.iv_activity_delete));
        assertEquals("", ((TextView) upload.findViewById(R.id.tv_activity_name)).getText().toString());
        // The close asks first, as the form is not saved, with its two answers in words (closed again: the user stays).
        AppSteps.tap(upload.findViewById(R.id.iv_close));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue("the close asks", leave.isShowing() && AppSteps.shows(leave.getWindow().getDecorView(), "返回将不保存操作，是否返回"));
        assertTrue("its answers read 取消 and 确定", AppSteps.shows(leave.getWindow().getDecorView(), "取消")
                && AppSteps.shows(leave.getWindow().getDecorView(), "确定"));
        leave.dismiss();
        AppSteps.tap(upload.findViewById(R.id.tv_submit));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mBtnConfirm));
        AppSteps.waitWhile(() -> server.last("/ugc/miniCourseSave") == null);

        List<AppServer.Request> uploaded = server.received().stream().filter(request -> request.host.equals("up.qiniu.com")).collect(Collectors.toList());
        assertEquals(2, uploaded.size());
        assertEquals("ftyp", UgcCenterTest.uploadedFile(uploaded.get(1)).substring(4, 8));
        String videoKey = uploaded.get(1).params.get("key");
        assertTrue(videoKey, videoKey.endsWith("52001v_1.mp4"));
        AppServer.Request posted = server.last("/ugc/miniCourseSave");
        assertEquals("小狗的早晨", posted.params.get("title"));
        assertEquals("32", posted.params.get("parent_nature_id"));
        assertEquals("3201", posted.params.get("nature_id"));
        assertEquals("小狗,早晨", posted.params.get("tag"));
        assertEquals(videoKey, posted.params.get("video"));
        assertEquals(uploaded.get(0).params.get("key"), posted.params.get("pic"));
        assertEquals("0", posted.params.get("ugc_activity_id"));
    }

    /** In a time zone half an hour off UTC, the picker and the small-video editor still read the picked video's 6 s. */
    @Test
    public void lengthsReadAsDurationsInAHalfHourZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        AppSteps.start("SmallVideoUploadTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://ugc_center");
        Activity centre = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);
        Robolectric.setupContentProvider(UgcCenterTest.DeviceVideos.class, MediaStore.AUTHORITY);
        ShadowMediaMetadataRetriever.addMetadata(UgcCenterTest.VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        AppSteps.tap(centre.findViewById(R.id.tv_select_video));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_small_video));
        Activity videos = AppSteps.opened(VSelectorActivity.class);
        assertTrue("the picker reads 00:06", AppSteps.shows(videos.findViewById(android.R.id.content), "00:06"));
        AppSteps.tap(((RecyclerView) videos.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        AppSteps.waitWhile(() -> !videos.isFinishing());
        UgcCenterTest.handBack(centre, shadowOf(videos).getResultIntent());
        Activity editor = AppSteps.opened(FZSmallVideoEditActivity.class);
        assertEquals("00:00/00:06", ((TextView) editor.findViewById(R.id.tv_play_time)).getText().toString());
        TimeZone.setDefault(zone);
    }

    /** The device's media store with one video, the test's own (6 s), named "my trip.mp4" by the user. */
    public static class MyTrip extends UgcCenterTest.DeviceVideos {
        static File video() {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "my trip.mp4");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor videos = new MatrixCursor(projection);
            videos.addRow(new Object[]{video().getPath(), 6000L});
            return videos;
        }
    }
}
