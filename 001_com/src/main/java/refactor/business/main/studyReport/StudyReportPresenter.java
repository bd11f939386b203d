/*
 * Loads the study report through the model when the presenter is subscribed, and hands the view a
 * result built from two parts. The constructor registers the presenter with the view, so the view
 * holds it before subscribe runs. subscribe shows loading and adds the network subscription to the
 * inherited subscriptions collection. The subscriber's showToast path tells the view to show an
 * error. Its showMiniToastDialog path reads weekReport and studyReport from the response data and
 * turns them into one StudyReport.
 */
package refactor.business.main.studyReport;

import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.StudyReportEntity;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class StudyReportPresenter extends FZBasePresenter implements StudyReportContract.Presenter {
    private StudyReportContract.View view;
    private FZMainModel model;


    StudyReportPresenter(StudyReportContract.View view, FZMainModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }



    @Override
    public void subscribe() {
        // The superclass subscribe runs before the request starts; subscriptions is inherited, not
        // declared here.
        super.subscribe();

        view.showLoading();
        // Adding the subscription to the shared collection lets the base presenter track it with
        // its other subscriptions.
        subscriptions.add(FZNetBaseSubscription
                .subscribe(model.fetchStudyReport(), new FZNetBaseSubscriber<FZResponse<StudyReportEntity>>() {

                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<StudyReportEntity> dubTimeResponse) {
                        super.showMiniToastDialog(dubTimeResponse);
                        // weekReport feeds the ThisWeekReport part and studyReport feeds the
                        // StudyFile part; both are dereferenced without checks.
                        StudyReportEntity entity = dubTimeResponse.data;
                        StudyReportEntity.Report studyReport = entity.weekReport;//课堂报告内容
                        StudyReportEntity.Report studyFile = entity.studyReport;//学习档案内容

                        // The first argument negates isShowShare, so a report whose isShowShare is
                        // true passes false here.
                        StudyReport.ThisWeekReport bean1 = new StudyReport.ThisWeekReport(!studyReport
                                .isShowShare(), studyReport.url, studyReport.share_title, studyReport
                                .share_description, studyReport.share_pic);
                        StudyReport.StudyFile bean2 = new StudyReport.StudyFile(studyFile.url,
                                studyFile.share_title,
                                studyFile.share_description, studyFile.share_pic);
                        StudyReport result = new StudyReport(bean1,bean2);

                        view.showReport(result);
                    }
                }));
    }



}
