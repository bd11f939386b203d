/*
 * A hold-to-talk button that records a voice clip while the finger is down. A press starts
 * recording on a background AsyncTask through the shared AudioFileManager singleton and shows a
 * status dialog. Sliding outside the button switches the dialog to a cancel state. Release, or the
 * 10-second limit, runs a stop task that either deletes the file or passes its path and duration
 * to the send listener. Amplitude and elapsed-second callbacks go through postMessage to a Handler
 * that updates the dialog. The flags pressed, lastPressed, timeUp, recordTaskRunning and stopping
 * tie the touch events to these tasks, and setUserService must be called before the first
 * recording starts.
 */
package com.fz.module.minivideo.common.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.AudioFileManager;
import com.fz.module.minivideo.common.IAudioAmplitudeCallback;
import com.fz.module.minivideo.common.IAudioMesageCallback;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 录音按钮
 */
public class AudioRecorderView extends AppCompatButton {
    /**
     * Receives 11113 after a start task reports success and 11114 after each stop task finishes.
     */
    public interface IAudioRecorderListener {
        void onRecordEvent(int eventType);
    }

    /**
     * Called only when the stop was meant to send, the clip lasted at least 1 second, and the file
     * exists and is not empty.
     */
    public interface ISendAudioBtnClickListener {
        void onSendAudio(String recordPath, int duration);
    }

    /**
     * Notified at the top of every startRecord call, before the task exists, whether or not
     * recording then succeeds.
     */
    public interface RecordListener {
        public void onRecordStart();
    }

    /**
     * startRecord puts its uid into the file name, so it must be set before a press gets past the
     * permission check.
     */
    private UserService userService;
    private Dialog recordDialog;
    private ImageView statusImage;
    private TextView statusText;
    private AsyncTask recordTask;
    private AudioFileManager audioFileManager;
    //录音文件保存的路径
    private String recordPath;
    /**
     * True from the start task's onPreExecute until its onPostExecute or onCancelled. A release
     * while it is still true means recording had not begun, so the clip is never sent.
     */
    private boolean recordTaskRunning = false;
    /**
     * True while a stop task runs; handleRelease uses it to avoid starting a second stop in that
     * window.
     */
    private boolean stopping = false;
    //从开始录音到结束录音没有拖动手指到按钮外面，会一直保持true
    private boolean lastPressed = false;
    //整个录音时间段，只在按钮内和按钮组外切换
    private boolean pressed = false;
    /**
     * Set when the 10-second limit has already stopped the recording, so the following release
     * does nothing; each press resets it.
     */
    private boolean timeUp = false;
    private IAudioRecorderListener audioRecorderListener;
    private ISendAudioBtnClickListener sendAudioBtnClickListener;
    private RecordListener recordListener;
    /**
     * Amplitude is forwarded only while the finger is inside the button, so the level image does
     * not overwrite the cancel state.
     */
    private IAudioAmplitudeCallback amplitudeCallback = amplitude ->
     {
         if (pressed) {
             postMessage(11111, amplitude);
         }
     };
    /**
     * Ticks are forwarded while the finger is inside, but the 10-second tick is forwarded even
     * outside, so the time limit still stops the recording.
     */
    private IAudioMesageCallback messageCallback = (which, elapsedSeconds) ->
     {
         if (pressed || elapsedSeconds == 10) {
             postMessage(11112, elapsedSeconds);
         }
     };
    /**
     * Created with the Looper of the thread that builds the view. Message 11111 carries an
     * amplitude and 11112 carries elapsed seconds, both in arg1.
     */
    private Handler messageHandler = new Handler(message -> {

        switch (message.what) {
            case 11111:
                updateAmplitude(message.arg1);
                break;
            case 11112:
                updateCountdown(message.arg1);
                break;
            default:
                break;
        }
        return false;
    });
    private boolean initialized = false;
    /**
     * Passed as the second argument of startRecording.
     */
    private boolean im = false;

