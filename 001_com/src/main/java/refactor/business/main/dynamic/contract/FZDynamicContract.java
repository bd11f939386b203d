/*
 * Neither interface extends a base view or presenter type. The presenter holds an int type and a
 * latitude and longitude pair, and loadData takes a reset flag and a refresh-display flag.
 */
package refactor.business.main.dynamic.contract;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public interface FZDynamicContract {

    interface IView {

        CommonRecyclerAdapter getAdapter();

        void showEmptyMessage(String message);
    }

    interface IPresenter {

        void setType(int type);

        int getType();

        double getLatitude();

        double getLongitude();

        void loadData(boolean isReset, boolean ishowRefresh);
    }

}
