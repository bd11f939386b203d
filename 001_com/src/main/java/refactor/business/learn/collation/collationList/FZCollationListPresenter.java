/*
 * Loads the collations for one grade and publish id through FZMainModel and keeps them in dataList
 * for the view. After each load, each item whose isRenJiao() is false is matched with its stored
 * download record. An item whose download status is 3, or one the user has just started, gets a
 * one-second poll on the main thread; the poll writes progress into the item and redraws its row.
 * The fragment calls updateDownloadState directly, with download true, when the user starts a
 * download. The load request and every poll are kept in the inherited subscriptions collection.
 */
package refactor.business.learn.collation.collationList;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.db.dao.FZDownloadCollationDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FZCollationListPresenter extends FZListDataPresenter<FZCollationListContract.View, FZMainModel, FZMyCollation> implements FZCollationListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int grade;
    private String publishId;
    private String publishName;
    /**
     * Holds the most recently started poll; each new poll overwrites it.
     */
    private Subscription progressSubscription;

    FZCollationListPresenter(FZCollationListContract.View view, FZMainModel mainModel, int grade, String publishId, String publishName) {
        super(view, mainModel);
        this.grade = grade;
        this.publishId = publishId;
        this.publishName = publishName;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The handler named showToast is the error path and switches the view to its error state;
        // showMiniToastDialog receives the response and fills the list.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchMyCollations(this.grade, this.publishId), new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33309, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                FZCollationListPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZMyCollation>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33308, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // On a refresh the old items are dropped first; otherwise new items are appended.
                // A null or empty response shows the empty view only when nothing was loaded
                // before.
                FZCollationListPresenter.this.loading = false;
                if (FZCollationListPresenter.this.isRefresh()) {
                    FZCollationListPresenter.this.dataList.clear();
                }
                if (response.data == null || response.data.isEmpty()) {
                    if (FZCollationListPresenter.this.dataList.isEmpty()) {
                        FZCollationListPresenter.this.view.showEmpty();
                    } else {
                        FZCollationListPresenter.this.view.showList(false);
                    }
                } else {
                    FZCollationListPresenter.this.dataList.addAll(response.data);
                    // Runs before showList so the first draw already has each item's path,
                    // progress and flags.
                    FZCollationListPresenter.this.refreshCollationStates();
                    FZCollationListPresenter.this.view.showList(false);
                }
            }
        }));
    }

    private void refreshCollationStates() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33304, new Class[0], Void.TYPE).isSupported) {
            for (FZMyCollation collation : this.dataList) {
                // RenJiao items are skipped. The rest are checked with download false, so a poll
                // starts only for those whose status is 3.
                if (!collation.isRenJiao()) {
                    updateDownloadState(collation, false);
                }
            }
        }
    }

    private boolean isDownloaded(FZMyCollation collation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collation}, this, changeQuickRedirect, false, 33305, new Class[]{FZMyCollation.class}, Boolean.TYPE);
        // True when FZMyCollation.isZipExists finds the archive at the item's localPath, which
        // updateDownloadState copies from the stored record before calling this.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : FZMyCollation.isZipExists(collation.localPath);
    }

    @Override
    public void updateDownloadState(final FZMyCollation collation, boolean download) {
        if (PatchProxy.proxy(new Object[]{collation, new Byte(download ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33303, new Class[]{FZMyCollation.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Captured once, so the poll redraws the row index the item had when polling began.
        final int position = this.dataList.indexOf(collation);
        FZDownloadCollation downloadCollation = FZDownloadCollationDao.getInstance().findByCollationId(collation.id);
        // With no stored download record, nothing on the item changes.
        if (downloadCollation != null) {
            collation.localPath = downloadCollation.path;
            collation.downloadId = downloadCollation.downloadId;
            byte status = FileDownloader.getImpl().getStatus(downloadCollation.downloadId, downloadCollation.path);
            // A zip already on disk wins over any status: the progress bar is hidden even when
            // download is true.
            if (isDownloaded(collation)) {
                collation.isShowProgress = false;
            } else if (status == 3 || download) {
                collation.isShowProgress = true;
                collation.isDownloading = true;
                // The first percentage is bytes so far over total bytes, truncated to an int; for
                // example, 512 of 2048 gives 0.25 × 100 = 25.
                collation.progress = (int) (((((float) FileDownloader.getImpl().getSoFar(collation.downloadId)) / ((float) FileDownloader.getImpl().getTotal(collation.downloadId))) * 100.0f));
                // Poll the progress every second until the download completes (-3), fails or is paused
                final Subscription[] poll = new Subscription[1];
                // The one-element array lets the callback reach its own Subscription, which only
                // exists once subscribe returns. observeOn keeps the item updates and redraws on
                // the main thread.
                poll[0] = this.progressSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!PatchProxy.proxy(new Object[]{collation, Integer.valueOf(position), aLong}, FZCollationListPresenter.this, FZCollationListPresenter.changeQuickRedirect, false, 33306, new Class[]{FZMyCollation.class, Integer.TYPE, Long.class}, Void.TYPE).isSupported) {
                            byte current = FileDownloader.getImpl().getStatus(collation.downloadId, collation.localPath);
                            if (current == -3) {
                                collation.isShowProgress = false;
                                // The poll stops when status -3 comes back, or on error or pause;
                                // until then it keeps updating this row every second.
                                poll[0].unsubscribe();
                            } else if (current == FileDownloadStatus.error || current == FileDownloadStatus.paused) {
                                collation.isDownloading = false;
                                poll[0].unsubscribe();
                            } else {
                                // Any other status just refreshes the percentage, using the same
                                // formula as the first one.
                                collation.progress = (int) (((((float) FileDownloader.getImpl().getSoFar(collation.downloadId)) / ((float) FileDownloader.getImpl().getTotal(collation.downloadId))) * 100.0f));
                            }
                            // The row is redrawn on every tick, including the final one that ends
                            // the poll.
                            FZCollationListPresenter.this.view.refreshItem(position);
                        }
                    }
                });
                // Adding the poll to subscriptions puts it in the same collection as the load
                // request.
                this.subscriptions.add(poll[0]);
            } else {
                // The download is recorded but neither finished nor in status 3. The progress bar
                // shows and isDownloading is false, so the next tap on the row starts a download.
                collation.isShowProgress = true;
                collation.isDownloading = false;
            }
        }
    }

    @Override
    public int getGrade() {
        return this.grade;
    }

    @Override
    public String getPublishName() {
        return this.publishName;
    }
}
