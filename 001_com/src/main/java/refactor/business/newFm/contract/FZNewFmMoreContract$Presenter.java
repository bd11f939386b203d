package refactor.business.newFm.contract;

import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.common.base.FZListDataContract$Presenter;

/**
 * Presenter for the "more" audio lists; items are single audio beans.
 */
public interface FZNewFmMoreContract$Presenter extends FZListDataContract$Presenter<FZNewFmAudio.AudioBean> {
    /**
     * Switches the list to another category.
     */
    void setCategory(String category);
}
