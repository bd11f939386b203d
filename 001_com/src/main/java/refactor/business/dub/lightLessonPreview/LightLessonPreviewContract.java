/*
 * Declares the presenter and view pair for a preview screen: the presenter takes a location and a
 * submit call, and the view shows a DubPreview before and after publishing.
 */
package refactor.business.dub.lightLessonPreview;

import refactor.business.dub.dubPreview.DubPreview;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface LightLessonPreviewContract {


    interface Presenter extends FZIBasePresenter {
        void setLocation(double lat, double lon, String address);

        void submit();

    }

    interface View extends FZIBaseView<Presenter> {

        void showPreview(DubPreview preview);

        void showPublishResult(DubPreview preview);

    }
}
