/*
 * Reads every local draft course from the database on an IO thread, maps each one to a DraftBox
 * row and hands the list to the view on the main thread; there is no paging. The presenter
 * registers with EventBus when it is built and unregisters in unsubscribe, which also cancels
 * pending loads, so unsubscribe ends both. Deleting removes the selected drafts' database rows and
 * folders in the background, then trims the shared list and refreshes the view on the main thread.
 * A local-draft update event reloads the list.
 */
package refactor.business.me.draftbox.local;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZAppConstants;
import refactor.business.event.FZEventUpdateLocalDraftList;
import refactor.business.me.baseMyDubList.BaseMyDubListContract;
import refactor.business.me.baseMyDubList.BaseMyDubListPresenter;
import refactor.business.me.draftbox.DraftBox;

public class LocalDraftBoxPresenter extends BaseMyDubListPresenter<DraftBox> {
    private CompositeDisposable disposables = new CompositeDisposable();

    public LocalDraftBoxPresenter(BaseMyDubListContract.View<DraftBox> view) {
        super(view);
        // This registration is paired with the unregister in unsubscribe; without that call the
        // bus keeps holding this presenter and, through it, the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        Single
                .create((SingleOnSubscribe<List<DraftBoxCourse>>) e ->
                        e.onSuccess(DataBaseHelper.getInstance().findAllDraftBoxCourseList()))
                .map(draftBoxCourses -> {
                    List<DraftBox> items = new ArrayList<>();
                    // A null or empty query result still produces an empty list, so onDataLoaded
                    // runs with no items.
                    if (FZUtils.isNotEmpty(draftBoxCourses)) {
                        for (DraftBoxCourse course : draftBoxCourses) {
                            items.add(new DraftBox(course.id, course.pic, course.title,
                                    course.isAlbum(), course.isCooperation(), course.complete_srt,
                                    course.max_srt, course.add_time, true, course.isCanUpload()));
                        }
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<DraftBox>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<DraftBox> items) {
                        onDataLoaded(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(FZLogger.getTag(""), Log.getStackTraceString(e));
                        // A failed query is logged with its stack trace, and the view switches to
                        // its error state.
                        view.showError();
                    }
                });
    }

    @Override
    public void loadMore() {
        //没有加载更多
        view.setHasMore(false);
    }

    @Override
    public void unsubscribe() {

        // After dispose, any load still in flight never calls back into the view. A disposed
        // CompositeDisposable also disposes anything added to it later, so a later loadData on
        // this presenter delivers nothing.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deleteSelected() {
        AtomicInteger count = new AtomicInteger();
        List<DraftBox> snapshot = new ArrayList<>(data);
        // Filled on the IO thread and read only in onSuccess, after observeOn has moved the work
        // to the main thread.
        List<DraftBox> removed = new ArrayList<>();
        Single
                .create((SingleOnSubscribe<Boolean>) e -> {

                    // A copy of the data list is walked on a background thread; the shared list
                    // is changed on the main thread once the deletes finish.
                    Iterator<DraftBox> iterator = snapshot.iterator();
                    while (iterator.hasNext()) {
                        DraftBox item = iterator.next();
                        if (item.isSelected()) {
                            // For each selected draft the database row is deleted first, then the
                            // folder: course id 42 gives ROOT_DIR + "/draftBox/42". If either step
                            // throws, the loop stops and onError only logs the error, so data
                            // keeps every item, including drafts already deleted.
                            DataBaseHelper.getInstance().deleteDraftBoxCourseByCourseId(item.getCourseId());
                            // The files for each deleted course id are removed from the draftBox
                            // folder as part of deleting the draft.
                            FZUtils.deleteFile(FZAppConstants.ROOT_DIR + "/draftBox/" + item.getCourseId());
                            removed.add(item);
                            count.getAndIncrement();
                        }
                    }
                    e.onSuccess(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // removeAll drops the exact items that were collected as deleted; the
                        // bottom bar and the list are then redrawn from the trimmed data.
                        data.removeAll(removed);
                        view.updateBottomBar();
                        view.refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(FZLogger.getTag(""), Log.getStackTraceString(e));
                    }
                });
    }

    /**
     * With no thread mode given, EventBus delivers this event on the thread that posted it.
     */
    @Subscribe
    public void onEvent(FZEventUpdateLocalDraftList e) {
        // Any posted local-draft update reloads the list through the base presenter's refresh and
        // then updates the bottom bar.
        refresh();
        view.updateBottomBar();
    }
}
