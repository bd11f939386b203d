package refactor.business.splash;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract of the splash screen: the presenter fetches the switches and the splash advert, the
 * view shows the advert or moves on.
 */
public interface FZSplashContract {

    interface IView extends FZIBaseView<Object> {

        boolean isProgressShowing();

        void allowJump();

        void showAd(FZAdvertBean advertBean);

        void showThirdAdvert();
    }

    interface IPresenter extends FZIBasePresenter {

        void requestAdvertOnOff();

        void requestAbTest();

        void loadAdvert();

        FZAdvertBean getAdvertBean();

        void reportAdvert(String type);
    }
}
