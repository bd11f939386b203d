/*
 * Shows a short video clip with a cover image, a tap-to-pause control bar, a seek bar and
 * elapsed/total time labels, and can repeat one segment of the video over and over. onCreateView
 * binds the views, sizes the root view and installs a prepared-listener that fades the cover out,
 * sets the total time and starts a once-per-second progress loop. updateProgress seeks to a
 * segment, starts playback and, when asked, starts a 100 ms loop that jumps back to the segment
 * start whenever playback reaches the segment end. Both loops run on one weak handler by reposting
 * themselves, and they share the stopped flag and the segment fields. play, pause, stop and
 * setLoading are the controls seen from outside.
 */
package refactor.business.dub.view;

import com.prilavex.peiyin.R;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Formatter;
import java.util.Locale;

import refactor.FZApplicationCompat;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZWeakHandler;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZVideoFragment extends FZBaseFragment implements FZIVideoView {
    /**
     * Static hook passed to every PatchProxy.proxy call; whenever the proxy result reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_root)
        View mLayoutRoot;
    @BindView(R.id.vv)
        VideoView mVideoView;
    @BindView(R.id.img_cover)
        ImageView mImgCover;
    @BindView(R.id.pb)
        ProgressBar mProgressBar;
    @BindView(R.id.layout_control)
        LinearLayout mLayoutControl;
    @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
    @BindView(R.id.sb)
        SeekBar mSbPlayer;
    @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
    @BindView(R.id.img_play)
        ImageView mImgPlay;
    @BindView(R.id.img_back)
        protected ImageView mImgBack;
    @BindView(R.id.img_error_report)
        protected ImageView mImgErrorReport;
    Unbinder unbinder;

    /**
     * Set only in onPrepared, so it stays null until the first video is prepared; setLoading
     * checks for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * This buffer is shared by formatter, and formatTime clears and reuses it on every call
     * instead of allocating a new one.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private FZIVideoView.OnActionListener actionListener;
    /**
     * Set by stop and cleared by play; while true, the progress loop stops reposting and
     * setLoading leaves the volume unchanged.
     */
    private boolean stopped;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31785, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        View view = inflater.inflate(R.layout.dub_fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Gives the root view full width and a 375:210 aspect; for example, a 1080 px wide screen
        // gives 1080*210/375 = 604 px of height after integer division.
        mLayoutRoot.setLayoutParams(new ViewGroup.LayoutParams(-1, FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) * 210 / 375));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 31797, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZVideoFragment.this.mediaPlayer = mp;
                mImgCover.animate().alpha(0).setDuration(300).start();
                mProgressBar.setVisibility(View.GONE);
                mTvEndTime.setText(formatTime(mediaPlayer.getDuration()));
                // The seek bar's max is the duration in milliseconds, so the positions set by the
                // progress loop map one to one onto it.
                mSbPlayer.setMax(mediaPlayer.getDuration());
                // Looping is turned on here, so without a segment loop the whole video starts
                // again from the start when it ends.
                mp.setLooping(true);

                // This sends the first message 2, which starts the once-per-second progress loop;
                // no other code path starts that loop.
                handler.sendDelayedMessage(Message.obtain(handler.getHandler(), 2), 1000);
            }
        });

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        mTvStartTime.setText(formatTime(0));
        mTvEndTime.setText(formatTime(0));

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding clears the view fields and releases the binding made in onCreateView.
        unbinder.unbind();

        // Both loops repost themselves, and the progress loop touches views with no null check, so
        // pending messages must be removed once the views are unbound.
        handler.removeMessages(2);
        handler.removeMessages(1);
    }

    /**
     * Converts milliseconds to h:mm:ss, or mm:ss when under one hour; 3725000 gives 3725 s, so 1
     * h, 2 min, 5 s and "1:02:05", while 65000 gives "01:05". Fractions of a second are truncated.
     */
    private String formatTime(long timeLength) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timeLength)}, this, changeQuickRedirect, false, 31795, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        int totalSeconds = (int) (timeLength / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Without clearing the buffer first, each format call would append to the text from the
        // previous call.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Runs two self-reposting loops. Message 1 repeats the current segment and fires every 100 ms;
     * message 2 updates the time label and seek bar once a second.
     */
    private FZWeakHandler handler = new FZWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31798, new Class[]{Message.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }

            switch (msg.what) {
                case 1:
                    // Counts time since the last seek in assumed 100 ms steps, not by the actual
                    // delay between messages; it is compared with seekSpan to detect a segment
                    // that ended early.
                    elapsedTicks += 100;
                    //播放到片段末尾时跳回片段起点
                    if (mVideoView != null && mVideoView.isPlaying() && mVideoView.getCurrentPosition() >= seekEnd) {
                        // Segment 5000–8000 gives seekSpan 3000; if the end is reached after 2500
                        // ticks, the first adjustment moves the start back by 500 to 4500, and
                        // each later early end moves it back another 200, to 4300 and so on.
                        if (seekSpan - elapsedTicks > 0) {
                            //片段提前播完时把起点往前调：首次按差值调整，之后每次调整200毫秒
                            if (adjustCount > 0) {
                                seekPosition = seekPosition - 200;
                            } else {
                                adjustCount++;
                                seekPosition = seekPosition - (seekSpan - elapsedTicks);
                            }
                            seekPosition = seekPosition < 0 ? 0 : seekPosition;
                        }
                        // The tick counter restarts at each jump back, so the next pass is
                        // measured from the new start.
                        elapsedTicks = 0;
                        mVideoView.seekTo(seekPosition);
                    }

                    // This repost is not conditional, so the segment loop keeps running until
                    // updateProgress or onDestroyView removes message 1.
                    Message msg2_1 = Message.obtain();
                    msg2_1.what = 1;
                    handler.sendDelayedMessage(msg2_1, 100);
                    break;
                case 2:
                    try {
                        // Once stopped, this loop ends; play does not restart it, and only
                        // onPrepared sends a new message 2.
                        if (!stopped) {
                            mTvStartTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
                            mSbPlayer.setProgress(mediaPlayer.getCurrentPosition());

                            Message msg2 = Message.obtain();
                            msg2.what = 2;
                            handler.sendDelayedMessage(msg2, 1000);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Start and end of the repeated segment in milliseconds. Both stay 0 until updateProgress sets
     * them, and seekPosition is moved earlier by the segment loop.
     */
    private int seekPosition;
    private int seekEnd;
    private int elapsedTicks;

    /**
     * adjustCount tells the first early-end adjustment apart from later ones; seekSpan is the
     * segment length the ticks are compared against.
     */
    private int adjustCount;
    private int seekSpan;

    @OnClick({R.id.img_back, R.id.layout_root, R.id.img_error_report})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31794, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_error_report:
                if (actionListener != null) {
                    actionListener.onSecondaryAction();
                }
                break;
            case R.id.layout_root:
                if (mLayoutControl != null) {
                    // The control bar is visible only after pause and hidden by play, so its
                    // visibility is the paused state this tap toggles.
                    if (mLayoutControl.getVisibility() == View.VISIBLE) {
                        // Before any updateProgress, both bounds are 0, so start < end fails and a
                        // tap just resumes with play.
                        if (seekPosition >= 0 && seekEnd >= 0 && seekPosition < seekEnd) {
                            updateProgress(seekPosition, seekEnd, true);
                        } else {
                            play();
                        }
                    } else {
                        pause();
                    }
                }
                break;
            case R.id.img_back:
                if (actionListener != null) {
                    actionListener.onPrimaryAction();
                }
                break;
        }
    }

    /**
     * The presenter argument is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setVideoPath(String videoPath) {
        if (PatchProxy.proxy(new Object[]{videoPath}, this, changeQuickRedirect, false, 31790, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mImgCover != null) {
            mImgCover.setAlpha(1f);
            mProgressBar.setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(this, mImgCover, videoPath);
        }
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31787, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mVideoView != null) {
            mVideoView.setVideoPath(title);
        }
    }

    @Override
    public void updateProgress(int position, int end, boolean autoPlay) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(end), new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31789, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Negative bounds, an empty range or a reversed range, or views already unbound, leave the
        // current playback untouched.
        if (mVideoView == null || position < 0 || end < 0 || position >= end) {
            return;
        }
        // Removing any pending message 1 keeps the segment loop to a single chain, even when
        // updateProgress is called repeatedly.
        handler.removeMessages(1);
        seekPosition = position;
        seekEnd = end;
        elapsedTicks = 0;
        seekSpan = end - position;
        adjustCount = 0;
        mVideoView.seekTo(seekPosition);
        play();
        // With autoPlay false, playback starts at the position but the end is not watched, so play
        // continues past the segment.
        if (autoPlay) {
            handler.sendDelayedMessage(Message.obtain(handler.getHandler(), 1), 100);
        }
    }

    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mVideoView != null) {
            stopped = false;
            mVideoView.start();

            // Hiding the control bar marks the fragment as playing for the tap handler.
            mLayoutControl.setVisibility(View.GONE);
            mImgPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mVideoView != null) {
            // Showing the control bar marks the fragment as paused for the tap handler; the
            // segment loop keeps ticking but only acts while the video is playing.
            mLayoutControl.setVisibility(View.VISIBLE);
            mImgPlay.setVisibility(View.VISIBLE);
            mVideoView.pause();
        }
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mVideoView != null) {
            // Setting stopped ends the progress loop at its next tick and blocks volume changes in
            // setLoading.
            stopped = true;
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31793, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Mutes playback while loading and restores full volume afterwards; before the first
            // onPrepared, or after stop, nothing changes, and a player in the wrong state is only
            // logged.
            if (mediaPlayer != null && !stopped) {
                if (loading) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1, 1);
                }
            }
        } catch (IllegalStateException e) {
            FZLog.logError(e.getMessage());
        }
    }
}
