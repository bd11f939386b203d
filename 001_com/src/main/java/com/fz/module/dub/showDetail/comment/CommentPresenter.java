/*
 * Loads a show's comments page by page for the list view and posts new ones, relying on
 * ListDataPresenter for offset, pageSize, hasMore, onDataLoaded, loadMore and refresh. loadData
 * zips a hot-comments request with a newest-comments request into one list of section titles and
 * ShowComment rows, subscribed on the io scheduler and delivered on the main scheduler to
 * onDataLoaded. Short text comments from the newest pages are also collected into a DanMu list,
 * which getDanMu serves by index and uses to request further pages. All subscriptions go into one
 * CompositeDisposable, which a reset to offset zero clears and unsubscribe disposes.
 */
package com.fz.module.dub.showDetail.comment;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.CommentEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.showDetail.bean.CommentTitle;
import com.fz.module.dub.showDetail.bean.DanMu;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter extends ListDataPresenter<CommentContract.View, Object> implements CommentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseSchedulerProvider schedulerProvider;
    private DubRepository repository;
    private CompositeDisposable disposables;
    private String showId;
    private String showUid;
    /**
     * A non-null hotTitle means a hot section has already been added in this load cycle, which
     * stops further hot requests until offset is zero again. newestTitle likewise allows only one
     * newest title per cycle.
     */
    private CommentTitle hotTitle;
    private CommentTitle newestTitle;
    /**
     * Filled from newest-comment pages and emptied on each reset; getDanMu reads it by index.
     */
    private List<DanMu> danMus = new ArrayList<>();
    /**
     * True from the start of loadData until its result or error arrives, so getDanMu does not
     * start a second page while one is still loading.
     */
    private boolean loading;

    public CommentPresenter(CommentContract.View view, DubRepository repository, BaseSchedulerProvider schedulerProvider, String showId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.showId = showId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offset zero means a fresh list, so the titles and DanMu entries are reset and the first
        // page rebuilds both sections.
        if (offset == 0) {
            hotTitle = null;
            newestTitle = null;
            danMus.clear();
            // A page still on its way belongs to the list being replaced.
            disposables.clear();
        }
        loading = true;
        // Hot comments are requested only until a hot section has been added
        Single<Response<List<CommentEntity>>> single1 = Single.just(hotTitle == null).flatMap(aBoolean -> {
            if (aBoolean) {
                return repository.getCommentsPage(showId, offset, pageSize);
            } else {
                return Single.just(new Response<>());
            }
        });
        Single<Response<List<CommentEntity>>> single2 = repository.getComments(showId, offset, pageSize);
        // zip waits for both requests; if either one fails, onError runs and nothing from this
        // page is added.
        Single.zip(single1, single2, (hotResp, comments) -> {
            List<Object> list = new ArrayList<>();
            List<CommentEntity> hotComments = hotResp.data;
            List<CommentEntity> newComments = comments.data;
            if (FZUtils.isNotEmpty(hotComments)) {
                // A hot section is added only for a page whose hot response carries comments.
                hotTitle = new CommentTitle("热门评论");
                list.add(hotTitle);
                for (CommentEntity entity : hotComments) {
                    list.add(ShowComment.fromEntity(entity));
                }
            }
            if (FZUtils.isNotEmpty(newComments)) {
                if (newestTitle == null) {
                    newestTitle = new CommentTitle("最新评论");
                    list.add(newestTitle);
                }
                for (CommentEntity entity : newComments) {
                    list.add(ShowComment.fromEntity(entity));
                    // Short comments without audio are also shown as danmaku
                    if (FZUtils.isNullOrEmpty(entity.audio) && entity.comment.length() <= 50) {
                        danMus.add(new DanMu(entity.comment));
                    }
                }
            }
            return list;
        }).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new SingleObserver<List<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5701, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Kept so that a reset or unsubscribe cancels this page.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<Object> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5702, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                loading = false;
                onDataLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                // Only the flag is cleared; this path gives the view no error state.
                loading = false;
            }
        });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the clear in loadData, dispose also cancels any subscription added afterwards, so
        // later loads or sends are cancelled as soon as they subscribe.
        disposables.dispose();
    }

    /**
     * Posts the text as a comment of the show, then reloads the list so that it shows.
     */
    @Override
    public void sendComment(String text) {
        // showUid comes from setShowUid and is null if that was never called. A successful
        // response triggers refresh so the new comment is loaded.
        repository.addComment(showId, showUid, text).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void handleResponse(Response response) {
                refresh();
            }
        });
    }

    @Override
    public void setShowUid(String showUid) {
        this.showUid = showUid;
    }

    @Override
    public DanMu getDanMu(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5696, new Class[]{Integer.TYPE}, DanMu.class);
        if (result.isSupported) {
            return (DanMu) result.result;
        }
        // Load the next page once most of the danmaku list has been consumed, and no page is on its way
        if (index >= danMus.size() * 0.8 && hasMore && !loading) {
            loadMore();
        }
        return index >= danMus.size() ? null : danMus.get(index);
    }
}
