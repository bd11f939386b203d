/*
 * Drives the word-book home screen by exposing four LiveData streams for a view to observe:
 * loading state, plan data, a no-book flag and the ad list. checkHaveBook is the entry point. When
 * the screen is visible, it asks the repository whether a plan exists and stores the returned book
 * id. It then either publishes an empty no-book state or calls fetchHomeData, which loads plan
 * info for that id and, in the same call, starts the ad request. Each request runs on the io
 * scheduler, delivers on the main thread and registers its Disposable with the inherited
 * composite.
 */
package com.fz.module.wordbook.home;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.WordBookConfig;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.CheckHaveBookEntity;
import com.fz.module.wordbook.data.entity.HomeAdEntity;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {
    /**
     * Robust hook that every PatchProxy.proxy guard below consults; when a guard reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LOADING is shown only while a check runs before any plan check has succeeded, SHOW_CONTENT
     * after a completed load or the no-book state, and ERROR when the plan check or the plan fetch
     * fails; the ad request never touches it.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<HomeData> homeData = new MutableLiveData<>();
    /**
     * True when the server returns book id "0" or the screen is not visible to the user; set to
     * false once plan info has loaded.
     */
    public final MutableLiveData<Boolean> isNoBook = new MutableLiveData<>();
    /**
     * Holds null rather than an empty list when there are no ads or the ad request fails.
     */
    public final MutableLiveData<List<HomeAd>> adList = new MutableLiveData<>();

    /**
     * Book id from the last successful hasPlan response; it is null until then, so calling
     * fetchHomeData before checkHaveBook passes null to getPlanInfo.
     */
    private String mBookId;
    /**
     * Cleared only on a successful plan check, so after a failure the next visible check shows the
     * loading state again.
     */
    private boolean mIsFirst = true;

    public HomeViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * With userVisible false no request is made, and the same empty no-book state as a "0" book id
     * is published.
     */
    public void checkHaveBook(boolean userVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(userVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17821, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (userVisible) {
            if (mIsFirst) {
                loadingState.setValue(LoadingState.LOADING);
            }
            // Each call subscribes afresh, so overlapping calls run side by side and whichever
            // response arrives last decides mBookId.
            mRepository.hasPlan().subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<CheckHaveBookEntity>>(true) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccessResponse(Response<CheckHaveBookEntity> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17825, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mIsFirst = false;
                            mBookId = response.data.book_id;
                            // a book id of "0" means the user has no word book yet
                            if ("0".equals(mBookId)) {
                                isNoBook.setValue(true);
                                // Clearing plan data and ads stops a previously loaded book's
                                // content from staying on screen.
                                homeData.setValue(null);
                                adList.setValue(null);
                                loadingState.setValue(LoadingState.SHOW_CONTENT);
                            } else {
                                fetchHomeData();
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 17826, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(ex);
                            loadingState.setValue(LoadingState.ERROR);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17824, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Kept in the inherited CompositeDisposable so pending requests can be
                            // disposed as a group with the other subscriptions.
                            mCompositeDisposable.add(d);
                        }
                    });
        } else {
            adList.setValue(null);
            homeData.setValue(null);
            isNoBook.setValue(true);
            loadingState.setValue(LoadingState.SHOW_CONTENT);
        }
    }

    /**
     * Depends on mBookId from checkHaveBook. It starts the plan request and then at once the ad
     * request, so both run in parallel and their results can arrive in either order.
     */
    public void fetchHomeData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRepository.getPlanInfo(mBookId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PlanInfoEntity>>(true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<PlanInfoEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17828, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // homeData is published before loadingState switches, so observers
                        // reacting to SHOW_CONTENT already see the new data.
                        homeData.setValue(HomeData.fromEntity(response.data));
                        // Writes dif_level into the static WordBookConfig.configValue, which is
                        // shared process-wide beyond this ViewModel.
                        WordBookConfig.configValue=response.data.dif_level;
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        isNoBook.setValue(false);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 17829, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(ex);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17827, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
        fetchHomeAd();
    }

    /**
     * Loads ads for the "words_book" key; its outcome only changes adList, so an ad failure never
     * moves the screen into the error state.
     */
    private void fetchHomeAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRepository.getHomeAds("words_book").subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<HomeAdEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<List<HomeAdEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17831, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Entities are mapped in server order; when FZUtils.isEmpty reports the
                        // list empty, adList is set to null rather than to an empty list.
                        if (!FZUtils.isEmpty(response.data)) {
                            List<HomeAd> homeAds = new ArrayList<>();
                            for (HomeAdEntity homeAdEntity : response.data) {
                                homeAds.add(HomeAd.fromEntity(homeAdEntity));
                            }
                            adList.setValue(homeAds);
                        } else {
                            adList.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 17832, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(ex);
                        adList.setValue(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17830, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Null until the first successful plan check, and "0" when the user has no book.
     */
    public String getBookId() {
        return mBookId;
    }
}
