/*
 * Base contract for deletable "my dubs" list pages, with rows typed as DeleteItem subclasses.
 */
package refactor.business.me.baseMyDubList;

import com.fz.lib.base.mvp.ListDataContract;
import refactor.business.me.myDubList.MyDubListContract;

public interface BaseMyDubListContract {

    interface Presenter<D extends DeleteItem> extends ListDataContract.Presenter<D> {

        void deleteSelected();
    }

    /**
     * Also a DeleteView, so the host's bottom bar can select all rows and delete them.
     */
    interface View<D extends DeleteItem> extends ListDataContract.View<Presenter<D>>, MyDubListContract.DeleteView {

        void hideProgress();

        void refreshList();

        void showProgress();

        void updateBottomBar();
    }
}
