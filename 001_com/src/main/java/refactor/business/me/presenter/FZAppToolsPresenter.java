/*
 * Loads the adverts requested with the "tools" key and keeps them for the tools view. The
 * constructor requires a non-null view, creates an FZAdvertModel and registers itself with the
 * view. start then triggers loadTools. Its subscriber either appends the results to adverts and
 * asks the view to show the list, shows the empty state, or shows an error. The view reads the
 * stored entries through getAdverts.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.me.contract.FZAppToolsContract;
import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZAppToolsPresenter extends FZBasePresenter implements FZAppToolsContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once and never reassigned, so the list returned by getAdverts stays the same object
     * across loads.
     */
    private List<FZAdvertBean> adverts = new ArrayList<>();
    private FZAdvertModel advertModel;
    private FZAppToolsContract.View view;
    public FZAppToolsPresenter(FZAppToolsContract.View appToolsContract$View) {
        // Checks the view for null before anything else, before the presenter hands itself to the
        // view.
        FZUtils.requireNonNull(appToolsContract$View);
        this.view = appToolsContract$View;
        FZMeModel meModel = new FZMeModel();
        this.advertModel = new FZAdvertModel();
        // The presenter registers itself with the view from inside the constructor, after view and
        // advertModel have been assigned.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40917, new Class[0], void.class).isSupported) {
            return;
        }
        super.start();
        loadTools();
    }

    public void loadTools() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40918, new Class[0], void.class).isSupported) {
            return;
        }
        // The subscription is added to the inherited subscriptions collection along with any
        // earlier requests.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.advertModel.getAdverts("tools"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40920, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(str);
                FZAppToolsPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 40919, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // Null data and an empty list are handled the same way: the view shows its empty
                // state and adverts is left untouched.
                if (fZResponse.data == null || fZResponse.data.size() <= 0) {
                    FZAppToolsPresenter.this.view.showEmpty();
                    return;
                }
                // Results are appended without clearing first. For example, two successful loads
                // of 3 entries each leave 6 entries in adverts.
                FZAppToolsPresenter.this.adverts.addAll(fZResponse.data);
                FZAppToolsPresenter.this.view.showList(false);
            }
        }));
    }

    @Override
    public List<FZAdvertBean> getAdverts() {
        // Returns the live list rather than a copy, so entries added later are visible through the
        // same reference.
        return this.adverts;
    }
}
