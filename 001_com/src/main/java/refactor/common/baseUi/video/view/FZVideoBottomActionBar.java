/*
 * Bottom control bar with a play button, played and total time labels and a seek bar. setContext
 * runs from the base constructor and inflates the layout, binds the views and builds the time
 * formatter and the UpdateProgressRunnable. While scheduled, that runnable asks the callback for
 * the current position every 500 ms, moves the seek bar and played time, and reports the position
 * back. scheduleProgressUpdate and stopProgressUpdate start and stop this loop, and a seek bar
 * drag pauses it until 500 ms after release. Clicks and drag start and stop go to the callback.
 */
package refactor.common.baseUi.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;

public class FZVideoBottomActionBar extends FZVideoActionBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * This field, the formatter fields and the bound views are assigned inside the superclass
     * constructor via setContext, so they must have no initializers, which would overwrite them
     * afterwards.
     */
    private UpdateProgressRunnable progressRunnable;
    @BindView(2131302616)
    public ImageView video_play_control;
    @BindView(2131302617)
    public TextView video_played_time;
    @BindView(2131302626)
    public TextView video_total_time;
    @BindView(2131302613)
    public SeekBar video_hSeekBar;
    private FZVideoBottomActionBarCallback callBack;
    private StringBuilder formatBuilder;
    private Formatter formatter;

    public FZVideoBottomActionBar(Context context) {
        super(context);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FZVideoBottomActionBar(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setContext(Context context) {
        super.setContext(context);
        inflateLayout(2131493951);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        showAnimRes = 2130772012;
        hideAnimRes = 2130772013;
        int hideDelay = FZVideoView.hideDelay;
        // Set after inflateLayout, because the seek bar is bound there.
        video_hSeekBar.setOnSeekBarChangeListener(this);
        progressRunnable = new UpdateProgressRunnable();
    }

    private String formatTime(long millis) {
        // Example: 3,725,000 ms is 3725 s, giving "1:02:05"; 65,000 ms is 65 s, giving "01:05".
        // The shared builder is emptied first because the Formatter appends to it.
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public void scheduleProgressUpdate(int delay) {
        // Returns early if the runnable has not been built yet; otherwise any pending run is
        // removed first, so only one loop is queued.
        if (progressRunnable == null) {
            return;
        }
        stopProgressUpdate();
        if (delay > 0) {
            postDelayed(progressRunnable, delay);
        } else {
            post(progressRunnable);
        }
    }

    // 201: play/pause button, 202: full screen button
    @OnClick({2131302616, 2131302628})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps each view id to a button code for the callback; an unknown id sends nothing.
        int id = v.getId();
        switch (id) {
            case 2131302628:
                if (callBack != null) {
                    callBack.onButtonClick(v, 202);
                }
                break;
            case 2131302616:
                if (callBack != null) {
                    callBack.onButtonClick(v, 201);
                }
                break;
            default:
                break;
        }
        // Click tracking runs for every click, after the callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here, because the polling runnable sets the played time
        // itself.
        if (fromUser) {
            setPlayedTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (callBack != null) {
            callBack.onTrackingChanged(true, seekBar);
        }
        // Polling pauses so the runnable's setProgress does not move the thumb while the user
        // drags it.
        stopProgressUpdate();
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callBack != null) {
            callBack.onTrackingChanged(false, seekBar);
        }
        // Polling resumes 500 ms after release, after the callback has been told tracking ended.
        postDelayed(progressRunnable, 500);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    public void setCallBack(FZVideoBottomActionBarCallback callBack) {
        this.callBack = callBack;
    }

    public void setMaxProgress(int duration) {
        video_hSeekBar.setMax(duration);
    }

    public void setPlayedTime(long playedTime) {
        video_played_time.setText(formatTime(playedTime));
    }

    public void setProgress(int progress) {
        video_hSeekBar.setProgress(progress);
    }

    public void setTotalTime(long totalTime) {
        video_total_time.setText(formatTime(totalTime));
    }

    @Override
    public void setVideoStatus(int currStatus) {
        super.setVideoStatus(currStatus);
        // States 1, 2 and 3 get the first icon; every other value gets the second.
        if ((currStatus == 1) || (currStatus == 3)
            || (currStatus == 2)) {
            video_play_control.setImageResource(2131231705);
        } else {
            video_play_control.setImageResource(2131231692);
        }
    }

    public void stopProgressUpdate() {
        if (progressRunnable != null) {
            removeCallbacks(progressRunnable);
        }
    }

    public class UpdateProgressRunnable implements Runnable {

        private UpdateProgressRunnable() {
        }

        @Override
        public void run() {
            // The runnable reposts itself only inside this check, so once the callback is null the
            // loop ends after at most one more run.
            if (callBack != null) {
                int progress = callBack.getCurrentPosition();
                setProgress(progress);
                setPlayedTime(progress);
                callBack.onProgressUpdate(progress);
                // Reposting every 500 ms keeps the loop going until stopProgressUpdate removes it
                // or the callback is cleared.
                postDelayed(progressRunnable, 500);
            }
        }
    }

    public interface FZVideoBottomActionBarCallback {

        void onButtonClick(View v, int buttonId);

        int getCurrentPosition();

        void onTrackingChanged(boolean istracking, SeekBar seekBar);

        void onProgressUpdate(int progress);
    }
}
