/*
 * Presenter for the read-along screen, linking the view to a shared voice evaluation engine, the
 * endpoint uploader and ReadFollowModel. attachView must run first: it stores the view, creates
 * the engine with the view's context and registers its listeners, then takes the EndPointManager
 * instance and hands it the model's client. Most results reach the view through onSuccess and
 * onError with an integer code per operation, and each Rx subscription is passed to addDisposable.
 * detachView deletes the recording and drops the engine, after which the recording methods do
 * nothing.
 */
package com.sylanix.library.mvp.bookreadfollow.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sylanix.api.VoiceEvalEngine;
import com.sylanix.api.VoiceEvalEngineManager;
import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.qiniu.EndPointManager;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.lib_common.utils.GsonUtils;
import com.sylanix.library.mvp.bookreadfollow.PageScore;
import com.sylanix.library.mvp.bookreadfollow.contract.BookReadFollowContract;
import com.sylanix.library.mvp.bookreadfollow.data.FollowUpBookInfo;
import com.sylanix.library.mvp.bookreadfollow.model.ReadFollowModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadFollowPresenter extends BasePresenter2<BookReadFollowContract.ReadFollowView> implements BookReadFollowContract.Presenter {
    private ReadFollowModel model;
    private EndPointManager qiniuUploader;
    private VoiceEvalEngine voiceEvalEngine;

    public ReadFollowPresenter() {
        model = new ReadFollowModel();
    }

    /**
     * Leaves voiceEvalEngine null when the manager has none, which makes the recording methods
     * no-ops and makes isBusy return true. Both listeners need the view's context to be an
     * Activity and hop onto its UI thread. They check view again inside because it may be detached
     * before the Runnable runs.
     */
    private void initVoiceEngine() {
        voiceEvalEngine = VoiceEvalEngineManager.getInstance().getVoiceEvalEngine();
        if (voiceEvalEngine == null) {
            return;
        }
        voiceEvalEngine.newEngine(view.getContext());
        voiceEvalEngine.setOnVoiceEvalStopListener(new VoiceEvalEngine.OnVoiceEvalResultListener() {
            @Override
            public void onVoiceEvalResult(final String result, final String filePath) {
                if (view == null) {
                    return;
                }
                ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            // A finished evaluation is reported with code 100, bundling the result
                            // string and the recording's file path into a PageScore.
                            view.onSuccess(100, new PageScore(result, filePath));
                        }
                    }
                });
            }
        });
        voiceEvalEngine.setOnRecordStopListener(new VoiceEvalEngine.OnRecordListener() {
            @Override
            public void onRecordStop(final Throwable error) {
                if (view == null) {
                    return;
                }
                ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A stop without an error reports nothing. An error is rewrapped as a
                        // RuntimeException that keeps only its message and is sent under the same
                        // code 100 as successes.
                        if (error != null && view != null) {
                            view.onError(100, new ApiException(new RuntimeException(error.getMessage())));
                        }
                    }
                });
            }
        });
    }

    /**
     * Toggles recording: it stops an active recording, otherwise it starts evaluating against
     * textToValidate, and it does nothing when the engine is missing or unavailable. The outcome
     * arrives later through the listeners set in initVoiceEngine.
     */
    public void showError(String textToValidate) {
        if (voiceEvalEngine == null || !voiceEvalEngine.isAvailable()) {
            return;
        }

        if (voiceEvalEngine.isRecording()) {
            voiceEvalEngine.stopRecord();
        } else {
            voiceEvalEngine.startRecordEval(textToValidate);
        }
    }

    public void stopRecording() {
        if (voiceEvalEngine != null) {
            voiceEvalEngine.stopRecord();
        }
    }

    public void cancelRecording() {
        if (voiceEvalEngine != null) {
            voiceEvalEngine.cancelRecord();
        }
    }

    public boolean isBusy() {
        // Reports busy when no engine exists, so callers treat a missing engine like one still
        // waiting on the network.
        return voiceEvalEngine == null || voiceEvalEngine.isNetworking();
    }

    public void release() {
        qiniuUploader.release();
        view.onStopped();
    }

    @Override
    public void attachView(BookReadFollowContract.ReadFollowView view) {
        // super.attachView comes first because initVoiceEngine reads view.getContext().
        super.attachView(view);
        initVoiceEngine();
        qiniuUploader = EndPointManager.getInstance();
        qiniuUploader.setHttpClient(model.getClient());
    }

    @Override
    public void detachView() {
        super.detachView();
        if (voiceEvalEngine != null) {
            voiceEvalEngine.deleteRecord();
            voiceEvalEngine = null;
        }
    }

    public void submitEvaluation(String bookId, String chapterId, String taskId, String result) {
        Flowable<ApiResponse<Map<String, String>>> flowable = model.submitResult(bookId, chapterId, taskId, result);
        // Success passes the response map to the view under code 107; a failure goes through
        // ApiSubscriber's own handling and then to onError with the same code.
        ApiSubscriber subscriber = new ApiSubscriber<ApiResponse<Map<String, String>>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<Map<String, String>> data) {
                super.onSuccess(data);
                view.onSuccess(107, data.data);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                view.onError(107, e);
            }
        };
        flowable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public void loadFollowUpBook(final String bookId) {
        //加载对应书的json文件和跟读内容
        Flowable flowable = Flowable.create(new FlowableOnSubscribe<FollowUpBookInfo>() {
            @Override
            public void subscribe(FlowableEmitter<FollowUpBookInfo> emitter) throws Exception {
                if (model == null) {
                    emitter.onError(new RuntimeException("Model can't be null!"));
                } else {
                    FollowUpBookInfo bookInfo = GsonUtils.fromJson(model.readFile(AppContext.getContext(), bookId, "lrc.json"), FollowUpBookInfo.class);
                    if (bookInfo == null) {
                        emitter.onError(new RuntimeException("none"));
                    } else {
                        emitter.onNext(bookInfo);
                    }
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).compose(RxSchedulers.applySchedulers());
        // Raw subscriber: onNext casts each item back to FollowUpBookInfo and reports it with code
        // 101. Every error is wrapped in an ApiException with code 101.
        ResourceSubscriber subscriber = new ResourceSubscriber() {

            public void showInfo(FollowUpBookInfo data) {
                view.onSuccess(101, data);
            }

            @Override
            public void onError(Throwable t) {
                view.onError(101, new ApiException(t, 101, null));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                showInfo((FollowUpBookInfo) o);
            }
        };

        flowable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public void uploadAndSubmit(final String bookId, final String taskId, final String chapterId, final PageScore[] scores) {
        // Collects only non-null scores that have a local recording; these are the files whose
        // remote paths are requested.
        List<String> paths = new ArrayList<>();
        for (PageScore score : scores) {
            if (score == null) {
                continue;
            }
            if (!TextUtils.isEmpty(score.filePath)) {
                paths.add(score.filePath);
            }
        }
        // With no view attached, nothing is uploaded or submitted.
        if (view == null) {
            return;
        }
        qiniuUploader.fetchEndPoints(view.getContext(), paths, new EndPointManager.Callback2() {
            @Override
            public void onSuccess(HashMap<String, String> paths) {
                // Here paths is the callback's map from local file path to remote path, and it
                // shadows the local list. Scores without a recording get a single space, and a
                // file missing from the map leaves null.
                for (PageScore score : scores) {
                    if (score == null) {
                        continue;
                    }
                    score.qiniuPath = TextUtils.isEmpty(score.filePath) ? " " : paths.get(score.filePath);
                }

                Flowable<ApiResponse<Map<String, String>>> flowable = model.submitScores(bookId, taskId, chapterId, scores);
                // On success the response map goes to onParamsLoaded; on failure the loading
                // indicator is hidden after ApiSubscriber's own handling.
                ApiSubscriber subscriber = new ApiSubscriber<ApiResponse<Map<String, String>>>(view) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<Map<String, String>> data) {
                        super.onSuccess(data);
                        view.onParamsLoaded(data.data);
                    }
                };
                flowable.subscribe(subscriber);
                addDisposable(subscriber);
            }

            @Override
            public void onFailure() {
                // Only an Activity view can post to its UI thread here, so for other view types a
                // failure leaves the loading state unchanged.
                if (view instanceof Activity) {
                    ((Activity) view).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoading();
                        }
                    });
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                if (view != null) {
                    view.onProgressUpdate(currentSize, totalSize);
                }
            }

            @Override
            public void onTimerTick(CountDownTimer timer, long millisInFuture) {
                if (view == null || timer == null) {
                    return;
                }
                // When the countdown reaches 0 and the view is an Activity, code 111 is sent with
                // no data; earlier ticks are ignored.
                if (millisInFuture == 0) {
                    if (view instanceof Activity) {
                        view.onSuccess(111, null);
                    }
                }
            }
        });
    }

}
