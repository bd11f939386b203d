/*
 * Base class for one question's subject view. Subclasses build their view in initView, receive
 * data through bindSubject and return it from getContentView. As a lifecycle observer, it pauses
 * the view model's audio player on ON_PAUSE, forwards ON_RESUME to onResumed and calls release on
 * ON_DESTROY, so subclasses put their cleanup in an override of release.
 */
package com.fz.module.wordbook.common.subject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;

/**
 * 题目父类
 */
public abstract class BaseSubjectView<S extends BaseSubject> implements LifecycleObserver {
    protected BaseQuestionViewModel questionViewModel;

    public BaseSubjectView(BaseQuestionViewModel viewModel) {
        this.questionViewModel = viewModel;
    }

    abstract public void initView(Context context, ViewGroup parent);

    /**
     * 正在显示
     */
    public void showAnswer(boolean visible) {

    }

    /**
     * 页面 Resumed 时回调
     */
    public void onResumed() {

    }

    public abstract void bindSubject(S subject, ModuleWordbookFragmentBaseSubjectQuestionBinding finishBinding);


    /**
     * 返回主要ContentView
     */
    public abstract View getContentView();

    public void release() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        pausePlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        onResumed();
    }

    public void pausePlayback() {
        // The player belongs to the view model, so pausing here affects every view that uses the
        // same view model.
        questionViewModel.getAudioPlayer().setPlayWhenReady(false);
    }
}
