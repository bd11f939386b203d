/*
 * Fetches one book's info from the book API through the client inherited from HttpClientHolder.
 */
package com.sylanix.library.mvp.bookpreview.model;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.library.mvp.BookApi;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;

import io.reactivex.Flowable;

public class BookPreviewModel extends HttpClientHolder {

    /**
     * Creates the BookApi service from the client on each call and composes the shared
     * RxSchedulers transformer onto its getBookInfo request.
     */
    public Flowable<ApiResponse<BookInfo>> fetchBookInfo(String bookId) {
        return client.create(BookApi.class).getBookInfo(bookId).compose(RxSchedulers.applySchedulers());
    }
}
