/*
 * Declared as a class that holds two public interfaces: a list presenter over FZMessageRemindInfo
 * and a list view that adds one empty-state call.
 */
package refactor.business.schoolClass.contract;

import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.base.FZListDataContract;

public class FZClassMsgContract {
    public interface Presenter extends FZListDataContract.Presenter<FZMessageRemindInfo>{

    }

    public interface View extends FZListDataContract.View<Presenter>{
        /**
         * Shows the "no messages yet" state.
         */
        void showEmptyView();
    }
}
