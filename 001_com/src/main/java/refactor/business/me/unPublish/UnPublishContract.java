/*
 * Specialises the deletable "my dubs" list contract for UnPublish rows, adding item clicks and
 * toasts.
 */
package refactor.business.me.unPublish;

import refactor.business.me.baseMyDubList.BaseMyDubListContract;

public interface UnPublishContract {

    interface Presenter extends BaseMyDubListContract.Presenter<UnPublish> {
        void onItemClick(UnPublish orginalDubbing);
    }

    interface View extends BaseMyDubListContract.View {

        void showToast(String msg);

        /**
         * Tells the view that the dubbing list changed.
         */
        void notifyDubbingListChanged();
    }
}
