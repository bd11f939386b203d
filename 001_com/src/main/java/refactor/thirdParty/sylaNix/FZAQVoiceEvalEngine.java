/*
 * Adapts a cloud speech-scoring engine to the VoiceEvalEngine interface. newEngine configures and
 * creates the engine, startRecordEval records and scores a reference word, and stopRecord or
 * cancelRecord end the take. Engine callbacks arrive on the internal ResultListener, which turns a
 * reply either into a wav path plus an overall score for the result listener, or into an
 * onRecordStop call carrying a Throwable. The recording flag, the handler and the timeout runnable
 * are shared by the public methods and the callbacks. newEngine must run before any other call,
 * and after deleteRecord it must run again.
 */
package refactor.thirdParty.sylaNix;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.sylanix.api.VoiceEvalEngine;
import com.constraint.CoreProvideTypeEnum;
import com.xs.BaseSingEngine;
import com.xs.SingEngine;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.thirdParty.FZLog;

public class FZAQVoiceEvalEngine implements VoiceEvalEngine {

    /**
     * Null when newEngine failed or after deleteRecord; each method that uses it checks for null
     * first.
     */
    private SingEngine singEngine;
    private Handler handler;
    private boolean recording;
    private OnVoiceEvalResultListener voiceEvalResultListener;
    private OnRecordListener recordListener;
    private BaseSingEngine.ResultListener resultListener;
    /**
     * Directory for recorded wav files, taken from the app's external DCIM folder. It stays null
     * when that folder is unavailable, and it is handed to the engine as its wav path on each
     * start.
     */
    private String wavDir;

