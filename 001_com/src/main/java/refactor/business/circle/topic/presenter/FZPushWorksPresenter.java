/*
 * Validates and publishes a post that attaches a chosen dubbing work, and records a vote for one
 * side of a topic debate. publishWorks runs its checks in order and stops with a toast at the
 * first one that fails. Only when all checks pass does it send the request through
 * FZPushWorksModel. The subscriber's showToast callback is handled as failure and
 * showMiniToastDialog as success; each logs an analytics event and then notifies the view.
 * supportDebate stores the vote locally and broadcasts it over EventBus before the server answers,
 * so listeners such as FZTopicDetailPresenter update at once.
 */
package refactor.business.circle.topic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
import refactor.business.FZEventBusAction;
import refactor.business.circle.topic.bean.FZDebateEventBusAction;
import refactor.business.circle.topic.contract.FZPushWorksContract;
import refactor.business.circle.topic.model.FZPushWorksModel;
import refactor.business.circle.topic.model.FZTopicDetailModel;
import refactor.common.baseUi.FZToast;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZPushWorksPresenter implements FZPushWorksContract.Presenter, FZITopicSupportPresenter {

    private FZPushWorksContract.View view;
    private Context context;
    private FZPushWorksModel model;

    public FZPushWorksPresenter(Context context, FZPushWorksContract.View view) {
        this.context = context;
        this.view = view;
        model = new FZPushWorksModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void unsubscribe() {

    }

    public void publishWorks(String content, String topicId, final DubbingArt art, boolean isCanDiscuss, boolean supportFlag) {

        // spaces are only stripped for validation, the original content is sent
        String noSpaceContent = content.replaceAll(" +", "");
        if (TextUtils.isEmpty(noSpaceContent)) {
            FZToast.showInputHint(context, "动态");
            return;
        }
        // The length check counts characters after runs of spaces are removed. For example, "ab
        // cd e" becomes "abcde", which has length 5 and passes, while "a b c d" becomes "abcd",
        // which has length 4 and is rejected. Tabs and newlines are not removed, so they still
        // count.
        if (noSpaceContent.length() < 5) {
            ToastUtils.show(context, R.string.circle_publish_contont_length);
            return;
        }
        if (art == null) {
            ToastUtils.show(context, "请选择作品");
            return;
        }

        // A side must be picked only when the topic allows discussion; when isCanDiscuss is false,
        // supportFlag is ignored.
        if (isCanDiscuss && !supportFlag) {
            FZToast.show(context, "必须选择观点才能发表哦");
            return;

        }
        // Only the content, the topic id and the work's id are sent; the discussion flags serve
        // only the checks above.
        Observable<FZResponse> observable = model.pushWorks(content, topicId, art.id);
        FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                // The tracking call is wrapped so that an analytics exception can never stop
                // view.onPushError from running. Is_Send false marks a failed send.
                try {
                    FZSensorsTrack.trackEventWithPairs("Send_Production", "Production_ID", art.id,
                            "Producer_ID", art.uid,
                            "Is_Send", false
                    );
                } catch (Exception ignore) {
                }
                view.onPushError(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                // This success path mirrors the failure path, with Is_Send set to true before
                // view.onPushSuccess runs.
                try {
                    FZSensorsTrack.trackEventWithPairs("Send_Production", "Production_ID", art.id,
                            "Producer_ID", art.uid, "Is_Send", true);
                } catch (Exception ignore) {
                }
                view.onPushSuccess();
            }
        });
    }

    /**
     * The like record is written and the event is posted before the request completes, so local
     * state and listeners show the vote even if the server later rejects it. The record type,
     * positive or negative, follows claim.
     */
    @Override
    public void supportDebate(String topicDiscussId, boolean claim) {
        //保存数据库
        FZCommentLikeRecordDao.getInstance().addLikeRecord(topicDiscussId, claim ? "topic_debate_positive" : "topic_debate_negative");
        Observable<FZResponse> observable = new FZTopicDetailModel().supportDebate(topicDiscussId, claim);
        try {
            FZSensorsTrack.trackEventWithPairs("Send_State", "Join_Contact", claim ? "支持正方" : "支持反方");
        } catch (Exception ignore) {
        }

        // The event carries the discussion id and the chosen side;
        // FZTopicDetailPresenter.onDebateSupported reads them to update its header counts.
        FZDebateEventBusAction eventBusAction = new FZDebateEventBusAction(topicDiscussId, claim);
        //发送EventBus
        EventBus.getDefault().post(new FZEventBusAction("com.prilavex.peiyin.ACTION_TOPIC_DEBATE_SUPPORT_SUC", eventBusAction));

        FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                // On success, the server's message is shown using the application context, not the
                // presenter's context.
                FZToast.show(FZApplicationCompat.getAppContext(), response.msg);
            }
        });
    }
}
