/*
 * Fetches a bean whose sensitive_word field is the address of a word list, caches that list as a
 * file named by the MD5 of the address, and loads it into the shared SensitiveWordFilter. The
 * first request's handler reads the cached file if it exists, or downloads it first. When the
 * download completes, it calls the same loadWordFile. Loading runs on its own thread and stops the
 * service once it finishes, whatever the outcome. The request and the download are held in
 * subscriptions so that onDestroy cancels them.
 */
package refactor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fz.lib.sensitiveword.PreFilter;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.utils.FZUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import refactor.business.FZAppConstants;
import refactor.common.base.FZHtml5UrlBean;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.subscriptions.CompositeSubscription;

/**
 * 获取、下载、读取敏感词列表
 */

public class SensitiveWordService extends Service {
    private static final String logTag = SensitiveWordService.class.getSimpleName();

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getApi()
                .getHtml5Url(), new FZNetBaseSubscriber<FZResponse<FZHtml5UrlBean>>() {
            // A message delivered here stops the service without touching the word filter.
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                stopSelf();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZHtml5UrlBean> fzResponse) {
                super.showMiniToastDialog(fzResponse);
                final FZHtml5UrlBean resultHtml5Bean = fzResponse.data;
                // Naming the file by hash means a changed address gives a new file and a fresh
                // download, while an unchanged one reuses the file already saved.
                final String name = FZUtils.md5(resultHtml5Bean.sensitive_word);
                final String path = FZAppConstants.FILE_DIR + name;
                if (FZUtils.isFileExists(path)) {
                    loadWordFile(path);
                } else {
                    downloadWordFile(resultHtml5Bean.sensitive_word, path);
                }
            }
        }));
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadWordFile(String url, final String path) {
        FZLog.logText(logTag, "start download...");
        // Progress values are ignored. Only completion triggers loading, and an error stops the
        // service with no words loaded.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance()
                        .downloadFile(url, path), new FZDefaultSubscriber<Float>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        FZLog.logText(logTag, "download success...");
                        loadWordFile(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        stopSelf();
                    }
                }
        ));
    }

    private void loadWordFile(final String path) {
        FZLog.logText(logTag, "path = " + path);

        // Reading happens off the main thread. The stopSelf in the finally block runs on every
        // outcome, including an IOException that leaves the filter as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(path));
                    String line;
                    Set<String> sensitiveWords = new HashSet<>();
                    while ((line = reader.readLine()) != null) {
                        // Every ".*" is removed from each line and the line is lowercased before
                        // it goes into a set, so duplicate lines collapse to one entry. For
                        // example, "Abc.*" and "abc" are stored once, as "abc".
                        sensitiveWords.add(line.replace(".*", "").toLowerCase());
                    }
                    SensitiveWordFilter.getInstance().updateWords(sensitiveWords);
                    // A new ImPreFilter is installed after every load, so incoming text is
                    // lowercased like the stored words.
                    SensitiveWordFilter.getInstance().setPreFilter(new ImPreFilter());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    stopSelf();
                }
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class ImPreFilter implements PreFilter {
        private ImPreFilter() {
        }

        @Override
        public String filter(String content) {
            // Lowercases the text, then drops every character outside the class. The class keeps
            // ASCII letters, digits, the range U+4E00 to U+9FA5 and the two parenthesis
            // characters. For example, "A-b C!" becomes "abc".
            return content.toLowerCase().replaceAll("[^" +
                    "(a-zA-Z0-9\\u4e00-\\u9fa5)]", "");
        }
    }
}
