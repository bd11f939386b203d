package refactor.business.specialColumn.contract;

import java.util.ArrayList;
import java.util.HashMap;

import refactor.common.base.FZListDataContract;

/**
 * Special column list, by category (with filter tags) or by member. Items are columns and date
 * titles, hence Object.
 */
public interface FZSpecialColListContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        void onFilterTagsChanged(ArrayList<String> selectedTags);
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        String getMemberId();

        void setParams(HashMap<String, String> params);
    }
}
