package refactor.business.me.unPublish;

import refactor.business.me.baseMyDubList.BaseMyDubListContract$Presenter;

public interface UnPublishContract$Presenter extends BaseMyDubListContract$Presenter<UnPublish> {
    /**
     * Handles a tap on an item's publish action.
     */
    void onItemClick(UnPublish orginalDubbing);
}
