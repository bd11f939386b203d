package refactor.business.me.contract;

import refactor.common.base.FZListDataContract;

/**
 * Contract for choosing fans, follows or groups to share a textbook with.
 */
public interface FZShareTextbookContract {

    interface Presenter<D> extends FZListDataContract.Presenter<D> {
        void sendMessages();

        /**
         * Adds count (1 or -1) to the number of chosen receivers.
         */
        void addShareCount(int count);
    }

    interface View<D> extends FZListDataContract.View<Presenter<D>> {
    }

    /**
     * The host screen showing how many receivers are chosen.
     */
    interface ViewCount {
        void updateCountText(int count);
    }
}
