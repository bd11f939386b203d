/*
 * Builds the two quiz requests: each method creates a BookApi from the inherited client, calls one
 * endpoint and applies RxSchedulers.applySchedulers to the returned Flowable before QuizPresenter
 * subscribes to it.
 */
package com.sylanix.library.mvp.quiz.repository;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.library.mvp.BookApi;
import com.sylanix.library.mvp.quiz.StarDataBean;
import com.sylanix.library.mvp.quiz.data.BookTest;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class QuizRepository extends HttpClientHolder {

    /**
     * The star data comes from BookApi.submitQuiz, with all four arguments passed through
     * unchanged.
     */
    public Flowable<ApiResponse<StarDataBean>>  fetchStarData(String bookid, String userid, int star, String type) {
        return client.create(BookApi.class)
                .submitQuiz(bookid, userid, star, type)
                .compose(RxSchedulers.applySchedulers());
    }
    public Flowable<ApiResponse<ArrayList<BookTest>>> fetchBookTests(String id) {
        return client.create(BookApi.class)
                .getBookTest(id)
                .compose(RxSchedulers.applySchedulers());
    }
}
