/*
 * Declares a course video preview screen. Its view toggles a loading state and shows a course
 * detail with its subtitle lines. The presenter adds nothing to the base one.
 */
package refactor.business.classTask.preview;

import java.util.List;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface VideoPreviewContract {
    interface View extends FZIBaseView<Presenter>{
        void showLoading();
        void showPreviewData(FZCourseDetail preview, List<PreviewSrt> srtList);
        void hideLoading();
    }

    interface Presenter extends FZIBasePresenter{

    }
}
