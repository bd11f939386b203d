/*
 * Fragment that plays a video and can loop one segment of it. playSegment seeks to a start point,
 * and when looping is requested this fragment, acting as a Runnable, polls the player every 100 ms
 * and jumps back to loopStart once the position reaches loopEnd. Tapping the video area pauses
 * playback, or restarts the last segment. The lifecycle methods forward start, resume and pause to
 * the player, and onDestroyView stops the polling and releases the player.
 */
package refactor.business.dub.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.media.video.VideoListenerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZScreenUtils;

public class FZDubbingVideoFragment extends FZBaseFragment implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * loopStart and loopEnd are in the units of getCurrentPosition and startAt. Both are 0 until
     * playSegment accepts a segment.
     */
    private int loopEnd;
    private int loopStart;
    private FZSimpleExoVideoView videoView;

    @Override
    public void setPresenter(Object obj) {
    }

    /**
     * The segment is ignored when the view is missing, either bound is negative, or start is not
     * less than end. For example, (3000, 3000) does nothing. Pending polls are removed first, so
     * only one poll chain runs at a time. A false third argument plays from i without looping.
     */
    public void playSegment(int i, int i2, boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 31551, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && this.videoView != null && i >= 0 && i2 >= 0 && i < i2) {
            this.videoView.removeCallbacks(this);
            this.loopStart = i;
            this.loopEnd = i2;
            this.videoView.startAt(i);
            if (z) {
                // This starts the poll loop in run, which then reschedules itself.
                this.videoView.postDelayed(this, 100);
            }
        }
    }

    @OnClick({2131296516})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31548, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.layout_video) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
            } else {
                // Before any segment has been accepted, both bounds are 0, so this call fails the
                // start-less-than-end check and the video stays paused.
                playSegment(this.loopStart, this.loopEnd, true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 31547, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewGroup viewGroup2 = (ViewGroup) layoutInflater.inflate(R.layout.fz_fragment_dubbing_video, viewGroup, false);
        ButterKnife.bind(this, viewGroup2);
        // The height is the screen width scaled by 210/375 with integer division. For example,
        // 1080 * 210 = 226800 and 226800 / 375 = 604.8, so the height is 604 px.
        viewGroup2.setLayoutParams(new ViewGroup.LayoutParams(-1, (FZScreenUtils.getScreenWidth(this.mActivity) * 210) / 375));
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        builder.setControllerVisible(false);
        builder.setListener(new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onProgress(int i, int i2) {
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onStateChanged(int i) {
                // None of the states reached here change anything in the fragment.
                if (!(i == FZMediaConstants.STATE_READY || i == FZMediaConstants.STATE_PLAYING || i == FZMediaConstants.STATE_RELEASED || i == FZMediaConstants.STATE_PAUSED)) {
                    int i2 = FZMediaConstants.BUFFER_END;
                }
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onError(String str) {
                if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 31558, new Class[]{String.class}, Void.TYPE).isSupported) {
                    FZMediaLog.logDebug(FZDubbingVideoFragment.this.TAG, "videoError: " + str);
                }
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onViewClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 31559, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A tap while the player is idle closes the screen through the base fragment's
                // finish.
                if (i == FZMediaConstants.STATE_IDLE) {
                    FZDubbingVideoFragment.this.finish();
                }
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onPause() {
                VideoListenerUtils.attachListener(this);
            }
        });
        this.videoView = builder.build(this.mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Index 0 puts the video beneath any views already in the layout, so views such as
        // layout_video stay on top to receive taps.
        viewGroup2.addView(this.videoView, 0, layoutParams);
        // The player is initialised here, but nothing plays until playSegment or the lifecycle
        // calls start it.
        this.videoView.initPlayer();
        return viewGroup2;
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31549, new Class[0], Void.TYPE).isSupported) {
            FZSimpleExoVideoView fZSimpleExoVideoView = this.videoView;
            if (fZSimpleExoVideoView != null) {
                // Removing the callbacks first stops run from touching a player that is being
                // released.
                fZSimpleExoVideoView.removeCallbacks(this);
                this.videoView.release();
            }
            super.onDestroyView();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31556, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            FZSimpleExoVideoView fZSimpleExoVideoView = this.videoView;
            if (fZSimpleExoVideoView != null) {
                // pauseIfVisible is the pause half of the pair with restart in onResume.
                fZSimpleExoVideoView.pauseIfVisible();
            }
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31555, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            FZSimpleExoVideoView fZSimpleExoVideoView = this.videoView;
            if (fZSimpleExoVideoView != null) {
                fZSimpleExoVideoView.restart();
            }
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31554, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            FZSimpleExoVideoView fZSimpleExoVideoView = this.videoView;
            if (fZSimpleExoVideoView != null) {
                fZSimpleExoVideoView.resumePlayerView();
            }
        }
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31546, new Class[0], Void.TYPE).isSupported) {
            try {
                // Once playback reaches loopEnd it seeks back to loopStart. For example, with
                // segment (2000, 5000) a poll that reads 5040 jumps to 2000. Polls made while
                // paused skip the jump but keep the loop alive.
                if (this.videoView != null && this.videoView.isPlaying() && this.videoView.getCurrentPosition() >= this.loopEnd) {
                    this.videoView.startAt(this.loopStart);
                }
                // The loop reschedules itself every 100 ms for as long as it runs, and stops only
                // when removeCallbacks is called in playSegment or onDestroyView.
                this.videoView.postDelayed(this, 100);
            } catch (Exception unused) {
            }
        }
    }
}
