/*
 * Base for views that each render one kind of subject. Subclasses build their layout in
 * createView, fill it in bindSubject and return its root from getView. Once registered as an
 * observer of a Lifecycle, it forwards destroy, resume and pause to release, resumeView and
 * pauseView. Those hooks do nothing unless overridden.
 */
package com.fz.module.evaluation.question.subject.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fz.module.evaluation.question.subject.BaseSubject;

public abstract class BaseSubjectView<D extends BaseSubject> implements LifecycleObserver {

    public abstract View getView();

    /**
     * In the subclasses shown, this must run before bindSubject and getView, because they use the
     * binding it creates.
     */
    public abstract void createView(Context context, ViewGroup parent);

    public abstract void bindSubject(D subject);

    public void release(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        resumeView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        pauseView();
    }

    public void resumeView(){

    }

    public void pauseView(){

    }
}
