/*
 * Starts one FileDownloader task per call and forwards its pause, progress, completion and error
 * events to a DownloadCallback. It returns the id the library assigns when the task starts.
 */
package refactor.service.net;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 下载文件的统一封装
 */
public class FZDownloadManager {

    /**
     * 开始下载任务, 并返回该下载任务的TaskId
     *
     * @param url             网络文件的url
     * @param path            下载后文件保存的路径
     * @param forceReplace    传给setPath的第二个参数
     * @param downloadCallback 下载过程的回调
     * @return downloadId 下载任务的id
     */
    public static int startDownload(String url, String path, boolean forceReplace, final DownloadCallback downloadCallback) {
        // The callback is invoked without a null check, so a null callback fails on the first
        // forwarded event.
        return FileDownloader.getImpl()
                .create(url)
                .setPath(path, forceReplace)
                .setListener(new FileDownloadLargeFileListener() {

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        downloadCallback.onPause();
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Passes the path the file was written to, taken from the task.
                        downloadCallback.onComplete(task.getTargetFilePath());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Byte counts go to onProcess unchanged, so the caller computes any
                        // percentage.
                        downloadCallback.onProcess(soFarBytes, totalBytes);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downloadCallback.onError(e);
                    }
                }).start();
    }

    public interface DownloadCallback {

        void onPause();

        void onComplete(String path);

        void onError(Throwable throwable);

        void onProcess(long soFarBytes, long totalBytes);
    }
}
