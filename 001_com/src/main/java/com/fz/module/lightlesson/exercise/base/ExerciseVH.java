/*
 * Base view holder for one exercise. bindData casts the adapter item and passes it to
 * startExercise, which stores it as currentExercise for subclasses and nextExercise. setHost and
 * setAudioHelper must be called before nextExercise or destroy, because both dereference host and
 * audioHelper. The holder listens to the audio helper and forwards progress and state events to
 * AudioPlayListeners. Delayed work from scheduleTimeout and runAfterDelay waits on the computation
 * scheduler, runs on the main scheduler, and is collected in one CompositeDisposable that destroy
 * disposes on the observed lifecycle's ON_DESTROY.
 */
package com.fz.module.lightlesson.exercise.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fz.lib.logger.FZLogger;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.ExerciseHost;
import com.fz.module.lightlesson.utils.AudioPlayListeners;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 题目实现基类
 */
public abstract class ExerciseVH<D extends BaseExercise>
        extends BaseViewHolder
        implements  AudioPlayerHelper.AudioPlayListener,
        LifecycleObserver {

    /**
     * The class name, for logging purpose
     */
    protected String className = this.getClass().getSimpleName();
    /**
     * The log tag
     */
    protected final static String logTag = ExerciseVH.class.getSimpleName();
    /**
     * Null until startExercise runs; nextExercise and destroy read it without a check.
     */
    protected BaseExercise currentExercise;
    /**
     * After destroy disposes it, RxJava's CompositeDisposable disposes any timer added later at
     * once, so late callbacks never fire.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected ExerciseHost host;
    protected BaseSchedulerProvider schedulerProvider = DataInjection.provideSchedulerProvider();
    protected UserService userService = (UserService)Router.getInstance().navigateByPath("/serviceUser/user");

    public interface TimeoutCallback {
        void timeout();
    }

    protected AudioPlayerHelper audioHelper;

    public void setHost(ExerciseHost host) {
        this.host = host;
    }

    public void setAudioHelper(AudioPlayerHelper audioHelper) {
        this.audioHelper = audioHelper;
        // Removing before adding keeps a single registration when the same helper is set again.
        audioHelper.removeListener(this);
        this.audioHelper.addListener(this);
    }

    public Disposable scheduleTimeout(long delay, final TimeoutCallback callback) {
        // The returned handle lets the caller cancel the timeout; it is also tracked so destroy
        // cancels it.
        Disposable disposable = Single.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler()).observeOn(DataInjection.provideSchedulerProvider().getMainScheduler()).subscribe(aLong -> callback.timeout());
        disposables.add(disposable);
        return disposable;
    }

    public void startExercise(D exercise, int position) {
        FZLogger.log(FZLogger.buildTag(logTag), decorateLog("开始做题" + exercise.getId()));
        currentExercise = exercise;
    }

    //一题结束,进入下一题 or 整个课程结束
    public void nextExercise() {
        // Stops any audio still playing before the host moves to the next exercise.
        audioHelper.stop();
        if (currentExercise.isFinished()) {
            FZLogger.log(FZLogger.buildTag(logTag), decorateLog("练习完成"));
        } else {
            FZLogger.log(FZLogger.buildTag(logTag), decorateLog("当前完题目id---->" + currentExercise.getId() + ",下一题"));
        }

        // The host is notified in both branches; the finished flag only changes what is logged.
        host.onExerciseDone();
    }

    public Disposable runAfterDelay(int delay, final Runnable r) {
        // A delay of 0 or less runs r at once on the calling thread and returns null, so callers
        // must not assume a handle. A timer error also runs r, so the flow still advances.
        if (delay > 0) {
            Disposable disposable = Single.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler()).observeOn(DataInjection.provideSchedulerProvider().getMainScheduler()).subscribe(aLong -> r.run(), throwable -> r.run());
            disposables.add(disposable);
            return disposable;
        } else {
            r.run();
            return null;
        }
    }

    public String decorateLog(String message) {
        return message + " " + className;
    }

    @Override
    public void bindData(Object data, final int position) {
        // The cast is unchecked; an item that is not a BaseExercise fails here with a
        // ClassCastException.
        startExercise((D)data, position);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        FZLogger.log(FZLogger.buildTag(logTag), decorateLog("结束做题" + currentExercise.getId()));
        audioHelper.removeListener(this);
        // Cancels pending timers so that nextExercise and timeouts cannot fire on a destroyed
        // holder.
        disposables.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {

        FZLogger.log(FZLogger.buildTag(logTag), decorateLog("resume"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        FZLogger.log(FZLogger.buildTag(logTag), decorateLog("pause"));
    }

    @Override
    public void onProgress(String url, int currentProgress, int duration) {
        // Subclasses that override this without calling super stop this forwarding.
        AudioPlayListeners.notifyProgress(this, url, currentProgress, duration);
    }

    @Override
    public void onStateChanged(String url, int state) {
        AudioPlayListeners.notifyStateChanged(this, url, state);
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void onEnter() {
    }

    public void onExit() {
    }
}
