/*
 * Saves an image requested by a web page under DCIM/Camera, naming the file with a millisecond
 * timestamp. If picUrl is empty, the base64Url text is decoded into a bitmap on an IO thread.
 * Otherwise picUrl is downloaded with FileDownloader. Either way, the page is answered through
 * invokeCallback with an FZResponse of status 1 or 0. After a successful save the file is passed
 * to FZFileUtilsCompat.scanFile. Rx subscriptions and download ids are kept so that release can
 * dispose or pause them.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.utils.file.FZFileUtilsCompat;
import refactor.service.net.FZResponse;

public class SavePhotoActionHandler extends ActionHandler {
    /**
     * Replaced on every execute. The async handlers read this field when they finish, not when
     * they were created.
     */
    private SavePhotoContent pendingContent;
    /**
     * Holds the subscription of each base64 save so release can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ids returned by start() for each download, used only by release to pause them.
     */
    private List<Integer> downloadIds = new ArrayList<>();

    public SavePhotoActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void execute() {
        if (!FZUtils.isNullOrEmpty(action.content)) {
            pendingContent = serializationService.parseObject(action.content, SavePhotoContent.class);
            //picUrl为空说明是base64
            final String savePath = Environment.getExternalStorageDirectory() +
                    File.separator + Environment.DIRECTORY_DCIM + File.separator +
                    "Camera" + File.separator + System.currentTimeMillis() + ".jpg";

            // picUrl takes priority. base64Url is looked at only when picUrl is null or empty.
            if (FZUtils.isNullOrEmpty(pendingContent.picUrl)) {
                final FZResponse response = new FZResponse();
                if (!FZUtils.isNullOrEmpty(pendingContent.base64Url)) {
                    // Decoding and writing run on the IO scheduler and the result is observed on
                    // the main thread. Any exception thrown inside this block reaches onError, and
                    // its message goes back to the page.
                    Single.<String>create(e -> {
                        byte[] base64 = Base64.decode(pendingContent.base64Url.getBytes(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(base64, 0, base64.length);
                        FZUtils.saveBitmapToPath(bitmap, savePath);
                        e.onSuccess(savePath);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new SingleObserver<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(String filePath) {
                                    // Success carries status 1 and no data. This response object
                                    // is created once, before the subscription.
                                    response.status = 1;
                                    invokeCallback(pendingContent, serializationService.object2Json(response));
                                    //更新到DCIM文件夹
                                    FZFileUtilsCompat.getInstance().scanFile(savePath);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    response.status = 0;
                                    response.msg = e.getMessage();
                                    invokeCallback(pendingContent, serializationService.object2Json(response));
                                }
                            });
                } else {
                    // When both picUrl and base64Url are empty, the page gets an immediate failure
                    // with a fixed message.
                    response.status = 0;
                    response.msg = "base64Url is empty";
                    invokeCallback(pendingContent, serializationService.object2Json(response));
                }
            } else {
                String downloadUrl = pendingContent.picUrl;
                //start download
                downloadIds.add(FileDownloader.getImpl().create(downloadUrl).setPath(savePath).setListener(new FileDownloadLargeFileListener() {

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        FZResponse response = new FZResponse();
                        response.status = 0;
                        response.msg = e.toString();
                        invokeCallback(pendingContent, serializationService.object2Json(response));
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        FZResponse response = new FZResponse();
                        response.status = 1;
                        invokeCallback(pendingContent, serializationService.object2Json(response));
                        //更新到DCIM文件夹
                        FZFileUtilsCompat.getInstance().scanFile(savePath);
                    }

                    // Pending, progress, paused and warn events are ignored, so the page gets no
                    // intermediate updates.
                    @Override
                    public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }
                }).start());
            }
        }
    }

    @Override
    public void release() {
        // Disposing cancels unfinished base64 saves, and every recorded download id is then
        // paused.
        disposables.dispose();
        for (int id : downloadIds) {
            FileDownloader.getImpl().pause(id);
        }
    }

    /**
     * Parsed from the action JSON: picUrl is the remote image, and base64Url is encoded image
     * data.
     */
    public static class SavePhotoContent extends ActionContent {
        public String picUrl;
        public String base64Url;

        private SavePhotoContent() {}
    }
}
