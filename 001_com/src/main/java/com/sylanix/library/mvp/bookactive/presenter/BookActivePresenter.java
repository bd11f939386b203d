/*
 * Drives the book activity screen for a view of type BookActiveContract.Presenter. loadActive and
 * submitActivity subscribe to model Flowables and register each subscriber with addDisposable, and
 * loadActive reports back to the view under request code 10102. uploadLog compresses the log file
 * at LogWriter's path into a sibling ".zip", and only after compression succeeds hands that
 * archive to EndPointManager. The manager is kept in uploader so detachView can release it. Each
 * asynchronous callback rechecks view for null before touching it.
 */
package com.sylanix.library.mvp.bookactive.presenter;

import android.app.Activity;
import android.os.CountDownTimer;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.qiniu.EndPointManager;
import com.sylanix.lib_common.log.core.LogWriter;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.lib_common.utils.Logger2;
import com.sylanix.lib_common.utils.zip.CompressCallback;
import com.sylanix.lib_common.utils.zip.ZipUtils;
import com.sylanix.library.mvp.bookactive.contract.BookActiveContract;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;
import com.sylanix.library.mvp.bookactive.model.BookActiveModel;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BookActivePresenter extends BasePresenter2<BookActiveContract.Presenter> implements BookActiveContract.View2 {

    /**
     * Serves every request and also supplies its HTTP client to the log uploader.
     */
    private final BookActiveModel model = new BookActiveModel();
    /**
     * Assigned only after a successful compression with a view present, so it may still be null at
     * detach.
     */
    private EndPointManager uploader;

    /**
     * Detaching releases the uploader still held from an earlier log upload.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (null != uploader) {
            uploader.release();
        }
    }

    public void uploadLog() {
        if (null != view)
            view.showError("日志上传中");

        // The status message appears before the log is checked, so with no log file the method
        // shows it and then returns without uploading.
        String logPath = LogWriter.getLogPath();
        String zipPath = logPath + ".zip";
        if (!FileUtils2.fileExists(logPath))
            return;
        // A leftover archive from an earlier run is deleted first, so compression writes a fresh
        // file at the same path.
        if (FileUtils2.fileExists(zipPath)) {
            FileUtils2.deletePath(zipPath);
        }
        // Compression reports through the callback, and only the completion handler continues
        // toward the upload.
        ZipUtils.compress(logPath, zipPath, "YOUR_ZIP_PASSWORD", new CompressCallback() {
            @Override
            public void onStart() {
                Logger2.logInfo("压缩log start");
            }

            @Override
            public void onProgress(int i) {
                Logger2.logInfo("压缩log " + i);
            }

            @Override
            public void onComplete(boolean b) {
                // A failed compression is only logged: the view is not told and no upload starts.
                if (!b) {
                    Logger2.logInfo("压缩log failed");
                    return;
                }
                // fetchEndPoint needs the view's Context, so without a view the upload is skipped.
                if (null == view) return;
                uploader = EndPointManager.getInstance();
                // Hands the model's client to the uploader, so the upload shares the HTTP setup
                // used by the other requests.
                uploader.setHttpClient(model.getClient());
                uploader.fetchEndPoint(view.getContext(), zipPath, new EndPointManager.Callback2() {
                    @Override
                    public void onSuccess(HashMap<String, String> hashmap) {
                        // The result may arrive off the main thread, so UI work is posted with
                        // runOnUiThread, which requires the view's Context to be an Activity.
                        if (null != view) {
                            ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the view may have gone between posting
                                    // the Runnable and running it.
                                    if (null != view) {
                                        view.hideLoading();
                                        view.showMessage("日志上传成功");
                                    }
                                }
                            });
                        }
                        Logger2.logInfo("日志上传成功");
                    }

                    @Override
                    public void onFailure() {
                        // Failure is logged only, so the view gets no error message.
                        Logger2.logInfo("日志上传失败");
                    }

                    @Override
                    public void onProgress(long l, long l1) {

                    }

                    @Override
                    public void onTimerTick(CountDownTimer countDownTimer, long l) {

                    }

                });
            }
        });
    }

    /**
     * No handler is overridden here, so unlike loadActive the view receives no request-coded
     * onSuccess or onError from this call.
     */
    public void submitActivity(String bookId, String id) {
        Flowable<ApiResponse<String>> apply = model.submitActivity(bookId, id);
        ApiSubscriber<ApiResponse<String>> sub = new ApiSubscriber<>(view);
        apply.subscribe(sub);
        // The cast requires the subscriber to be a Disposable, so it can be tracked with the
        // presenter's other requests.
        addDisposable((Disposable) sub);
    }

    public void loadActive(String bookId) {
        Flowable<ApiResponse<BookActiveData>> apply = model.fetchActive(bookId);
        ApiSubscriber<ApiResponse<BookActiveData>> sub = new ApiSubscriber<ApiResponse<BookActiveData>>(view) {
            @Override
            public void onSuccess(ApiResponse<BookActiveData> data) {
                super.onSuccess(data);
                // Request code 10102 identifies this result among the view's callbacks, and
                // onError below uses the same code.
                view.onSuccess(10102, data.data);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                view.onError(10102, e);
            }
        };
        apply.subscribe(sub);
        addDisposable((Disposable) sub);
    }
}
