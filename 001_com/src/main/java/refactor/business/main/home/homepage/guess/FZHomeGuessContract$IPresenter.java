package refactor.business.main.home.homepage.guess;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZIBasePresenter;

/**
 * Contract for the guess-list presenter; the view binds its adapter directly to the list returned
 * by getVideoList.
 */
public interface FZHomeGuessContract$IPresenter extends FZIBasePresenter {
    void loadPage(boolean isLoadMore);
    List<FZICourseVideo> getVideoList();
    String getSourceFrom();
    void refresh();
}
