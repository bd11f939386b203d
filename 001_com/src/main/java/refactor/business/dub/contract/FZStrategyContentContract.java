package refactor.business.dub.contract;

import java.util.List;

import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * The strategy's content page: a paged list of audio items, one of them playing.
 */
public interface FZStrategyContentContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {

        void showError();

        /**
         * The item at position changed (play state or progress).
         */
        void refreshItem(int position);

        /**
         * The item at position finished playing.
         */
        void playNext(int position);
    }

    interface IPresenter extends FZIBasePresenter {

        void refresh();

        void loadMore();

        void setDetailInfo(FZStrategyDetailInfo detailInfo);

        FZStrategyDetailInfo getDetailInfo();

        List<FZStrategyContentInfo> getContentList();

        void setCurrentContent(FZStrategyContentInfo currentContent);

        FZStrategyContentInfo getCurrentContent();

        void play(String path);

        void resume();

        void pause();

        void stopProgress();

        void release();
    }
}
