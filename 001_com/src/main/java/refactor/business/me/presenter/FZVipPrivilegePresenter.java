/*
 * Fetches the VIP privilege groups from FZMeModel and flattens them into two lists that the view
 * reads through getItems and getPrivileges. start subscribes to getPrivilegeList. For each group
 * of type 1 or 2 it appends a FZTextTitle row, then one vertical or horizontal row per privilege,
 * and it collects the bare VipPrivilege objects in parallel into privileges. A single FZTextMore
 * row closes the item list, and then the view is told to show content. The constructor registers
 * the presenter with its view, so the view holds it before start is called.
 */
package refactor.business.me.presenter;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.me.contract.FZVipPrivilegeContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.business.me.model.bean.FZTextMore;
import refactor.business.me.model.bean.FZTextTitle;
import refactor.business.me.model.bean.FZVipPrivilegeHorizontal;
import refactor.business.me.model.bean.FZVipPrivilegeVertical;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZVipPrivilegePresenter extends FZBasePresenter implements FZVipPrivilegeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMeModel model;
    /**
     * Mixed row objects in display order; getItems returns this same instance, so the view sees
     * rows added later by start.
     */
    private List<Object> items = new ArrayList();
    /**
     * Every privilege that produced a row in items, in the same order, with no title or footer
     * entries.
     */
    private List<VipPrivilege> privileges = new ArrayList();
    private FZVipPrivilegeContract.View view;
    /**
     * Only stored and returned; start neither sets nor reads it.
     */
    private String title;

    public FZVipPrivilegePresenter(FZVipPrivilegeContract.View view, FZMeModel fZMeModel) {
        // Both arguments are checked before being stored, and setPresenter runs last so the view
        // receives a presenter whose fields are already set.
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(fZMeModel);
        this.model = fZMeModel;
        this.view.setPresenter(this);
    }

    @Override
    public List<Object> getItems() {
        return this.items;
    }

    @Override
    public List<VipPrivilege> getPrivileges() {
        return this.privileges;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPrivilegeList(), new FZNetBaseSubscriber<FZResponse<List<FZPrivilegeWrapper>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse<List<FZPrivilegeWrapper>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 41130, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // Groups are walked in response order and rows are appended in that order. items
                // and privileges are never cleared here, so each delivered response adds its rows
                // after any already present.
                Iterator<FZPrivilegeWrapper> it = fZResponse.data.iterator();
                while (it.hasNext()) {
                    FZPrivilegeWrapper next = it.next();
                    // Type 1 groups become vertical rows and type 2 groups horizontal rows; any
                    // other type adds neither a title nor rows. Example: groups [type 1 with 2
                    // privileges, type 3, type 2 with 1 privilege] give title, vertical, vertical,
                    // title, horizontal and the footer, which is six items and three privileges.
                    if (next.type == 1) {
                        FZVipPrivilegePresenter.this.items.add(new FZTextTitle(next.title));
                        for (VipPrivilege vipPrivilege : next.list) {
                            FZVipPrivilegePresenter.this.items.add(new FZVipPrivilegeVertical(vipPrivilege));
                            FZVipPrivilegePresenter.this.privileges.add(vipPrivilege);
                        }
                    } else if (next.type == 2) {
                        FZVipPrivilegePresenter.this.items.add(new FZTextTitle(next.title));
                        for (VipPrivilege vipPrivilege2 : next.list) {
                            FZVipPrivilegePresenter.this.items.add(new FZVipPrivilegeHorizontal(vipPrivilege2));
                            FZVipPrivilegePresenter.this.privileges.add(vipPrivilege2);
                        }
                    }
                }
                // The footer is added even when no group matched, so items then holds only this
                // one row.
                FZVipPrivilegePresenter.this.items.add(new FZTextMore());
                FZVipPrivilegePresenter.this.view.showContent();
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41131, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the base handling runs: both lists stay as they were and the view receives
                // no call.
                super.showToast(str);
            }
        }));
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
