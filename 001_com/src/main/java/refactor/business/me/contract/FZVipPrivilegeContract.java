package refactor.business.me.contract;

import com.fz.module.viparea.data.javabean.VipPrivilege;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the VIP privileges screen.
 */
public interface FZVipPrivilegeContract {

    interface Presenter extends FZIBasePresenter {
        List<Object> getItems();

        List<VipPrivilege> getPrivileges();

        /**
         * The tracking event sent when a privilege is opened (set by the host screen).
         */
        String getTitle();
    }

    interface View extends FZIBaseView<Presenter> {
        void showContent();
    }
}
