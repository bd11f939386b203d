/*
 * Wraps the textbook reader SDK behind one shared instance. init2 configures the SDK, registers
 * for its EventBus events and stores the context, so it must run before the other calls. Book
 * items and raw catalogs looked up by book id are cached in maps, which lets later catalog, open
 * and download calls skip the lookup. Catalogs are turned into FZCollationLesson lists with
 * 1-based pages, unit headers and lock flags. Close, pay and download events arrive on the main
 * thread through the @Subscribe methods and go to the preferences, the pay listener and the
 * per-book download listeners.
 */
package refactor.thirdParty.renjiao;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velvalix.booksdk.BookSdkConfig;
import com.velvalix.booksdk.EnvConfig;
import com.velvalix.booksdk.RJBookManager;
import com.velvalix.booksdk.bean.Book;
import com.velvalix.booksdk.bean.BookList;
import com.velvalix.booksdk.bean.CloseInfo;
import com.velvalix.booksdk.callback.ReqCallBack;
import com.velvalix.booksdk.downloader.DownloadInfo;
import com.velvalix.booksdk.event.DownloadEvent;
import com.velvalix.booksdk.event.SdkEvent;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.RJUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.thirdParty.FZLog;

/**
 * 人教SDK控制类
 */
public class FZRenJiaoSDK {

    public static final String TAG = "FZRenJiaoSDK";

    /**
     * Created lazily by getInstance, after which the same object and its caches serve every
     * caller.
     */
    static FZRenJiaoSDK instance;

    /**
     * Set once by init2 and doubling as the initialized marker, because init2 does nothing while
     * it is non-null.
     */
    Context context;

    // 存储目录的bookId: 下载监听器
    Map<String, FZReadBookDownloadListener> downloadListeners = new HashMap<>();

    // 存储目录的bookId: bookItem
    Map<String, BookList.Item> bookItems = new HashMap<>();

    // 存储课本大纲的的bookId: catalog
    Map<String, ArrayList<Book.BookItem>> bookCatalogs = new HashMap<>();

    /**
     * Stays null until init2 reaches its end. It holds the last viewed page index and the
     * modifytime of the last finished download.
     */
    SharedPreferences preferences;

    private FZRenJiaoSDK() {
    }

    public static FZRenJiaoSDK getInstance() {
        if (instance == null) {
            instance = new FZRenJiaoSDK();
        }
        return instance;
    }

    /**
     * Only the first call does work, and later calls are ignored even when they pass another
     * context.
     */
    public void init2(Context context) {
        if (this.context == null) {
            this.context = context;
            EnvConfig.setEnv(context, false);
            // setStorageDir runs before getFilesDir is read into the config as the book directory.
            FileUtil.setStorageDir(context);
            File bookDir = FileUtil.getFilesDir(context);
            File cacheDir = context.getCacheDir();
            BookSdkConfig config = new BookSdkConfig.Builder()
                    .setBookDir(bookDir)
                    .setCacheDir(cacheDir)
                    .setOkHttpClient(NetUtils.getOkHttpClient(context))
                    .setHost(NetUtils.getBaseHttpsUrl(context))
                    .build();
            RJBookManager.getInstance().init(this.context, "YOUR_RENJIAO_APP_KEY", config);
            RJBookManager.getInstance().setThemeColor(this.context, "#88a5e38c");

            // This registration lets the three @Subscribe methods receive events. preferences is
            // assigned only after it, and getBookUnitAndTitle checks preferences for null.
            EventBus.getDefault().register(this);

            preferences = context.getSharedPreferences("RenJiaoPreferences", Context.MODE_PRIVATE);

        }
    }

    /**
     * 拉取课本的大纲
     */
    public void loadCatalog(String bookId, boolean free, FZReadBookCatalogListener listener) {
        // The lookup has three levels. A cached catalog is converted directly, and a cached item
        // skips the id lookup. Otherwise the item is fetched and cached, and then its catalog is
        // fetched. The free flag is applied only during conversion, so one cached catalog serves
        // both free and paid calls.
        if (bookCatalogs.containsKey(bookId)) {
            // 如果不为空,则返回
            dispatchCatalog(free, bookCatalogs.get(bookId), listener);
        } else if (bookItems.containsKey(bookId)) {
            fetchCatalog(free, bookItems.get(bookId), listener);
        } else {
            // 如果为空,则进行网络请求
            RJBookManager.getInstance().getBookItemById(this.context, bookId, new ReqCallBack() {
                @Override
                public void onReqSuccess(Object o) {
                    BookList.Item item = (BookList.Item) o;
                    FZLog.d(TAG, "getBookItemById: " + item.bookid);
                    // 存储bookItems中
                    bookItems.put(bookId, item);
                    // The item is cached before the catalog request, so a failed catalog fetch
                    // still spares the next call the id lookup.
                    fetchCatalog(free, item, listener);
                }

                @Override
                public void onReqFailed(int errcode, String errMsg) {
                    Log.i(TAG, "getBookItemById-errcode: " + errcode + "errMsg" + errMsg);
                    if (listener != null) {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null on.
                        listener.onCatalogError(errMsg + "");
                    }
                }
            });
        }
    }

