/*
 * Builds BookApi requests on the inherited HTTP client. submitActivity sends a book's activity
 * through addLook, and fetchActive loads the book's BookActiveData. Both pass through the shared
 * RxSchedulers transformer.
 */
package com.sylanix.library.mvp.bookactive.model;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.library.mvp.BookApi;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;

import io.reactivex.Flowable;

public class BookActiveModel extends HttpClientHolder {

    public Flowable<ApiResponse<String>> submitActivity(String bookId, String active) {
        return client.create(BookApi.class)
                .addLook(bookId, active)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Returns the Flowable without subscribing to it, so the caller owns the subscription and its
     * disposal.
     */
    public Flowable<ApiResponse<BookActiveData>> fetchActive(String bookId) {
        return client.create(BookApi.class)
                .getBookActivity(bookId)
                .compose(RxSchedulers.applySchedulers());
    }
}
