/*
 * Presenter that loads a book-list map and a login through LibraryBookModel and passes the results
 * to the view under codes 100 and 1001. Each method builds a Flowable from the model, subscribes a
 * callback object to it, then registers that subscriber with addDisposable. The view field is
 * inherited from BasePresenter2 and is used inside every callback.
 */
package com.sylanix.library.mvp.libraryentrance.presenter;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.libraryentrance.contract.LibraryEntranceContract;
import com.sylanix.library.mvp.libraryentrance.model.LibraryBookModel;
import com.sylanix.library.mvp.libraryentrance.data.BookData;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;
import java.util.Map;

public class BookListPresenter extends BasePresenter2<LibraryEntranceContract.Presenter>
        implements LibraryEntranceContract.View2 {

    /**
     * One model instance serves both load methods.
     */
    LibraryBookModel repository = new LibraryBookModel();

    public BookListPresenter() {
    }

    public void loadBookList() {
        // The result nests twice: an outer String key, then an inner String key, leading to lists
        // of BookData, all handed to the view unchanged.
        Flowable<Map<String, Map<String, List<BookData>>>> flowable = repository.createClient();
        ResourceSubscriber subscriber = new ResourceSubscriber<Map<String, Map<String, List<BookData>>>> () {

            @Override
            public void onNext(Map<String, Map<String, List<BookData>>> booksMap) {
                onSuccess(booksMap);
            }

            // Not an override; a local helper that onNext calls to pass the whole map to the view
            // with code 100.
            public void onSuccess(Map<String, Map<String, List<BookData>>> booksMap) {
                view.onSuccess(100, booksMap);
            }

            @Override
            public void onError(Throwable t) {
                // Wraps any stream error in an ApiException with code 1 and the throwable's
                // message, so the view receives the same error type as from the other requests.
                view.onError(100, new ApiException(t, 1, t.getMessage()));
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        };
        flowable.subscribe(subscriber);
        // The cast holds because ResourceSubscriber implements Disposable.
        addDisposable((Disposable) subscriber);
    }

    public void loadDefaultUser() {
        // Calls login with all seven arguments empty.
        Flowable<ApiResponse<UserEntity>> flowable = repository.login("", "", "", "", "", "", "");
        ApiSubscriber<ApiResponse<UserEntity>> subscriber = new ApiSubscriber<ApiResponse<UserEntity>>(view, true) {
            @Override
            public void onSuccess(ApiResponse<UserEntity> response) {
                super.onSuccess(response);
                view.onSuccess(1001, response.data);
            }

            @Override
            public void onFailure(ApiException exception) {
                super.onFailure(exception);
                view.onError(1001, exception);
            }
        };
        flowable.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }
}
