/*
 * Loads the user's subscription list for one course type and passes each page to the list base
 * class and the view. On a refresh while no recommended courses are held yet, it zips the list
 * request with a recommended-course request. For type 1 that request is getFmCourses; for any
 * other type it is getTvs. A successful recommendation result fills courseVideos and tags each
 * entry. The response handler then marks which row is last, calls success, and decides from the
 * page size whether to show recommendations, show the footer courses, or leave the list open for
 * more pages.
 */
package refactor.business.me.subscribe.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.subscribe.contract.FZSubscribeContract;
import refactor.business.me.subscribe.model.FZSubscribeModel;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;

public class FZSubscribePresenter extends FZListDataPresenter<FZSubscribeContract.IView, FZSubscribeModel, FZSubscribe>
        implements FZSubscribeContract.IPresenter {
    /**
     * When the Robust patch proxy reports a call as supported, each method returns the patched
     * result right away and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 课程类型 1 FM; 2 TV
    public int mediaType = 1;
    /**
     * Written only inside the zip combiners and read by the response handler. It is refetched only
     * while it is empty, so once one recommendation result arrives, later refreshes send the plain
     * list request.
     */
    public List<FZICourseVideo> courseVideos = new ArrayList<>();

    /**
     * The model is built here, and mediaType is assigned after super returns.
     */
    public FZSubscribePresenter(FZSubscribeContract.IView iView, int mediaType) {
        super(iView, new FZSubscribeModel());
        this.mediaType = mediaType;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Observable observable;
        // Zipping happens only on a refresh with no recommendations cached. Load-more pages and
        // later refreshes skip the second request.
        if (isRefresh() && courseVideos.isEmpty()) {
            // Under Rx zip, an error from either request fails the combined stream, so a failed
            // recommendation call also fails the list load.
            observable = mediaType == 1 ? Observable.zip(
                    this.model.getSubscribeList(mediaType, this.start, this.rows),
                    this.model.getFmCourses(0, 6),
                    new Func2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public FZResponse<List<FZSubscribe>> combine(
                                FZResponse<List<FZSubscribe>> listFZResponse,
                                FZResponse<List<FZFmCourse>> fmCourseFZResponse) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse, fmCourseFZResponse}, this, changeQuickRedirect, false, 41483, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                            if (result.isSupported) {
                                return (FZResponse) result.result;
                            }

                            // An empty or null recommendation result leaves courseVideos
                            // unchanged, which here means still empty.
                            if (fmCourseFZResponse.data != null && fmCourseFZResponse.data.size() > 0) {
                                courseVideos.clear();
                                courseVideos.addAll(fmCourseFZResponse.data);
                                applyBuyTags(courseVideos);
                            }
                            // The subscribe response passes through unchanged, so the subscriber
                            // sees the same element type on both branches. The recommendations
                            // travel only through the courseVideos side effect.
                            return listFZResponse;
                        }

                        @Override
                        public Object call(Object obj, Object obj2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 41484, new Class[]{Object.class, Object.class}, Object.class);
                            if (result.isSupported) {
                                return result.result;
                            }
                            // This raw Func2 entry point casts both arguments and delegates to the
                            // typed combine.
                            return combine((FZResponse<List<FZSubscribe>>) obj, (FZResponse<List<FZFmCourse>>) obj2);
                        }
                    }) : Observable.zip(
                    this.model.getSubscribeList(mediaType, this.start, this.rows),
                    this.model.getTvs(0, 6),
                    new Func2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public FZResponse<List<FZSubscribe>> combine(
                                FZResponse<List<FZSubscribe>> listFZResponse,
                                FZResponse<List<FZTV>> tvFZResponse) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse, tvFZResponse}, this, changeQuickRedirect, false, 41485, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                            if (result.isSupported) {
                                return (FZResponse) result.result;
                            }

                            if (tvFZResponse.data != null && tvFZResponse.data.size() > 0) {
                                courseVideos.clear();
                                courseVideos.addAll(tvFZResponse.data);
                                applyBuyTags(courseVideos);
                            }
                            return listFZResponse;
                        }

                        @Override
                        public Object call(Object obj, Object obj2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 41486, new Class[]{Object.class, Object.class}, Object.class);
                            if (result.isSupported) {
                                return result.result;
                            }
                            return combine((FZResponse<List<FZSubscribe>>) obj, (FZResponse<List<FZTV>>) obj2);
                        }
                    });
        } else {
            // No second request is made here, and courseVideos keeps whatever the last zip stored.
            observable = this.model.getSubscribeList(mediaType, this.start, this.rows);
        }

        // The subscription is added to the shared subscriptions so the base presenter can manage
        // it with the others.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZSubscribe>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZSubscribe>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 41487, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The newest row of the page hides its bottom divider because it is now the last
                // row. Each item is stamped with mediaType so the item itself carries its course
                // type.
                if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
                    listFZResponse.data.get(listFZResponse.data.size() - 1).setShowBottomLine(false);

                    for (FZSubscribe subscribe : listFZResponse.data) {
                        subscribe.cid = mediaType;
                    }
                }

                // 加载更多
                if (!FZSubscribePresenter.this.dataList.isEmpty() && listFZResponse.data != null
                        && listFZResponse.data.size() > 0) {
                    // This runs before success, so the last element of dataList is still the
                    // previous tail, which now gets its divider back because new rows follow it.
                    FZSubscribePresenter.this.dataList.get(FZSubscribePresenter.this.dataList.size() - 1)
                            .setShowBottomLine(true);
                }

                // All the emptiness checks below read dataList after success has been handed this
                // page.
                FZSubscribePresenter.this.success(listFZResponse.data);

                // A refresh that leaves no data at all shows the recommendation block built from
                // courseVideos instead of a list.
                if (isRefresh() && FZSubscribePresenter.this.dataList.isEmpty()) {
                    FZSubscribePresenter.this.view.showRecommend(courseVideos);
                } else {
                    if (FZSubscribePresenter.this.dataList.isEmpty()) {
                        return;
                    }
                    // A short page means the end of the list. For example, with rows = 10, a page
                    // of 4 items turns off the list and fills the footer. A page of exactly 10
                    // does neither, because more pages may follow.
                    if (listFZResponse.data != null
                            && listFZResponse.data.size() > 0
                            && listFZResponse.data.size() < FZSubscribePresenter.this.rows) {
                        FZSubscribePresenter.this.view.showList(false);
                        FZSubscribePresenter.this.view.showCourseVideos(courseVideos);
                    } else if (listFZResponse.data == null || listFZResponse.data.size() <= 0) {
                        FZSubscribePresenter.this.view.showList(false);
                        FZSubscribePresenter.this.view.showCourseVideos(courseVideos);
                    }
                }
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41488, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error message is passed unchanged to the base class fail handler.
                FZSubscribePresenter.this.fail(str);
            }
        }));
    }

    /**
     * Sets a tag on each course: the purchase string resource when isNeedBuy is true, otherwise an
     * empty string so that no old tag remains.
     */
    void applyBuyTags(List<FZICourseVideo> buyModule) {
        if (PatchProxy.proxy(new Object[]{buyModule}, this, changeQuickRedirect, false, 41480, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (FZICourseVideo module : buyModule) {
            if (module.isNeedBuy()) {
                module.setTag(FZResourceUtils.getString(2131821249));
            } else {
                module.setTag("");
            }
        }
    }

}
