/*
 * Drives one FM course's detail screen. It loads the course detail by id and passes that same
 * object to the content presenter, the evaluate presenter and the introduce view, so they all read
 * and change one shared instance. User actions (adding to the learn plan, collecting or
 * uncollecting, subscribing or cancelling) each call the model, update the matching field of that
 * shared detail in the success callback, and then ask the view to redraw. EventBus events posted
 * elsewhere for payment, subscription and collection changes update the same object. The
 * constructor registers on EventBus and unsubscribe unregisters, so the two calls come as a pair.
 */
package refactor.business.learn.presenter;

import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventCoursePaySuccess;
import refactor.business.event.FZEventFmCollect;
import refactor.business.event.FZEventFmSubscribe;
import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.learn.contract.FZFmCourseContentContract;
import refactor.business.learn.contract.FZFmCourseDetailContract;
import refactor.business.learn.contract.FZFmCourseEvaluateContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZCollection;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZFmCourseDetailPresenter extends FZBasePresenter implements FZFmCourseDetailContract.Presenter {
    private FZFmCourseDetailContract.View view;
    private FZLearnModel model;
    private FZFmCourseDetailContract.IntroduceView introduceView;
    private String courseId; //课程ID
    private FZFmCourseContentContract.Presenter contentPresenter;
    private FZFmCourseEvaluateContract.Presenter evaluatePresenter;

    /**
     * Null until the detail request in subscribe succeeds. The same reference is given to the
     * content and evaluate presenters, so field changes made here are seen by them without another
     * call.
     */
    private FZFmCourseDetail courseDetail;

    /**
     * The view, model, introduce view and both child presenters go through FZUtils.requireNonNull,
     * but courseId is stored unchecked.
     */
    public FZFmCourseDetailPresenter(FZFmCourseDetailContract.View view, FZLearnModel model, String courseId, FZFmCourseContentContract.Presenter contentPresenter, FZFmCourseEvaluateContract.Presenter evaluatePresenter, FZFmCourseDetailContract.IntroduceView introduceView) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.introduceView = FZUtils.requireNonNull(introduceView);
        this.view.setPresenter(this);
        this.courseId = courseId;
        this.contentPresenter = FZUtils.requireNonNull(contentPresenter);
        // The content presenter reports the total audio count. The view needs both the detail's
        // estimate_eps and that count, so reports that arrive before the detail has loaded are
        // dropped.
        this.contentPresenter.setAudioCountListener(new FZFmCourseContentPresenter.AudioCountListener() {
            @Override
            public void onCountChanged(int allAudioCount) {
                if (courseDetail != null) {
                    view.updateAudioCount(courseDetail.estimate_eps, allAudioCount);
                }
            }
        });
        this.evaluatePresenter = FZUtils.requireNonNull(evaluatePresenter);

        // Registration happens here rather than in subscribe, so events can arrive before the
        // detail exists; the null guards in the handlers cover that gap.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The response is the success path; courseDetail stays null until it arrives, and most
        // methods below that read it assume it has loaded.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseDetail(courseId)
                , new FZNetBaseSubscriber<FZResponse<FZFmCourseDetail>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZFmCourseDetail> response) {
                        super.showMiniToastDialog(response);

                        courseDetail = response.data;
                        // Both presenters receive the detail before loadContents runs, so the
                        // content presenter already holds it when it loads.
                        contentPresenter.setCourseDetail(courseDetail);
                        evaluatePresenter.setCourseDetail(courseDetail);
                        // The contents are filled from the detail, so they load once it is here.
                        contentPresenter.loadContents();

                        introduceView.showIntroduce(courseDetail.audio_html_url, courseDetail.edit_user, courseDetail.check_user);

                        view.bindDetail(courseDetail);
                    }

                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                    }
                }));

    }

    @Override
    public FZFmCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public void addLearnPlan() {
        view.showProgress();

        // The numeric id is turned into a String by concatenation. Like the other action methods,
        // this expects courseDetail to be loaded already.
        Observable<FZResponse> observable = model.getAudioDetail("" + courseDetail.id);

        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                view.showToast("学习计划添加成功~");
                // The plan flag is set locally instead of reloading the detail. The refresh event
                // posted below tells other plan screens to reload their own data.
                courseDetail.is_planed = 1;
                view.updateLearnPlanState(courseDetail);

                EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.hideProgress();
            }
        }));
    }

    @Override
    public FZFmCourseContentContract.Presenter getContentFragment() {
        return contentPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventCoursePaySuccess event) {
        if (courseDetail == null) {
            return;
        }
        // The flag is set on the shared object, and the setters are called again so both
        // presenters are handed the bought state before the view rebinds.
        courseDetail.setIsBuy(true);
        contentPresenter.setCourseDetail(courseDetail);
        evaluatePresenter.setCourseDetail(courseDetail);
        view.bindDetail(courseDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipPaySuccess(FZEventVipPaySuccess event) {
        view.bindDetail(courseDetail);
    }

    @Override
    public List<FZFmCourseContent> getContentList() {
        return contentPresenter.getDataList();
    }

    @Override
    public void collect() {
        view.showProgress();

        final Observable observable;
        // The request is chosen by the collect state at call time. The callbacks read
        // isCollected() again before they write collect_id, so they follow the same branch:
        // uncollected leads to getAudioCollection and stores the returned collect_id, and
        // collected leads to getCollectionById and resets collect_id to "0".
        if (!courseDetail.isCollected()) { // Do collect
            observable = model.getAudioCollection(courseDetail.id);
        } else {
            observable = model.getCollectionById(courseDetail.collect_id);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                if (!courseDetail.isCollected()) {
                    FZCollection data = (FZCollection) response.data;
                    courseDetail.collect_id = data.collect_id;
                    view.showCollectResult(true);
                } else {
                    courseDetail.collect_id = "0";
                    view.showOperationResult(true);
                }
                view.updateCollectState(courseDetail);

                // The tracking event is sent after both a collect and an uncollect, with type "FM"
                // and the course id.
                Map<String, Object> map = new HashMap<>();
                map.put("collection_type", "FM");
                map.put("collection_id", courseDetail.id);
                FZSensorsTrack.trackEventMap("collection", map);
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.hideProgress();
                if (!courseDetail.isCollected()) {
                    view.showCollectResult(false);
                } else {
                    view.showOperationResult(false);
                }
            }
        }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Undoes the EventBus registration made in the constructor, after the base class has
        // handled its own subscriptions.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void subscribeCourse() {
        // Returns silently only when the course can't be subscribed and isn't subscribed now.
        // Cancelling an existing subscription still goes ahead even if isCanSubscribe() is false.
        if (!courseDetail.isCanSubscribe() && !courseDetail.isSubscribed()) {
            return;
        }

        view.showProgress();

        final Observable observable;
        if (!courseDetail.isSubscribed()) { // Do subscribe
            observable = model.getSubscribe(courseDetail.id);
        } else {
            observable = model.cancelSubscribe(courseDetail.subscribe_id);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                view.hideProgress();
                if (!courseDetail.isSubscribed()) {
                    FZSubscribe data = (FZSubscribe) response.data;
                    // The id is kept as a String and parsed back with Integer.valueOf for the
                    // local record. A value that is not numeric would throw NumberFormatException.
                    courseDetail.subscribe_id = String.valueOf(data.subscribe_id);
                    view.showSubscribeResult(true);

                    FZSubscribe.addSubcribe(Integer.valueOf(courseDetail.subscribe_id), courseDetail.estimate_eps);
                } else {
                    // Remove the local record with the id that is being cancelled, before it is reset
                    FZSubscribe.delSubcribe(Integer.valueOf(courseDetail.subscribe_id));
                    courseDetail.subscribe_id = "0";
                    view.showOperationResult(true);
                }

                view.updateSubscribeState(courseDetail);
            }

            @Override
            public void showToast(String s) {
                super.showToast(s);
                view.hideProgress();
                if (!courseDetail.isSubscribed()) {
                    view.showSubscribeResult(false);
                } else {
                    view.showOperationResult(false);
                }
            }
        }));
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, unlike the payment
     * handler, which runs on the main thread.
     */
    @Subscribe
    public void onEvent(FZEventFmSubscribe event) {
        if (courseDetail == null) {
            return;
        }
        // The event's fmId becomes the subscribe_id, and the view then redraws the subscribe
        // state.
        courseDetail.subscribe_id = event.fmId;
        view.updateSubscribeState(courseDetail);
    }

    @Subscribe
    public void onEvent(FZEventFmCollect event) {
        if (courseDetail == null) {
            return;
        }
        // Same pattern as the subscribe event, applied to collect_id and the collect state.
        courseDetail.collect_id = event.fmId;
        view.updateCollectState(courseDetail);
    }

}
