/*
 * Loads the learning report for the logged-in user and turns it into the rows the report screen
 * lists. subscribe requests the report and holds the response back until the view's loading
 * animation has run for its set duration. It then converts each sentence's time range to
 * milliseconds, fills the data list, and tells the view to show it and to set up the mini program
 * button. The view sets the duration through setLoadDuration, and the first-load flag read in the
 * constructor is cleared in preferences once a report has been shown.
 */
package refactor.business.learn.report;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class ReportPresenter extends FZBasePresenter implements ReportContract.Presenter {

    private ReportContract.View mView;
    private FZLearnModel mModel;
    private FZUser mUser;
    /**
     * Filled only when the response is handled; the fragment passes the list returned by
     * getDataList to its adapter.
     */
    private List<Object> mDataList;
    /**
     * Read once from preferences for the current uid; later writes to that preference do not
     * change it.
     */
    private boolean mIsFirstLoad;
    /**
     * Minimum time in ms from subscribe to showing the report; it is 0 until setLoadDuration is
     * called, and 0 means no delay.
     */
    private int mLoadDuration;
    private String mHelpUrl;

    public ReportPresenter(ReportContract.View mView, FZLearnModel model) {
        mDataList = new ArrayList<>();
        this.mView = mView;
        this.mModel = model;
        this.mView.setPresenter(this);
        // getStringUid is called on the result straight away, so a logged-in user is required.
        mUser = FZLoginManager.getInstance().getUser();
        mIsFirstLoad = FZPreferenceHelper.getInstance().isLearnReportFirstLoad(mUser.getStringUid());
    }

    @Override
    public void subscribe() {
        super.subscribe();

        final long startTime = System.currentTimeMillis();
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel
                        .getLearnReport()
                        .flatMap(new Func1<FZResponse<Report>, Observable<FZResponse<Report>>>() {
                            @Override
                            public Observable<FZResponse<Report>> call(FZResponse<Report> response) {
                                long consumeTime = (System.currentTimeMillis() - startTime);
                                // Example: with mLoadDuration 2500 and a response after 900 ms,
                                // the delay is 1600 ms; a response after 3000 ms gives a negative
                                // value and passes straight through.
                                long delayTime = mLoadDuration - consumeTime;
                                if (delayTime < 0)
                                    return Observable.just(response);
                                return Observable.just(response).delay(delayTime, TimeUnit.MILLISECONDS);
                            }
                        }),
                new FZNetBaseSubscriber<FZResponse<Report>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<Report> response) {
                        super.showMiniToastDialog(response);
                        Report report = response.data;
                        // 缓存分数
                        FZPreferenceHelper.getInstance().setLearnReportScore(report.getScore());
                        // 添加时间轴
                        if (FZUtils.isNotEmpty(report.getErrorSentenceList())) {
                            for (ReportSentence sentence : report.getErrorSentenceList()) {
                                parseSentenceTime(sentence);
                            }
                        }
                        if (FZUtils.isNotEmpty(report.getKnowSentenceList())) {
                            for (ReportSentence sentence : report.getKnowSentenceList()) {
                                parseSentenceTime(sentence);
                            }
                        }
                        mHelpUrl = report.getHelpUrl();

                        // The ReportTop header always comes first; the Report itself becomes a
                        // second row only when getNeedAdvanceCount is above zero.
                        mDataList.add(new ReportTop(report));
                        if (report.getNeedAdvanceCount() > 0) {
                            mDataList.add(response.data);
                        }
                        mView.showContent();
                        mView.setupMiniProgramFloat(report.getMiniId(), report.getMiniPath(), report.getMiniIcon());
                        // Cleared once a report is shown, so this flag no longer reads as a first
                        // load for this uid.
                        FZPreferenceHelper.getInstance().setLearnReportFirstLoad(mUser.getStringUid(), false);
                    }
                }));
    }

    @Override
    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public String getHelpUrl() {
        return mHelpUrl;
    }

    @Override
    public boolean isFirstLoad() {
        return mIsFirstLoad;
    }

    @Override
    public void setLoadDuration(int loadDuration) {
        this.mLoadDuration = loadDuration;
    }

    /**
     * 解析时间轴.
     * format: 00:00:12,000 --> 00:00:15,000
     *
     * @param sentence
     */
    private void parseSentenceTime(ReportSentence sentence) {
        try {
            // With spaces removed, the example becomes 00:00:12,000-->00:00:15,000 (27
            // characters). The fixed offsets read hours at 0, minutes at 3, seconds at 6 and
            // milliseconds at 9, and the end fields sit 15 characters later.
            String strTimes = sentence.getTime().trim().replace(" ", "");
            int hour = 0, minute = 0, second = 0, milliseconds = 0;
            int startTime, endTime;
            // 起始时间.
            hour = Integer.parseInt(strTimes.substring(0, 2));
            minute = Integer.parseInt(strTimes.substring(3, 5));
            second = Integer.parseInt(strTimes.substring(6, 8));
            milliseconds = Integer.parseInt(strTimes.substring(9, 12));
            // Example: 00:00:12,000 gives 12 * 1000 + 0 = 12000 ms, and the end time 00:00:15,000
            // gives 15000 ms.
            startTime = hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000 + milliseconds;
            // 结束时间.
            hour = Integer.parseInt(strTimes.substring(15, 17));
            minute = Integer.parseInt(strTimes.substring(18, 20));
            second = Integer.parseInt(strTimes.substring(21, 23));
            milliseconds = Integer.parseInt(strTimes.substring(24, 27));
            endTime = hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000 + milliseconds;
            // 设置.
            sentence.setStart(startTime);
            sentence.setEnd(endTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
