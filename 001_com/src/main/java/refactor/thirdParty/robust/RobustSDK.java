/*
 * Checks the server for a hot patch matching this build, downloads it and hands it to the Robust
 * patch executor. checkHotPatch reads the APK hash and version code and requests patch info. A
 * non-empty url from the reply goes through downloadPatch to startDownload, whose success callback
 * passes the saved file to applyPatch. The static inProgress flag keeps a second check from
 * starting while one is running. It is cleared on missing permission, a download error, a toast
 * from the request, or a log callback from the executor.
 */
package refactor.thirdParty.robust;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustCallBack;

import java.util.ArrayList;
import java.util.List;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class RobustSDK {

    /**
     * Set only by checkHotPatch; the other methods and callbacks here only clear it.
     */
    private static boolean inProgress;

    /**
     * Despite the parameter name, the value is used as the download URL; checkHotPatch passes
     * response.data.url.
     */
    static void downloadPatch(String hashCode) {
        startDownload(hashCode);
    }

    static void applyDownloadedPatch(String hotPatchPath) {
        applyPatch(hotPatchPath);
    }

    /**
     * 下载补丁
     * @param url 下载地址
     */
    private static void startDownload(String url) {
        // On Android 6.0 and later the download needs the runtime storage permission. Without it
        // the flag is cleared so a later check can retry.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && IShowDubbingApplication.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            FZLogger.debug("RobustSDK", "缺少存储权限，补丁无法下载");
            inProgress = false;
            return;
        }
        FZLogger.debug("RobustSDK", String.format("开始下载补丁%s", url));
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
        builder.setUrl(url);
        // The save location is derived from the URL by FileFactory.
        builder.setSavePath(FileFactory.INSTANCE.getFilePath(url, true));
        // Three retries and a timeout setting of 5000 are passed to the downloader.
        builder.setRetryCount(3);
        builder.setTimeout(5000);
        builder.setListener(new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, int level) {

            }

            @Override
            public void onDownloadedBytes(long downloadBytes) {

            }

            @Override
            public void onSuccess(String filePath) {
                FZLogger.debug("RobustSDK", String.format("补丁%s下载成功", url));
                // Applying starts directly from the success callback; inProgress stays set until
                // an executor log callback clears it.
                applyDownloadedPatch(filePath);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String error) {
                FZLogger.debug("RobustSDK", String.format("补丁%s下载失败", url));
                inProgress = false;
            }
        });
        builder.build().start();

    }

    /**
     * 应用补丁
     * @param hotPatchPath 补丁路径
     */
    private static void applyPatch(String hotPatchPath) {
        // A one-element list gives one Patch, named patch0 by PatchManipulateImp.
        List<String> paths = new ArrayList<>();
        paths.add(hotPatchPath);
        PatchManipulate patchManipulate = new PatchManipulateImp(paths);
        // The executor is built on the application context and run by start(). The callbacks only
        // log, except logNotify, which also clears the flag.
        new PatchExecutor(IShowDubbingApplication.getInstance(), patchManipulate, new RobustCallBack() {
            @Override
            public void exceptionNotify(Throwable throwable, String s) {
                FZLogger.debug("RobustSDK", "exceptionNotify");
            }

            @Override
            public void logNotify(String s, String s1) {
                FZLogger.debug("RobustSDK", "logNotify");
                inProgress = false ;
            }

            @Override
            public void onPatchApplied(boolean b, Patch patch) {
                FZLogger.debug("RobustSDK", "onPatchApplied");
            }

            @Override
            public void onPatchFetched(boolean b, boolean b1, Patch patch) {
                FZLogger.debug("RobustSDK", "onPatchFetched");
            }

            @Override
            public void onPatchListFetched(boolean b, boolean b1, List<Patch> list) {
                FZLogger.debug("RobustSDK", "onPatchListFetched");
            }

        }).start();
    }

    /**
     * 检查热修复补丁
     */
    public static void checkHotPatch() {
        // Guards against overlapping checks; the flag is set before any work starts.
        if(inProgress) return;
        inProgress = true;
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(IShowDubbingApplication.getInstance());
        if(TextUtils.isEmpty(robustApkHash)) return;
        FZLogger.info("RobustSDK", "robustApkHash :" + robustApkHash);
        // The request sends the version code as a string together with the APK hash.
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getApi().getHotPatchInfo(String.valueOf(FZUtils.getVersionCode(IShowDubbingApplication.getInstance())), robustApkHash),
                new FZNetBaseSubscriber<FZResponse<HotPatchInfo>>() {
                    @Override
                    public void showToast(String message) {
                        inProgress = false;
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<HotPatchInfo> response) {
                        super.showMiniToastDialog(response);
                        // Only a non-empty url starts a download.
                        if(!TextUtils.isEmpty(response.data.url)) {
                            downloadPatch(response.data.url);
                        }
                    }
                });
    }

}
