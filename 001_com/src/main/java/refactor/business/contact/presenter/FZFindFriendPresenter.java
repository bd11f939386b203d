/*
 * Loads the friend-finding screen's modules and lets the user follow one listed friend. start and
 * loadData both read the device contacts through FZContactsControl and then call loadModules.
 * loadModules clears the shared moduleList, shows loading and asks FZContactModel for the friend
 * modules. A reply is filtered into moduleList, which the view reads back through getModules after
 * showList; an error shows the error state instead. Methods guarded by PatchProxy run their body
 * only when it reports the call as not supported.
 */
package refactor.business.contact.presenter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.model.FZContactModel;
import refactor.business.contact.model.FZContactsControl;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZFindFriendPresenter extends FZBasePresenter implements FZFindFriendContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFindFriendContract.View view;
    private Context context;
    private FZContactModel contactModel;
    /**
     * Filled only by filterModules and emptied at the start of each loadModules; getModules hands
     * the view this same instance, not a copy.
     */
    private List<FZFriendModuleInfo> moduleList = new ArrayList();

    public FZFindFriendPresenter(Context context, FZFindFriendContract.View view) {
        this.context = context;
        FZUtils.requireNonNull(view);
        this.view = view;
        this.contactModel = new FZContactModel();
        view.setPresenter(this);
    }

    // Keeps non-empty modules; a type-1 module is cut to five entries, and without one a contacts entry is put first.
    private void filterModules(List<FZFriendModuleInfo> modules) {
        if (!PatchProxy.proxy(new Object[]{modules}, this, changeQuickRedirect, false, 29443, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Set only by a type-1 module that has entries; a type-1 module with a null or empty
            // list is dropped and does not count.
            boolean friendsModuleExists = false;
            for (FZFriendModuleInfo module : modules) {
                // Modules with a null or empty list are skipped, whatever their type.
                if (module.list != null && !module.list.isEmpty()) {
                    if (module.type == 1) {
                        friendsModuleExists = true;
                        // Example: a type-1 module with 8 friends keeps the first 5. subList
                        // returns a view backed by the reply's list, and that view replaces
                        // module.list.
                        if (module.list.size() > 5) {
                            module.list = module.list.subList(0, 5);
                        }
                    }
                    // Kept modules are appended in reply order after whatever moduleList already
                    // holds, which is why loadModules clears it first.
                    this.moduleList.add(module);
                }
            }
            // Example: a reply with non-empty modules of types 2 and 3 only yields [placeholder
            // type 0, type 2, type 3]. The placeholder gets a type and a name, and no list is set
            // on it here.
            if (!friendsModuleExists) {
                FZFriendModuleInfo module2 = new FZFriendModuleInfo();
                module2.type = 0;
                module2.name = "通讯录好友";
                // Inserted at index 0, so it heads the list ahead of every kept module.
                this.moduleList.add(0, module2);
            }
        }
    }

    private void refreshContacts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29442, new Class[0], Void.TYPE).isSupported) {
            // The contacts are read first, so the module request is only issued after readContacts
            // returns.
            FZContactsControl.getInstance().readContacts(this.context);
            loadModules();
        }
    }

    @Override
    public void start() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29441, new Class[0], Void.TYPE).isSupported) {
            super.start();
            refreshContacts();
        }
    }

    /**
     * The list's 'No net' was tapped (FZBaseRecyclerFragment.reload): the contacts are read and the modules asked again.
     */
    @Override
    public void loadData() {
        refreshContacts();
    }

    @Override
    public List<FZFriendModuleInfo> getModules() {
        return this.moduleList;
    }

    @Override
    public void loadModules() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29445, new Class[0], Void.TYPE).isSupported) {
            this.view.showLoading();
            // Cleared before the request, so until a reply arrives getModules returns an empty
            // list, and after an error it stays empty.
            this.moduleList.clear();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.getFriendModules(), new FZNetBaseSubscriber<FZResponse<List<FZFriendModuleInfo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String errTip) {
                    if (!PatchProxy.proxy(new Object[]{errTip}, this, changeQuickRedirect, false, 29449, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(errTip);
                        // The error state is shown on top of the subscriber's own toast;
                        // moduleList is left empty.
                        FZFindFriendPresenter.this.view.showError();
                    }
                }

                @Override
                public void showMiniToastDialog(FZResponse<List<FZFriendModuleInfo>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29448, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        // The success reply is passed on; a null data list is treated as an empty
                        // one.
                        FZFindFriendPresenter.this.filterModules(response.data != null ? (List) response.data : new ArrayList<FZFriendModuleInfo>());
                        // false is passed as the has-more flag, because all modules arrive in this
                        // one reply and there is no next page.
                        FZFindFriendPresenter.this.view.showList(false);
                    }
                }
            }));
        }
    }

    @Override
    public void follow(final FZFriendInfo friend) {
        if (!PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 29444, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
            // The uid is turned into a string by concatenation and sent through
            // contactModel.removeFans.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.contactModel.removeFans(friend.uid + ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29447, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(data);
                        // The friend object itself is changed, so whichever module in moduleList
                        // holds it shows it as followed once the view redraws.
                        friend.is_following = 1;
                        FZFindFriendPresenter.this.view.refreshList();
                    }
                }
            }));
        }
    }
}
