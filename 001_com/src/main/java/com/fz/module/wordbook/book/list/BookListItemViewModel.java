/*
 * Builds and holds the book rows for one category tab and runs the add, learn and remove actions
 * started from its rows. refresh stores the category id and calls fetchData. fetchData reads the
 * host BookListViewModel's hot, mine or per-type data on the computation scheduler and turns it
 * into BookListItem rows. Back on the main thread it stores the fixed top rows, the publishers and
 * each publisher's rows, then publishes bookList and loadingState. choosePublisher rebuilds the
 * visible list from that stored state without loading again. The three network actions wrap a
 * repository call in MODAL_LOADING and MODAL_DISMISS, report through LiveData and post a
 * TabPlanFragmentRefreshEvent on success.
 */
package com.fz.module.wordbook.book.list;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.BookListEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BookListItemViewModel extends BaseViewModel {
    /**
     * Robust patch hook; when a patch reports it handled a method or lambda, that code returns
     * early, and for isMine the patch's result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the hot, mine and per-type data; it must be set through setHostViewModel before
     * refresh, since fetchData dereferences it while building.
     */
    private BookListViewModel mHostViewModel;
    /**
     * The values hot and mine are special; any other id is used as a key into the host's type map.
     */
    private String mCategoryId;

    /**
     * Carries two groups of states: LOADING, EMPTY, NO_MORE and ERROR for list loads, and
     * MODAL_LOADING and MODAL_DISMISS around the network actions.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<BookListItem>> bookList = new MutableLiveData<>();
    /**
     * Receives the id of a book once choosePlan succeeds for it.
     */
    public final MutableLiveData<String> addBookId = new MutableLiveData<>();
    /**
     * Set to true after learnThisBook succeeds; nothing here sets it back to false.
     */
    public final MutableLiveData<Boolean> changeBook = new MutableLiveData<>();

    /**
     * Rows from types without publisher switching; choosePublisher keeps them at the head of the
     * list whichever publisher is chosen.
     */
    private final List<BookListItem> mTopList = new ArrayList<>();
    /**
     * getPublisherList returns this list itself; its contents are replaced on each successful
     * load.
     */
    private final List<Publisher> mPublisherList = new ArrayList<>();
    /**
     * Maps a publisher id to that publisher's rows so that choosePublisher can switch rows without
     * a reload.
     */
    private final Map<String, List<BookListItem>> mBookListMap = new HashMap<>();

    public BookListItemViewModel(WordBookRepository wordBookDataSource, BaseSchedulerProvider schedulerProvider) {
        super(wordBookDataSource, schedulerProvider);
    }

    public void setHostViewModel(BookListViewModel hostViewModel) {
        mHostViewModel = hostViewModel;
    }

    /**
     * Null-safe, because the constant is the receiver of equals; it returns false until refresh
     * has set a category.
     */
    public boolean isMine() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17059, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "mine".equals(mCategoryId);
    }

    /**
     * Builds into local lists and moves them into the fields only in onSuccess on the main thread,
     * so the fields are never written from the computation thread and keep their old contents if
     * building fails.
     */
    private void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // LiveData.setValue must be called on the main thread, so fetchData and refresh must be
        // called from there too.
        loadingState.setValue(LoadingState.LOADING);
        List<BookListItem> topList = new ArrayList<>();
        List<Publisher> publisherList = new ArrayList<>();
        Map<String, List<BookListItem>> bookListMap = new HashMap<>();

        // With Single.create, an exception thrown while building, for example a null host view
        // model, goes to onError and ends in the ERROR state.
        Single.create((SingleOnSubscribe<List<BookListItem>>) emitter -> {
            if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 17065, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            List<BookListItem> list = new ArrayList<>();
            // Hot rows are plain rows with no labels.
            if ("hot".equals(mCategoryId)) {
                List<BookListEntity.BookEntity> hotList = mHostViewModel.getHotList();
                for (BookListEntity.BookEntity bookEntity : hotList) {
                    list.add(BookListItem.fromEntity(bookEntity));
                }
            } else if ("mine".equals(mCategoryId)) {
                List<BookListEntity.BookEntity> myList = mHostViewModel.getMyList();
                for (BookListEntity.BookEntity bookEntity : myList) {
                    // Mine rows are marked progress-shown, which switches the item view into its
                    // learn and finished mode.
                    BookListItem bookListItem = BookListItem.fromEntityWithProgress(bookEntity, true);
                    bookListItem.setProgressShown(true);
                    list.add(bookListItem);
                }
            } else {
                // An id missing from the map gives null here, so no rows are built and the load
                // ends as EMPTY.
                List<BookListEntity.TypeBookEntity> typeBookEntities = mHostViewModel.getTypeListMap().get(mCategoryId);
                if (typeBookEntities != null) {
                    for (BookListEntity.TypeBookEntity typeBookEntity : typeBookEntities) {
                        // A value of 1 marks a type that is split by publisher: only the chosen
                        // publisher's rows become visible, and none of these rows go into topList.
                        if (typeBookEntity.change_publish == 1) {
                            for (BookListEntity.PublishEntity publishEntity : typeBookEntity.change_type_list) {
                                Publisher publisher = new Publisher(
                                        publishEntity.publish_id,
                                        publishEntity.publish_title,
                                        publishEntity.is_choose == 1
                                );
                                List<BookListItem> items = new ArrayList<>();
                                for (BookListEntity.BookEntity bookEntity : publishEntity.publish_list) {
                                    // The first book, or any book equal to it, gets both the type
                                    // title and publisher name as labels. For publish_list [A, B,
                                    // C], only A is labeled.
                                    if (publishEntity.publish_list.indexOf(bookEntity) == 0) {
                                        BookListItem bookListItem = BookListItem.fromEntityWithLabels(bookEntity, typeBookEntity.type_title, publisher.getName());
                                        items.add(bookListItem);
                                    } else {
                                        BookListItem bookListItem = BookListItem.fromEntity(bookEntity);
                                        items.add(bookListItem);
                                    }
                                }
                                // Keyed by publisher id; a repeated id replaces the earlier item
                                // list while the publisher is still added twice to publisherList.
                                bookListMap.put(publisher.getId(), items);
                                if (publisher.isChosen()) {
                                    list.addAll(items);
                                }
                                // The collected lists replace mPublisherList, mTopList and
                                // mBookListMap on the main thread once the list is built.
                                publisherList.add(publisher);
                            }
                        } else {
                            // Types without a publisher switch label their first book with the
                            // type title; each row goes both to the visible list and to topList.
                            for (BookListEntity.BookEntity bookEntity : typeBookEntity.type_list) {
                                BookListItem bookListItem;
                                if (typeBookEntity.type_list.indexOf(bookEntity) == 0) {
                                    bookListItem = BookListItem.fromEntityWithLabel(bookEntity, typeBookEntity.type_title);
                                } else {
                                    bookListItem = BookListItem.fromEntity(bookEntity);
                                }
                                list.add(bookListItem);
                                topList.add(bookListItem);
                            }
                        }
                    }
                }
            }
            // Only the visible rows are emitted; the top rows, publishers and map reach onSuccess
            // through the captured local variables.
            emitter.onSuccess(list);
        }).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<List<BookListItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17066, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<BookListItem> bookListItems) {
                        if (PatchProxy.proxy(new Object[]{bookListItems}, this, changeQuickRedirect, false, 17067, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mTopList.clear();
                        mTopList.addAll(topList);
                        mPublisherList.clear();
                        mPublisherList.addAll(publisherList);
                        mBookListMap.clear();
                        mBookListMap.putAll(bookListMap);
                        bookList.setValue(bookListItems);
                        // No rows gives EMPTY; otherwise NO_MORE, because the whole category is
                        // shown at once and there is no paging.
                        if (FZUtils.isEmpty(bookListItems)) {
                            loadingState.setValue(LoadingState.EMPTY);
                        } else {
                            loadingState.setValue(LoadingState.NO_MORE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17068, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The stored rows, publishers and map keep their previous contents after
                        // an error.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Each call stores the new category and starts another load; the id is read on the computation
     * thread when the load runs.
     */
    public void refresh(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 17058, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mCategoryId = categoryId;
        fetchData();
    }

    /**
     * Sends choosePlan for the book id; on success it dismisses the modal, publishes the id on
     * addBookId and posts the refresh event.
     */
    public void addBook(BookListItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17061, new Class[]{BookListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.choosePlan(item.getId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17070, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17071, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        addBookId.setValue(item.getId());
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17072, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // The modal is also dismissed on failure, so the loading overlay never
                        // stays up after an error.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * Reached from progress-mode rows: it sends clearWordBook for the book id and, on success,
     * sets changeBook to true and posts the refresh event.
     */
    public void learnThisBook(BookListItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17062, new Class[]{BookListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.clearWordBook(item.getId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17073, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17074, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        changeBook.setValue(true);
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 17075, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(t);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * Rebuilds the visible list as the top rows followed by the chosen publisher's stored rows,
     * with no new load. Example: top rows [T1] and a publisher with [P1, P2] give [T1, P1, P2]; a
     * publisher with no stored rows gives just [T1].
     */
    public void choosePublisher(Publisher publisher) {
        if (PatchProxy.proxy(new Object[]{publisher}, this, changeQuickRedirect, false, 17064, new Class[]{Publisher.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new list, so that removeBook, which removes from the current value in place, never
        // changes mTopList.
        List<BookListItem> bookList = new ArrayList<>(mTopList);
        List<BookListItem> items = mBookListMap.get(publisher.getId());
        if (FZUtils.isNotEmpty(items)) {
            bookList.addAll(items);
        }
        this.bookList.setValue(bookList);
    }

    /**
     * Returns the field itself, not a copy; the item view copies it before passing it to the
     * dialog.
     */
    public List<Publisher> getPublisherList() {
        return mPublisherList;
    }

    /**
     * Sends moveBook for the book id; on success it drops that row from the list currently shown.
     */
    public void removeBook(BookListItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17063, new Class[]{BookListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.moveBook(item.getId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17076, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17077, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        List<BookListItem> list = bookList.getValue();
                        if (FZUtils.isNotEmpty(list)) {
                            // The current list is changed in place and then set again so observers
                            // are notified; remove matches the row through BookListItem.equals,
                            // and a null value is set back as null.
                            list.remove(item);
                        }
                        bookList.setValue(list);
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17078, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }
}
