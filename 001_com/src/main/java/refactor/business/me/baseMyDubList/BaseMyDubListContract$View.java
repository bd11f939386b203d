package refactor.business.me.baseMyDubList;

import com.fz.lib.base.mvp.ListDataContract;

import refactor.business.me.myDubList.MyDubListContract$DeleteView;

/**
 * List view that can delete items and report back to the host screen.
 */
public interface BaseMyDubListContract$View<D extends DeleteItem> extends ListDataContract.View<BaseMyDubListContract$Presenter<D>>, MyDubListContract$DeleteView {

    void hideProgress();

    void refreshList();

    void showProgress();

    void updateBottomBar();
}
