/*
 * Connects the word-card screen to a voice evaluation engine, a file uploader and the word-card
 * network calls. attachView gets the engine and wires its result and stop callbacks to the view on
 * the UI thread, then points the uploader at the model's HTTP client. Recording is started and
 * stopped through the engine. submitWordScores either sends the scores at once, or first uploads
 * the recorded audio and then sends a JSON array that carries the uploaded paths. Results reach
 * the view tagged with request code 100 for evaluation and 101 for the word list.
 */
package com.sylanix.library.mvp.wordcard.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sylanix.api.VoiceEvalEngine;
import com.sylanix.api.VoiceEvalEngineManager;
import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.qiniu.EndPointManager;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.wordcard.contract.WordCardContract;
import com.sylanix.library.mvp.wordcard.model.WordCardModel;
import com.sylanix.library.mvp.wordcard.data.StarData;
import com.sylanix.library.mvp.wordcard.data.WordCardData;
import com.sylanix.library.mvp.wordcard.data.WordScoreData;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordCardPresenter extends BasePresenter2<WordCardContract.View> implements WordCardContract.Presenter {
    private VoiceEvalEngine engine;
    private EndPointManager uploader;
    private WordCardModel wordCardModel = new WordCardModel();

    @Override
    public void attachView(WordCardContract.View view) {
        super.attachView(view);

        // The engine is set up before the uploader, and attachView has to run before
        // releaseResources or detachView, which use the uploader set here.
        initEngine();
        uploader = EndPointManager.getInstance();
        uploader.setHttpClient(wordCardModel.getClient());
    }

    private void initEngine() {
        engine = VoiceEvalEngineManager.getInstance().getVoiceEvalEngine();
        // Without an engine the recording methods do nothing, isEngineBusy reports busy and
        // getLeastRecordMillis returns 0.
        if (engine == null) {
            return;
        }

        engine.newEngine(view.getContext());
        engine.setOnVoiceEvalStopListener(new VoiceEvalEngine.OnVoiceEvalResultListener() {
            @Override
            public void onVoiceEvalResult(final String path, final String json) {
                // Engine callbacks are moved to the UI thread through the view's context, which is
                // cast to Activity. The view is checked again inside the runnable, because it may
                // be detached before the runnable runs.
                if (view == null) {
                    return;
                }

                ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onRequestSuccess(100, new WordScoreData(path, json));
                        }
                    }
                });
            }
        });

        engine.setOnRecordStopListener(new VoiceEvalEngine.OnRecordListener() {
            @Override
            public void onRecordStop(final Throwable error) {
                if (view == null) {
                    return;
                }

                ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A stop with no error sends nothing to the view.
                        if (error != null && view != null) {
                            view.onRequestError(100, new ApiException(new RuntimeException(error.getMessage())));
                        }
                    }
                });
            }
        });
    }

    public void loadWordCards(String bookId) {
        Flowable<ApiResponse<ArrayList<WordCardData>>> flowable = wordCardModel.fetchWordCards(bookId);
        ApiSubscriber<ApiResponse<ArrayList<WordCardData>>> subscriber = new ApiSubscriber<ApiResponse<ArrayList<WordCardData>>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<ArrayList<WordCardData>> response) {
                super.onSuccess(response);
                // After the base handling, the view gets the list under code 101, or on failure
                // the error under the same code.
                view.onRequestSuccess(101, response.data);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                view.onRequestError(101, e);
            }
        };
        flowable.subscribe(subscriber);
        // Registering the subscriber lets the base presenter dispose of it along with the others.
        addDisposable(subscriber);
    }

    public void stopRecord() {
        if (engine != null) {
            engine.stopRecord();
        }
    }

    public void cancelRecord() {
        if (engine != null) {
            engine.cancelRecord();
        }
    }

    public void releaseResources() {
        uploader.release();
        view.onUploadCancelled();
    }

    /**
     * Also true when no engine exists, so callers treat a missing engine as unavailable.
     */
    public boolean isEngineBusy() {
        return engine == null || engine.isNetworking();
    }

    public int getLeastRecordMillis() {
        return engine != null ? engine.leastRecordMillisecond() : 0;
    }

    @Override
    public void detachView() {
        // Releases the uploader and deletes the engine's recording before dropping the engine; a
        // later attachView gets an engine again.
        super.detachView();
        uploader.release();
        if (engine != null) {
            engine.deleteRecord();
            engine = null;
        }
    }

    /**
     * Works as a toggle: a call made while recording stops it instead of starting a new one, and
     * an unavailable engine ignores the call.
     */
    public void toggleRecord(String path) {
        if (engine != null && engine.isAvailable()) {
            if (engine.isRecording()) {
                engine.stopRecord();
                return;
            }
            engine.startRecordEval(path);
        }
    }

    public void submitWordScores(
            final String bookId, final String unitId, final String lessonId,
            final String pageId,
            final WordScoreData[] datas, final String type
    ) {
        // Type "1" sends pageId as it is, with no upload. Any other type uploads every non-empty
        // local recording, writes the returned remote paths into the items, and sends the items as
        // JSON in pageId's place. Both paths report onSubmitSuccess or onSubmitFailed with the
        // type.
        if (TextUtils.equals(type, "1")) {
            Flowable<ApiResponse<StarData>> flowable = wordCardModel.fetchStarData(
                    bookId, unitId, lessonId,
                    pageId,
                    type
            );
            ApiSubscriber<ApiResponse<StarData>> subscriber = new ApiSubscriber<ApiResponse<StarData>>(view, true) {
                @Override
                public void onSuccess(ApiResponse<StarData> response) {
                    super.onSuccess(response);
                    view.onSubmitSuccess(type, response);
                }

                @Override
                public void onFailure(ApiException e) {
                    super.onFailure(e);
                    view.onSubmitFailed(type);
                }
            };
            flowable.subscribe(subscriber);
            addDisposable(subscriber);
            return;
        }

        // Null items and items with no local path are not uploaded.
        List<String> localPaths = new ArrayList<>();
        for (WordScoreData item : datas) {
            if (item == null || TextUtils.isEmpty(item.localPath)) {
                continue;
            }
            localPaths.add(item.localPath);
        }

        // The upload needs the view's context, so with no view nothing is uploaded or reported.
        if (view == null) {
            return;
        }

        uploader.fetchEndPoints(view.getContext(), localPaths, new EndPointManager.Callback2() {
            @Override
            public void onTimerTick(CountDownTimer timer, long timePassed) {
                if (view == null) {
                    return;
                }
                view.onUploadTick(timer, timePassed);
            }

            @Override
            public void onProgress(long readBytes, long totalBytes) {
                if (view == null) {
                    return;
                }
                // The view receives total bytes before bytes read, the reverse of this callback's
                // order.
                view.onUploadProgress(totalBytes, readBytes);
            }

            @Override
            public void onSuccess(HashMap<String, String> results) {
                // Each item's path becomes the upload result for its local path, or a single space
                // when it has none; a local path missing from the results gives null.
                for (WordScoreData item : datas) {
                    if (item != null) {
                        item.path = !TextUtils.isEmpty(item.localPath)
                                ? results.get(item.localPath) : " ";
                    }
                }

                // The JSON array built from the updated items goes in the lessonItemId slot.
                Flowable<ApiResponse<StarData>> flowable = wordCardModel.fetchStarData(
                        bookId, unitId, lessonId,
                        toJsonArray(datas),
                        type
                );

                ApiSubscriber<ApiResponse<StarData>> subscriber = new ApiSubscriber<ApiResponse<StarData>>(view, true) {
                    @Override
                    public void onSuccess(ApiResponse<StarData> response) {
                        super.onSuccess(response);
                        view.onSubmitSuccess(type, response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        view.onSubmitFailed(type);
                    }
                };
                flowable.subscribe(subscriber);
                addDisposable(subscriber);
            }

            @Override
            public void onFailure() {
                // A failure is reported only when the view itself is an Activity, on that
                // Activity's UI thread; otherwise the view hears nothing.
                if (view instanceof Activity) {
                    ((Activity) view).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.onSubmitFailed(type);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a JSON array by hand from each item's toJsonBean. Two items give "[a,b]" and an empty
     * array gives "[]". Null elements are skipped.
     */
    private String toJsonArray(WordScoreData[] datas) {
        if (datas == null) {
            return "[]";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("[");

        for (WordScoreData item : datas) {
            if (item == null) {
                continue;
            }
            builder.append(item.toJsonBean());
            builder.append(",");
        }
        // drop the trailing comma, if any item was written
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");

        return builder.toString();
    }
}
