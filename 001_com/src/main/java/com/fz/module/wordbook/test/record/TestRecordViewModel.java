/*
 * Pages through test records 20 at a time from WordBookRepository and exposes the merged list and
 * a loading state as LiveData. refresh resets the offset to 0 and loadMore advances it by one
 * page. Both end in fetchData, which runs the request on the io scheduler, handles the reply on
 * the main-thread scheduler and merges it into dataList. mStart is shared between requests, so
 * each reply compares the offset it started with against the current one.
 */
package com.fz.module.wordbook.test.record;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.TestRecordEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TestRecordViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Page size; loadMore and the error rollback both move mStart by this amount.
     */
    private final int mRows = 20;
    /**
     * Offset of the latest page requested, changed only by refresh, loadMore and the error
     * handler.
     */
    private int mStart;

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<TestRecord>> dataList = new MutableLiveData<>();

    public TestRecordViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18103, new Class[0], void.class).isSupported) {
            return;
        }
        // The offset moves forward before the request completes; it is moved back on error but not
        // on an empty page.
        mStart += mRows;
        fetchData();
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18102, new Class[0], void.class).isSupported) {
            return;
        }
        mStart = 0;
        fetchData();
    }

    private void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18104, new Class[0], void.class).isSupported) {
            return;
        }
        // The offset is captured here so the callbacks can tell whether mStart has moved since
        // this request started.
        final int start = mStart;
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getExamList(start, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<TestRecordEntity>>>() {
                    @Override
                    public void onSuccessResponse(Response<List<TestRecordEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18106,
                                new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        // A reply for a page past the current offset was overtaken by a refresh.
                        if (start > mStart) {
                            return;
                        }
                        // The current list object is reused and appended to, so a page adds to the
                        // rows already shown. Whether to clear depends on the current mStart, not
                        // on this request's start.
                        List<TestRecord> testRecords = dataList.getValue();
                        if (testRecords == null) {
                            testRecords = new ArrayList<>();
                        }
                        if (mStart == 0) {
                            testRecords.clear();
                        }

                        if (FZUtils.isNotEmpty(response.data)) {
                            for (TestRecordEntity entity : response.data) {
                                testRecords.add(TestRecord.fromEntity(entity));
                            }
                            dataList.setValue(testRecords);
                            // Any non-empty page, even one shorter than 20 rows, reports
                            // HAVE_MORE; only a later empty page reports NO_MORE.
                            loadingState.setValue(LoadingState.HAVE_MORE);
                        } else {
                            // An empty reply leaves dataList untouched and only chooses between
                            // NO_MORE, when rows are already held, and EMPTY, when none are.
                            if (FZUtils.isNotEmpty(testRecords)) {
                                loadingState.setValue(LoadingState.NO_MORE);
                            } else {
                                loadingState.setValue(LoadingState.EMPTY);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18107,
                                new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // Rolls back only a failed later page whose offset is still current. If
                        // loadMore moves 20 to 40 and fails, mStart returns to 20. A failed first
                        // page, or a request already overtaken, leaves mStart alone.
                        if (start > 0 && start == mStart) {
                            mStart -= mRows;
                        }
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 18105,
                                new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }
                        // Each subscription is added to the base class's composite so it can be
                        // disposed together with the others.
                        mCompositeDisposable.add(d);
                    }
                });
    }
}