    /**
     * Fetches the catalog for a resolved item and caches the raw list under item.bookid before any
     * lock flags are applied.
     */
    void fetchCatalog(final boolean free, final BookList.Item item, final FZReadBookCatalogListener listener) {
        RJBookManager.getInstance().getMyBookCatalog(this.context, item, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object o) {
                ArrayList<Book.BookItem> itemList = (ArrayList<Book.BookItem>) o;
                // 存储的大纲
                bookCatalogs.put(item.bookid, itemList);
                // With no listener the catalog is still cached, so the call works as a prefetch.
                if (listener != null) {
                    dispatchCatalog(free, itemList, listener);
                }
            }

            @Override
            public void onReqFailed(int i, String s) {
                Log.i(TAG, "getMyBookCatalog-errcode: " + i + "errMsg" + s);
                if (listener != null) {
                    listener.onCatalogError(s + "");
                }
            }

        });
    }

    /**
     * Entries are converted in order. unit holds the previous lesson's unit, and count holds the
     * current position.
     */
    void dispatchCatalog(boolean free, ArrayList<Book.BookItem> itemList, FZReadBookCatalogListener listener) {
        List<FZCollationLesson> list = new ArrayList<>();
        String unit = "";
        int count = 0;
        for (Book.BookItem item : itemList) {
            Log.i(TAG, item.title + " : " + item.page + " : " + item.unit);
            FZCollationLesson lesson = new FZCollationLesson();
            lesson.title = item.title;
            lesson.lesson_id = item.id + "";
            lesson.unit = item.unit;
            // Pages become 1-based, taking the first pageindex entry when there is one and page
            // otherwise. For example, pageindex {4} gives 5, and an empty pageindex with page 0
            // gives 1.
            lesson.page= item.pageindex.length > 0 ? (item.pageindex[0] + 1) : item.page+1;
            // Only the first lesson of each run of equal units shows the unit header. Units A, A,
            // B flag lessons 1 and 3, and because unit starts empty, the first lesson is flagged
            // unless its own unit is empty.
            if (!unit.equals(item.unit)) {
                lesson.isShowUnit = true;
                unit = item.unit;
            }
            // 判断是否锁定
            if (free) {
                lesson.isLock = false;
                lesson.isFree = true;
            } else {
                // In paid mode only the first two lessons are open, so five lessons come out open,
                // open, locked, locked, locked. isFree is not assigned on this path.
                if (count == 0 || count == 1) {
                    lesson.isLock = false;
                } else {
                    lesson.isLock = true;
                }
            }
            list.add(lesson);
            count++;
        }

        if (listener != null) {
            listener.onCatalogLoaded(list);
        }
    }

    /**
     * Opens the reader at pageId with the cached item, looking the item up and caching it first
     * when absent. The negation of free is what gets passed. onOpened fires as soon as openBook
     * has been called.
     */
    public void openBook2(final Activity activity, final String bookId, final int pageId, final boolean free, final FZReadBookOpenListener openListener) {
        if (bookItems.containsKey(bookId)) {
            RJBookManager.getInstance().openBook(activity, bookItems.get(bookId), !free, true, pageId);
            openListener.onOpened();
        } else {
            RJBookManager.getInstance().getBookItemById(activity, bookId, new ReqCallBack() {
                @Override
                public void onReqSuccess(Object o) {
                    BookList.Item item = (BookList.Item) o;
                    bookItems.put(bookId, item);
                    RJBookManager.getInstance().openBook(activity, bookItems.get(bookId), !free, true, pageId);
                    if (openListener != null) {
                        openListener.onOpened();
                    }
                }


                @Override
                public void onReqFailed(int i, String s) {
                    Log.i(TAG, "openBook-errcode: " + i + "errMsg" + s);
                    if (openListener != null) {
                        openListener.onOpenError(s + "");
                    }
                }
            }

            );
        }
    }

    /**
     * The listener is stored, keyed by bookId, before the download starts, so downloadEvent can
     * route states as they arrive. A later call for the same book replaces the earlier listener.
     */
    public void downloadBook2(final String bookId, final FZReadBookDownloadListener listener) {
        // 存储下载的监听
        downloadListeners.put(bookId, listener);
        if (bookItems.containsKey(bookId)) {
            BookList.Item item = bookItems.get(bookId);
            RJBookManager.getInstance().downloadBook(item);
            listener.onStart(item.bookid);
        } else {
            RJBookManager.getInstance().getBookItemById(context, bookId, new ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object o) {
                            BookList.Item item = (BookList.Item) o;
                            bookItems.put(bookId, item);
                            RJBookManager.getInstance().downloadBook(item);
                            if (listener != null) {
                                listener.onStart(item.bookid);
                            }
                        }

                        @Override
                        public void onReqFailed(int i, String s) {
                            Log.i(TAG, "openBook-errcode: " + i + "errMsg" + s);
                            if (listener != null) {
                                // After a failed lookup the listener is still kept in
                                // downloadListeners.
                                listener.onError(bookId, s);
                            }
                        }
                    }

            );
        }
    }

    /**
     * The stop, delete and downloaded-check calls build a new item with only bookid filled in, so
     * they never touch the item cache.
     */
    public void stopDownload2(String bookId) {
        BookList.Item item = new BookList.Item();
        item.bookid = bookId;
        RJBookManager.getInstance().stopDownload(item);
    }

    /**
     * Returns the SDK's delete result, and the caches in this class are left unchanged.
     */
    public boolean deleteBook2(String bookId) {
        BookList.Item item = new BookList.Item();
        item.bookid = bookId;
        boolean b = RJBookManager.getInstance().deleteBook(item);
        return b;
    }

    public boolean isDownloaded(String bookId) {
        BookList.Item item = new BookList.Item();
        item.bookid = bookId;
        boolean downloaded = RJUtils.isDownloaded(item);
        return downloaded;
    }

    /**
     * Set through setPayListener and called from handleSdkEvent. Only one listener is held at a
     * time.
     */
    FZReadBookPayListener payListener;

    /**
     * The success payload is cast to String and only logged, and the listener receives no data.
     */
    public void syncOrder2(String orderId, final FZReadBookSyncOrderListener listener) {
        RJBookManager.getInstance().syncOrder(context, orderId, new ReqCallBack() {
            @Override
            public void onReqSuccess(Object o) {
                String re = (String) o;
                FZLog.d(TAG, "syncOrder-suc: " + re);
                if (listener != null) {
                    listener.onSyncSuccess();
                }
            }

            @Override
            public void onReqFailed(int errcode, String errMsg) {
                FZLog.d(TAG, "syncOrder-fail: " + errcode + errMsg);
                if (listener != null) {
                    listener.onSyncFailed(errMsg);
                }
            }
        });
    }

    /**
     * On each CloseInfo event, stores the page index the reader closed at under lastSeePageId.
     * Nothing is saved while preferences is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBookUnitAndTitle(CloseInfo closeInfo) {
        if (preferences != null) {
            preferences.edit().putInt("lastSeePageId", closeInfo.pageIndex).apply();
        }
    }

    /**
     * Only eventType 2 is handled. The activity carried by the event is finished before the pay
     * listener gets the book id, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSdkEvent(SdkEvent sdkEvent) {
        if (sdkEvent.eventType == 2) {
            //付费事件
            sdkEvent.activity.finish();
            if (payListener != null) {
                payListener.onPay(sdkEvent.bookId);
            }
        }
    }

    /**
     * Each registered listener gets only the download events of the book it was registered for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadEvent event) {
        DownloadInfo downloadInfo = event.downloadInfo;
        if (this.downloadListeners.size() > 0) {
            // 遍历副本，以便在循环中移除监听
            for (Map.Entry<String, FZReadBookDownloadListener> entry : new ArrayList<>(downloadListeners.entrySet())) {
                String bookId = "";
                // When the event carries an item, listeners of other books are skipped. When it
                // carries none, every listener receives the event with an empty bookId.
                if (downloadInfo.getItem() != null) {
                    bookId = downloadInfo.getItem().bookid;
                    if (!entry.getKey().equals(bookId)) {
                        continue;
                    }
                }
                // States map as 0 wait, 1 start, 2 progress, 3 pause, 4 finish and 5 error, and
                // any other value is ignored. Progress passes current and total, such as 300 of
                // 1200, without the book id.
                switch (downloadInfo.state) {
                    case 5:
                        entry.getValue().onError(bookId, "");
                        break;
                    case 0:
                        entry.getValue().onWait(bookId);
                        break;
                    case 2:
                        entry.getValue().onProgress(downloadInfo.current, downloadInfo.total);
                        break;
                    case 4:
                        // Finishing stores modifytime, notifies the listener and then removes it,
                        // so each registration sees one finish. Here bookId equals the entry key.
                        preferences.edit().putString("modifytime", downloadInfo.getItem().modifytime).apply();
                        entry.getValue().onFinish(bookId);
                        downloadListeners.remove(bookId);
                        break;
                    case 1:
                        entry.getValue().onStart(bookId);
                        break;
                    case 3:
                        entry.getValue().onPause(bookId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Empties the caches and download listeners, so later calls fetch items and catalogs again and
     * running downloads notify nobody. The pay listener, preferences and EventBus registration are
     * kept.
     */
    public void clearAll() {
        this.downloadListeners.clear();
        this.bookItems.clear();
        this.bookCatalogs.clear();
    }

    public void setPayListener(FZReadBookPayListener payListener) {
        this.payListener = payListener;
    }
}
