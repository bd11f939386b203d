package refactor.business.main.home;

import refactor.common.base.FZIBasePresenter;

public interface FZTabHomeContract$IPresenter extends FZIBasePresenter {
    /**
     * Only reports the ad event; success and error are both ignored.
     */
    void loadAdvert(String bannerId, String ad_id);
}
