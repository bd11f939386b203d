/*
 * Wraps two BookApi calls on the inherited HTTP client, each composed with the shared RxSchedulers
 * transformer. One call loads the preview words for a book; the other submits word scores and
 * returns star data.
 */
package com.sylanix.library.mvp.wordcard.model;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.library.mvp.BookApi;
import com.sylanix.library.mvp.wordcard.data.StarData;
import com.sylanix.library.mvp.wordcard.data.WordCardData;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class WordCardModel extends HttpClientHolder {
    public Flowable<ApiResponse<ArrayList<WordCardData>>> fetchWordCards(String bookId) {
        return client.create(BookApi.class)
                .getPreviewWords(bookId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The lessonItemId slot carries whatever the caller passes; the presenter sends either a page
     * id or a JSON array of scores in it.
     */
    public Flowable<ApiResponse<StarData>> fetchStarData(String bookId, String unitId, String lessonId, String lessonItemId, String viewType) {
        return client.create(BookApi.class)
                .submitWordsScore(bookId, unitId, lessonId, lessonItemId, viewType)
                .compose(RxSchedulers.applySchedulers());
    }
}
