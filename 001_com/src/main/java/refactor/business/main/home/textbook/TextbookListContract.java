/*
 * Builds on the library's list-data contracts for course videos; the presenter also supplies a
 * title.
 */
package refactor.business.main.home.textbook;

import com.fz.lib.base.mvp.ListDataContract;
import refactor.business.main.model.bean.FZICourseVideo;

public interface TextbookListContract {
    interface Presenter extends ListDataContract.Presenter<FZICourseVideo> {
        String getTitle();
    }

    interface View extends ListDataContract.View<TextbookListContract.Presenter> {
    }
}
