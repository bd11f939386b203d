/*
 * A Weex module that lets page scripts play audio and receive status through JS callbacks. One
 * MediaPlayer handles URL playback and pause/resume, and DubService plays local PCM files. An
 * ExoPlayer plays the correct and wrong sound effects from raw resources. Every JS method first
 * calls onActivityCreate, which builds these players once, so calls made before the activity
 * lifecycle still find them. mDisposable holds the current progress ticker or PCM subscription and
 * is disposed before each new playback. Callbacks report statuses such as playStart, playing and
 * playFinish, with success sent as the string "true" or "false".
 */
package com.fz.lib.weexcommon;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class WeexAudioPlayModule extends WXModule {

    private static final String TAG = "WeexAudioPlayModule";

    private MediaPlayer mMediaPlayer;
    private DubService mDubService;
    /**
     * Holds either the 50 ms progress ticker or the PCM playback subscription, whichever started
     * last.
     */
    private Disposable mDisposable;
    private SimpleExoPlayer mExoPlayer;
    /**
     * Set by pause; playAudioProgressFeedback seeks to mPausePosition only when replaying this
     * same url.
     */
    private String mPauseAudioUrl;
    private int mPausePosition;

    /**
     * Makes onActivityCreate run its setup only once, so JS methods can call it as a lazy
     * initializer.
     */
    private boolean mIsCreate;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        if (!mIsCreate) {
            if (null == mMediaPlayer) {
                mMediaPlayer = new MediaPlayer();
            }
            // DubService is initialized here before stopPlay or playPcm are used on it.
            mDubService = DubService.Factory.getInstance().create();
            mDubService.init();
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(mWXSDKInstance.getContext());
            mIsCreate = true;
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Sends a pausePlayer event to the Weex page and stops any PCM playback; the MediaPlayer
        // itself is not paused here.
        mWXSDKInstance.fireModuleEvent("pausePlayer", this, null);
        if (mDubService != null) {
            mDubService.stopPlay();
        }
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Releases each player built in onActivityCreate and disposes any running ticker or PCM
        // subscription.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        if (mDubService != null) {
            mDubService.release();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mExoPlayer.release();
    }

    @JSMethod(uiThread = false)
    public String isPlaying() {
        onActivityCreate();
        // Returned as the string "true" or "false" rather than a boolean.
        return String.valueOf(mMediaPlayer.isPlaying());
    }

    @JSMethod(uiThread = false)
    public int duration() {
        onActivityCreate();
        // Reports the current playback position in milliseconds, taken from getCurrentPosition.
        return mMediaPlayer.getCurrentPosition();
    }

    @JSMethod
    public void stop() {
        onActivityCreate();
        // A stopped MediaPlayer must be reset and prepared again, which both play methods do
        // before playing.
        mMediaPlayer.stop();
    }

    @JSMethod
    public void pause(String url) {
        onActivityCreate();
        // The player is stopped rather than paused, so resuming needs a fresh prepare. For
        // example, after a pause at 12000 ms, replaying the same url through
        // playAudioProgressFeedback seeks back to 12000.
        mPausePosition = mMediaPlayer.getCurrentPosition();
        mMediaPlayer.stop();
        mPauseAudioUrl = url;
    }

    /**
     * 播放进度记录
     */
    @JSMethod
    public void playAudioProgressFeedback(String url, JSCallback callback) {
        onActivityCreate();
        // Disposing the previous ticker stops it from reporting progress alongside the new
        // playback.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }
        // reset returns the player to the idle state, which setDataSource requires after earlier
        // playback.
        mMediaPlayer.reset();
        mMediaPlayer.setOnPreparedListener(player -> {
            mMediaPlayer.start();
            // The saved position is applied only once after a pause of the same url, then cleared so
            // the next play starts at zero.
            if (!FZUtils.isNullOrEmpty(mPauseAudioUrl)) {
                if (mPauseAudioUrl.equals(url)) {
                    mMediaPlayer.seekTo(mPausePosition);
                }
                mPauseAudioUrl = null;
                mPausePosition = 0;
            }
            JSONObject data = new JSONObject();
            data.put("status", "playStart");
            data.put("duration", mMediaPlayer.getDuration());
            data.put("success", "true");
            callback.invokeAndKeepAlive(data);
            // Ticks every 50 ms on the computation scheduler and reports on the main thread,
            // dropping ticks under backpressure. Each tick while playing sends a playing status
            // with currentTime in ms, so one second of playback yields about 20 callbacks.
            mDisposable = Flowable.interval(0L, 50L, TimeUnit.MILLISECONDS)
                    .onBackpressureDrop()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            JSONObject resultData = new JSONObject();
                            resultData.put("status", "playing");
                            resultData.put("currentTime", mMediaPlayer.getCurrentPosition());
                            callback.invokeAndKeepAlive(resultData);
                        }
                    })
                    .doOnError((Consumer<Throwable>) throwable -> Log.e(TAG, throwable.getMessage()))
                    .subscribe();
        });
        // The ticker stays subscribed after completion, but its isPlaying check keeps it silent
        // until the next play call or onActivityDestroy disposes it.
        mMediaPlayer.setOnCompletionListener(player -> {
            JSONObject resultData = new JSONObject();
            resultData.put("status", "playFinish");
            resultData.put("success", "true");
            callback.invokeAndKeepAlive(resultData);
        });
        // prepareAsync calls the prepared listener later; a failed setDataSource is logged
        // and reported to the callback.
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            JSONObject resultData = new JSONObject();
            resultData.put("status", "playFinish");
            resultData.put("success", "false");
            callback.invokeAndKeepAlive(resultData);
        }
    }

    @JSMethod
    public void playAudioWithUrl(String url, JSCallback callback) {
        onActivityCreate();
        // A null or empty url returns without any callback.
        if (FZUtils.isNullOrEmpty(url)) {
            return;
        }

        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }

        // A .pcm suffix selects DubService playback; every other url goes through the MediaPlayer.
        if (url.endsWith(".pcm")) {  // 播放本地 pcm 文件
            // callback may be null, as when playNewWord calls this method, so each report is
            // guarded.
            if (callback != null) {
                JSONObject resultData = new JSONObject();
                resultData.put("status", "playStart");
                resultData.put("success", "true");
                // For PCM, playStart is reported right away, before the stream is subscribed.
                callback.invokeAndKeepAlive(resultData);
            }

            // Stops any earlier PCM playback before the new stream starts.
            mDubService.stopPlay();
            mDubService.playPcm(url, 16000, 4, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AudioData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping this subscription lets the next play call or
                            // onActivityDestroy stop PCM playback.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(AudioData audioData) {
                            handleAudioData(audioData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                JSONObject resultData = new JSONObject();
                                resultData.put("status", "playFinish");
                                resultData.put("success", "false");
                                callback.invokeAndKeepAlive(resultData);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (callback != null) {
                                JSONObject resultData = new JSONObject();
                                resultData.put("status", "playFinish");
                                resultData.put("success", "true");
                                callback.invokeAndKeepAlive(resultData);
                            }
                        }

                        public void handleAudioData(AudioData audioData) {
                        }
                    });
        } else { // 播放网络连接
            // Uses the same reset, listener and prepareAsync sequence as
            // playAudioProgressFeedback, but without pause resume or progress ticks.
            mMediaPlayer.reset();
            mMediaPlayer.setOnPreparedListener(player -> {
                mMediaPlayer.start();
                if (callback != null) {
                    JSONObject resultData = new JSONObject();
                    resultData.put("status", "playStart");
                    resultData.put("success", "true");
                    callback.invokeAndKeepAlive(resultData);
                }
            });
            mMediaPlayer.setOnCompletionListener(player -> {
                if (callback != null) {
                    JSONObject resultData = new JSONObject();
                    resultData.put("status", "playFinish");
                    resultData.put("success", "true");
                    callback.invokeAndKeepAlive(resultData);
                }
            });
            try {
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    JSONObject resultData = new JSONObject();
                    resultData.put("status", "playFinish");
                    resultData.put("success", "false");
                    callback.invokeAndKeepAlive(resultData);
                }
            }
        }
    }

    /**
     * 播放对错音效
     */
    @JSMethod
    public void playAudioIsCorrect(boolean isCorrect, JSCallback callback) {
        onActivityCreate();
        // TAG also serves as the user agent string for the data source factory.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(mWXSDKInstance.getContext(), TAG);

        ExtractorMediaSource mediaSource;
        int resId;
        if (isCorrect) {
            resId = WeexModuleSdk.getInstance().getCorrectResId();
        } else {
            resId = WeexModuleSdk.getInstance().getWrongResId();
        }
        // The rawresource uri with the numeric id lets ExoPlayer read the sound from the app's raw
        // resources. The ids come from WeexModuleSdk and are 0 until set.
        mediaSource = new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse("rawresource:///" + resId));
        // Prepare the player with the source.
        mExoPlayer.prepare(mediaSource, true, true);
        // The true flags passed to prepare reset position and state, so an effect still playing is
        // replaced and the new one starts from its beginning.
        mExoPlayer.setPlayWhenReady(true);
        JSONObject resultData = new JSONObject();
        resultData.put("success", "true");
        // Success is reported as soon as playback is requested, not when the sound finishes.
        callback.invokeAndKeepAlive(resultData);
    }

    /**
     * 播放生字音频
     */
    @JSMethod
    public void playNewWord(String headword) {
        // The headword is URL encoded, and there is no callback, so JS gets no
        // status.
        String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(headword) + "&type=1";
        // The url does not end in .pcm, so playAudioWithUrl plays it through the MediaPlayer.
        playAudioWithUrl(url, null);
    }


}
