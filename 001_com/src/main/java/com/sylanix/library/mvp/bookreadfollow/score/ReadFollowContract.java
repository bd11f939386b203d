/*
 * Declares what a read-follow screen must handle: activity lifecycle and state-bundle callbacks,
 * player events and progress, and messages. It also declares the attach call that hands over the
 * book, host activity and controller. Callers can query the current page and ask for a refresh.
 */
package com.sylanix.library.mvp.bookreadfollow.score;

import android.os.Bundle;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;

import java.util.Map;

public interface ReadFollowContract {

    void handleMessage(int msg, Object arg);

    void onPlayerEvent(int event, ApiException apiException);

    void onProgress(long position, long duration);

    void attach(BookInfo bookInfo, MvpActivity activity, com.sylanix.library.mvp.bookreadfollow.presenter.ReadFollowPresenter controller);

    void setParams(Map<String, String> params);

    void saveState(Bundle state);

    void restoreState(Bundle state);

    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onStop();

    void onBackPressed();

    int getCurrentPage();

    void refresh();
}
