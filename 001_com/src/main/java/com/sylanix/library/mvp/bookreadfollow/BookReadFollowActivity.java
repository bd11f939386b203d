/*
 * Hosts the read-follow screen for one book and passes nearly all of its work to a mode presenter
 * that ReadFollowFactory creates from the intent's mode extra. The base MvpActivity presenter is a
 * ReadFollowPresenter. initData hands it and the book info to the mode presenter. Lifecycle
 * events, back presses, saved state and the view callbacks shown are forwarded to the mode
 * presenter whenever it exists, and are ignored otherwise.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Intent;
import android.os.Bundle;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;
import com.sylanix.library.mvp.bookreadfollow.contract.BookReadFollowContract;
import com.sylanix.library.mvp.bookreadfollow.presenter.ReadFollowPresenter;
import com.sylanix.library.mvp.bookreadfollow.score.ReadFollowContract;
import com.sylanix.library.mvp.bookreadfollow.score.ReadFollowFactory;

import java.util.Map;

public class BookReadFollowActivity extends MvpActivity
        implements BookReadFollowContract.ReadFollowView {

    private BookInfo bookInfo;
    private ReadFollowContract presenter2;

    @Override
    protected void handleIntent(Intent intent) {

        // The book is read only the first time; later intents keep it but still replace the mode
        // presenter. The hasQuiz extra, default false, is copied onto the book.
        if (bookInfo == null) {
            boolean hasQuiz = intent.getBooleanExtra("hasQuiz", false);
            bookInfo = (BookInfo) intent.getSerializableExtra("bookInfo");
            if (bookInfo != null) bookInfo.hasQuiz = hasQuiz;
        }
        presenter2 = ReadFollowFactory.createPresenter(intent.getStringExtra("mode"));
    }

    @Override
    protected Presenter createPresenter() {
        // initDialog supplies a ReadFollowPresenter, which initData later casts back and passes to
        // the mode presenter.
        return initDialog();
    }

    @Override
    protected void dispatchFinish() {
        // Destroys the mode presenter, calls release on the shared PlayerPool and drops the book;
        // nulling presenter2 keeps onDestroy from destroying it a second time.
        super.dispatchFinish();
        if (presenter2 != null) {
            presenter2.onDestroy();
            presenter2 = null;
        }

        PlayerPool.getInstance().release();
        bookInfo = null;
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the mode presenter's current page; 0 is returned when no mode
        // presenter exists.
        return presenter2 != null ? presenter2.getCurrentPage() : 0;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only does what the mode presenter decides.
        if (presenter2 != null) {
            presenter2.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the mode presenter here too, in case dispatchFinish did not run first.
        if (presenter2 != null) {
            presenter2.onDestroy();
            presenter2 = null;
        }
    }

    @Override
    protected void onPause() {
        // The field is copied to a local so the null check and the call use the same reference.
        ReadFollowContract presenter2 = this.presenter2;
        // The mode presenter pauses before the activity does, and in onResume resumes after it.
        if (presenter2 != null) {
            presenter2.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReadFollowContract presenter2 = this.presenter2;
        if (presenter2 != null) {
            presenter2.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ReadFollowContract presenter2 = this.presenter2;
        if (presenter2 != null) {
            presenter2.saveState(outState);
        }
    }

    protected ReadFollowPresenter initDialog() {
        return new ReadFollowPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        BookInfo bookInfo = this.bookInfo;
        // Without a book, neither attach nor restoreState runs.
        if (bookInfo == null) return;

        if (presenter2 != null) {
            presenter2.attach(bookInfo, BookReadFollowActivity.this, (ReadFollowPresenter) presenter);
            // restoreState is called only after attach, with the same savedInstanceState this
            // method received.
            presenter2.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSuccess(int what, Object obj) {
        if (presenter2 != null) presenter2.handleMessage(what, obj);
    }

    @Override
    public void onError(int what, ApiException ex) {
        // Errors go to onPlayerEvent with the request code and exception.
        if (presenter2 != null) presenter2.onPlayerEvent(what, ex);
    }

    @Override
    public void onStopped() {
        if (presenter2 != null) presenter2.onStop();
    }

    @Override
    public void onRefresh() {
        if (presenter2 != null) presenter2.refresh();
    }

    @Override
    public void onParamsLoaded(Map<String, String> params) {
        ReadFollowContract presenter2 = this.presenter2;
        if (presenter2 != null) presenter2.setParams(params);
    }

    @Override
    public void onProgressUpdate(long current, long total) {
        ReadFollowContract presenter2 = this.presenter2;
        if (presenter2 != null) presenter2.onProgress(current, total);
    }
}
