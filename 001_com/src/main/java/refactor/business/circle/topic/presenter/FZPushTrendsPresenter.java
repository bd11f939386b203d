/*
 * Coordinates writing a topic post: it validates the text, uploads the chosen pictures, publishes
 * the post and lets the user vote in a topic's debate, reporting each outcome to the view.
 * isDataOk should run before pushTrends, because it records whether the post is a debate post and
 * the send tracking reads that flag. Uploaded picture keys live in a path-to-key map that outlasts
 * each uploadPic call, so a retry uploads only the files that still lack a key. The subscribe,
 * unsubscribe and loadData hooks do nothing.
 */
package refactor.business.circle.topic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.rs.CallBackEvolution;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.FZApplicationCompat;
import refactor.business.FZEventBusAction;
import refactor.business.circle.topic.bean.FZDebateEventBusAction;
import refactor.business.circle.topic.contract.FZPushTrendsContract;
import refactor.business.circle.topic.model.FZPushTrendsModel;
import refactor.business.circle.topic.model.FZTopicDetailModel;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZListUtils;
import refactor.service.db.dao.FZCommentLikeRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZPushTrendsPresenter implements FZPushTrendsContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Every isDataOk call sets this flag, and only the success tracking in pushTrends reads it; it
     * stays false until isDataOk runs.
     */
    private boolean isDebate;
    private FZPushTrendsModel trendsModel;
    /**
     * Maps a file path to the storage key of a picture this presenter already uploaded. Entries
     * are never removed, so a file sent again later keeps its first key.
     */
    private Map<String, String> uploadedKeys = new HashMap();
    private FZPushTrendsContract.View view;

    public FZPushTrendsPresenter(Context context, FZPushTrendsContract.View view) {
        this.context = context;
        this.view = view;
        this.trendsModel = new FZPushTrendsModel();
    }

    @Override
    public void subscribe() {
    }

    /**
     * Nothing is loaded up front: uploads and the post start when the user sends.
     */
    @Override
    public void loadData() {
    }

    /**
     * The showMiniToastDialog override is where the view hears the post succeeded; the showToast
     * override passes the failure message to the view. Tracking in each is wrapped so an analytics
     * error cannot stop the view callback that follows.
     */
    @Override
    public void pushTrends(final String content, String topicId, final String pic) {
        if (!PatchProxy.proxy(new Object[]{content, topicId, pic}, this, changeQuickRedirect, false, 28491, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            FZNetBaseSubscription.subscribe(this.trendsModel.pushTrends(content, topicId, pic), new FZNetBaseSubscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28497, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);

                        try {
                            // Topic_Type carries the isDebate value from the most recent isDataOk
                            // call.
                            FZSensorsTrack.trackEventWithPairs("Send_State", "Is_InsertImage", pic != null, "Is_Send", true, "Topic_Type", FZPushTrendsPresenter.this.isDebate);
                        } catch (Exception e) {
                        }

                        FZPushTrendsPresenter.this.view.onPushSuccess();
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28498, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);

                        try {
                            FZSensorsTrack.trackEventWithPairs("Send_State", "Is_InsertImage", pic != null, "Is_Send", false);
                        } catch (Exception e) {
                        }

                        FZPushTrendsPresenter.this.view.onPushFailed(message);
                    }
                }
            });
        }
    }

    /**
     * Votes optimistically: the local like record is written and the support event is posted on
     * EventBus before the request is subscribed, so listeners update even if the server later
     * rejects the vote.
     */
    @Override
    public void supportDebate(String topicId, boolean positive) {
        if (!PatchProxy.proxy(new Object[]{topicId, new Byte(positive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28492, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            FZCommentLikeRecordDao.getInstance().addLikeRecord(topicId, positive ? "topic_debate_positive" : "topic_debate_negative");
            // A new detail model is created for each vote; the observable built here is only
            // subscribed after the event below is posted.
            Observable<FZResponse> observable = (new FZTopicDetailModel()).supportDebate(topicId, positive);

            try {
                // The tracked value reads "support affirmative" for true and "support negative"
                // for false.
                FZSensorsTrack.trackEventWithPairs("Send_State", "Join_Contact", positive ? "支持正方" : "支持反方");
            } catch (Exception e) {
            }

            FZDebateEventBusAction action = new FZDebateEventBusAction(topicId, positive);
            EventBus.getDefault().post(new FZEventBusAction("com.prilavex.peiyin.ACTION_TOPIC_DEBATE_SUPPORT_SUC", action));
            FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28499, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(response);
                        // The server's msg is shown as a toast through the application context
                        // rather than the presenter's context.
                        FZToast.show(FZApplicationCompat.getAppContext(), response.msg);
                    }
                }

                @Override
                public void showToast(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28500, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(message);
                    }
                }
            });
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its own toast and returns
     * false: a debate post with no viewpoint chosen, then empty text, then text under five
     * characters. For example, "abcd" fails the last check and "abcde" passes. Length counts
     * UTF-16 units, so one emoji counts as two.
     */
    @Override
    public boolean isDataOk(String content, boolean debate, boolean viewpointChosen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, new Byte(debate ? (byte) 1 : (byte) 0), new Byte(viewpointChosen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28488, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The flag is stored before validation, so even a rejected call updates the value that
            // pushTrends later tracks.
            this.isDebate = debate;
            if (debate && !viewpointChosen) {
                FZToast.show(this.context, "必须选择观点才能发表哦");
                return false;
            } else if (TextUtils.isEmpty(content)) {
                FZToast.showInputHint(this.context, "动态");
                return false;
            } else if (content.length() < 5) {
                ToastUtils.show(this.context, 2131821451);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void unsubscribe() {
    }

    /**
     * Fills keys by file position and tells the view onUploadSuccess as soon as a cached key or a
     * finished upload leaves no slot empty. For example, with three files where the first two are
     * cached, success comes only when the third upload's onSuccess fills slot 2.
     */
    @Override
    public void uploadPic(List<File> files, FZUser user) {
        if (!PatchProxy.proxy(new Object[]{files, user}, this, changeQuickRedirect, false, 28489, new Class[]{List.class, FZUser.class}, Void.TYPE).isSupported) {
            // An empty list or a missing user is rejected with a toast before any upload starts;
            // the user is needed for its upload token.
            if (FZListUtils.isEmpty(files)) {
                FZToast.show(this.context, "请选择图片");
            } else if (user == null) {
                FZToast.show(this.context, 2131824087);
            } else {
                // This final array is shared with the upload callbacks, which write into it; slot
                // i belongs to files.get(i).
                final String[] keys = new String[files.size()];

                for (int i = 0; i < files.size(); ++i) {
                    final File file = files.get(i);
                    // Reuse the key of a file that was already uploaded
                    if (this.uploadedKeys.get(file.getPath()) != null) {
                        keys[i] = this.uploadedKeys.get(file.getPath());
                        // The check runs on each cached hit, so when every file is already cached
                        // the view hears success at the last one without any upload.
                        if (this.allUploaded(keys)) {
                            this.view.onUploadSuccess(keys);
                        }
                    } else {
                        // The callback is built with index i, and onSuccess writes keys[index],
                        // which keeps each returned key in its own file's slot even if uploads
                        // finish out of order.
                        AppUtils.uploadFileEvolution(this.context, file.getPath(), user.upload_pictoken, new CallBackEvolution(i) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onFailure(int index, CallRet ret) {
                                if (!PatchProxy.proxy(new Object[]{index, ret}, this, changeQuickRedirect, false, 28496, new Class[]{Integer.TYPE, CallRet.class}, Void.TYPE).isSupported) {
                                    // The status code goes to the view and is appended to the
                                    // failure toast. This slot stays empty, so this batch cannot
                                    // report success; a new uploadPic call starts a fresh array.
                                    FZPushTrendsPresenter.this.view.onUploadFailed(ret.getStatusCode());
                                    ToastUtils.show(FZPushTrendsPresenter.this.context, FZPushTrendsPresenter.this.context.getResources().getString(2131823970) + ret.getStatusCode());
                                }
                            }

                            @Override
                            public void onProcess(long current, long total) {
                                if (!PatchProxy.proxy(new Object[]{current, total}, this, changeQuickRedirect, false, 28494, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                                    FZPushTrendsPresenter.this.view.onUploadProgress(current, total);
                                }
                            }

                            @Override
                            public void onSuccess(int index, UploadCallRet ret) {
                                if (!PatchProxy.proxy(new Object[]{index, ret}, this, changeQuickRedirect, false, 28495, new Class[]{Integer.TYPE, UploadCallRet.class}, Void.TYPE).isSupported) {
                                    if (ret != null) {
                                        // The key is cached by path before the slot is filled, so
                                        // a later uploadPic call with the same file skips the
                                        // upload.
                                        FZPushTrendsPresenter.this.uploadedKeys.put(file.getPath(), ret.getKey());
                                        keys[index] = ret.getKey();
                                        if (FZPushTrendsPresenter.this.allUploaded(keys)) {
                                            FZPushTrendsPresenter.this.view.onUploadSuccess(keys);
                                        }
                                    } else {
                                        // A null result counts as a failure with code -1, and its
                                        // toast carries no status code.
                                        ToastUtils.show(FZPushTrendsPresenter.this.context, FZPushTrendsPresenter.this.context.getResources().getString(2131823970));
                                        FZPushTrendsPresenter.this.view.onUploadFailed(-1);
                                    }

                                }
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Returns false at the first null or empty slot, and true when every slot holds a non-empty
     * key, including for an empty array.
     */
    private boolean allUploaded(String[] keys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 28490, new Class[]{String[].class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) {
                    return false;
                }
            }

            return true;
        }
    }
}
