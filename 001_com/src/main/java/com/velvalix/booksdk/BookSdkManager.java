/*
 * Serves as the process-wide entry point for a book reading SDK. It holds the configuration set by
 * init and lays out where each book's downloaded package and digest-named resource files sit on
 * disk. It reports download state by combining DownloadManager records with what exists on disk.
 * Book metadata comes from a signed HTTP endpoint, with a JSON cache file as fallback, and reading
 * screens are launched through Intents to ClickReadActivity or BookActivity. The demo book
 * "tape1a_0" is special-cased throughout, and init should run first because dataDir, cacheBaseDir,
 * httpClient and context are only assigned there.
 */
package com.velvalix.booksdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechUtility;
import com.velvalix.booksdk.bean.Book;
import com.velvalix.booksdk.bean.BookList;
import com.velvalix.booksdk.downloader.DownloadInfo;
import com.velvalix.booksdk.downloader.DownloadManager;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;
import com.velvalix.booksdk.ui.BookActivity;
import com.velvalix.booksdk.ui.CacheKeys;
import com.velvalix.booksdk.ui.ClickReadActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BookSdkManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed object.
     */
    private static volatile BookSdkManager instance = null;
    private String appId;
    private String appSecret;
    private String speechAppId;
    /**
     * Default endpoint, kept whenever the config passed to init has an empty baseUrl.
     */
    private String baseUrl = "http://books.example";
    private File dataDir;
    private File cacheBaseDir;
    private OkHttpClient httpClient;
    private Context context;
    private String userAgent;
    private BookSdkManager() {
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static BookSdkManager getInstance() {
        if (instance == null) {
            synchronized (BookSdkManager.class) {
                if (instance == null) {
                    instance = new BookSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only non-empty strings and non-null directories overwrite the current fields, so a later
     * init with a partial config keeps earlier values, while httpClient and context are replaced
     * on every call. The speech utility uses the configured speech app id, or a fixed fallback id
     * when none has ever been set.
     */
    public void init(Context context, BookSdkConfig config) {
        if (!TextUtils.isEmpty(config.appId)) {
            this.appId = config.appId;
        }
        if (!TextUtils.isEmpty(config.appSecret)) {
            this.appSecret = config.appSecret;
        }
        if (!TextUtils.isEmpty(config.speechAppId)) {
            this.speechAppId = config.speechAppId;
        }
        if (!TextUtils.isEmpty(config.baseUrl)) {
            this.baseUrl = config.baseUrl;
        }
        if (config.dataDir != null) {
            this.dataDir = config.dataDir;
        }
        if (config.cacheDir != null) {
            this.cacheBaseDir = config.cacheDir;
        }
        this.httpClient = NetUtils.getOkHttpClient(context);
        if(!TextUtils.isEmpty(config.userAgent)) {
            this.userAgent = config.userAgent;
        }
        this.context = context;
        if(!TextUtils.isEmpty(this.speechAppId)) {
            SpeechUtility.createUtility(context, "appid=" + this.speechAppId);
        } else {
            SpeechUtility.createUtility(context, "appid=YOUR_SPEECH_APP_ID");//默认appid
        }
    }

    public String getUa() {
        return userAgent;
    }

    /**
     * Creates the directory on demand, but the result of mkdirs is not checked, so the returned
     * File may still not exist.
     */
    public File getCacheDir() {
        File dir = new File(cacheBaseDir, "book_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Names each cache file by the digest of the full URL, so the same URL always maps to the same
     * file and raw query strings never become file names.
     */
    public File getCacheFile(String url) {
        return new File(getCacheDir(), CacheKeys.digest(url));
    }

    // 阅读页面缩略图
    public File getBookPageThumbDir(String bookId) {
        // Thumbnails go under book_cache/<bookId>/thumb, apart from the book's own directory, so
        // cleanCache removes them.
        File bookDir = new File(getCacheDir(), bookId + File.separator + "thumb");
        if(!bookDir.exists()) {
            bookDir.mkdirs();
        }
        return bookDir;
    }

    public File getBookPageThumbFile(String bookId, String pageName) {
        return new File(getBookPageThumbDir(bookId), pageName);
    }

    public OkHttpClient getOkHttpClient() {
        return this.httpClient;
    }

    /**
     * Unlike getOkHttpClient, builds a new client on every call from the context stored by init.
     */
    public OkHttpClient getNewOkHttpClient() {
        return NetUtils.getOkHttpBuilder(context).build();
    }

    /**
     * On first use, copies the bundled zip asset to the demo book's "all" file and unzips it into
     * that file's parent, which is the demo book directory. The existence check looks only at that
     * copied file. Metadata is always read from the bundled JSON asset, and any failure returns
     * null.
     */
    public BookList.Item getDemoBook(Context context) {
        try {
            File targetDir = getBookPackageFile("tape1a_0");
            if (!targetDir.exists()) {
                try (InputStream is = context.getAssets().open("tape1a_0.zip")) {
                    RJUtils.inputStreamToFile(is, targetDir);
                    RJUtils.unzip(targetDir, targetDir.getParentFile(), true);
                }
            }
            InputStream is = context.getAssets().open("tape1a_0.json");
            String jsonString = RJUtils.inputStreamToString(is, "utf-8");
            is.close();
            return RJUtils.parseJsonString(jsonString, BookList.Item.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isDemoBook(String bookId) {
        return !TextUtils.isEmpty(bookId) && bookId.equals("tape1a_0");
    }

    /**
     * The demo book lives under book_cache/demo_book, so cleanCache also removes it, while other
     * books live under dataDir/books/<bookId>. Both branches create the directory, so merely
     * asking for any book path leaves an empty directory behind.
     */
    private File getBookDir(String bookId) {
        if (bookId.equals("tape1a_0")) {
            File dir = new File(getCacheDir(), "demo_book/" + bookId);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        } else {
            File booksDir = getBooksDir();
            File rv = new File(booksDir, bookId);
            if (!rv.exists()) {
                rv.mkdirs();
            }
            return rv;
        }
    }

    private File getBooksDir() {
        File dir = new File(dataDir, "books");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns null rather than an empty list when the books directory cannot be listed. Each book
     * in state 2 (no active or failed download record, and files on disk) has any leftover package
     * unzipped before it is added.
     */
    public List<String> getDownloadedBooks() {
        File booksDir = getBooksDir();
        if (booksDir == null || !booksDir.exists() || !booksDir.isDirectory()) {
            return null;
        }
        File[] children = booksDir.listFiles();
        if (children == null) {
            return null;
        }
        List<String> rv = new ArrayList<String>();
        for (File dir : children) {
            String bookId = dir.getName();
            if (bookId.equals("tape1a_0")) {
                continue;
            }
            if (getBookState(bookId) == 2) {
                checkUnzip(bookId);
                rv.add(bookId);
            }
        }
        return rv;
    }

    /**
     * When the "all" package still exists, it is unzipped into the book directory and then deleted
     * even if unzipping threw, so a failed unzip is not attempted again on later calls.
     */
    public void checkUnzip(String bookId) {
        if (bookId.equals("tape1a_0")) {
            return;
        }
        File targetDir = getBookPackageFile(bookId);
        if (targetDir != null && targetDir.exists()) {
            try {
                Logger.w("unzip book download file: " + bookId);
                RJUtils.unzip(targetDir, targetDir.getParentFile(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            targetDir.delete();
        }
    }

    public void cleanCache() {
        File dir = getCacheDir();
        RJUtils.deleteDir(dir);
    }

    public void openDemo(Context context, BookList.Item book) {
        // The demo opens with no JSON URL, no distribution check, the select test on and no
        // feedback.
        openClick(context, null, book, false, true, false);
    }

    public void openClick(Context context, String jsonUrl, BookList.Item book, boolean needCheckDistribut,
                             boolean openSelectTest, boolean showFeedback) {
        // Shows the scroll thumbnail by default.
        openClick(context, jsonUrl, book, needCheckDistribut, openSelectTest, showFeedback, true);
    }

    public void openClick(Context context, String jsonUrl, BookList.Item book, boolean needCheckDistribut,
                             boolean openSelectTest, boolean showFeedback, boolean showScrollThumbnail) {
        Intent intent = new Intent(context, ClickReadActivity.class);
        intent.putExtra("book", book);
        // The JSON URL travels under the "book_id" key, the same key openTape uses for an id or
        // URL.
        intent.putExtra("book_id", jsonUrl);
        intent.putExtra("show_feedback", showFeedback);
        intent.putExtra("experience_mode", needCheckDistribut);
        intent.putExtra("eval", openSelectTest);
        intent.putExtra("show_thumbnail", showScrollThumbnail);
        context.startActivity(intent);
    }

    public void openTape(Context context, String from, String unitId, String bookIdOrJsonUrl, BookList.Item book, boolean needCheckDistribut) {
        Intent intent = new Intent(context, BookActivity.class);
        // This flag lets the call start from a non-Activity context such as the application
        // context; openClick sets no such flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("book", book);
        intent.putExtra("book_id", bookIdOrJsonUrl);
        intent.putExtra("section", unitId);
        intent.putExtra("mode", from);
        intent.putExtra("experience_mode", needCheckDistribut);
        context.startActivity(intent);
    }

    /**
     * 停止下载
     */
    public void stopDownload(String bookId) {
        DownloadManager.getInstance().stopDownload(bookId);
    }

    public void startDownload(BookList.Item book) {
        // The package downloads to the book's "all" file, which checkUnzip later expands in place.
        File targetFile = getBookPackageFile(book.bookid);
        DownloadManager.getInstance().startDownload(book, targetFile.getAbsolutePath());
    }

    public boolean deleteBook(String bookId) {
        // Removing the download record first means getBookState stops reporting a download state
        // for this book before its files go.
        DownloadManager.getInstance().removeDownload(bookId);
        return deleteBookFiles(bookId);
    }

    private boolean deleteBookFiles(String bookId) {
        boolean success = deleteRecursively(getBookDir(bookId), false);
        return success;
    }

    /**
     * With deleteAll false, the top directory itself survives, and entries named "all.tmp" are
     * skipped at every level. The walk stops at the first failed delete and returns false, leaving
     * the rest in place. Example: a book directory holding page.jpg, all.tmp and bookshow/x
     * deletes page.jpg, x and then bookshow, keeps all.tmp and the directory, and returns true.
     */
    private boolean deleteRecursively(File file, boolean deleteAll) {
        if (file.isDirectory()) {
            File[] children = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return !pathname.getName().equals("all.tmp");
                }
            });
            if (children != null) {
                for (File f : children) {
                    boolean success = deleteRecursively(f, true);
                    if (!success) {
                        return false;
                    }
                }
            }
            if (!deleteAll) {
                return true;
            }
        }
        return file.delete();
    }

    /**
     * Targets the partial download file; File.delete returns false when that file is absent.
     */
    public boolean deleteBookTmp(String bookId) {
        File dir = getBookDir(bookId);
        File f = null;
        if (dir.isDirectory()) {
            f = new File(dir, "all.tmp");
        }
        boolean success = f.delete();
        return success;
    }

    /**
     * "all" is the archive path shared by startDownload, getDemoBook and checkUnzip.
     */
    File getBookPackageFile(String bookId) {
        File dir = getBookDir(bookId);
        return new File(dir, "all");
    }

    public Book getBookJsonData(String bookId) {
        File json = getBookJsonDownloadFile(bookId);
        if (json != null && json.exists()) {
            return RJUtils.parseJsonFile(json, Book.class);
        }
        return null;
    }

    /**
     * Resource files in a book directory are looked up under digests of their logical names, the
     * same naming deleteListedFile uses for the delete list.
     */
    public File getBookJsonDownloadFile(String bookId) {
        File dir = getBookDir(bookId);
        return new File(dir, CacheKeys.digest("book.json"));
    }

    public File getBookImageDownloadFile(String bookId) {
        File dir = getBookDir(bookId);
        return new File(dir, CacheKeys.digest("title.jpg"));
    }

    public File getBookPageDownloadFile(String bookId, String pageName) {
        String relativePath = "bookshow" + File.separator + CacheKeys.digest(pageName);
        File dir = getBookDir(bookId);
        return new File(dir, relativePath);
    }

    /**
     * The hiq/ variant is returned only when requested and present; otherwise the standard file is
     * returned, whether or not it exists.
     */
    public File getBookAudioDownloadFile(String bookId, String audioName, boolean requestLarge) {
        File dir = getBookDir(bookId);
        if (requestLarge) {
            String highQualityPath = "hiq" + File.separator + CacheKeys.digest(audioName);
            File file = new File(dir, highQualityPath);
            if (file.exists()) {
                return file;
            }
        }
        String relativePath = CacheKeys.digest(audioName);
        return new File(dir, relativePath);
    }

    /**
     * Reads a delete list stored in the book directory, where each trimmed line names one file to
     * remove. An error while reading is printed and stops processing of the remaining lines.
     */
    public void handleDeleteFiles(String bookId) {
        File dir = getBookDir(bookId);
        File f = new File(dir, CacheKeys.digest("_delete_list_.txt"));
        if (!f.exists()) {
            return;
        }
        try (FileInputStream fis = new FileInputStream(f);
             BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"), 1024)) {
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                line = line.trim();
                deleteListedFile(line, dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "a.mp3" deletes <bookDir>/digest("a.mp3"), while "bookshow/p1.jpg" keeps the first
     * segment as a plain subdirectory and deletes bookshow/digest("p1.jpg") only if it resolves
     * inside the book directory. Lines with three or more segments are ignored.
     */
    private void deleteListedFile(String line, File dir) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        String[] subs = line.split("/");
        if (subs.length == 1) {
            File file = new File(dir, CacheKeys.digest(subs[0]));
            file.delete();
            Logger.i("del file: " + file);
        } else if (subs.length == 2) {
            File file = new File(dir, subs[0] + File.separator + CacheKeys.digest(subs[1]));
            if (!isInsideDir(dir, file)) {
                return;
            }
            file.delete();
            Logger.i("del file: " + file);
        }
    }

    /**
     * The trailing separator keeps a sibling such as ".../books/12" from matching base
     * ".../books/1", canonical paths resolve ".." and links, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 0: 未下载; 1: 下载等待或中; 2: 已下载; 3: 下载失败
     */
    public int getBookState(String bookId) {
        DownloadInfo info = getDownloadInfo(bookId);
        if (info != null) {
            if(info.state == 1 || info.state == 2) {
                return 1;
            } else if(info.state == 3) {
                return 3;
            }
        }
        if (isDownloaded(bookId)) {
            return 2;
        }
        return 0;
    }

    public DownloadInfo getDownloadInfo(String bookId) {
        return DownloadManager.getInstance().getDownloadInfo(bookId);
    }

    /**
     * Ignores the temporary download names, so a directory holding only a partial download does
     * not count. Any other entry counts as downloaded, including a leftover "all" package.
     */
    public boolean isDownloaded(String bookId) {
        File dir = getBookDir(bookId);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return !pathname.getName().equals("all.tmp") && !pathname.getName().equals("all_download");
                }
            });
            if (files != null && files.length > 0) {
                return true;
            }
        }
        return false;
    }

    public String readBookModifyTimeString(String bookId) {
        File dataDir = getBookDir(bookId);
        File file = new File(dataDir, CacheKeys.digest("time.txt"));
        if (!file.exists()) {
            return null;
        }
        try {
            return RJUtils.inputStreamToString(new FileInputStream(file), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 when the time file is missing or cannot be read.
     */
    public long readBookModifyTime(String bookId) {
        String timeStr = readBookModifyTimeString(bookId);
        if (timeStr != null) {
            return RJUtils.parseTimeString(timeStr);
        }
        return 0L;
    }

    /**
     * The demo id short-circuits to the bundled asset. Other requests are signed with the digest
     * of "appid=<appId>&bookid=<id>" with appSecret appended directly, no separator. The cached
     * response is parsed first as a fallback, and only the first booklist, grade and section entry
     * is used. Null is returned when neither the cache nor the network yields a book.
     */
    public BookList.Item getBookData(Context context, String bookIdOrJsonUrl) {
        if (bookIdOrJsonUrl.equals("tape1a_0")) {
            return getDemoBook(context);
        }

        String sign = CacheKeys.digest("appid=" + appId+"&bookid=" + bookIdOrJsonUrl + appSecret);
        String url = baseUrl + "/api/app/bookurl?bookid=" + bookIdOrJsonUrl + "&appid=" + appId + "&sign=" + sign;
        BookList.Item book = null;
        File json = getCacheFile(url);
        if (json.exists()) {
            BookList data = RJUtils.parseJsonFile(json, BookList.class);
            if (data != null && data.booklist != null && !data.booklist.isEmpty()) {
                book = data.booklist.get(0).grade.get(0).section.get(0);
            }
        }
        // When online, a successful response replaces both the cached result and the cache file.
        if(RJUtils.isNetworkConnected(context)) {
            Request request = new Request.Builder()
                    .url(RJUtils.encodeString(url))
                    .build();
            try {
                Response response = httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    BookList data = RJUtils.parseJsonString(responseBody, BookList.class);
                    if (data != null && data.booklist != null && !data.booklist.isEmpty()) {
                        book = data.booklist.get(0).grade.get(0).section.get(0);
                        // The cache is written only after the response parses to a non-empty
                        // booklist, so a bad response never overwrites a good cache file.
                        RJUtils.StringToFile(responseBody, json, "utf-8");
                    }
                }
                if (response.body() != null) {
                    response.body().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return book;
    }

    /**
     * 发送支付成功广播，通知同步书籍信息
     */
    public void syncBookInfo(Context context, String jsonUrlOrBookId, String type) {
        // Receivers registered for this action get the book id or JSON URL and the type string.
        Intent intent = new Intent("namibox.booksdk.action.PAY_SUCCESS");
        intent.putExtra("bookid", jsonUrlOrBookId);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }
}
