/*
 * Pairs the presenter and view of a first-run guide selection screen. The view is bound to this
 * presenter type and has states for a stage grid, a level grid, content, an error and a failed
 * load with a message.
 */
package refactor.business.homeGuide;

import java.util.List;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FirstHomeGuideSelectContract {
    interface Presenter extends FZIBasePresenter {

        public void loadData();

        public List<HomeGuideNature.NatureBean> getNatures();

        public List<EvaluationLevelEntity> getEvaluationLevels();

        public void selectLevel(int level);

        public GuideRole getSelectedRole();

        public void submitNature(String natureValue, int position);
    }

    interface View extends FZIBaseView<FirstHomeGuideSelectContract.Presenter> {

        public void showStageGrid();

        public void showLevelGrid();

        public void showContent();

        public void showError();

        public void showLoadFailed(String msg);


    }
}
