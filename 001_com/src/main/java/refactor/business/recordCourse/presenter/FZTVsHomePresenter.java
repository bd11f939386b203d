/*
 * Loads the TV category list and tells the view which entry matches the category id given at
 * construction. The constructor registers this presenter with the view, and subscribe fetches the
 * categories through the model. A failure only calls showError on the view. A success scans the
 * list for the first category whose id equals categoryId and passes the list with that position to
 * showCategories.
 */
package refactor.business.recordCourse.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import refactor.business.recordCourse.contract.FZTVsHomeContract;
import refactor.business.recordCourse.model.FZTVModel;
import refactor.business.recordCourse.model.bean.FZTVCate;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.ResponseCallback;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTVsHomePresenter extends FZBasePresenter implements FZTVsHomeContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    int categoryId;
    FZTVsHomeContract.IView view;
    FZTVModel model = new FZTVModel();

    public FZTVsHomePresenter(FZTVsHomeContract.IView view, int categoryId) {
        this.view = view;
        // Registers this presenter on the view as soon as it is built, before subscribe has run.
        view.setPresenter(this);
        this.categoryId = categoryId;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchCategories(), new ResponseCallback<FZResponse<List<FZTVCate>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 43661, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The failure message is dropped; the view only gets a plain error signal.
                FZTVsHomePresenter.this.view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZTVCate>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43660, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Position of the requested category in the list, -1 if absent
                int selectedIndex = -1;
                List<FZTVCate> data = response.data;
                if (data != null && data.size() > 0) {
                    // The index counts the categories checked so far; for ids [3, 7, 9] and
                    // categoryId 7 the loop stops at index 1, and only the first matching entry
                    // counts.
                    int index = 0;
                    Iterator<FZTVCate> it = response.data.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (FZTVsHomePresenter.this.categoryId == it.next().id) {
                                selectedIndex = index;
                                break;
                            }
                            index++;
                        } else {
                            // When the iterator runs out without a match, selectedIndex stays -1;
                            // with categoryId 5 and ids [3, 7, 9] the view receives -1.
                            break;
                        }
                    }
                }
                // The data is passed as received, so a null or empty list also reaches the view,
                // always with -1 as the index.
                FZTVsHomePresenter.this.view.showCategories(response.data, selectedIndex);
            }
        }));
    }
}
