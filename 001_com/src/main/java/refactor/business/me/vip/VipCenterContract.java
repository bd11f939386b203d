package refactor.business.me.vip;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract of the VIP centre list (VipCenterFragment / VipCenterPresenter).
 */
public interface VipCenterContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void showError();

        void showList();

        /**
         * The channel sent with the VIP package request.
         */
        int getPackageType();
    }

    interface Presenter extends FZIBasePresenter {

        String getHelpUrl();

        /**
         * The flat row list (head, titles, privileges, course blocks) the adapter shows.
         */
        List<Object> getItems();

        /**
         * Loads a new page of courses for one course block.
         */
        void refreshCourse(VipCenterCourseWrapper courseWrapper);
    }
}
