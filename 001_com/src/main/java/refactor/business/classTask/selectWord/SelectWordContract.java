/*
 * Declares a word selection screen. The presenter holds a publish-show setting built from a
 * section id, a keyword and two int flags, plus a filter list. The view shows or refreshes a list.
 */
package refactor.business.classTask.selectWord;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface SelectWordContract {
    interface View extends FZIBaseView<SelectWordContract.Presenter>{
        void showWordList(List<Object> courseList);
        void refreshWordList();
    }

    interface Presenter extends FZIBasePresenter{
        PublishShow getPublishShow();
        void setPublishShow(String classSectionID, String keyword, int withImg, int showSrt);
        List<PublishFilter> getPublishFilterList();
    }
}
