/*
 * Presenter for the purchased-course screens. loadCategories shows loading, asks FZMeModel for
 * categories of the type given at construction, and then reports the result to the view as a list
 * of categories, an empty state or an error. The constructor registers the presenter with its
 * view. The network subscription is added to the inherited subscriptions collection rather than
 * held here.
 */
package refactor.business.me.purchasedCourse;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class PurchasedCoursePresenter extends FZBasePresenter implements PurchasedCourseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMeModel model;
    private int type;
    private PurchasedCourseContract.View view;

    public PurchasedCoursePresenter(PurchasedCourseContract.View view, FZMeModel model, int type) {
        this.view = view;
        this.model = model;
        // The view holds this presenter as soon as construction ends, before any loadCategories
        // call; the shown activities pass type 1 or 2.
        view.setPresenter(this);
        this.type = type;
    }

    @Override
    public void loadCategories() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41311, new Class[0], Void.TYPE).isSupported) {
            this.view.showLoading();
            subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPurchasedCategories(this.type), new FZNetBaseSubscriber<FZResponse<List<PurchasedCourseCategory>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String str) {
                    // Error path: the base subscriber shows the message first, and only then does
                    // the view switch to its error state.
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41313, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(str);
                        PurchasedCoursePresenter.this.view.showError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<PurchasedCourseCategory>> fZResponse) {
                    if (!PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 41312, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(fZResponse);
                        // Null and empty data are both treated as empty. For example, a response
                        // whose data is [] shows the empty state instead of zero categories.
                        if (FZUtils.isNotEmpty(fZResponse.data)) {
                            PurchasedCoursePresenter.this.view.showCategories(fZResponse.data);
                        } else {
                            PurchasedCoursePresenter.this.view.showEmpty();
                        }
                    }
                }
            }));
        }
    }

    @Override
    public int getType() {
        return this.type;
    }
}
