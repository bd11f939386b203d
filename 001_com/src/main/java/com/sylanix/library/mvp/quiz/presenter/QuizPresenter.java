/*
 * Loads quiz data for the view: each method gets a Flowable from QuizRepository, subscribes an
 * ApiSubscriber bound to the view, and then hands the subscriber to addDisposable. Only responses
 * that report success and carry non-null data reach the view, through onStarData or onSuccess,
 * each called with the code 1; other responses and errors produce no view callback from here.
 */
package com.sylanix.library.mvp.quiz.presenter;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.quiz.StarDataBean;
import com.sylanix.library.mvp.quiz.callback.StarCallbacks.BaseStarCallback;
import com.sylanix.library.mvp.quiz.callback.StarCallbacks.StarCallback;
import com.sylanix.library.mvp.quiz.data.BookTest;
import com.sylanix.library.mvp.quiz.repository.QuizRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class QuizPresenter extends BasePresenter2<StarCallback> implements BaseStarCallback {

    QuizRepository repository = new QuizRepository();

    public void loadStarData(String bookid, String userid, int star, String type) {

        Flowable<ApiResponse<StarDataBean>> observable = repository.fetchStarData(bookid, userid, star, type);

        ApiSubscriber<ApiResponse<StarDataBean>> subscriber = new ApiSubscriber<ApiResponse<StarDataBean>>(view, new ApiSubscriber.Options(false, 1)) {
            @Override
            public void onNext(ApiResponse<StarDataBean> response) {
                super.onNext(response);
                if (response.isSuccess() && response.data != null) {
                    QuizPresenter.this.view.onStarData(1, response.data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure handling is left wholly to ApiSubscriber; no view method is called here.
                super.onFailure(e);
            }
        };

        observable.subscribe(subscriber);
        // The subscriber is cast to Disposable and stored via addDisposable after subscribing, so
        // the presenter keeps a handle on the running request.
        addDisposable((Disposable) subscriber);
    }

    public void loadBookTests(String id) {
        Flowable<ApiResponse<ArrayList<BookTest>>> observable = repository.fetchBookTests(id);
        ApiSubscriber<ApiResponse<ArrayList<BookTest>>> subscriber = new ApiSubscriber<ApiResponse<ArrayList<BookTest>>>(view, new ApiSubscriber.Options(false, 1)) {
            @Override
            public void onNext(ApiResponse<ArrayList<BookTest>> response) {
                super.onNext(response);
                if (response.isSuccess() && response.data != null) {
                    // The list is passed on as delivered; no copy is made here.
                    QuizPresenter.this.view.onSuccess(1, response.data);
                }
            }
        };
        observable.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }
}