    @Override
    public void newEngine(Context context) {
        handler = new Handler(Looper.getMainLooper());
        resolveWavDir(context.getApplicationContext());
        singEngine = SingEngine.newInstance(context);
        recording = false;
        try {
            JSONObject initJson = singEngine.buildInitJson("YOUR_APP_KEY",
                    "YOUR_SECRET_KEY");
            singEngine.setNewCfg(initJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scoring runs on the cloud server, matching isNetworking, which always returns true.
        singEngine.setServerType(CoreProvideTypeEnum.CLOUD);
        // Both voice-activity timeouts are 2000 ms; when either fires, the VAD callbacks below
        // only clear the recording flag.
        singEngine.setFrontVadTime(2000L);
        singEngine.setBackVadTime(2000L);

        createResultListener();

        singEngine.setListener(resultListener);
        try {
            // A JSONException here leaves singEngine null, so isAvailable turns false and the
            // other methods become no-ops.
            singEngine.newEngine();
        } catch (JSONException e) {
            e.printStackTrace();
            singEngine = null;
        }
        // Posted by stopRecord with a 5000 ms delay and removed by onEnd. If it runs, the stop
        // listener gets a Throwable with an empty message and the take is cancelled.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) {
                    recordListener.onRecordStop(new Throwable(""));
                }
                cancelRecord();
            }
        };
    }

    private void resolveWavDir(Context context) {
        if (context != null) {
            File dim = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
            if (dim != null) {
                wavDir = dim.getAbsolutePath();
            }
        }
    }

    private Runnable timeoutTask;

    private void createResultListener() {
        resultListener = new BaseSingEngine.ResultListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onUpdateVolume(int volume) {

            }

            // With no result listener set, only the flag is cleared. A reply without a result
            // object, or with an overall value that is not an integer, is reported to the stop
            // listener instead of as a score.
            @Override
            public void onResult(JSONObject result) {
                recording = false;
                if (voiceEvalResultListener != null) {
                    JSONObject jsonResult = result.optJSONObject("result");
                    if (jsonResult == null) {
                        if (recordListener != null) {
                            recordListener.onRecordStop(new Throwable(result.toString()));
                        }
                        return;
                    }
                    String overall = jsonResult.optString("overall");
                    String tokenId = result.optString("tokenId");
                    int systime = jsonResult.optInt("systime", 1000);
                    FZLog.logDebug(FZAQVoiceEvalEngine.class.getSimpleName(), "onResult: " + overall + " : " + systime);

                    try {
                        // A non-positive score on an evaluation shorter than 1000 ms is discarded
                        // by cancelling. A missing systime defaults to 1000, so that case is never
                        // discarded. For example, overall 0 with systime 800 cancels, while
                        // overall 0 with systime 1500 goes on.
                        if (Integer.valueOf(overall) <= 0 && systime < 1000) {
                            cancelRecord();
                            return;
                        }
                    } catch (Exception e) {
                        if (recordListener != null) {
                            recordListener.onRecordStop(new Throwable(overall));
                        }
                        return;
                    }

                    // The path is built from wavDir, which startRecordEval gave the engine as its
                    // wav path, plus the reply's tokenId.
                    String wavFilePath = wavDir + "/" + tokenId + ".wav";
                    FZLog.logDebug(FZAQVoiceEvalEngine.class.getSimpleName(), "onResult-wavFilePath: " + wavFilePath);
                    // Non-positive scores that got past the check above are raised to 1, so the
                    // listener never sees 0 or below. For example, 0 with systime 1500 is reported
                    // as "1".
                    if (Integer.valueOf(overall) <= 0) {
                        overall = "1";
                    }
                    voiceEvalResultListener.onVoiceEvalResult(wavFilePath, overall);
                }
            }

            @Override
            public void onEnd(int errorCode, String errorMsg) {
                recording = false;
                if (errorCode != 0 && recordListener != null) {
                    recordListener.onRecordStop(new Throwable(errorMsg));
                }
                if (handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }
            }

            @Override
            public void onRecordingBuffer(byte[] buffer, int size) {

            }

            @Override
            public void onFrontVadTimeOut() {
                recording = false;
            }

            @Override
            public void onBackVadTimeOut() {
                recording = false;
            }

            @Override
            public void onRecordLengthOut() {

            }

            @Override
            public void onRecordStop() {
                // The engine's own stop is reported with a null Throwable, unlike the error paths,
                // which all pass one.
                recording = false;
                if (recordListener != null) {
                    recordListener.onRecordStop(null);
                }
            }

            @Override
            public void onPlayCompeleted() {

            }
        };
    }

    @Override
    public boolean isAvailable() {
        return singEngine != null;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void setOnVoiceEvalStopListener(OnVoiceEvalResultListener listener) {
        voiceEvalResultListener = listener;
    }

    @Override
    public void setOnRecordStopListener(OnRecordListener listener) {
        recordListener = listener;
    }

    /**
     * Scores refText as a single English word with rank 100. recording becomes true only after
     * start returns, and any exception goes to the stop listener. When the engine is unavailable
     * nothing happens and no callback fires.
     */
    @Override
    public void startRecordEval(String refText) {
        if (singEngine != null) {
            try {
                JSONObject optionJson = new JSONObject();
                optionJson.put("coreType", "en.word.score");
                optionJson.put("refText", refText);
                optionJson.put("rank", 100);
                singEngine.setWavPath(wavDir);
                JSONObject startJson = singEngine.buildStartJson("guest", optionJson);
                singEngine.setStartCfg(startJson);
                singEngine.start();
                recording = true;
            } catch (Exception e) {
                e.printStackTrace();
                if (recordListener != null) {
                    recordListener.onRecordStop(e);
                }
            }
        }
    }

    @Override
    public boolean isNetworking() {
        return true;
    }

    /**
     * Single words are scored, so the shortest press the word card accepts (500 ms) is enough.
     */
    @Override
    public int leastRecordMillisecond() {
        return 500;
    }

    @Override
    public void stopRecord() {
        if (singEngine != null) {
            singEngine.stop();
            // cancel if no end callback arrives in time
            handler.postDelayed(timeoutTask, 5000L);
            // The flag is cleared at once rather than waiting for the engine's end callback.
            recording = false;
        }
    }

    @Override
    public void cancelRecord() {
        if (singEngine != null) {
            // Unlike stopRecord, this leaves the recording flag and any pending timeout untouched.
            singEngine.cancel();
        }
    }

    /**
     * Releases the engine and drops the listeners, the handler and the timeout. The timeout is
     * removed before the handler is dropped, so a pending stop cannot fire afterwards.
     */
    @Override
    public void deleteRecord() {
        if (singEngine != null) {
            singEngine.delete();
            singEngine = null;
        }
        voiceEvalResultListener = null;
        recordListener = null;
        resultListener = null;
        wavDir = null;
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
    }
}
