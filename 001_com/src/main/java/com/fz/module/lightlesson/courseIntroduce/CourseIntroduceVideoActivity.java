/*
 * A full-screen player for one introduction video, whose URL arrives through router injection. It
 * plays the video with ExoPlayer from the URL returned by the video cache service, and closes
 * itself when playback ends or the back image is tapped. onCreate builds and prepares the player.
 * onPause saves whether playback should continue and then pauses, and onResume restores that
 * choice. onDestroy releases the player, and it is the last callback to touch it.
 */
package com.fz.module.lightlesson.courseIntroduce;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

@Route(path = "/lightLesson/courseIntroduceVideo")
public class CourseIntroduceVideoActivity extends BaseActivity {
    
    /**
     * Filled from the route's extras by the inject call in onCreate; with no name given, the extra
     * key is the field name.
     */
    @Autowired
    String videoUrl;
    
    private PlayerView playerView;
    
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    
    private SimpleExoPlayer player;
    
    private ImageView backButton;
    
    /**
     * Starts true so the first onResume after onCreate plays; after that it holds the
     * play-when-ready value saved in onPause.
     */
    private boolean resumePlayback = true;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_activity_course_introduce_video);
    
        // Must come before the media source is built, since that step reads both injected fields.
        Router.getInstance().inject(this);
        
        SystemBarHelper.tintStatusBar(this, Color.BLACK, 0);
        
        playerView = findViewById(R.id.player_view);
        
        backButton = findViewById(R.id.img_back);
        
        backButton.setOnClickListener(v -> {
            
            finish();
            
        });
        
        
        player = ExoPlayerFactory.newSimpleInstance(this);
        
        // When playback reaches the end, the activity finishes, which leads on to onDestroy
        // releasing the player.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                
                if (playbackState == Player.STATE_ENDED){
                    
                    finish();
                    
                }
                
            }
            
            @Override
            public void onLoadingChanged(boolean isLoading) {
                
                // Toggles the player view's buffering-indicator mode between its two int settings
                // as loading starts and stops.
                playerView.setShowBuffering(isLoading ? 1 : 0);
                
            }
        });
        
        // Playback begins on its own as soon as enough media is buffered.
        player.setPlayWhenReady(true);
        
        playerView.setUseController(true);
        
        playerView.setPlayer(player);
    
    
        
        // The package name serves as the user-agent string for the data source.
        DefaultDataSourceFactory dataSourceFactory
                = new DefaultDataSourceFactory(this, "" + getPackageName());
    
        // The stream is read from the cache service's URL for videoUrl, not from videoUrl
        // directly; the returned string is parsed into a Uri.
        ExtractorMediaSource videoSource
                = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(
                        mVideoCacheService.getCachedUrl(videoUrl)
                ));
        
        // Both flags reset position and state, so playback starts from the beginning with a fresh
        // timeline.
        player.prepare(videoSource, true, true);
        
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        
        player.setPlayWhenReady(resumePlayback);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        // Saved before pausing so the user's choice survives; if they had paused with the
        // controller, this reads false and onResume keeps the video paused.
        resumePlayback = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Frees the player's resources; the player must not be used after this.
        player.release();
    }
}
