/*
 * An abstract FrameLayout that a subclass fills with a player: the subclass supplies playback
 * control and a core view, and init() stacks that core view under an optional play icon, top bar
 * and bottom bar according to the package-private settings fields. init() reads those fields once,
 * so they must be set before it runs; changing them later does not redo the layout.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fz.lib.media.impl.BottomBar;
import com.fz.lib.media.impl.BottomBarListener;
import com.fz.lib.media.impl.LoadingView;
import com.fz.lib.media.impl.PlayIconControl;
import com.fz.lib.media.impl.TopBar;
import com.fz.lib.media.impl.TopBarListener;
import com.fz.lib.media.impl.VideoCommonListener;

/**
 * A video view: the player's core view with optional controls on top. BaseVideoViewBuilder fills
 * the settings and then calls init().
 */
public abstract class BaseVideoView extends FrameLayout {
    String title;
    boolean showTopBar;
    boolean showBottomBar;
    long controlHideDelay;
    long loadingHideDelay;
    boolean showControls;
    boolean showLoading;
    boolean fullScreen;
    boolean keepScreenOn;
    float[] playbackSpeeds;
    /**
     * The control views may be null, and init() skips any that are.
     */
    TopBar topBar;
    BottomBar bottomBar;
    LoadingView loadingView;
    PlayIconControl playIconControl;
    TopBarListener topBarListener;
    BottomBarListener bottomBarListener;
    VideoCommonListener commonListener;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getDuration();

    public abstract int getCurDuration();

    public abstract void seekTo(int mSec);

    public abstract boolean isPlaying();

    public abstract void start();

    public abstract void stop();

    public abstract boolean setVolume(float volume);

    /**
     * Declared as Object so a subclass may return a core that is not a View; init() adds it only
     * when it is one.
     */
    public abstract Object getCoreView();

    public abstract boolean isFullScreen();

    /**
     * Puts the core view under the controls and attaches the controls that are switched on.
     */
    void init() {
        setKeepScreenOn(keepScreenOn);
        Object core = getCoreView();
        // The core goes in at index 0 so the controls added afterwards draw above it; the parent
        // check keeps a second init() from adding a view that already has a parent, which addView
        // rejects.
        if (core instanceof View && ((View) core).getParent() == null) {
            addView((View) core, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (showControls && playIconControl != null) {
            playIconControl.attachTo(this);
            // A tap on the play icon toggles playback through the subclass's isPlaying(), stop()
            // and start().
            playIconControl.getPlayIconView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPlaying()) {
                        stop();
                    } else {
                        start();
                    }
                }
            });
        }
        // Every control needs showControls as well as its own flag; the bars are pinned to the top
        // and bottom edges at their wrapped height.
        if (showControls && showTopBar && topBar != null && topBar.getRootView().getParent() == null) {
            LayoutParams topParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topParams.gravity = android.view.Gravity.TOP;
            addView(topBar.getRootView(), topParams);
        }
        if (showControls && showBottomBar && bottomBar != null && bottomBar.getRootView().getParent() == null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.BOTTOM;
            addView(bottomBar.getRootView(), params);
        }
    }
}
