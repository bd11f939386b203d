package refactor.business.me.moreDubExplain;

import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.common.base.FZListDataContract;

/**
 * "我的"模块“更多讲配音”契约类
 */
public interface MoreDubExplainContract {
    interface View extends FZListDataContract.View<Presenter> {
        /**
         * Moves a row after the presenter has reordered its list.
         */
        void moveItem(int fromPosition, int toPosition);
    }

    /**
     * Rows are PersonAllDubExplain items; an entry is pinned or hidden by id at its row position.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPersonAllDubExplainVH.PersonAllDubExplain> {

        boolean isSelf();

        void setDubTop(String id, int position);

        void setDubHidden(String id, int position);
    }
}
