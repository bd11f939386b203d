/*
 * Loads the new-friend screen's recommended modules from FZContactModel.getRecommendModules and
 * lets the user follow one recommended friend. start and loadData both call loadModules, which
 * clears the shared modules list, shows loading and subscribes to the request. A reply adds each
 * module that has entries and shows the list, while an error shows the error state. The view reads
 * the list back through getModules.
 */
package refactor.business.contact.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.contract.FZNewFriendContract;
import refactor.business.contact.model.FZContactModel;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZNewFriendPresenter extends FZBasePresenter implements FZNewFriendContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZNewFriendContract.View view;
    private FZContactModel contactModel;
    /**
     * Rebuilt by each loadModules: cleared before the request and refilled from the reply;
     * getModules returns this same instance.
     */
    private List<FZFriendModuleInfo> modules = new ArrayList();

    public FZNewFriendPresenter(FZNewFriendContract.View view) {
        FZUtils.requireNonNull(view);
        this.view = view;
        this.contactModel = new FZContactModel();
        view.setPresenter(this);
    }

    /**
     * Appends, in reply order, each module whose list has at least one entry. Unlike the
     * find-friend presenter, it trims nothing and adds no placeholder module.
     */
    private void addNonEmptyModules(List<FZFriendModuleInfo> moduleList) {
        if (!PatchProxy.proxy(new Object[]{moduleList}, this, changeQuickRedirect, false, 29466, new Class[]{List.class}, Void.TYPE).isSupported) {
            for (FZFriendModuleInfo module : moduleList) {
                if (!module.list.isEmpty()) {
                    this.modules.add(module);
                }
            }
        }
    }

    private void loadModules() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29464, new Class[0], Void.TYPE).isSupported) {
            this.view.showLoading();
            // Cleared first so a repeated load does not append to the previous reply's modules;
            // the view sees an empty list while the request runs.
            this.modules.clear();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.getRecommendModules(), new FZNetBaseSubscriber<FZResponse<List<FZFriendModuleInfo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String errTip) {
                    if (!PatchProxy.proxy(new Object[]{errTip}, this, changeQuickRedirect, false, 29469, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(errTip);
                        // After a failure the modules list stays empty and the error state is
                        // shown on top of the subscriber's own toast.
                        FZNewFriendPresenter.this.view.showError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZFriendModuleInfo>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29468, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        FZNewFriendPresenter.this.addNonEmptyModules((List) response.data);
                        // false is passed as the has-more flag, because every module arrives in
                        // this one reply.
                        FZNewFriendPresenter.this.view.showList(false);
                    }
                }
            }));
        }
    }

    @Override
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29463, new Class[0], Void.TYPE).isSupported) {
            super.start();
            loadModules();
        }
    }

    /**
     * The list's 'No net' was tapped (FZBaseListFragment.reload): the modules are asked again.
     */
    @Override
    public void loadData() {
        loadModules();
    }

    @Override
    public List<FZFriendModuleInfo> getModules() {
        return this.modules;
    }

    @Override
    public void follow(final FZFriendInfo friend) {
        if (!PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 29465, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
            // The uid is sent to removeFans as a string. On a reply the friend object itself is
            // marked as followed and the view redraws, so any module holding that friend shows the
            // change.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.removeFans(friend.uid + ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29470, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(data);
                        friend.is_following = 1;
                        FZNewFriendPresenter.this.view.refreshList();
                    }
                }
            }));
        }
    }
}
