/*
 * Shows one video full screen. buildJump gives callers the launcher for this screen. onCreate
 * builds a VideoView in code, attaches the system media controls, makes it the whole content, then
 * starts playing the URI read from the "video_url" extra.
 */
package com.fz.module.dub.originalVideo.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.service.utils.OriginJump;

/**
 * Plays a knowledge-point video (the "video_url" extra) full screen with the system media controls.
 */
public class KnowpointVideoActivity extends BaseActivity {

    public static OriginJump buildJump(Context context) {
        return new OriginJump(context, KnowpointVideoActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        // The launcher must put a "video_url" string extra, because Uri.parse does not accept
        // null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        videoView.start();
    }
}
