/*
 * Full-screen video player for a single dubbed work. The work arrives either directly as a
 * serialized DubbingArt extra or as a dubbing_id. With only an id, a GetCourseTask loads the
 * course in the background and the work is derived from it. Once a work is available,
 * initDataHolders builds a PlayerFragment pointed at the video and adds it to the fl_video
 * container; http URLs are first proxied through the cache server. The fragment's screen-size
 * callbacks switch orientation, the fullscreen flag and the status bar color as the player enters
 * or leaves full screen.
 */
package com.prilavex.peiyin.space.dubbingart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.peiyin.Room.Course.PlayerFragment;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.task.GetCourseTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.FZLog;

public class ShowVideoActivity extends BaseActivity{
	
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set to this activity in onCreate before initParams, because the load task and the toasts use
	 * it.
	 */
	private Activity activity;
	/**
	 * Either taken from the intent or built later from the loaded course. initDataHolders
	 * dereferences it, so it must be set first.
	 */
	private DubbingArt dubbingArt;
	private int dubbingId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26354, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
		super.onCreate(savedInstanceState);
		setContentView(2131493007);
		hideToolbar();
		setLightStatusBar(false);
		FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0F);
		activity = this;
		initParams();
        // Stops any playback in the shared audio play manager after player setup has been started.
        FZAudioPlayManager.getInstance().stop();
	}

	private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26355, new Class[0], void.class).isSupported) {
            return;
        }
        // A direct DubbingArt extra wins; the id is only used when that extra is absent.
        dubbingArt = (DubbingArt) getIntent().getSerializableExtra("dubbing_art");
		dubbingId = getIntent().getIntExtra("dubbing_id", 0);
        if (dubbingArt == null) {
            // An id of 0 or below, including the default when the extra is missing, produces only
            // an error toast and no player.
            if (dubbingId > 0) {
                new GetCourseTask(activity, new OnLoadFinishListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onLoadFinished(String task, Object obj) {
                        if (PatchProxy.proxy(new Object[]{task, obj}, this, changeQuickRedirect, false, 26359, new Class[]{String.class, Object.class}, void.class).isSupported) {
                        } else if (obj != null) {
                            try {
                                ShowVideoActivity.this.dubbingArt = DubbingArt.getDubbingArtFromCourse((Course) obj, ShowVideoActivity.this.dubbingId);
                                ShowVideoActivity.this.initDataHolders();
                            } catch (Exception cce) {
                                FZLog.logError(ShowVideoActivity.class.getSimpleName(), "init player failed: " + cce);
                                ToastUtils.show(activity, 2131824085);
                            }
                        }
                    }
                }, dubbingId).execute(new Void[0]);
            } else {
                ToastUtils.show(activity, 2131824085);
            }
        } else {
            initDataHolders();
        }
    }

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26356, new Class[0], void.class).isSupported) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        String videoUrl;
        // Remote http or https URLs are rewritten through the proxy cache server. Any other value,
        // such as a local path, is passed to the player unchanged.
        if (this.dubbingArt.video.startsWith("http")) {
            videoUrl = IShowDubbingApplication.getProxyCacheServer(null).getProxyUrl(this.dubbingArt.video);
            FZLog.logError(ShowVideoActivity.class.getSimpleName(), "proxy-Video-Url: " + videoUrl);
            args.putSerializable("play_media_info", new PlayMediaInfo(false, null, videoUrl, null, this.dubbingArt.subtitle_en, this.dubbingArt.pic));
        } else {
            args.putSerializable("play_media_info", new PlayMediaInfo(false, null, this.dubbingArt.video, null, this.dubbingArt.subtitle_en, this.dubbingArt.pic));
            FZLog.logError(ShowVideoActivity.class.getSimpleName(), "Video-Url: " + this.dubbingArt.video);
        }
        args.putBoolean("is_full", true);
        PlayerFragment playerFragment = new PlayerFragment();
        playerFragment.setArguments(args);
        playerFragment.setOnScreenSizeChangeListener(new PlayerFragment.OnScreenSizeChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onExitFullScreen(ViewGroup viewGroup) {
                if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 26361, new Class[]{ViewGroup.class}, void.class).isSupported) {
                    return;
                }
                // Orientation value 1 is portrait. When leaving full screen from landscape, the
                // fullscreen window flag (1024) is cleared and portrait is requested again. The
                // status bar returns to black in either case.
                if (ShowVideoActivity.this.activity.getResources().getConfiguration().orientation != 1) {
                    ShowVideoActivity.this.getWindow().clearFlags(1024);
                    ShowVideoActivity.this.setRequestedOrientation(1);
                }
                FZSystemBarHelper.applyStatusBarColor(ShowVideoActivity.this, Color.BLACK, 0.0F);
            }

            @Override
            public void onEnterFullScreen(View rootView) {
                if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 26360, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The player root is stretched to match the parent in both directions, since -1 is
                // MATCH_PARENT.
                rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                // Entering full screen requests landscape (0) and sets the fullscreen flag only
                // when starting from portrait. The status bar is then given color 0, which is
                // fully transparent.
                if (ShowVideoActivity.this.activity.getResources().getConfiguration().orientation == 1) {
                    ShowVideoActivity.this.setRequestedOrientation(0);
                    ShowVideoActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                FZSystemBarHelper.applyStatusBarColor(ShowVideoActivity.this, 0, 0.0F);
            }
        });
        playerFragment.setTitle(this.dubbingArt.course_title);
        ft.add(R.id.fl_video, playerFragment);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 26357, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Only forwards to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Intent for a work already in hand, so the player can be built without loading.
     */
    public static Intent createIntent(Context context, DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingArt}, null, changeQuickRedirect, true, 26352, new Class[]{Context.class, DubbingArt.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent(context, ShowVideoActivity.class);
            intent.putExtra("dubbing_art", dubbingArt);
            return intent;
        }
    }

    /**
     * Intent carrying only the id, so the course is fetched in the background before the player
     * appears.
     */
    public static Intent createIntentById(Context context, int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(id)}, null, changeQuickRedirect, true, 26353, new Class[]{Context.class, int.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent(context, ShowVideoActivity.class);
            intent.putExtra("dubbing_id", id);
            return intent;
        }
    }

}
