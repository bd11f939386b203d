/*
 * Declares the view and presenter pair for the screen that chooses a publisher or textbook. The
 * view extends the generic list view and adds a publisher refresh plus load start, load end and
 * load failure callbacks. The presenter extends the generic list presenter over FZChoosePublisher
 * and adds calls to fetch publishers, fetch and page through the user's studied textbooks, load
 * sync practice, and read or set the selection state.
 */
package refactor.business.main.publishingHome.contract;

import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.base.FZListDataContract;

/**
 * Description:选择教材相关contract
 */
public interface FZPressListContract {

    interface View extends FZListDataContract.View<Presenter> {

        void refreshPublishers(boolean more);

        void onDataLoadStart();

        void onDataLoadEnd();

        void onDataLoadFailed();
    }

    interface Presenter extends FZListDataContract.Presenter<FZChoosePublisher> {

        boolean isSelectLearning();

        String getFrom();

        void setSelectAble(boolean bSelectAble);

        void setLearning();

        void remove();

        /**
         * 获取列表
         */
        void getPublisher(int count);

        /**
         * 是否展示切换教材
         */
        void getShowTextBook(boolean getTextBook);

        /**
         * 获取我学习过的教材
         */
        void getMyTextBookList();

        /**
         * 加载更多我学习过的教材
         */
        void loadMoreMytextBooks();

        void loadSyncPractice();
    }
}
