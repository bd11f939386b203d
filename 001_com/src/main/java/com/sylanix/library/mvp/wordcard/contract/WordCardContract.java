package com.sylanix.library.mvp.wordcard.contract;

import android.os.CountDownTimer;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.base.BaseView;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.library.mvp.wordcard.data.StarData;

/**
 * Word card screen. Request type 100 is a recording score, 101 the word card list; submit type "2"
 * is the manual score upload.
 */
public interface WordCardContract {

    interface View extends BaseView {

        void onRequestSuccess(int requestType, Object response);

        void onRequestError(int requestType, ApiException e);

        void onSubmitSuccess(String type, ApiResponse<StarData> response);

        void onSubmitFailed(String type);

        void onUploadProgress(long remainsTime, long totalTime);

        void onUploadTick(CountDownTimer countDownTimer, long millisUntilfinished);

        void onUploadCancelled();
    }

    interface Presenter extends com.sylanix.lib_common.base.Presenter<View> {
    }
}
