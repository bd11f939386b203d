/*
 * The presenter loads the evaluation levels and keeps which one is selected, both by index and as
 * an entity. The view only receives the level list to show.
 */
package refactor.business.rank.contract;

import java.util.List;

import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the rank screen with its evaluation-level tabs.
 */
public interface FZRankContract {

    interface IPresenter extends FZIBasePresenter {
        void load();

        int getIndex();

        EvaluationLevelEntity getSelectedLevel();

        void selectLevel(int dif_level);
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLevels(List<EvaluationLevelEntity> levels);
    }
}
