package refactor.business.learningCourses.main;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZIBaseView;

public interface MainAlbumContract$View extends FZIBaseView<MainAlbumContract$Presenter> {

    void showAdvertTitle(String title);

    /**
     * Receives a single advert bean, despite the plural parameter name.
     */
    void showAdvert(FZAdvertBean advertBeans);

    void showContent();

    void showProgress3();
}
