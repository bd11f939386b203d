/*
 * Builds the list for a book's detail screen, one page at a time. The first page fetches the book
 * detail and produces a header item followed by one row per unit. Later pages fetch more units by
 * offset and page size, and each page is handed to the inherited onDataLoaded. The presenter keeps
 * a reference to the row currently flagged last, so that across pages only the final unit carries
 * that flag. It also loads an open-VIP ad for getSvipAd, and every subscription goes into one
 * CompositeDisposable that unsubscribe disposes.
 */
package com.fz.module.syncpractice.practiceDetail;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.entity.BookDetailEntity;
import com.fz.module.syncpractice.data.entity.OpenVipAdEntity;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PracticeDetailPresenter extends ListDataPresenter<PracticeDetailContract.View, Object>
    implements PracticeDetailContract.Presenter {

    /**
     * Stays null until an ad is found in the repository cache or fetched; while null, getSvipAd
     * returns an empty OpenSvipAd.
     */
    private OpenVipAdEntity vipAd;
    private SyncPracticeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String bookId;
    private String chapterId;

    private String bookTitle;
    /**
     * Taken from the book detail when the first page loads, and set to true after addBook
     * succeeds; isAllBooksAdded returns it.
     */
    private boolean added;
    /**
     * The unit row that currently has its last flag set; each later page clears that flag and
     * moves this reference to its own final row.
     */
    private PracticeDetailUnitVH.Unit lastUnit;
    /**
     * Collects the Disposable from every request in this presenter, so that unsubscribe cancels
     * all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    PracticeDetailPresenter(PracticeDetailContract.View view, SyncPracticeRepository repository
        , BaseSchedulerProvider schedulerProvider, String bookId, String chapterId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.bookId = bookId;
        this.chapterId = chapterId;
        // Sets the number of units requested per page through getUnitList; the first page gets its
        // units from getBookDetail instead.
        pageSize = 20;
    }

    /**
     * Uses the ad cached in the repository when there is one, and fetches the list over the
     * network only when that cache returns null.
     */
    private void loadVipAd() {
        vipAd = repository.getOpenVipAd();
        if (vipAd != null) {
            return;
        }
        repository.getOpenVipAds()
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getMainThreadScheduler())
            .subscribe(new ResponseObserver<Response<List<OpenVipAdEntity>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccessData(Response<List<OpenVipAdEntity>> response) {
                    // Only the first ad in the list is used, and it is stored back in the
                    // repository so a later call returns early at the cache check.
                    if (!FZUtils.isEmpty(response.data)) {
                        vipAd = response.data.get(0);
                        repository.setOpenVipAd(vipAd);
                    }
                }
            });
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The ad load runs after the inherited subscribe and in parallel with it, so the list does
        // not wait for the ad.
        loadVipAd();
    }

    @Override
    public void addBook() {
        // Shows progress before the request; the success and error callbacks both hide it again.
        view.showProgress();
        repository.addAlbum(bookId)
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getMainThreadScheduler())
            .subscribe(new ResponseObserver<Response>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccessData(Response response) {
                    view.hideProgress();
                    view.showAddSuccess();
                    added = true;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Without this, a failed add would leave the progress indicator showing.
                    view.hideProgress();
                }
            });
    }

    @Override
    public String getBookTitle() {
        return bookTitle;
    }

    @Override
    public boolean isAllBooksAdded() {
        return added;
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public OpenSvipDialog.OpenSvipAd getSvipAd() {
        // A missing ad yields an empty object rather than null, so callers need no null check.
        if (vipAd == null) {
            return new OpenSvipDialog.OpenSvipAd();
        }
        return new OpenSvipDialog.OpenSvipAd(
            vipAd.sub_title,
            vipAd.title,
            vipAd.type,
            vipAd.url,
            vipAd.scheme_url);
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public void loadData() {
        // The first page needs the header data as well as the units, so it uses a different
        // request from later pages.
        if (isFirstPage()) {
            repository.getBookDetail(bookId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new ResponseObserver<Response<BookDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccessData(Response<BookDetailEntity> response) {
                        BookDetailEntity data = response.data;
                        BookDetailEntity.DetailEntity bookDetail = data.book_detail;
                        bookTitle = bookDetail.title;
                        added = bookDetail.isAdded();
                        // A raw list, because it mixes one PracticeDetailVH.Detail header with
                        // PracticeDetailUnitVH.Unit rows.
                        List list = new ArrayList();
                        list.add(new PracticeDetailVH.Detail(
                            bookDetail.title, bookDetail.pic, bookDetail.unit_title));
                        if (!FZUtils.isEmpty(data.unit_list)) {
                            for (BookDetailEntity.UnitEntity unit : data.unit_list) {
                                PracticeDetailUnitVH.Unit u = createUnit(unit);
                                // With three units, index 0 gets the first flag and index 2 gets
                                // the last flag and becomes lastUnit; a single unit gets both
                                // flags.
                                final int index = data.unit_list.indexOf(unit);
                                if (index == 0) {
                                    u.setFirst(true);
                                }
                                if (data.unit_list.indexOf(unit) == data.unit_list.size()-1) {
                                    u.setLast(true);
                                    lastUnit = u;
                                }
                                list.add(u);
                            }
                        }
                        onDataLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a first-page failure the whole screen shows an error state, and
                        // onDataLoaded is not called.
                        view.showError();
                    }
                });
        } else {
            // Later pages request units starting at the inherited offset, limited to pageSize.
            repository.getUnitList(bookId, offset, pageSize)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new ResponseObserver<Response<List<BookDetailEntity.UnitEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccessData(Response<List<BookDetailEntity.UnitEntity>> response) {
                        List<BookDetailEntity.UnitEntity> data = response.data;
                        List list = new ArrayList();
                        if (!FZUtils.isEmpty(data)) {
                            for (BookDetailEntity.UnitEntity unit : data) {
                                PracticeDetailUnitVH.Unit u = createUnit(unit);
                                // When a later page ends, the previous final row loses its last
                                // flag and the new final row takes it. For example, after page one
                                // ends on unit 20 and page two ends on unit 40, only unit 40 keeps
                                // the last flag.
                                if (data.indexOf(unit) == data.size()-1) {
                                    u.setLast(true);
                                    lastUnit.setLast(false);
                                    lastUnit = u;
                                }
                                list.add(u);
                            }
                        }
                        onDataLoaded(list);
                    }
                });
        }
    }

    @Override
    public String getPageFrom() {
        // The chapter id passed in at construction serves as the page-from value.
        return chapterId;
    }

    private PracticeDetailUnitVH.Unit createUnit(BookDetailEntity.UnitEntity unit) {
        // Display status: 1 = completed, 2 = learning, 3 = any other state
        int status;
        // Maps the server value to a display value: learn_status 0 becomes 2, 1 becomes 1, and any
        // other value (for example 5) becomes 3.
        switch (unit.learn_status) {
            case 0:
                status = 2;
                break;
            case 1:
                status = 1;
                break;
            default:
                status = 3;
        }
        // The free flag is reduced to 1 or 0, which PracticeDetailUnitVH compares against 1 to
        // choose the free or SVIP tag.
        return new PracticeDetailUnitVH.Unit(
            unit.id, unit.title, unit.isFree() ? 1 : 0, status);
    }
}
