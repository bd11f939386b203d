/*
 * Drives the show detail screen. subscribe loads the show detail, then the first five dubbed users
 * of its course, shows the detail and starts paging related shows 20 at a time. Each request runs
 * on the io scheduler, delivers on the main scheduler and adds its Disposable to one
 * CompositeDisposable, which unsubscribe disposes. The items list collects, in order, the detail,
 * a title marker, related shows and at most one ad, and getDanMuList hands that list out. Most
 * methods first ask Robust's PatchProxy and return early when a patch handles the call.
 */
package com.fz.module.dub.showDetail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowDubbedUserEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.showDetail.bean.MoreShow;
import com.fz.module.dub.showDetail.bean.MoreShowTitle;
import com.fz.module.dub.showDetail.bean.ShowAd;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailPresenter implements ShowDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package access lets ShowDetailPresenter$$ARouter$$Autowired assign this field. shouldReport
     * reads it, so it must be set before the detail response arrives.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private DubRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;

    private ShowDetailContract.View view;
    private ShowDetailContract.IntroduceView introduceView;

    /**
     * Identifies the show for the detail request and for praise.
     */
    private String showId;

    /**
     * Null until the detail request in subscribe succeeds. praise and loadShows read it, so they
     * must run only after that.
     */
    private ShowDetail showDetail;
    /**
     * The shared list that getDanMuList returns. The detail is always first, and later pages are
     * only ever appended.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Start index of the next related-show page. It is 0 for the first load and loadShowDetail
     * raises it by 20. It also decides whether the title marker is added and whether an empty page
     * hides the introduce view.
     */
    private int offset;
    private ShowDetailEntity detailEntity;
    /**
     * The first advert of the detail, or null when the detail has none.
     */
    private ShowAd ad;
    /**
     * Set once the ad has been placed, so no later page inserts it again.
     */
    private boolean adShown;


    /**
     * Both views get this presenter before anything else happens. No request starts here;
     * subscribe starts them.
     */
    public ShowDetailPresenter(DubRepository repository, BaseSchedulerProvider schedulerProvider, ShowDetailContract.View view, ShowDetailContract.IntroduceView introduceView, String showId) {
        this.view = view;
        this.introduceView = introduceView;
        view.setPresenter(this);
        this.introduceView.setPresenter(this);
        this.showId = showId;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5645, new Class[0], Void.TYPE).isSupported)
            return;

        // The detail request feeds its result into the dubbed-user request, so only the second
        // response reaches the observer below. A failure in either step ends the chain.
        repository.getShowDetail(showId)
                .flatMap(response -> {
                    detailEntity = response.data;
                    showDetail = ShowDetail.mapper(detailEntity);
                    // Only the first entry of adver is used.
                    if (FZUtils.isNotEmpty(detailEntity.adver))
                        ad = ShowAd.fromEntity(detailEntity.adver.get(0));
                    if (shouldReport(detailEntity))
                        ShowReport.fromEntity(detailEntity);
                    // Asks for the first 5 dubbed users, from offset 0, of the show's course.
                    return repository.getDubbedUsers(0, 5, showDetail.getCourseId());
                })
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<ShowDubbedUserEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5655, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        disposables.add(d);
                    }

                    @Override
                    public void handleResponse(Response<List<ShowDubbedUserEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5656, new Class[]{Response.class}, Void.TYPE).isSupported)
                            return;
                        // Order matters here. The avatar list is set before the view shows the
                        // detail, and the detail is added to items before loadShows appends
                        // anything, so it stays first.
                        showDetail.setDubbedAvatarList(ShowDetail.getDubbedUserList(response.data));
                        view.showDetail(showDetail);
                        items.add(showDetail);
                        loadShows();
                    }
                });
    }

    /**
     * Returns false only when all three hold: the show's uid equals the current user's uid, the
     * entity allows scoring, and it is over the current version. A show owned by another user
     * gives true at once.
     */
    private boolean shouldReport(ShowDetailEntity detailEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detailEntity}, this, changeQuickRedirect, false, 5651, new Class[]{ShowDetailEntity.class}, Boolean.TYPE);
        if (result.isSupported)
            return (Boolean) result.result;

        return !(detailEntity.uid.equals(mUserService.getUid()) && detailEntity.isCanScore() && detailEntity.isOverCurrentVersion());
    }

    @Override
    public void praise() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5647, new Class[0], Void.TYPE).isSupported)
            return;
        // Sends the show id and the owner's uid from showDetail. The reply is ignored, so nothing
        // on screen changes here.
        repository.updateCollect(showId, showDetail.getUid())
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5657, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        disposables.add(d);
                    }

                    @Override
                    public void handleResponse(Response response) {
                    }
                });
    }

    @Override
    public void loadShowDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5649, new Class[0], Void.TYPE).isSupported)
            return;
        // The offset is raised before loading. After the first page at 0, the first call asks for
        // shows 20 to 39 and the next for 40 to 59.
        offset += 20;
        loadShows();
    }

    @Override
    public List<Object> getDanMuList() {
        // Returns the live list, not a copy, so callers see later pages as they are appended.
        return items;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5646, new Class[0], Void.TYPE).isSupported)
            return;
        // A disposed CompositeDisposable disposes anything added afterwards at once, so requests
        // started after this are cancelled immediately.
        disposables.dispose();
    }

    private void loadShows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5650, new Class[0], Void.TYPE).isSupported)
            return;
        // Asks for 20 shows of the course, starting at the current offset.
        repository.getMoreShows(showDetail.getCourseId(), offset, 20)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<MoreShowEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5659, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        disposables.add(d);
                    }

                    @Override
                    public void handleResponse(Response<List<MoreShowEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5660, new Class[]{Response.class}, Void.TYPE).isSupported)
                            return;
                        List<MoreShowEntity> data = response.data;
                        List<Object> list = new ArrayList<>();
                        // When FZUtils.isNotEmpty rejects data, list stays empty and the else
                        // branch runs.
                        if (FZUtils.isNotEmpty(data))
                            for (MoreShowEntity entity : data)
                                list.add(MoreShow.fromEntity(entity));
                        if (FZUtils.isNotEmpty(list)) {
                            // The title marker goes in only with the first non-empty page.
                            if (offset == 0)
                                items.add(new MoreShowTitle());
                            // the ad is shown once, as the third item when the page is long enough
                            if (ad != null && !adShown) {
                                adShown = true;
                                // With 5 shows the ad lands at index 2, giving s0, s1, ad, s2, s3,
                                // s4. With 2 shows it is appended, giving s0, s1, ad.
                                if (list.size() < 3)
                                    list.add(ad);
                                else list.add(2, ad);
                            }
                            items.addAll(list);
                            introduceView.setIntroduceVisible(true);
                        } else {
                            // An empty page still places a pending ad, at the end of items.
                            if (ad != null && !adShown) {
                                adShown = true;
                                items.add(ad);
                            }
                            // An empty first page leaves the introduce view as it is; only an
                            // empty later page hides it.
                            if (offset > 0)
                                introduceView.setIntroduceVisible(false);
                        }
                    }
                });
    }

    @Override
    public void openComment(String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 5648, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // Removes the draft with the given id through the repository. The reply is ignored.
        repository.removeDraft(commentId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5658, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        disposables.add(d);
                    }

                    @Override
                    public void handleResponse(Response response) {
                    }
                });

    }
}
