/*
 * Contract for a list of FZNewFmAudio.AudioBean rows whose presenter can be given a category
 * string.
 */
package refactor.business.newFm.contract;

import refactor.common.base.FZListDataContract;
import refactor.business.newFm.model.bean.FZNewFmAudio;

public interface FZNewFmMoreContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZNewFmAudio.AudioBean> {
        void setCategory(String category);
    }
}
