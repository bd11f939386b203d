/*
 * List contract whose presenter item type is plain Object, so items reaching the presenter's list
 * must be cast by whoever reads them. Besides paging, it handles likes and advert viewing, and the
 * view adds empty, error, friend-list and like-success callbacks.
 */
package refactor.business.main.home.contract;

import android.content.Context;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.common.base.FZListDataContract;

public interface FZHomeFollowContract {
    interface IView extends FZListDataContract.View<IPresenter> {

        void showEmpty();

        void showError();

        void showFriends(List<FZFriendInfo> data);

        void onDataError();

        void onSupportSuccess();
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        void like(FZHomeFollow item);


        /**
         * Takes a Context and returns nothing, so despite its name it acts as a setter.
         */
        void getContext(Context context);

        void loadDataFrist();

        void seeAdvertInfo(FZAdvertBean bean,String from);
    }
}
