/*
 * Pairs the view and presenter of a course album page. The presenter loads albums and exposes them
 * as study index wrappers, and the view shows an advert, its title, the albums and the content.
 */
package refactor.business.learningCourses.main;

import refactor.business.advert.model.FZAdvertBean;
import refactor.common.base.FZIBaseView;
import java.util.List;
import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.common.base.FZIBasePresenter;

public interface MainAlbumContract {

    interface View extends FZIBaseView<Presenter> {

        void showAdvertTitle(String title);

        void showAdvert(FZAdvertBean advertBeans);

        void showContent();

        void showAlbums();
    }

    /**
     * 类描述：课程专辑
     */
    interface Presenter extends FZIBasePresenter {

        void loadAlbums();

        List<StudyIndexWrapper> getStudyIndexWrappers();
    }
}
