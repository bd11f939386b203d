/*
 * Detects screenshots by watching the internal and external image stores for changes, reading the
 * newest image row and matching its file path against path keywords. startObserving registers two
 * observers whose callbacks run on a dedicated HandlerThread. Each change triggers a query, and a
 * keyword match calls the listener set through setListener. getInstance hands out one shared
 * instance. stopObserving unregisters the observers, quits the thread and clears the listener, so
 * setListener must be called again before the next start.
 */
package refactor.common.utils;

import android.annotation.SuppressLint;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

import com.prilavex.peiyin.IShowDubbingApplication;

/**
 * 监听用户截屏
 */
public class FZScreenShotUtils {

    /**
     * 截屏依据中的路径判断关键字
     */
    private final String[] screenshotKeywords = new String[]{
            "screenshot", "screen_shot", "screen-sh", "screen shot", "screencapture",
            "screen_capture ", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap"};

    /**
     * A new thread is created on each startObserving; its looper runs every observer callback and
     * the queries those callbacks start.
     */
    private HandlerThread observerThread;
    private Handler handler;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    /**
     * Only the file path and the capture time are read from the newest row.
     */
    private final String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN};

    private static FZScreenShotUtils manager;

    @SuppressLint("ShowToast")
    private void onScreenshotDetected(String path, long dateTaken) {
        // dateTaken is passed along and logged, but only the path decides the match.
        if (isScreenshot(path, dateTaken)) {
            // The listener must be set before a match arrives, since stopObserving clears it.
            listener.onScreenshot();
            Log.d("CrashHandler",path + "--------->>>>>>>" + dateTaken);
        } else {
            Log.d("CrashHandler","Not screenshot event");
        }
    }

    public static FZScreenShotUtils getInstance() {
        if (manager == null) {
            synchronized (FZScreenShotUtils.class) {
                manager = new FZScreenShotUtils();
            }
        }
        return manager;
    }

    public void startObserving() {
        observerThread = new HandlerThread("Screenshot_Observer");
        observerThread.start();
        handler = new Handler(observerThread.getLooper());

        // Each observer keeps its own URI, so the query reads the store that changed.
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,handler);

        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,handler);


        // 运行时注册媒体数据库监听
        IShowDubbingApplication.getInstance().getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true,
                internalObserver);
        // Passing true also delivers changes to individual image rows under each URI.
        IShowDubbingApplication.getInstance().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                externalObserver);

    }
    public class MediaContentObserver extends ContentObserver {
        private Uri uri;
        public MediaContentObserver(Uri u,Handler handler) {
            super(handler);
            this.uri=u;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.d("CrashHandler","onChange------------>>>>>>>" + uri.toString() + "<<<<<<<<------------onChange");
            // Every notification re-queries the newest row, so repeated notifications for one
            // image lead to repeated checks.
            queryLatestImage(uri);
        }
    }


    /**
     * The observer thread is stopped here, and calling startObserving again creates a new
     * thread.
     */
    public void stopObserving() {
        // The null checks allow stop to be called before any start.
        if (internalObserver!=null) {
            IShowDubbingApplication.getInstance().getContentResolver().unregisterContentObserver(
                    internalObserver);
        }
        if (externalObserver!=null) {
            IShowDubbingApplication.getInstance().getContentResolver().unregisterContentObserver(
                    externalObserver);
        }
        if (observerThread != null) {
            // quit discards pending messages; a later startObserving builds a fresh thread and
            // handler.
            observerThread.quit();
        }
        listener = null;
    }


    private void queryLatestImage(Uri contentUri) {
        Cursor cursor = null;
        try {
            // The sort-order string carries a limit 1 clause, so only the most recently added
            // image is returned.
            cursor = IShowDubbingApplication.getInstance().getContentResolver().query(
                    contentUri,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " desc limit 1");
            // A null cursor or an empty result ends the check without any callback.
            if (cursor == null) {
                //Do Nothing
            } else if (!cursor.moveToFirst()) {
                // Do Nothing
            } else {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

                String data = cursor.getString(dataIndex);

                long dateTaken = cursor.getLong(dateTakenIndex);

                onScreenshotDetected(data, dateTaken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
    }


    private boolean isScreenshot(String path, long dateTaken) {
        // Matching is a case-insensitive substring test on the whole path, so
        // /Pictures/Screenshots/a.png matches "screenshot". A null path throws here, and the catch
        // in queryLatestImage handles it.
        String lx = path.toLowerCase();
        for (String keyWork : screenshotKeywords) {
            if (lx.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    public interface TrackScreenShot{
        void onScreenshot();
    }

    private TrackScreenShot listener;

    public void setListener(TrackScreenShot listener){
        this.listener = listener;
    }

}
