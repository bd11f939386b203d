/*
 * Loads the user's textbooks ten at a time for the management screen and appends them to the one
 * list that getVideos returns. Each book gets a status label from the view before it is added,
 * with learning taking precedence over updating. start resets paging and reloads, unless the
 * presenter was created with the add-book flag; then the first start shows the empty view and
 * clears the flag, so the next start reloads. loadMore advances the offset, and the error handler
 * undoes that advance.
 */
package com.fz.module.home.textbook;

import android.support.annotation.NonNull;

import com.fz.module.home.common.bean.ICourseVideo;
import com.fz.module.home.common.schedulers.BaseSchedulerProvider;
import com.fz.module.home.data.Response;
import com.fz.module.home.data.ResponseObserver;
import com.fz.module.home.data.source.HomeRepository;
import com.fz.module.service.router.Router;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TextBookManagerPresenter implements TextBookManagerContract.Presenter {

    private HomeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private TextBookManagerContract.View view;
    private CompositeDisposable disposables;
    private List<ICourseVideo> books;
    private int offset = 0;
    /**
     * Page size for each request, and the threshold for deciding that more pages exist.
     */
    private int pageSize = 10;
    private boolean hasMore;
    String title;
    /**
     * Set from the add-book flag; true makes the next start skip loading once.
     */
    Boolean isEditing;

    public TextBookManagerPresenter(@NonNull TextBookManagerContract.View view,
                                    @NonNull HomeRepository repository,
                                    @NonNull BaseSchedulerProvider schedulerProvider,
                                    String title,
                                    Boolean isEditing)  {
        disposables = new CompositeDisposable();
        books = new ArrayList<>();
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.title = title;
        this.isEditing = isEditing;
        // Attaches to the view before anything is requested.
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public List<ICourseVideo> getVideos() {
        return books;
    }

    @Override
    public void loadMore() {
        offset += pageSize;
        requestBooks();
    }

    @Override
    public void start() {
        view.setTitle(title);
        if(isEditing){ //加入教材了，不需要重新加载
            view.showEmpty();
            isEditing = false;
            return;
        }
        view.showLoading();
        // Offset and list are reset so a restart replaces the books instead of appending to them.
        offset = 0;
        books.clear();
        requestBooks();
    }

    private void requestBooks(){
        repository.getTextBooks(offset, pageSize)
                .b(schedulerProvider.io())
                .a(schedulerProvider.ui())
                .a(new ResponseObserver<Response<List<TextBook>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<TextBook>> response) {
                        List<TextBook> response1 = response.data;
                        // An empty or null page ends paging and shows the empty view if no books
                        // were loaded.
                        if(response1 != null && !response1.isEmpty()){
                            for(TextBook textBook : response1){
                                // Learning takes precedence: a book that is both learning and
                                // updating shows the learning label.
                                if(textBook.isLearning()){
                                    textBook.setStatusText(view.getLearningLabel());
                                }else if(textBook.updateStatus == -2){
                                    textBook.setStatusText(view.getUpdatingLabel());
                                }
                            }
                            books.addAll(response1);
                            // A full page suggests more may follow. Example: 10 books keep paging
                            // on, while 7 turn it off.
                            hasMore = response1.size() >= pageSize;
                            view.showList(hasMore);
                        } else {
                            hasMore = false;
                            if (books.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the advance made by loadMore; a failed first page at offset 0
                        // stays at 0. Example: a failed request at offset 20 sets it back to 10,
                        // so the next loadMore retries 20.
                        if (offset >= pageSize) {
                            offset -= pageSize;
                        }
                        view.showError();
                    }
                });
    }

    @Override
    public void stop() {
        // Cancels pending requests; the container is only created in the constructor.
        disposables.dispose();
    }

    @Override
    public void setEditMode(boolean editMode) {

    }

    @Override
    public void removeSelected() {

    }
    @Override
    public void setLearning() {

    }
}
