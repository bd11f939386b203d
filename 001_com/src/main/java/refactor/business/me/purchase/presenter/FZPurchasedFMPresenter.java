/*
 * Requests purchased FM courses through the model using the base class's start and rows, then
 * reports each page through success or fail. Every request's subscription is added to the shared
 * subscriptions collection. Only a first-page refresh with no data switches to
 * loadRecommendedCourses. That method sends a separate six-item request and passes the result
 * through setBuyTags before view.showRecommend. addToStudyPlan works on items already in dataList:
 * it posts the course id and, on success, marks the matching item as planned and redraws the list.
 */
package refactor.business.me.purchase.presenter;

import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.me.purchase.contract.FZPurchaseFMContract;
import refactor.business.me.purchase.model.FZPurchasedModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZResourceUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * Presenter for the list of purchased FM courses, paged by start and rows. When the first page
 * comes back empty, it shows a recommended list instead.
 */
public class FZPurchasedFMPresenter extends FZListDataPresenter<FZPurchaseFMContract.IView, FZPurchasedModel, FZFmCourse> implements FZPurchaseFMContract.IPresenter {
    /**
     * Static hook read by each PatchProxy.proxy call below. When a call reports isSupported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each presenter gets a new FZPurchasedModel, which the base class exposes as model alongside
     * view.
     */
    public FZPurchasedFMPresenter(FZPurchaseFMContract.IView view) {
        super(view, new FZPurchasedModel());
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The subscription goes into subscriptions so the base presenter can manage its lifetime
        // together with the others.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPurchasedFmCourses(this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmCourse>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 41214, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty first page falls back to the recommended list
                if (FZPurchasedFMPresenter.this.isRefresh() && (listFZResponse.data == null || listFZResponse.data.size() <= 0)) {
                    FZPurchasedFMPresenter.this.loadRecommendedCourses();
                } else {
                    // All other cases go to success unchanged, including an empty page after the
                    // first, so the base class decides how to show them.
                    FZPurchasedFMPresenter.this.success(listFZResponse.data);
                }
            }

            @Override
            public void showToast(String toastText) {
                if (PatchProxy.proxy(new Object[]{toastText}, this, changeQuickRedirect, false, 41215, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An error on the purchased list goes to fail with the message. No fallback to
                // recommendations is tried.
                FZPurchasedFMPresenter.this.fail(toastText);
            }
        }));
    }

    @Override
    public void addToStudyPlan(final FZFmCourse course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 41210, new Class[]{FZFmCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the type "audio" with the course id. The course is captured as final so the
        // callback can look for it again in dataList.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().addStudyPlan("audio", course.id), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 41218, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                ToastUtils.show("学习计划添加成功~");
                // Items are matched by reference, not by id. If a refresh has replaced dataList in
                // the meantime, the old object is not found, nothing is marked and the list is not
                // redrawn. The loop stops at the first match.
                Iterator it = FZPurchasedFMPresenter.this.dataList.iterator();
                while (it.hasNext()) {
                    if (it.next() == course) {
                        course.is_planed = "1";
                        FZPurchasedFMPresenter.this.view.showList(false);
                        return;
                    }
                }
            }

            @Override
            public void showToast(String toastText) {
                if (PatchProxy.proxy(new Object[]{toastText}, this, changeQuickRedirect, false, 41219, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure only the base handling runs. dataList and is_planed stay unchanged,
                // and fail is not called.
                super.showToast(toastText);
            }
        }));
    }

    /**
     * Fetches a fixed first slice of 6 items, from offset 0. It ignores start and rows, so the
     * recommendations are never paged.
     */
    void loadRecommendedCourses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses getPurchasedCourses, not the FM-specific request that loadData uses.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPurchasedCourses(0, 6), new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmCourse>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 41216, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null or empty result skips tagging but is still passed to showRecommend.
                FZPurchasedFMPresenter.this.setBuyTags(listFZResponse.data);
                FZPurchasedFMPresenter.this.view.showRecommend(listFZResponse.data);
            }

            @Override
            public void showToast(String toastText) {
                if (PatchProxy.proxy(new Object[]{toastText}, this, changeQuickRedirect, false, 41217, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZPurchasedFMPresenter.this.fail(toastText);
            }
        }));
    }

    /**
     * Items that need buying get a string resource as their tag. All others get an empty string,
     * so any earlier tag is cleared. A null or empty list changes nothing. Example: with three
     * items where only the second needs buying, the tags become empty, the resource string, empty.
     */
    void setBuyTags(List<FZFmCourse> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 41209, new Class[]{List.class}, Void.TYPE).isSupported && list != null && list.size() > 0) {
            for (FZICourseVideo video : list) {
                if (video.isNeedBuy()) {
                    video.setTag(FZResourceUtils.getString(2131821249));
                } else {
                    video.setTag("");
                }
            }
        }
    }
}
