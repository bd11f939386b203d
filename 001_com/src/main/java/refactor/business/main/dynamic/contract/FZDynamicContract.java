package refactor.business.main.dynamic.contract;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Contract for the dynamic list, which exposes its adapter and a location.
 */
public interface FZDynamicContract {

    interface IView {

        CommonRecyclerAdapter getAdapter();

        void showMessage(String msg);
    }

    interface IPresenter {

        void setDynamicListType(int type);

        int getDynamicListType();

        double getLat();

        double getLon();

        /**
         * isReset and ishowRefresh are separate flags, so the list can be reset without showing
         * refresh.
         */
        void loadData(boolean isReset, boolean ishowRefresh);
    }

}