    public AudioRecorderView(Context context) {
        super(context);
        init();
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setAudioRecorderListener(IAudioRecorderListener audioRecorderListener) {
        this.audioRecorderListener = audioRecorderListener;
    }

    public void setIm(boolean isgroup) {
        this.im = isgroup;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setSendAudioBtnClickListener(ISendAudioBtnClickListener sendAudioBtnClickListener) {
        this.sendAudioBtnClickListener = sendAudioBtnClickListener;
    }

    public void setUserService(UserService cardService) {
        this.userService = cardService;
    }

    /**
     * 初始化
     */
    private void init() {

        if (initialized) return;
        initialized = true;

        audioFileManager = AudioFileManager.getInstance();

        initDialog();
    }

    private void initDialog() {

        if (recordDialog != null) {
            return;
        }

        // Created once and cannot be closed by touching outside, so only the release or time-up
        // path dismisses it.
        recordDialog = new Dialog(getContext(), R.style.module_minivideo_RecordDialogStyle);
        recordDialog.setCanceledOnTouchOutside(false);
        recordDialog.setContentView(createDialogView());

        WindowManager.LayoutParams params = recordDialog.getWindow().getAttributes();

        //宽高可设置具体大小
        params.width = FZUtils.dpToPx(getContext(), 145);
        // The width is a fixed 145 dp converted to pixels, and the height follows the content.
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        recordDialog.getWindow().setAttributes(params);
    }

//=====================================dialog 变换状态============================================

    /**
     * 两个状态是否有变化
     */
    private boolean isStateChanged() {
        // True when the last move crossed the button edge and the display has not yet caught up.
        return pressed != lastPressed;
    }

    /**
     * 显示取消发送语音状态
     */
    private void showCancelState() {

        statusImage.setImageLevel(9);
        statusText.setText(R.string.module_minivideo_recording_cancel);

        setText(R.string.module_minivideo_press_to_speak);
    }

    /**
     * 显示录音时间太短状态
     */
    private void showShortTimeState() {

        statusImage.setImageLevel(1);
        statusText.setText(R.string.module_minivideo_speak_time_short);

        setText(R.string.module_minivideo_press_to_speak);
    }

    /**
     * 取消录音，dismiss dialog
     */
    private void dismissRecordDialog() {

        setText(R.string.module_minivideo_press_to_speak);
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
    }

    /**
     * 显示录音状态
     */
    private void showRecordingState() {

        statusImage.setImageLevel(2);
        statusText.setTextColor(getResources().getColor(R.color.c3));
        statusText.setText(R.string.module_minivideo_recording_now);

        setText(R.string.module_minivideo_recording_now2);

        // Both flags are set so that the next move compares against an inside state and does not
        // report a change.
        pressed = true;
        lastPressed = true;
    }

    private void updateCountdown(int elapsedSeconds) {
        // At 10 seconds the recording stops, and is sent unless the finger is outside the button.
        // The button is reset here because the finger may still be down, and timeUp makes the
        // coming release a no-op.
        if (elapsedSeconds == 10) {
            // stopRecord reads the send decision from pressed, so it runs before pressed is
            // cleared.
            stopRecord(pressed);

            pressed = false;
            setPressed(false);
            setBackgroundResource(R.drawable.module_minivideo_btn_bg_c7_normal);
            timeUp = true;
            ToastUtils.show(R.string.module_minivideo_talk_out_time);
        }

        statusImage.setImageLevel(2 );
        // The text shows the seconds left, e.g. 7 elapsed shows "3s" and 10 elapsed shows "0s".
        statusText.setText((10 - elapsedSeconds) + "s");
    }

    private void updateAmplitude(int amplitude) {
        if (!pressed)
            return;
        // The level is offset by one, e.g. amplitude 3 selects image level 4.
        statusImage.setImageLevel(amplitude + 1);
    }

//------------------recording event---------------------------------

    /**
     * 请求录音和存储权限
     */
    public boolean requestPermissions(Context context) {

        List<FZPermissionItem> perms = new ArrayList<>();
        perms.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        perms.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // handlePress treats a true result as a reason to abandon the press. The listener
        // callbacks are empty, so nothing resumes the press once permission is granted.
        return FZPermissionUtils.getInstance().requestPermissions(
         context,
         perms,
         new FZSimplePermissionListener() {
             @Override
             public void onGranted() {
             }


             @Override
             public void onDenied() {
             }
         }
        );

    }

    /**
     * 开始录音
     */
    private void startRecord() {

        if (recordListener != null) {
            recordListener.onRecordStart();
        }

        // A start task that is still running is cancelled before a new one is created, so only one
        // task records at a time.
        if (!MiniVideoUtils.isTaskFinished(recordTask)) {
            MiniVideoUtils.cancelTask(recordTask);
        }

        // The name joins the formatted date, the user's uid and the raw millisecond value, so two
        // recordings by one user in the same millisecond would share a file.
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        //record file name
        String filename = MiniVideoUtils.formatDate(millis) + "_" + userService.getUid() + "_" + millis + ".amr";
        // recordPath is written here on the main thread, where stopRecord later reads it.
        recordPath = MiniVideoUtils.getCacheRootPath(getContext()) + "/" + filename;
        // Copied to a final local so that the background task records to this path even if a later
        // press reassigns recordPath.
        final String path = recordPath;

        recordTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                recordTaskRunning = true;
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                // Returning false skips the 11113 event; onPostExecute still clears
                // recordTaskRunning.
                if (audioFileManager == null) {
                    return false;
                }

                if (path == null || path.isEmpty()) {
                    FZLogger.debug("AudioRecorderView", "startRecord mRecordPath == null");
                    return false;
                }

                // The callbacks are registered again on every start because releaseCallbacks may
                // have cleared them from the shared manager.
                audioFileManager.setAmplitudeCallback(amplitudeCallback);
                audioFileManager.setMessageCallback(messageCallback);

                boolean started = audioFileManager.startRecording(path, im);
                if (!started) {
                    return false;
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // The 11113 event is sent only when startRecording reported success.
                if (result && audioRecorderListener != null)
                    audioRecorderListener.onRecordEvent(11113);

                recordTaskRunning = false;
            }

            @Override
            protected void onCancelled() {
                // AsyncTask calls onCancelled instead of onPostExecute after cancel, so the flag
                // must also be cleared here.
                recordTaskRunning = false;
                super.onCancelled();
            }

        };

        // THREAD_POOL_EXECUTOR lets start and stop tasks run in parallel rather than queue on the
        // default serial executor.
        recordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 停止录音
     *
     * @param shouldSend 是否应该发送
     */
    private void stopRecord(final boolean shouldSend) {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                FZLogger.debug("AudioRecorderView", "stopRecord onPreExecute");
                stopping = true;

                // The duration is checked before stopping, so a clip shorter than 1 second shows
                // the short-time state at once.
                if (audioFileManager.getElapsedSeconds() < 1) {
                    showShortTimeState();
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                FZLogger.debug("AudioRecorderView", "stopRecord doInBackground ");

                if (audioFileManager != null) {
                    audioFileManager.stopRecording();
                }

                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                FZLogger.debug("AudioRecorderView", "stopRecord onPostExecute result " + result);

                // The dialog closes whatever the outcome.
                dismissRecordDialog();

                // A clip under 1 second, or one released outside, is deleted on a separate pool
                // thread. For example, releasing outside at 4 seconds gives shouldSend false and
                // deletes the file.
                if (audioFileManager.getElapsedSeconds() < 1 || !shouldSend) {
                    FZLogger.info("AudioRecorderView", "stopRecord 录音成功时,录音时间小于1秒......");
                    Executors.newCachedThreadPool().execute(() -> {
                        FZUtils.deleteFile(recordPath);
                    });
                } else {
                    File audioFile = new File(recordPath);
                    // A missing or empty file counts as a failed recording: a toast is shown and
                    // the file is removed.
                    if (!audioFile.exists() || audioFile.length() < 1) {
                        ToastUtils.show("录音失败，请重试");
                        Executors.newCachedThreadPool().execute(() -> {
                            FZUtils.deleteFile(recordPath);
                        });
                    } else {
                        if (sendAudioBtnClickListener != null) {
                            sendAudioBtnClickListener.onSendAudio(
                             recordPath,
                             audioFileManager.getElapsedSeconds()
                            );
                        }
                    }
                }

                // stopping is cleared before the 11114 event, so a listener reacting to it can
                // start another stop.
                stopping = false;

                if (audioRecorderListener != null) {
                    audioRecorderListener.onRecordEvent(11114);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 触摸事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handlePress(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleRelease(event, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                handleRelease(event, true);
                break;
            default:
                break;
        }
        // Every event is consumed so that this view keeps receiving the moves and the release of
        // the gesture.
        return true;
    }

    private void handlePress(MotionEvent event) {

        if (requestPermissions(getContext())) {
            return;
        }

        // Any playback through the shared manager stops before recording starts.
        if (AudioFileManager.getInstance().playing) {
            AudioFileManager.getInstance().stopPlayer();
        }

        //重置完成状态
        timeUp = false;
        showRecordingState();
        recordDialog.show();

        // A new start task is created only when none is still starting.
        if (!recordTaskRunning) {
            startRecord();
        }

        setPressed(true);
    }

    private void handleMove(MotionEvent event) {

        // The flags differ here only after time-up or a release cleared pressed while lastPressed
        // stayed true; moves then keep the pressed look but no longer switch states.
        if (pressed != lastPressed) {
            setPressed(true);
            setBackgroundResource(R.drawable.module_minivideo_btn_bg_c7_normal);
        } else {
            // Whether the finger is inside is recomputed on every move, and the dialog changes
            // only when this crosses the edge.
            this.pressed = isTouchInside(event);

            if (isStateChanged()) {
                if (pressed) {
                    showRecordingState();
                } else {
                    showCancelState();
                }

                // Syncing lastPressed means each crossing is handled once.
                lastPressed = pressed;
            }

            setPressed(true);
        }
    }

    private void handleRelease(MotionEvent event, boolean cancelled) {

        // The running flag is read before cancel, because onCancelled or the line below clears it.
        AsyncTask task = recordTask;
        boolean startRunning = recordTaskRunning;
        if (task != null) {
            // Cancelling a task that has already finished has no effect, so this is safe to call
            // on every release.
            task.cancel(true);
            recordTaskRunning = false;
        }

        //超时在updateCountdown stopRecord 不需要处理
        if (timeUp) {
            return;
        }

        boolean shouldSend = false;
        if (startRunning) {
            // The release came before recording had started, so the attempt is treated as too
            // short and never sent.
            showShortTimeState();
            stopRecord(shouldSend);
        } else {
            // A clip is sent only if released inside the button and not by ACTION_CANCEL.
            shouldSend = isTouchInside(event);
            if (cancelled) shouldSend = false;

            if (stopping == false) {
                stopRecord(shouldSend);
            }
        }

        pressed = false;
        setPressed(false);
    }

    /**
     * Coordinates are relative to this view, and this returns true when both are greater than
     * zero and less than the view's width and height.
     */
    private boolean isTouchInside(MotionEvent event) {
        if (event == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (x > 0 && y > 0 && x < getWidth() && y < getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks may call this from any thread; a new Message is built each time and delivered on
     * the handler's Looper.
     */
    public void postMessage(int which, int arg1) {

        if (messageHandler == null) {
            return;
        }

        Message msg = new Message();
        msg.what = which;
        msg.arg1 = arg1;

        messageHandler.sendMessage(msg);
    }

    /**
     * 获取录音dialog
     */
    private View createDialogView() {

        // Inflated without a parent; it binds statusImage and statusText, which every state method
        // uses, so it must run through initDialog before any of them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.module_minivideo_dialog_audio_record, null);

        statusImage = (ImageView) root.findViewById(R.id.imgRecordStatus);
        statusText = (TextView) root.findViewById(R.id.tvRecordStatus);

        return root;
    }

    /**
     * Clears both callbacks on the shared manager; the next startRecord sets them again.
     */
    public void releaseCallbacks() {
        if (audioFileManager != null) {
            audioFileManager.setMessageCallback(null);
            audioFileManager.setAmplitudeCallback(null);
        }
    }
}
