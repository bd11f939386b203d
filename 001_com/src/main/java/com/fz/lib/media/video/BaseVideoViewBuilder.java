/*
 * Collects display options and optional control components, then build() fills in a simple top
 * bar, bottom bar, loading view and play icon wherever none is set. It copies every option onto
 * the given video view and initialises it. Setters return the builder, so calls can be chained
 * before the single build() call.
 */
package com.fz.lib.media.video;

import android.content.Context;

import com.fz.lib.media.impl.BottomBar;
import com.fz.lib.media.impl.BottomBarListener;
import com.fz.lib.media.impl.LoadingView;
import com.fz.lib.media.impl.PlayIconControl;
import com.fz.lib.media.impl.TopBar;
import com.fz.lib.media.impl.TopBarListener;
import com.fz.lib.media.impl.VideoCommonListener;
import com.fz.lib.media.vh.SimpleBottomBar;
import com.fz.lib.media.vh.SimpleLoadingView;
import com.fz.lib.media.vh.SimplePlayIconControl;
import com.fz.lib.media.vh.SimpleTopBar;

public class BaseVideoViewBuilder<T extends BaseVideoView> {
    private boolean showTopBar = true;
    private boolean showBottomBar = true;
    /**
     * Both hide delays default to 3 * 1000 = 3000 and are copied unchanged to the view in build().
     */
    private long controlHideDelay = 3 * 1000;
    private long loadingHideDelay = 3 * 1000;
    private boolean showControls = true;
    private boolean showLoading = true;
    private boolean fullScreen = false;
    private boolean keepScreenOn = false;
    /**
     * Default speed choices; build() hands this same array object to the view, so a later change
     * to one is seen by the other.
     */
    private float[] playbackSpeeds = {1.0f, 1.25f, 1.5f};
    private String title;

    private TopBar topBar;
    private BottomBar bottomBar;
    private LoadingView loadingView;
    private PlayIconControl playIconControl;
    private TopBarListener topBarListener;
    private BottomBarListener bottomBarListener;
    private VideoCommonListener commonListener;

    public BaseVideoViewBuilder() {
    }

    public BaseVideoViewBuilder<T> setLoadingHideDelay(long loadingHideDelay) {
        this.loadingHideDelay = loadingHideDelay;
        return this;
    }

    public BaseVideoViewBuilder<T> setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
        return this;
    }

    public BaseVideoViewBuilder<T> setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
        return this;
    }

    public BaseVideoViewBuilder<T> setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public BaseVideoViewBuilder<T> setShowControls(boolean showControls) {
        this.showControls = showControls;
        return this;
    }

    public BaseVideoViewBuilder<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public BaseVideoViewBuilder<T> setBottomBarListener(BottomBarListener bottomBarListener) {
        this.bottomBarListener = bottomBarListener;
        return this;
    }

    public BaseVideoViewBuilder<T> setCommonListener(VideoCommonListener commonListener) {
        this.commonListener = commonListener;
        return this;
    }

    /**
     * Fills in and returns the same t that was passed in. Default components created here stay
     * stored in this builder, so a second build() call, even for another view, hands over those
     * same instances rather than new ones.
     */
    public T build(Context context, T t) {
        // 添加控制View
        if (showTopBar && topBar == null) {
            topBar = new SimpleTopBar(context);
        }
        if (showBottomBar && bottomBar == null) {
            bottomBar = new SimpleBottomBar(context);
        }
        if (loadingView == null) {
            loadingView = new SimpleLoadingView(context);
        }
        if (playIconControl == null) {
            playIconControl = new SimplePlayIconControl(context);
        }
        t.title = title;
        t.showTopBar = showTopBar;
        t.showBottomBar = showBottomBar;
        t.controlHideDelay = controlHideDelay;
        t.loadingHideDelay = loadingHideDelay;
        t.showControls = showControls;
        t.showLoading = showLoading;
        t.fullScreen = fullScreen;
        t.keepScreenOn = keepScreenOn;
        t.playbackSpeeds = playbackSpeeds;
        t.topBar = topBar;
        t.bottomBar = bottomBar;
        t.loadingView = loadingView;
        t.playIconControl = playIconControl;
        t.topBarListener = topBarListener;
        t.bottomBarListener = bottomBarListener;
        t.commonListener = commonListener;

        // 构建初始化
        t.init();
        return t;
    }
}
