package refactor.thirdParty.sylaNix;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface SylaNixPayChooseContract {

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void showError();

        /**
         * The levels of the monthly (type 1) and the yearly (type 2) packages.
         */
        void showLevels(List<SylaNixLevel> monthList, List<SylaNixLevel> yearList);

        void showSelectedLevel(SylaNixLevel level, int type);
    }

    interface Presenter extends FZIBasePresenter {
        /**
         * The info reduced to the package of the given level and type (1 month, 2 year).
         */
        FZSylaNixInfo getSylaNixInfo(SylaNixLevel level, int type);
    }
}
