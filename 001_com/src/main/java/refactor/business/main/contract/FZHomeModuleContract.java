/*
 * Contract of the home course-module list. The presenter owns the item list and its paging and
 * loads integral numbers, the home guide and notify messages. It also edits single rows: it
 * removes recent-seen albums and common ads and refreshes a module. The view answers with list
 * states, with popup, bottom-window and floating ads, and with guide, integral and message
 * updates.
 */
package refactor.business.main.contract;

import com.fz.module.dub.notify.NotifyMessageBean;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.model.bean.FZHomeCommonAD;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.HomeRecentSeeAlbumWrapper;
import refactor.business.main.model.bean.IntegralNumberEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 首页课程模块列表
 */
public interface FZHomeModuleContract {

    interface View extends FZIBaseView<Presenter> {

        void showLoading();

        void showError();

        void showEmpty();

        void showList(boolean hasMore);

        void notifyDataChanged();

        void showAdDialog(FZAdvertBean item);

        void showNoPopupAd();

        void showBottomWindowAd(FZAdvertBean item);

        void showFloatingAd(FZHomeWrapper item, String key, int type);

        void onShowGuide();

        void onIntegralUpdated(List<IntegralNumberEntity> data);

        void showNotifyMessages(List<NotifyMessageBean> notifyMessageBeans);
    }

    interface Presenter extends FZIBasePresenter {

        int getLevel();

        /**
         * The list is typed Object, so rows of different bean types can sit in it together.
         */
        List<Object> getItems();

        void refresh();

        void loadMore();

        void loadIntegralNumbers();

        void loadHomeGuide(boolean isClick);

        void loadNotifyMessages();

        void setHomeViewModel(HomeViewModel homeViewModel);

        void onViewDetached();

        void submitContent(String uid);

        void removeRecentSeeAlbum(HomeRecentSeeAlbumWrapper wrapper);

        void refreshModule(FZHomeWrapper homeWrapper);

        void reportAdShow(String id, String method);

        void removeCommonAd(FZHomeCommonAD ad);

        int getCommonAdPosition(FZAdvertBean ad);
    }
}
