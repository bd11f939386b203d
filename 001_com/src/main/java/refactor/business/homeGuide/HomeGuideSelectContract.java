/*
 * Pairs the presenter and view of a guide selection screen, and the view is bound to this
 * presenter type. The presenter holds evaluation levels both as a flat list and as grouped lists,
 * and keeps the selected ids and natures as sets, so a repeated value is held only once. It takes
 * selections by up to three indexes before submit. The view shows a date, messages, natures and a
 * stage.
 */
package refactor.business.homeGuide;

import java.util.List;
import java.util.Set;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface HomeGuideSelectContract {
    interface Presenter extends FZIBasePresenter {
        List<EvaluationLevelEntity> getEvaluationLevels();

        List<List<EvaluationLevelEntity>> getLevelGroups();

        Set<String> getSelectedIds();

        Set<String> getSelectedNatures();

        List<EvaluationLevelEntity> getStudyStages();

        EvaluateUserInfoEntity getUserInfo();

        void selectLevel(int firstIndex, int secondIndex, int thirdIndex);

        void setBirthday(String birthday);

        void submit();

        void submitSelection(boolean selected, int firstIndex, int secondIndex, int thirdIndex);
    }

    interface View extends FZIBaseView<HomeGuideSelectContract.Presenter> {
        void showDate(String date, int year, int month, int day);

        void showMessage(String message);

        void showNature(HomeGuideNature homeGuideNature);

        void showStage(int position);

        void updateNature(HomeGuideNature homeGuideNature);
    }
}
