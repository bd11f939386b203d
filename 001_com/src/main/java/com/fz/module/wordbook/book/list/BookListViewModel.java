/*
 * Loads the book-list categories from the repository and splits them into tab categories plus
 * per-tab book lists for the UI. fetchCategory moves loadingState through LOADING, then
 * SHOW_CONTENT, EMPTY or ERROR, and publishes the categories through the category LiveData. The
 * hot, mine and per-id lists are kept in fields and read back through getters. The hot and mine
 * getters return null until a successful fetch fills them, and the map stays empty until then. The
 * change flag and the default category id are plain holders that callers set and read.
 */
package com.fz.module.wordbook.book.list;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.BookListEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@desc BookListViewModel
 */

public class BookListViewModel extends BaseViewModel {
    /**
     * Hook field checked by each PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fetchCategory puts these in place of the server id for the hot entry and the user's own
     * entry; every other category keeps its server id.
     */
    public static final String CATEGORY_HOT = "hot";
    public static final String CATEGORY_MINE = "mine";

    private List<BookListEntity.BookEntity> mHotList;
    private List<BookListEntity.BookEntity> mMyList;

    /**
     * Books of each non-hot, non-mine category, keyed by server id. The map is final and never
     * cleared, so a repeated fetch overwrites ids it sees again and keeps ids it no longer
     * receives.
     */
    private final Map<String, List<BookListEntity.TypeBookEntity>> typeListMap = new HashMap<>();
    private boolean mIsChange;

    public final MutableLiveData<List<BookListCategory>> category = new MutableLiveData<>();
    private String mDefaultCategoryId;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public BookListViewModel(WordBookRepository mRepository, BaseSchedulerProvider mSchedulerProvider) {
        super(mRepository, mSchedulerProvider);
    }

    public void fetchCategory() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17079, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Set before the request starts so the view shows loading until one of the callbacks
        // replaces it.
        loadingState.setValue(LoadingState.LOADING);

        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // LiveData.setValue requires.
        mRepository.getBookList()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<BookListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17080, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        // Registering the subscription lets the inherited onCleared dispose it, so
                        // callbacks stop once the view model is cleared.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<BookListEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17081, new Class[]{Response.class}, Void.TYPE).isSupported)
                            return;
                        // Content state is set first; an empty category list below then overrides
                        // it with EMPTY.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        List<BookListCategory> categoryList = new ArrayList<>();
                        for (BookListEntity bookListEntity : response.data) {
                            String itemId = bookListEntity.id;
                            // is_hot is checked before mine, so an entry flagged as both becomes
                            // the hot tab. Example: entries with ids 5 (is_hot 1), 7 (mine 1) and
                            // 9 give category ids hot, mine and 9, and only 9 goes into
                            // typeListMap.
                            if (bookListEntity.is_hot == 1) {
                                itemId = CATEGORY_HOT;
                            } else if (bookListEntity.mine == 1) {
                                itemId = CATEGORY_MINE;
                            }
                            categoryList.add(new BookListCategory(bookListEntity.title, itemId));
                            if (bookListEntity.is_hot == 1) {
                                // A later hot entry in the same response replaces an earlier one,
                                // and the same holds for the mine list.
                                mHotList = bookListEntity.hot_list;
                            } else if (bookListEntity.mine == 1) {
                                mMyList = bookListEntity.my_plan_list;
                            } else {
                                typeListMap.put(bookListEntity.id, bookListEntity.list);
                            }
                        }
                        // Each entity adds exactly one category, so only a response with no
                        // entities gives an empty list.
                        if (FZUtils.isNotEmpty(categoryList)) {
                            category.setValue(categoryList);
                        } else {
                            loadingState.setValue(LoadingState.EMPTY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17082, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                            return;
                        // ResponseObserver's own error handling runs before the state switches to
                        // ERROR.
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    public List<BookListEntity.BookEntity> getHotList() {
        return mHotList;
    }

    public List<BookListEntity.BookEntity> getMyList() {
        return mMyList;
    }

    /**
     * Returns the field itself rather than a copy, so callers share the map that fetchCategory
     * fills.
     */
    public Map<String, List<BookListEntity.TypeBookEntity>> getTypeListMap() {
        return typeListMap;
    }

    /**
     * Only stored and read here; fetchCategory never touches it.
     */
    public boolean isChange() {
        return mIsChange;
    }

    public void setChange(boolean mIsChange) {
        this.mIsChange = mIsChange;
    }

    /**
     * Stored only for callers to read back; nothing in this class uses it to pick a tab.
     */
    public void setDefaultCategoryId(String id) {
        mDefaultCategoryId = id;
    }

    public String getDefaultCategoryId() {
        return mDefaultCategoryId;
    }
}
