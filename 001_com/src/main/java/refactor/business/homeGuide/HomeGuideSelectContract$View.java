package refactor.business.homeGuide;

import refactor.common.base.FZIBaseView;

/**
 * Screen side of the guide selection; showNature gives first display, updateNature a refresh.
 */
public interface HomeGuideSelectContract$View extends FZIBaseView<HomeGuideSelectContract$Presenter> {
    /**
     * The date arrives both as text and as its year, month and day parts.
     */
    void showDate(String date, int year, int month, int day);

    void showMessage(String message);

    void showNature(HomeGuideNature homeGuideNature);

    void showStage(int position);

    void updateNature(HomeGuideNature homeGuideNature);
}
