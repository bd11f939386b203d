/*
 * Pairs a report presenter, whose only action is share, with a view that renders a lesson's report
 * and opens its share dialog.
 */
package refactor.business.tvLive.report;

import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface LiveTvReportContract {
    interface Presenter extends FZIBasePresenter{
        void share();
    }
    interface View extends FZIBaseView<Presenter>{

        void showReport(MyLessonInfo myLessonInfo);
        void shareReport(MyLessonInfo myLessonInfo);
    }
}
