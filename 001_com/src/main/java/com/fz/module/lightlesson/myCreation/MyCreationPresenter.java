/*
 * Drives the my-creation screen by handing its work to the view. The constructor binds this
 * presenter to the view through setPresenter, subscribe makes the view build its work wall, and
 * unsubscribe disposes the subscriptions it holds.
 */
package com.fz.module.lightlesson.myCreation;

import androidx.annotation.NonNull;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class MyCreationPresenter implements MyCreationContact.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyCreationContact.View view;
    private CompositeDisposable disposables;

    MyCreationPresenter(@NonNull MyCreationContact.View view,
                        @NonNull LightLessonRepository repository,
                        @NonNull BaseSchedulerProvider schedulerProvider) {
        new ArrayList<>();
        this.view = view;
        disposables = new CompositeDisposable();
        Router.getInstance().inject(this);
        // Hands this presenter to the view, which is what keeps it reachable, since the activity
        // keeps no reference of its own.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10529, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Each subscribe rebuilds the whole pager, since initWorkWall clears and recreates its
            // fragments.
            view.initWorkWall();
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10530, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Once disposed, the CompositeDisposable stays disposed and disposes anything added to
            // it later at once.
            disposables.dispose();
        }
    }
}
