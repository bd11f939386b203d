/*
 * Downloads a JSON course index from the URL in the start intent and parses it on a worker thread.
 * The course and album titles are deduplicated, saved through FZCourseTitleDao, and the supplied
 * timestamp is then stored under key_course_search_time. Callers build the intent with
 * createIntent, and onStartCommand reads those extras back. The download goes to a cache file
 * under Constants.coursesDir, which is closed and deleted after parsing. Both the success and
 * failure callbacks end with stopSelf, and binding is not supported.
 */
package com.prilavex.peiyin.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FileUtils;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.prilavex.peiyin.Constants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZCourseSearch;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.service.db.dao.FZCourseTitleDao;
import refactor.thirdParty.FZLog;

public class DownloadCourseService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    /**
     * Packs the extras under the keys url and last_time that onStartCommand reads back. lastTime
     * is stored as a long, so the reader must use getLongExtra, and it is only persisted after a
     * successful parse.
     */
    public static Intent createIntent(Context context, String url, long lastTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, new Long(lastTime)}, null, changeQuickRedirect, true, 25982, new Class[]{Context.class, String.class, Long.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, DownloadCourseService.class);
        intent.putExtra("url", url);
        intent.putExtra("last_time", lastTime);
        return intent;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When an installed patch handles the call, its boxed Integer is returned in place of the
        // body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 25983, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Any exception while reading extras or starting the request is logged by message and
        // swallowed, so the default start mode is still returned.
        try {
            // A null intent, or a null or empty url (TextUtils.isEmpty covers both), skips the
            // download; no stopSelf is reached on that path.
            if (intent != null) {
                String url = intent.getStringExtra("url");
                FZLog.logInfo("DownloadCourseService", url);
                // A missing extra defaults to 0, and that 0 is what gets saved as the search time
                // after a successful parse.
                final long lastTime = intent.getLongExtra("last_time", 0);
                if (!TextUtils.isEmpty(url)) {
                    final HttpUtils httpUtils = new HttpUtils();
                    // HttpUtils.download writes the response body to the fixed path coursesDir +
                    // "/cache" and then calls back onSuccess or onFailure.
                    httpUtils.download(url, Constants.coursesDir + "/cache", new RequestCallBack<File>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(final ResponseInfo<File> responseInfo) {
                            if (PatchProxy.proxy(new Object[]{responseInfo}, this, changeQuickRedirect, false, 25984, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Parsing and the database write run on a new thread, not on the
                            // thread that delivers the callback.
                            new Thread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25986, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    File file = responseInfo.result;
                                    if (file != null) {
                                        FZLog.logInfo("DownloadCourseService", lastTime + "");
                                        FileReader reader = null;
                                        try {
                                            reader = new FileReader(file);
                                            // Gson reads the whole file as one FZCourseSearch. A
                                            // null result, as from an empty file, skips the save
                                            // and leaves the stored time unchanged.
                                            FZCourseSearch courseSearch = new Gson().fromJson(reader, FZCourseSearch.class);
                                            if (courseSearch != null) {
                                                // ids records every id already kept, so the first
                                                // occurrence wins across both lists. With course ids
                                                // 1 and 2 and album ids 2 and 3, the saved list is
                                                // course 1, course 2, album 3. Entries with a null
                                                // or empty title are dropped and do not reserve
                                                // their id.
                                                List<Long> ids = new ArrayList<>();
                                                List<FZCourseTitle> courseTitles = new ArrayList<>();
                                                // The enhanced for throws NullPointerException on a
                                                // null list; the catch below logs it and both the
                                                // save and the time update are skipped.
                                                for (FZCourseTitle title : courseSearch.course) {
                                                    if (title.title != null && !title.title.isEmpty()) {
                                                        if (ids.contains(title.id)) {
                                                            continue;
                                                        } else {
                                                            courseTitles.add(title);
                                                            ids.add(title.id);
                                                        }
                                                    }
                                                }
                                                for (FZCourseTitle title : courseSearch.album) {
                                                    if (title.title != null && !title.title.isEmpty()) {
                                                        if (ids.contains(title.id)) {
                                                            continue;
                                                        } else {
                                                            courseTitles.add(title);
                                                            ids.add(title.id);
                                                        }
                                                    }
                                                }
                                                FZCourseTitleDao.getInstance().saveTitles(courseTitles);
                                                // The time is written only after saveTitles returns,
                                                // so an exception from the save leaves the
                                                // previously stored time in place.
                                                CacheUtils.putLong(DownloadCourseService.this, "file_setting", "key_course_search_time", lastTime);
                                                FZLog.logInfo("DownloadCourseService", lastTime + "");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            FZLog.logInfo("DownloadCourseService", e.getMessage());
                                        } finally {
                                            // Close and delete run whether or not parsing throws.
                                            try {
                                                if (reader != null) {
                                                    reader.close();
                                                }
                                                FileUtils.deleteFile(file);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // Runs whether or not parsing worked.
                                    stopSelf();
                                }
                            }).start();
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            if (PatchProxy.proxy(new Object[]{e, s}, this, changeQuickRedirect, false, 25985, new Class[]{HttpException.class, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failed download stops the service without touching the stored time
                            // or the database.
                            FZLog.logInfo("DownloadCourseService", s);
                            stopSelf();
                        }
                    });
                }
            }
        } catch (Exception e) {
            FZLogger.log(FZLogger.buildTag(""), e.getMessage());
        }
        // Returns the base class's default start mode whether or not a download began; the work
        // continues in the callback after this returns.
        return super.onStartCommand(intent, flags, startId);
    }
}
