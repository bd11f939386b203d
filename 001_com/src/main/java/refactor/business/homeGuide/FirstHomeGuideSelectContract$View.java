package refactor.business.homeGuide;

import refactor.common.base.FZIBaseView;

/**
 * View for the selection page, with separate loading, content and error states.
 */
public interface FirstHomeGuideSelectContract$View extends FZIBaseView<FirstHomeGuideSelectContract$Presenter> {

    public void showProgress2();

    public void hideProgress2();

    public void showContent();

    public void showError();

    public void showToast2(String msg);


}
