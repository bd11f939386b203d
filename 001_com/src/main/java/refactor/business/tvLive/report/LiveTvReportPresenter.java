/*
 * Holds the lesson info and the view. The constructor registers itself with the view, subscribe
 * shows the report, and share asks the view to share that same lesson.
 */
package refactor.business.tvLive.report;

import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.common.base.FZBasePresenter;

public class LiveTvReportPresenter extends FZBasePresenter implements LiveTvReportContract.Presenter{
    private LiveTvReportContract.View mView;
    private MyLessonInfo mMyLessonInfo;
    LiveTvReportPresenter(LiveTvReportContract.View view,MyLessonInfo myLessonInfo){
        this.mView = view;
        this.mView.setPresenter(this);
        this.mMyLessonInfo = myLessonInfo;
    }
    @Override
    public void subscribe() {
        super.subscribe();
        mView.showReport(mMyLessonInfo);
    }

    @Override
    public void share() {
        mView.shareReport(mMyLessonInfo);
    }
}
