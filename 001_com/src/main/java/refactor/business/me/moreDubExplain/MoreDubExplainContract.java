package refactor.business.me.moreDubExplain;

import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.common.base.FZListDataContract;

/**
 * "我的"模块“更多讲配音”契约类
 */
public interface MoreDubExplainContract {
    interface View extends FZListDataContract.View<Presenter> {
        /**
         * Receives the current pinned counts for the mine and costume lists.
         */
        void updateCounts(int mineTop, int costumeTop);
    }

    /**
     * Rows are PersonAllDubExplain items; topType selects which pinned list an add or remove
     * affects.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPersonAllDubExplainVH.PersonAllDubExplain> {

        boolean isMine();

        void addTop(String id, int topType);

        void removeTop(String id, int topType);
    }
}
