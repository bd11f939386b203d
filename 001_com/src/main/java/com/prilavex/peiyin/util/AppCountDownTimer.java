package com.prilavex.peiyin.util;

import android.os.CountDownTimer;

/**
 * Count-down whose ticks and end go to a listener (e.g. the wait before a new verification code).
 */
public class AppCountDownTimer extends CountDownTimer {
    private CountDownTimerListener listener;

    public AppCountDownTimer(long millisInFuture, long countDownInterval, CountDownTimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onCountdownTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onCountdownFinish();
        }
    }

    public interface CountDownTimerListener {
        void onCountdownTick(long millisUntilFinished);

        void onCountdownFinish();
    }
}
