/*
 * Presents the user's list of collations: it loads pages through the model, joins each item to a
 * stored download record, and drives zip downloads whose state the view redraws row by row. Data
 * goes from loadData through success into dataList. Pending state is then restored and local paths
 * synced, so downloads started later by updateCollationState know where to write. A finished
 * download is unzipped and its book.json copied to data.json before the row stops showing
 * progress. Network and download events from the event bus pause or restart items, and unsubscribe
 * unregisters from the bus and pauses all transfers.
 */
package refactor.business.learn.collation.myCollation;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZAppConstants;
import refactor.business.event.FZEventDownloadCollation;
import refactor.business.event.FZEventNetwork;
import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZStringUtils;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.db.dao.FZDownloadCollationDao;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class FZMyCollationPresenter extends FZListDataPresenter<FZMyCollationContract.View, FZLearnModel, FZMyCollation> implements FZMyCollationContract.Presenter {
    /**
     * Patch hook checked at the top of each guarded method; when a patch reports the call as
     * supported, its result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the autoPlay flag of a download event without keepRecord; restorePendingState
     * sets the pending item's isPause to the negation of this.
     */
    private boolean canResume;
    /**
     * Starts true and is cleared after the first successful load has been reported to
     * checkNetworkAndUpdate, so only that load passes true.
     */
    private boolean isFirstLoad;
    /**
     * Key from the latest download event without keepRecord, matched against item ids after the
     * next load so that item shows its progress bar.
     */
    private String pendingCollationId;

    /**
     * Registers with the default event bus at once, so both onEvent handlers can fire before any
     * data has loaded; unsubscribe undoes the registration.
     */
    FZMyCollationPresenter(FZMyCollationContract.View view, FZLearnModel fZLearnModel) {
        super(view, fZLearnModel);
        this.isFirstLoad = true;
        EventBus.getDefault().register(this);
    }

    /**
     * Starts a transfer from the item's zip URL to its localPath, so syncLocalDownloads must have
     * set localPath first. The listener changes the item's flags and redraws row i, the index
     * taken when the download began, which is not looked up again.
     */
    private void startDownload(final FZMyCollation fZMyCollation, final int i) {
        if (!PatchProxy.proxy(new Object[]{fZMyCollation, new Integer(i)}, this, changeQuickRedirect, false, 33367, new Class[]{FZMyCollation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Asks the library for at most 100 progress callbacks over the transfer, which bounds
            // how often row i is redrawn.
            FileDownloader.getImpl().create(fZMyCollation.getZipUrl()).setPath(fZMyCollation.localPath).setCallbackProgressTimes(100).setListener(new FileDownloadLargeFileListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void error(BaseDownloadTask baseDownloadTask, Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{baseDownloadTask, th}, this, changeQuickRedirect, false, 33381, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                        // A failed transfer clears isDownloading so the next updateCollationState
                        // call on this item takes the start branch again.
                        fZMyCollation.isDownloading = false;
                        FZMyCollationPresenter.this.view.refreshItem(i);
                        FZMyCollationPresenter.this.view.showNetworkError();
                    }
                }

                // No state change while queued; the item keeps the flags set by
                // updateCollationState.
                @Override
                public void pending(BaseDownloadTask baseDownloadTask, long j, long j2) {
                }

                @Override
                public void completed(BaseDownloadTask baseDownloadTask) {
                    if (!PatchProxy.proxy(new Object[]{baseDownloadTask}, this, changeQuickRedirect, false, 33380, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                        // The unzip target is COLLATION_DIR + id + /data/, the folder whose
                        // book.json is copied next and which the download event handler deletes
                        // for cached downloads.
                        final String str = FZAppConstants.COLLATION_DIR + fZMyCollation.id + "/data/";
                        // Unzip and copy run as one chain kept in subscriptions, so the base
                        // unsubscribe can cancel it along with other requests.
                        FZMyCollationPresenter.this.subscriptions.add(FZNetBaseSubscription.subscribe(FZMyCollationPresenter.this.model.unzipFile(fZMyCollation.localPath, str).flatMap(new Func1() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // Copies the unzipped book.json to data.json next to the collation folder
                            public Observable<?> loadBookData(Boolean bool) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 33384, new Class[]{Boolean.class}, Observable.class);
                                if (result.isSupported) {
                                    return (Observable) result.result;
                                }
                                // The Boolean from unzipFile is not inspected; the copy runs
                                // whenever unzip emits. With id 7 it copies
                                // <COLLATION_DIR>7/data/book.json to <COLLATION_DIR>7/data.json.
                                String str = FZAppConstants.COLLATION_DIR + fZMyCollation.id + "/data/book.json";
                                return FZMyCollationPresenter.this.model.copyFile(str, FZAppConstants.COLLATION_DIR + fZMyCollation.id + "/data.json");
                            }

                            @Override
                            public Object call(Object obj) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33385, new Class[]{Object.class}, Object.class);
                                if (result.isSupported) {
                                    return result.result;
                                }
                                // Adapter for the raw Func1: casts the unzip result to Boolean and
                                // hands it to loadBookData.
                                return loadBookData((Boolean) obj);
                            }
                        }), new FZDefaultSubscriber() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompleted() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33382, new Class[0], Void.TYPE).isSupported) {
                                    super.onCompleted();
                                    // The progress bar is hidden only after both unzip and copy
                                    // have finished; the full list is then redrawn as well as row
                                    // i.
                                    fZMyCollation.isShowProgress = false;
                                    FZMyCollationPresenter.this.view.refreshItem(i);
                                    FZMyCollationPresenter.this.view.refreshList();
                                }
                            }

                            @Override
                            public void onError(Throwable th) {
                                if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 33383, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    // An unzip or copy failure is reported like a network error
                                    // and leaves isShowProgress true, so the row keeps its bar and
                                    // can be started again.
                                    super.onError(th);
                                    FZMyCollationPresenter.this.view.showNetworkError();
                                    fZMyCollation.isDownloading = false;
                                    FZMyCollationPresenter.this.view.refreshItem(i);
                                }
                            }
                        }));
                    }
                }

                @Override
                public void warn(BaseDownloadTask baseDownloadTask) {
                }

                @Override
                public void paused(BaseDownloadTask baseDownloadTask, long j, long j2) {
                    if (!PatchProxy.proxy(new Object[]{baseDownloadTask, new Long(j), new Long(j2)}, this, changeQuickRedirect, false, 33379, new Class[]{BaseDownloadTask.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        // A pause keeps the last progress value and only clears isDownloading.
                        fZMyCollation.isDownloading = false;
                        FZMyCollationPresenter.this.view.refreshItem(i);
                    }
                }

                @Override
                public void progress(BaseDownloadTask baseDownloadTask, long j, long j2) {
                    if (!PatchProxy.proxy(new Object[]{baseDownloadTask, new Long(j), new Long(j2)}, this, changeQuickRedirect, false, 33378, new Class[]{BaseDownloadTask.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        // Percent is soFar over total times 100, truncated to int: 512 of 2048
                        // bytes gives 0.25 * 100 = 25.
                        fZMyCollation.progress = (int) (((float) j) / ((float) j2) * 100.0f);
                        FZMyCollationPresenter.this.view.refreshItem(i);
                    }
                }
            }).start();
        }
    }

    /**
     * A downloaded item just hides its bar. Any other item shows its bar: if paused or already
     * running it is marked not downloading, and if idle it is marked downloading and started
     * unless isRenJiao() is true. z decides whether row i is redrawn now; updateAllItems passes
     * false and redraws once at the end.
     */
    private void updateCollationState(FZMyCollation fZMyCollation, boolean z) {
        if (!PatchProxy.proxy(new Object[]{fZMyCollation, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33358, new Class[]{FZMyCollation.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // indexOf relies on the item's equals and yields -1 for an item no longer in dataList;
            // that value still goes on to startDownload and refreshItem.
            int indexOf = this.dataList.indexOf(fZMyCollation);
            if (fZMyCollation.isDownloaded()) {
                fZMyCollation.isShowProgress = false;
            } else {
                fZMyCollation.isShowProgress = true;
                // A transfer starts only from the idle state, so two calls in a row on an idle
                // item set isDownloading true and then false again.
                if (fZMyCollation.isPause || fZMyCollation.isDownloading) {
                    fZMyCollation.isDownloading = false;
                } else {
                    fZMyCollation.isDownloading = true;
                    // Items with isRenJiao() true get their flags changed here but no transfer
                    // from this presenter.
                    if (!fZMyCollation.isRenJiao()) {
                        startDownload(fZMyCollation, indexOf);
                    }
                }
            }
            if (z) {
                this.view.refreshItem(indexOf);
            }
        }
    }

    /**
     * Reapplies a request saved from a download event that came before the list: every item whose
     * id equals pendingCollationId shows progress and is paused unless canResume is true.
     */
    private void restorePendingState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33365, new Class[0], Void.TYPE).isSupported) {
            for (FZMyCollation fZMyCollation : this.dataList) {
                if (fZMyCollation.getId().equals(this.pendingCollationId)) {
                    fZMyCollation.isShowProgress = true;
                    fZMyCollation.isPause = !this.canResume;
                }
            }
        }
    }

    /**
     * Returns true on the first item that is not downloaded, and false for an empty list.
     */
    private boolean hasUndownloaded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33366, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (FZMyCollation fZMyCollation : this.dataList) {
            if (!fZMyCollation.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives each item other than the isRenJiao() ones a localPath and downloadId. It reuses the
     * stored record when one exists; otherwise it derives both and saves a new record, so later
     * loads find the same values.
     */
    private void syncLocalDownloads() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33364, new Class[0], Void.TYPE).isSupported) {
            for (FZMyCollation fZMyCollation : this.dataList) {
                if (!fZMyCollation.isRenJiao()) {
                    FZDownloadCollation findByCollationId = FZDownloadCollationDao.getInstance().findByCollationId(fZMyCollation.id);
                    if (findByCollationId != null) {
                        fZMyCollation.localPath = findByCollationId.path;
                        fZMyCollation.downloadId = findByCollationId.downloadId;
                    } else {
                        // The default path is COLLATION_DIR + id + /data.zip, so id 7 gives
                        // <COLLATION_DIR>7/data.zip, the zip the download event handler deletes
                        // for cached downloads.
                        String str = FZAppConstants.COLLATION_DIR + fZMyCollation.id + "/data.zip";
                        // The library derives the id from URL and path, so the same pair always
                        // gives the same id; pause, getSoFar, getTotal and clear then address this
                        // task.
                        fZMyCollation.downloadId = FileDownloadUtils.generateId(fZMyCollation.getZipUrl(), str);
                        fZMyCollation.localPath = str;
                        // The new record stores the item's update_time alongside the id, URL and
                        // path.
                        FZDownloadCollationDao.getInstance().saveCollation(new FZDownloadCollation(fZMyCollation.downloadId, fZMyCollation.id, fZMyCollation.getZipUrl(), str, fZMyCollation.update_time));
                    }
                }
            }
        }
    }

    /**
     * Fetches the page at start and rows. On success the order matters: success fills dataList
     * first, then restorePendingState and syncLocalDownloads patch those items, and only then is
     * the view asked to check the network using hasUndownloaded.
     */
    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33353, new Class[0], Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getMyCollations(this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<FZMyCollation>> fZResponse) {
                    if (!PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 33372, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(fZResponse);
                        FZMyCollationPresenter.this.success(fZResponse.data);
                        FZMyCollationPresenter.this.restorePendingState();
                        FZMyCollationPresenter.this.syncLocalDownloads();
                        FZMyCollationPresenter.this.view.checkNetworkAndUpdate(FZMyCollationPresenter.this.isFirstLoad, FZMyCollationPresenter.this.hasUndownloaded());
                        // Cleared after the call so that only the first successful load reports
                        // true.
                        if (FZMyCollationPresenter.this.isFirstLoad) {
                            FZMyCollationPresenter.this.isFirstLoad = false;
                        }
                    }
                }

                @Override
                public void showToast(String str) {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33373, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // A failed load shows the base toast, then the view's error state.
                        super.showToast(str);
                        FZMyCollationPresenter.this.view.showError();
                    }
                }
            }));
        }
    }

    /**
     * Joins the ids of selected items with commas and sends them to the model. When the response
     * arrives, each selected item other than the isRenJiao() ones loses its download task, folder
     * and stored record, and then the view is told.
     */
    @Override
    public void delete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33354, new Class[0], Void.TYPE).isSupported) {
            final StringBuilder sb = new StringBuilder();
            final List arrayList = new ArrayList();
            for (FZMyCollation fZMyCollation : this.dataList) {
                if (fZMyCollation.isSelected) {
                    sb.append(fZMyCollation.id);
                    sb.append(",");
                    arrayList.add(fZMyCollation);
                }
            }
            // With no selection sb stays empty, so nothing is requested and no progress is shown.
            if (!FZStringUtils.isEmpty(sb.toString())) {
                this.view.showProgress();
                // Drops the trailing comma: ids 3 and 9 build "3,9," and send "3,9".
                sb.deleteCharAt(sb.length() - 1);
                this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getBooksByIds(sb.toString()).map(new Func1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public FZResponse deleteLocalFiles(FZResponse fZResponse) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 33376, new Class[]{FZResponse.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse) result.result;
                        }
                        // Local cleanup runs inside map, after the response and before the
                        // subscriber, and only if the request emits. The list was captured before
                        // the call, so later selection changes do not affect it.
                        for (FZMyCollation fZMyCollation : (List<FZMyCollation>) arrayList) {
                            if (!fZMyCollation.isRenJiao()) {
                                // Clears the task and its file by downloadId and localPath, then
                                // removes the whole collation folder and its stored record.
                                FileDownloader.getImpl().clear(fZMyCollation.downloadId, fZMyCollation.localPath);
                                FZFileManager.deleteFile(FZAppConstants.COLLATION_DIR + fZMyCollation.id);
                                FZDownloadCollationDao.getInstance().deleteByCollationId(fZMyCollation.id);
                            }
                        }
                        return fZResponse;
                    }

                    @Override
                    public Object call(Object obj) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33377, new Class[]{Object.class}, Object.class);
                        if (result.isSupported) {
                            return result.result;
                        }
                        return deleteLocalFiles((FZResponse) obj);
                    }
                }), new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse fZResponse) {
                        if (!PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 33374, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            super.showMiniToastDialog(fZResponse);
                            FZMyCollationPresenter.this.view.hideProgress();
                            // onDeleteFinished runs only on success; on failure the progress is
                            // just hidden.
                            FZMyCollationPresenter.this.view.onDeleteFinished();
                        }
                    }

                    @Override
                    public void showToast(String str) {
                        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33375, new Class[]{String.class}, Void.TYPE).isSupported) {
                            super.showToast(str);
                            FZMyCollationPresenter.this.view.hideProgress();
                        }
                    }
                }));
            }
        }
    }

    @Override
    public void setAllSelectable(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33355, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            for (FZMyCollation fZMyCollation : this.dataList) {
                fZMyCollation.isCanSelect = z;
                fZMyCollation.isSelected = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventNetwork fZEventNetwork) {
        if (!PatchProxy.proxy(new Object[]{fZEventNetwork}, this, changeQuickRedirect, false, 33361, new Class[]{FZEventNetwork.class}, Void.TYPE).isSupported) {
            if (!fZEventNetwork.connected) {
                pauseAllDownloads();
            } else {
                updateAllItems();
            }
        }
    }

    @Override
    public void pauseAllDownloads() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33356, new Class[0], Void.TYPE).isSupported) {
            for (FZMyCollation fZMyCollation : this.dataList) {
                if (fZMyCollation.isDownloaded()) {
                    fZMyCollation.isShowProgress = false;
                } else {
                    fZMyCollation.isShowProgress = true;
                    fZMyCollation.isDownloading = false;
                    if (!fZMyCollation.isRenJiao()) {
                        // Same percent rule as the progress callback: 300 of 1200 bytes gives 25.
                        fZMyCollation.progress = (int) ((((float) FileDownloader.getImpl().getSoFar(fZMyCollation.downloadId)) / ((float) FileDownloader.getImpl().getTotal(fZMyCollation.downloadId))) * 100.0f);
                        FileDownloader.getImpl().pause(fZMyCollation.downloadId);
                    }
                }
            }
            this.view.refreshList();
        }
    }

    @Override
    public void resumeDownload(FZMyCollation fZMyCollation) {
        if (!PatchProxy.proxy(new Object[]{fZMyCollation}, this, changeQuickRedirect, false, 33360, new Class[]{FZMyCollation.class}, Void.TYPE).isSupported) {
            fZMyCollation.isPause = false;
            updateCollationState(fZMyCollation, true);
        }
    }

    /**
     * Linear search by getId() that returns the first match or null.
     */
    private FZMyCollation findCollationById(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33363, new Class[]{String.class}, FZMyCollation.class);
        if (result.isSupported) {
            return (FZMyCollation) result.result;
        }
        for (FZMyCollation fZMyCollation : this.dataList) {
            if (fZMyCollation.getId().equals(str)) {
                return fZMyCollation;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDownloadCollation fZEventDownloadCollation) {
        if (!PatchProxy.proxy(new Object[]{fZEventDownloadCollation}, this, changeQuickRedirect, false, 33362, new Class[]{FZEventDownloadCollation.class}, Void.TYPE).isSupported) {
            fZEventDownloadCollation.isDownloadDone();
            if (fZEventDownloadCollation.keepRecord) {
                FZMyCollation findCollationById = findCollationById(fZEventDownloadCollation.downloadKey);
                if (findCollationById != null) {
                    if (fZEventDownloadCollation.fromCache) {
                        // Removes both the unzip folder and the zip, so the download begins from
                        // nothing.
                        FZFileManager.deleteFile(FZAppConstants.COLLATION_DIR + findCollationById.id + "/data/");
                        FZFileManager.deleteFile(FZAppConstants.COLLATION_DIR + findCollationById.id + "/data.zip");
                    }
                    findCollationById.isPause = false;
                    updateCollationState(findCollationById, true);
                    return;
                }
                return;
            }
            this.pendingCollationId = fZEventDownloadCollation.downloadKey;
            this.canResume = fZEventDownloadCollation.autoPlay;
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33352, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
            EventBus.getDefault().unregister(this);
            FileDownloader.getImpl().pauseAll();
        }
    }

    @Override
    public void updateAllItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33359, new Class[0], Void.TYPE).isSupported) {
            for (FZMyCollation fZMyCollation : this.dataList) {
                updateCollationState(fZMyCollation, false);
            }
            this.view.refreshList();
        }
    }
}
