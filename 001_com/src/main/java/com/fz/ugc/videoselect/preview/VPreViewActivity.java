package com.fz.ugc.videoselect.preview;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fz.lib.base.activity.BaseActivity;

/**
 * Plays the video at the "path" extra full screen, with the system media controls.
 */
public class VPreViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
