/*
 * Loads one book's info for the preview screen by subscribing an ApiSubscriber to the model's
 * request. Both outcomes go to the attached view under request code 1. The subscriber is handed to
 * addDisposable after it is subscribed.
 */
package com.sylanix.library.mvp.bookpreview.presenter;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.bookpreview.contract.BookPreviewContract;
import com.sylanix.library.mvp.bookpreview.model.BookPreviewModel;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class BookPreviewPresenterImpl extends BasePresenter2<BookPreviewContract.BookPreviewPresenter>
        implements BookPreviewContract.BookPreviewView {

    /**
     * Created in the constructor, so every presenter instance has its own model.
     */
    BookPreviewModel model;

    public BookPreviewPresenterImpl() {
        this.model = new BookPreviewModel();
    }

    public void loadBookInfo(String bookId) {
        Flowable<ApiResponse<BookInfo>> call = model.fetchBookInfo(bookId);
        ApiSubscriber<ApiResponse<BookInfo>> subscriber = new ApiSubscriber<ApiResponse<BookInfo>>(view, new ApiSubscriber.Options(true, 1)) {
            @Override
            public void onSuccess(ApiResponse<BookInfo> response) {
                super.onSuccess(response);
                // A response is forwarded only when it reports success and carries data; otherwise
                // the view receives neither onSuccess nor onError.
                if (response.isSuccess() && response.data != null) {
                    BookPreviewPresenterImpl.this.view.onSuccess(1, response.data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                // Failures always reach the view as onError, after the base handling in
                // super.onFailure, with the same code 1 used for success.
                BookPreviewPresenterImpl.this.view.onError(1, e);
            }
        };
        call.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }
}
