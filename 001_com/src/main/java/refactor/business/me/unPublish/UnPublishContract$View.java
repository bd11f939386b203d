package refactor.business.me.unPublish;

import refactor.business.me.baseMyDubList.BaseMyDubListContract$View;

public interface UnPublishContract$View extends BaseMyDubListContract$View<UnPublish> {

    void showToast(String msg);

    /**
     * Refreshes the list and bottom bar after the data changed.
     */
    void refreshList2();
}
