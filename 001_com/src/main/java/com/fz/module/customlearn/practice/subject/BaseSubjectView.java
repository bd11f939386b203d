/*
 * Base for the views that show one practice subject and drive the PracticeViewModel's shared
 * player. A subclass inflates its layout in initView, so initView must run before getView or
 * bindSubject, and bindSubject then fills that layout. Once registered with a Lifecycle, a pause
 * stops playback, a resume calls onShow and a destroy calls release, so subclasses put their
 * cleanup in release.
 */
package com.fz.module.customlearn.practice.subject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;

public abstract class BaseSubjectView<D extends BaseSubject> implements LifecycleObserver {

    protected PracticeViewModel viewModel;

    public abstract void initView(Context context, ViewGroup viewGroup);

    public abstract void bindSubject(D data, ModuleCustomlearnFragmentQuestionBinding binding);

    public abstract View getView();

    public BaseSubjectView(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void showAnswerResult(boolean focus) {

    }

    public void onShow() {

    }

    public void release() {

    }

    public void pausePlayer() {
        viewModel.getPlayer().setPlayWhenReady(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        onShow();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        pausePlayer();
    }

}
