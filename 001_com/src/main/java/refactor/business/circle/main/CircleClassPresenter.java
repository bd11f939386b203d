/*
 * Decides at subscribe time whether the class tab should be chosen and reports the answer through
 * view.updateClassTab. For group-white users subscribe makes no request and no call. A school
 * identity of "1" or "2" triggers a class-list request, and any other identity reports false at
 * once. The constructor registers itself with the view, and the view reads the stored group-white
 * flag back through isGroupWhite.
 */
package refactor.business.circle.main;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CircleClassPresenter extends FZBasePresenter implements CircleClassContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleClassContract.View view;
    private FZSchoolClassModel model;
    /**
     * This is fixed at construction, so later changes to the user's flag are not seen here.
     */
    private boolean isGroupWhite;
    public CircleClassPresenter(CircleClassContract.View view, FZSchoolClassModel model, boolean isOpenGroupWhite) {
        this.view = view;
        this.model = model;
        this.isGroupWhite = isOpenGroupWhite;
        view.setPresenter(this);
    }

    private void loadClassList(String identity){
        if (PatchProxy.proxy(new Object[]{identity}, this, changeQuickRedirect, false, 27770, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // Maps identity to a request index: "2" gives 2 and "1" gives 1. Anything else, null
        // included, stays 0 and reports false without a request.
        int index = 0;
        if ("2".equals(identity)) {
            index = 2;
        } else if("1".equals(identity)) {
            index = 1;
        }

        if(index > 0) {
            // The request goes into the inherited subscriptions. Only the index varies; the other
            // two arguments are always 0 and 10.
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getClassTasks(index, 0, 10), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 27772, new Class[]{String.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.showToast(errorMsg);
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZClassBean>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27771, new Class[]{FZResponse.class}, Void.TYPE).isSupported){
                        return;
                    }
                    super.showMiniToastDialog(response);
                    if(FZUtils.isNotEmpty(response.data)){
                        view.updateClassTab(true);
                    } else {
                        view.updateClassTab(false);
                    }
                }
            }));
        } else {
            view.updateClassTab(false);
        }
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27769, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.subscribe();
        // The group-white check reads the logged-in user at subscribe time, not the flag stored at
        // construction.
        if(!FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
            String identity = FZLoginManager.getInstance().getUser().school_identity;
            if ("2".equals(identity) || "1".equals(identity)) {
                loadClassList(identity);
            } else {
                view.updateClassTab(false);
            }
        }
    }

    @Override
    public boolean isGroupWhite() {
        return isGroupWhite;
    }
}
