/*
 * Runs an abstract chat-screen presenter that keeps the list the view renders in `messages`, plus
 * `audioMessages`, a subset holding only voice messages. Messages arrive through the Handler,
 * through the EventBus subscriber `addMsg` and through `prependHistory`, and outgoing messages
 * take the same path: the subclass's `createMessage`, then `MessageCreator`, then a time stamp and
 * an append, then `ImManager`. Images and voice are first compressed or uploaded and then checked
 * by the server before they are sent. The `OnChatClickListener` callbacks open activities or
 * router services, and playing audio can chain through `audioMessages`. `onDestroy` must run to
 * undo the receiver and EventBus registration made in the constructor and to cancel every Rx chain
 * held in `subscriptions`.
 */
package com.prilavex.peiyin.im.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.im.ForbiddenTime;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.MessageStatus;
import com.prilavex.peiyin.im.PhotoDataLoader;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.space.photo.PictureViewActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import refactor.business.FZIntentCreator;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.model.FZUser;
import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.common.base.FZBaseModel;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.service.net.entity.CheckImAudioEntity;
import refactor.service.net.entity.QueryImAudioEntity;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import top.zibin.luban.Luban;

/**
 * Subclasses supply the broadcast actions, message creation, history loading, draft handling and
 * data-change notification; everything else here works on the shared `messages` list and the
 * `view`.
 */
public abstract class ImPresenter extends BasePresenter implements BroadCastReceiverUtil.OnReceiveBroadcast, OnChatClickListener {

    /**
     * Registered in the constructor for `getActions()` and unregistered in `onDestroy` when
     * non-null.
     */
    protected BroadcastReceiver receiver;
    protected Activity activity;
    /**
     * Time of the last message that got a visible time header; `updateShowTime` and
     * `stampMessageTime` share it, so a header appears only when at least 60 seconds separate a
     * message from the previous header.
     */
    protected long lastMsgTime;
    /**
     * Voice messages (content type 2) in playback order; `playNextAudio` finds the next message to
     * auto-play by its index here.
     */
    protected List<ImMessage> audioMessages = new ArrayList<>();
    /**
     * `initialized` is set by `startLoading`, `isAutoPlaying` and `wasListened` steer auto-play,
     * and `isDestroyed` is set in `onDestroy` and checked by the image-preview callback.
     */
    protected boolean initialized, isAutoPlaying, wasListened, isDestroyed;
    protected IImView view;
    /**
     * Stays -1 until `startLoading` finds at least two entries and takes the id at index 1,
     * because index 0 can hold the `headMore` placeholder.
     */
    protected long lastMsgId = -1;
    /**
     * Built with `new Handler(Callback)`, so it handles messages on the looper of the thread that
     * constructed the presenter.
     */
    protected Handler handler;
    /**
     * Incremented for each incoming message of this conversation in the Handler's case 1.
     */
    protected int unreadCount = 0;
    /**
     * The list the view renders; while older history remains it may hold `headMore` at index 0, so
     * the entries are not all real messages.
     */
    public List<ImMessage> messages = new ArrayList<>();
    /**
     * Holds every Rx chain started here so that `onDestroy` can cancel them all with one
     * `unsubscribe`.
     */
    protected CompositeSubscription subscriptions;

    /**
     * `isLoadingMore` is cleared by `resetLoading`; `hasMoreHistory` is true when the last history
     * page was full (10 items).
     */
    public boolean isLoadingMore, hasMoreHistory;
    public int loadedCount;
    /**
     * Both start as the constructor's `chatType`, so `defaultChatType` keeps the first value if
     * `chatType` is changed later.
     */
    public int chatType, defaultChatType;

    protected IConversation conversation;
    /**
     * Placeholder row at the top of `messages` that stands for "more history"; `prependHistory`
     * keeps at most one copy, at index 0.
     */
    protected HeadMore headMore;
    /**
     * Set by `onCopyClick` before it opens the dub screen.
     */
    private String showType;

    /**
     * `subscriptions` and `headMore` are created before the receiver registration and the EventBus
     * registration, which can start calling back into this object.
     */
    public ImPresenter(Activity activity, IImView view, IConversation conversation, int chatType) {
        subscriptions = new CompositeSubscription();
        this.chatType = chatType;
        this.defaultChatType = chatType;
        this.activity = activity;
        this.view = view;
        this.conversation = conversation;
        headMore = new HeadMore();
        receiver = BroadCastReceiverUtil.registerReceiver(activity, getActions(), this);
        // Each incoming `Message.what` value selects one of three updates to the shared `messages`
        // list.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // 1: received message, 2: send failed, 3: sent
                switch (message.what) {
                    case 1:
                        ImMessage msg = (ImMessage) message.obj;
                        // The incoming message's `msgTime` is overwritten with the local clock,
                        // and cases 2 and 3 later match messages by that field.
                        stampMessageTime(msg);
                        // Only messages for the open conversation are shown and counted, but
                        // `notifyDataChanged` runs for every message, so subclasses can react to
                        // other conversations too.
                        if (msg.targetId.equals(conversation.getId())) {
                            // Voice messages also go into `audioMessages` so that auto-play can
                            // reach them.
                            if (msg.msgContent.type == 2) audioMessages.add(msg);
                            messages.add(msg);
                            unreadCount++;
                            view.refreshList();
                        }
                        notifyDataChanged();
                        break;
                    case 2:
                        ImMessage failMessage = (ImMessage) message.obj;
                        for (ImMessage message1 : messages) {
                            // The first entry whose stamped `msgTime` equals the reported one is
                            // marked failed (2), the same code `sendToServer` uses.
                            if (message1.msgTime == failMessage.msgTime) {
                                message1.status = 2;
                                break;
                            }
                        }
                        view.clearMessages();
                        break;
                    case 3:
                        ImMessage msg1 = (ImMessage) message.obj;
                        for (ImMessage message1 : messages) {
                            // Marks the matching entry as sent (1); when nothing matches, only the
                            // view call runs.
                            if (message1.msgTime == msg1.msgTime) {
                                message1.status = 1;
                                break;
                            }
                        }
                        view.clearMessages();
                        break;
                }
                // Returning false lets the Handler also run its own `handleMessage`.
                return false;
            }
        });
        // Makes `addMsg` receive posted `ImMessage` events; `onDestroy` unregisters it.
        EventBus.getDefault().register(this);
    }

    public abstract String[] getActions();

    public abstract void notifyDataChanged();

    public abstract void onLoadMore();

    /**
     * Puts the saved draft of the conversation into the input.
     */
    public abstract void loadDraft();

    /**
     * A member muted from the chat; only group chats mute members.
     */
    public void onForbidden(ImMessage msg, ForbiddenTime time) {
    }

    public abstract ImMessage createMessage();

    public abstract void onDataChanged();

    /**
     * Used for history, where messages keep their own times. The absolute difference covers older
     * messages: with `lastMsgTime` at T, a message at T−30 s gets no header, while one at T−70 s
     * gets a header and becomes the new reference.
     */
    public void updateShowTime(ImMessage msg) {
        msg.isShowTime = Math.abs(TimeUtil.diffSeconds(msg.msgTime, lastMsgTime)) >= 60;
        if (msg.isShowTime) lastMsgTime = msg.msgTime;
    }

    /**
     * Used for live messages. The message's time is replaced with the current clock, and the
     * header check has no absolute value, so a clock earlier than `lastMsgTime` never shows a
     * header.
     */
    public void stampMessageTime(ImMessage msg) {
        long currentTime = System.currentTimeMillis();
        msg.isShowTime = TimeUtil.diffSeconds(currentTime, lastMsgTime) >= 60;
        if (msg.isShowTime) lastMsgTime = currentTime;
        msg.msgTime = currentTime;
    }

    public abstract int getReportType();

    /**
     * Receives the actions from `getActions()`; it does nothing here, and subclasses override it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }

    @Override
    public void start() {
        loadTaskStatus();
    }
    public void resetLoading() {
        isLoadingMore = false;
    }

    /**
     * EventBus subscriber with no thread mode, so it runs on the thread that posted. `sendVoice`
     * also calls it directly. It does not add to `audioMessages`.
     */
    @Subscribe
    public void addMsg(ImMessage message) {
        stampMessageTime(message);
        messages.add(message);
        view.refreshRemind();
    }

    /**
     * Each audio message is inserted at index 0 as it is met, so within one page `audioMessages`
     * gets them in reverse of the incoming order.
     */
    public void prependHistory(List<ImMessage> history) {
        for (ImMessage message : history) {
            if (message.msgContent.type == 2) audioMessages.add(0, message);
        }
        // Sorts by `ImMessage`'s natural order before time headers are computed, so the headers
        // follow the sorted sequence.
        Collections.sort(history);
        for (ImMessage message : history) {
            updateShowTime(message);
        }
        // The page goes before everything already shown, including any old `headMore`, which the
        // branch below moves back to index 0.
        messages.addAll(0, history);
        // A full page of 10 is taken to mean more history exists; 7 items means the start was
        // reached.
        hasMoreHistory = history.size() == 10;
        // A full page of 10 gives 10; a short page of 7 gives 6.
        loadedCount = history.size() + (hasMoreHistory ? 0 : -1);
        if (hasMoreHistory) {
            // The placeholder is removed first so that only one copy remains after it is put back
            // at the top.
            if(messages.contains(headMore)){
                messages.remove(headMore);
            }
            messages.add(0, headMore);
        }else{
            if(messages.contains(headMore)){
                messages.remove(headMore);
            }
        }
        notifyDataChanged();
    }

    /**
     * If there is one entry or none, `lastMsgId` keeps its previous value, which is -1 on a first
     * load.
     */
    public void startLoading() {
        initialized = true;
        if (messages.size() > 1) lastMsgId = messages.get(1).msgId;
        loadMessages();
    }

    public abstract void loadMessages();

    /**
     * The message appears at once through `addMsg`. The `.amr` file is then uploaded, checked with
     * `checkImAudio`, and polled with `queryImAudio` until it leaves status 2. Status 1 sends the
     * message and status 0 marks it failed (2). A failed upload or check also marks it failed.
     */
    public void sendVoice(final String path, final int len) {
        final FZRequestApi api = FZNetManager.getInstance().createDefaultRequestApi("http://api.app.example");
        final ImMessage message = createMessage();
        MessageCreator.setAudioMessage(message, path, len, conversation, FZLoginManager.getInstance().getUser());
        addMsg(message);
        final FZUser user = FZLoginManager.getInstance().getUser();
        // Remote name: the current day as `yyyy-MM-dd` as a folder, then the millisecond clock
        // followed by the user's uid, with `.amr`; the same name is later joined to `msglog_url`.
        final String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + user.getStringUid() + ".amr";
        FZNetManager.getInstance().upload(path, user.upload_msgtoken, fileName, new FZNetManager.UploadCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // After the upload, the server is asked to check the file at its public location,
                // `msglog_url` plus the file name.
                subscriptions.add(FZNetBaseSubscription.subscribe(api.checkImAudio(user.msglog_url + fileName), new FZNetBaseSubscriber<FZResponse<CheckImAudioEntity>>() {
                    @Override
                    public void showMiniToastDialog(final FZResponse<CheckImAudioEntity> checkResponse) {
                        // The check response handling lives in this override; its `queryId` keys
                        // the polling below.
                        super.showMiniToastDialog(checkResponse);
                        // query the check result of the uploaded audio and map it to its status
                        Observable observable = Observable.interval(500L, TimeUnit.MILLISECONDS);
                        // `interval` ticks every 500 ms and each tick issues one query.
                        // `takeFirst` ends the chain on the first status other than 2 and so stops
                        // the ticks. For example, results 2, 2, 1 send the message on the third
                        // tick.
                        Observable statusObservable = observable.flatMap((Func1<Long, Observable>) time -> api.queryImAudio(checkResponse.data.queryId))
                                .takeFirst((Func1<FZResponse<QueryImAudioEntity>, Boolean>) result -> result.data.status != 2)
                                .map((Func1<FZResponse<QueryImAudioEntity>, Integer>) result -> result.data.status);
                        subscriptions.add(FZNetBaseSubscription.subscribe(statusObservable, new FZDefaultSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                Integer status = (Integer) o;
                                super.onNext(status);
                                // Only 1 and 0 change anything; any other final status leaves the
                                // message as it was.
                                if (status == 1) {
                                    sendToServer(message);
                                } else if (status == 0) {
                                    message.status = 2;
                                    view.clearMessages();
                                }
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        message.status = 2;
                        view.clearMessages();
                    }
                }));
            }

            @Override
            public void onError(String error) {
                message.status = 2;
                view.clearMessages();
            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    public abstract void onAudioPath(String path);


    @Override
    public void onImageClick(ImMessage message) {
        messages.remove(message);
        onRetryClick(message);
        message.status = 0;
        switch (message.msgContent.type) {
            case 1:
                sendImage(message);
                break;
            case 2:
                sendVoice(message.audio, message.audioLen);
                break;
            default:
                sendMessage(message);
                break;
        }
    }

    public void loadSuggestions(final String name) {
        // The query `name` is passed back with the results so that the view can match them to what
        // was typed.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().createDefaultRequestApi("http://api.app.example").getSuggestions(name), new FZNetBaseSubscriber<FZResponse<List<String>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<String>> response) {
                super.showMiniToastDialog(response);
                view.showNames(response.data, name);
            }
        }));
    }

    public void loadTaskStatus(){
        // Stores the report flag from the task status; the empty `showToast` override keeps errors
        // from this request from showing a toast.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZBaseModel().getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> >(){
            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
                super.showMiniToastDialog(response);
                if (response.data != null) {
                    view.showTaskStatus(response.data);
                    // Until this runs, `reportStatus` is 0, so `onTextClick` shows the dialog
                    // instead of reporting.
                    reportStatus = response.data.getReport();
                }
            }
            @Override
            public void showToast(String s) {
            }
        }));
    }
    @Override
    public void onAudioClick(ImMessage message) {
        activity.startActivity(FZSpeColDetailActivity.getSpecialColIntent(activity, message.msgContent.dataId));
    }

    @Override
    public void onCourseClick(ImMessage message) {
        activity.startActivity(FZTVDetailActivity.createIntent(activity, message.msgContent.dataId));
    }

    @Override
    public void onLinkClick(String link, String title) {
    }

    @Override
    public void onWorkClick(ImMessage message) {
        activity.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(activity, message.msgContent.dataId,
                1001, message.msgContent.isAlbumVisible()));
    }

    @Override
    public void onShareClick(ImMessage message) {
        activity.startActivity(WebViewActivity.createIntent(activity, message.msgContent.extraType, ""));
    }

    /**
     * The string goes to `MessageCreator.setImageMessage`, and the message then runs through
     * `sendImage`'s compress, upload and censor chain, which reads `message.imgSource`.
     */
    public void sendTextMessage(String msg) {
        final ImMessage message = createMessage();
        MessageCreator.setImageMessage(message, msg, conversation, FZLoginManager.getInstance().getUser());
        sendImage(message);
    }

    /**
     * The message is shown first. Then, on the io scheduler, the image is compressed with Luban
     * into `Constants.cacheDir`, uploaded as `.jpg`, and passed to `censorImage`. Only after that
     * passes are the image fields set to the uploaded location and the message sent through
     * `sendConvertedImage`.
     */
    public void sendImage(ImMessage message) {
        stampMessageTime(message);
        messages.add(message);
        view.refreshRemind();
        final FZUser user = FZLoginManager.getInstance().getUser();
        final String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + user.getStringUid() + ".jpg";
        // This chain is added to subscriptions, so onDestroy cancels it.
        subscriptions.add(FZNetBaseSubscription.subscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    File f = new File(Constants.cacheDir);
                    // Luban writes into this directory, so it must exist before compressing.
                    if (!f.exists()) f.mkdirs();
                    Luban.Builder lb = Luban.with(activity);
                    lb.setTargetDir(Constants.cacheDir);
                    // Compression runs synchronously inside this subscriber; an `IOException` ends
                    // the chain through `onError`.
                    String path = lb.get(message.imgSource).getAbsolutePath();
                    subscriber.onNext(path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(final String path) {
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        // Wraps the callback-based upload as an Observable: success emits the
                        // censor key, and an error becomes a `Throwable` carrying the error text.
                        FZNetManager.getInstance().upload(path, user.upload_msgtoken, fileName, new FZNetManager.UploadCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                // The key passed to `censorImage` is this fixed prefix followed by
                                // the uploaded file's public location.
                                String result = "http://api.app.example/image/censor?key=" + user.msglog_url + fileName;
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(String error) {
                                subscriber.onError(new Throwable(error));
                            }

                            @Override
                            public void onProgress(double progress) {
                            }
                        });
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Func1<String, Observable<FZResponse>>() {
            @Override
            public Observable<FZResponse> call(String key) {
                return FZNetManager.getInstance().getRequestApi().censorImage(key);
            }
        }), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                // The local path is replaced by the uploaded location, so receivers load the
                // remote copy.
                message.imgSource = user.msglog_url + fileName;
                message.imgThumb = user.msglog_url + fileName;
                message.msgContent.dataUrl = message.imgSource;
                sendConvertedImage(message);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                messages.remove(message);
                view.refreshRemind();
            }
        }));
    }

    /**
     * Each string becomes its own message, sent in list order, and each is stamped on its own.
     */
    public void sendTexts(List<String> texts) {
        for (String text : texts) {
            sendTaggedMessage(text);
        }
    }

    public void sendTaggedMessage(String body) {
        final ImMessage message = createMessage();
        // Built through `setTextMessage` with an empty last argument.
        MessageCreator.setTextMessage(message, body, conversation, FZLoginManager.getInstance().getUser(), "");
        sendMessage(message);
    }

    public void sendDubbingArt(DubbingArt artInfo) {
        // A null art item is ignored.
        if (artInfo != null) {
            final ImMessage message = createMessage();
            MessageCreator.setDubbingArtMessage(message, artInfo, conversation, FZLoginManager.getInstance().getUser());
            sendMessage(message);
        }
    }

    public void sendMainCourse(IMyMainCourse mainCourse) {
        final ImMessage message = createMessage();
        MessageCreator.setMainCourseMessage(message, mainCourse, conversation, FZLoginManager.getInstance().getUser());
        sendMessage(message);
    }

    public void sendGroupShare(FZGroupShareInfo shareInfo) {
        if (shareInfo != null) {
            final ImMessage message = createMessage();
            // Type 1 shares become image messages built from `picture` but go straight through
            // `sendMessage`, with no upload or censor step.
            if (shareInfo.type == 1) {
                MessageCreator.setImageMessage(message, shareInfo.picture, conversation, FZLoginManager.getInstance().getUser());
            } else {
                MessageCreator.setGroupShareMessage(message, shareInfo, conversation, FZLoginManager.getInstance().getUser());
            }
            sendMessage(message);
        }
    }

    /**
     * The message is stamped, appended and drawn before the network call, so it is visible while
     * pending.
     */
    public void sendMessage(ImMessage message) {
        stampMessageTime(message);
        messages.add(message);
        view.refreshRemind();
        sendToServer(message);
    }

    /**
     * Shared by fresh sends, resends and the voice-check path. Success copies the server's `msgId`
     * and sets status 1; an error sets status 2, and code 405 also asks the view to show its empty
     * view.
     */
    public void sendToServer(final ImMessage message) {
        ImManager.getIm().sendMessage(message, new ResultCallback<ImMessage>() {
            @Override
            public void onSuccess(ImMessage result) {
                onSent(result);
            }

            protected void onSent(ImMessage result) {
                message.status = 1;
                message.msgId = result.msgId;
                view.refreshRemind();
            }

            @Override
            public void onError(int code) {
                message.status = 2;
                view.refreshRemind();
                if (code == 405) view.showEmptyView();
            }
        });
    }

    /**
     * Same as `sendToServer`, except content type 1 is forced on both outcomes and a 405 error
     * gets no special handling.
     */
    public void sendConvertedImage(final ImMessage message) {
        ImManager.getIm().sendMessage(message, new ResultCallback<ImMessage>() {
            @Override
            public void onSuccess(ImMessage result) {
                onSent(result);
            }

            protected void onSent(ImMessage result) {
                message.msgContent.type = 1;
                message.status = 1;
                message.msgId = result.msgId;
                view.refreshRemind();
            }

            @Override
            public void onError(int code) {
                message.msgContent.type = 1;
                message.status = 2;
                view.refreshRemind();
            }
        });
    }

    @Override
    public void onAvatarClick(final ImMessage message) {
        // Opens the contest detail screen for `dataId`.
        activity.startActivity(FZContestDetailActivity.newIntent(activity, message.msgContent.dataId));
    }

    public void onUserClick(ImMessage message) {
        // The numeric `userId` is turned into a string by concatenating it with "".
        activity.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(activity, "" + message.userId));
    }

    @Override
    public void onStatusClick(ImMessage message) {
        MiniVideoRouter.openAlbum( message.msgContent.dataId);
    }

    @Override
    public void onCopyClick(ImMessage message) {
        if (message.msgContent.getIsSecondStudy()) {
            ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().
                    navigateByPath("/serviceSecondStudy/secondStudy");
            if (service != null) service.saveShareLink(message.msgContent.dataId);
        } else {
            if (message.imType == 2) {
                showType = "group_show";
            } else {
                showType = null;
            }
            int dataId = Integer.parseInt(message.msgContent.dataId);
            activity.startActivity(FZShowDubActivity.newTypeIntent(dataId, showType));
        }
    }

    @Override
    public void onDeleteClick(ImMessage message) {
        // An empty `extraType` opens sign-in; otherwise it is opened as a web page.
        if (FZUtils.isNullOrEmpty(message.msgContent.extraType)) {
            FZIntentCreator intentCreator = AptIntent.create(FZIntentCreator.class);
            activity.startActivity(intentCreator.signInActivity(activity));
        } else {
            activity.startActivity(WebViewActivity.createIntent(activity, message.msgContent.extraType, ""));
        }

    }

    @Override
    public void onForwardClick(ImMessage message) {
        // The intent is built with the application's current activity as its context but started
        // from this presenter's activity; `dataId` must parse as an int.
        activity.startActivity(FZDubFolderInfoActivity.createIntent(IShowDubbingApplication.getInstance().getCurrentActivity(),"",false,Integer.parseInt(message.msgContent.dataId)));
    }

    @Override
    public void onForwardTitleClick(ImMessage message) {
        // Forwarding reverses MessageCreator.setGroupShareMessage and lets the user pick the group.
        FZGroupShareInfo shareInfo = new FZGroupShareInfo();
        shareInfo.type = message.msgContent.type;
        shareInfo.title = message.msgContent.dataName;
        shareInfo.content = message.msgContent.content;
        // Image shares (type 1) carry the image source, other shares carry `dataUrl`; `extraType`
        // becomes the share url.
        shareInfo.picture = message.msgContent.type == 1 ? message.imgSource : message.msgContent.dataUrl;
        shareInfo.id = message.msgContent.dataId;
        shareInfo.url = message.msgContent.extraType;
        activity.startActivity(GroupListShareActivity.newIntent(activity, shareInfo));
    }

    @Override
    public void onSelectClick(ImMessage message) {
        MainCourseService service = (MainCourseService) Router.getInstance().
                navigateByPath("/serviceMainCourse/mainCourse");
        if (service != null) service.openCoursePurchase(message.msgContent.dataId);
    }

    @Override
    public void onReplyClick(ImMessage message) {
        // Opens the FM course detail screen for `dataId`.
        FZIntentCreator intentCreator = AptIntent.create(FZIntentCreator.class);
        activity.startActivity(intentCreator.fmCourseDetailActivity(activity,message.msgContent.dataId));
    }

    @Override
    public void onMoreClick(ImMessage message) {
        view.addMessage(message);
    }

    @Override
    public void onResendClick(ImMessage message) {
        sendToServer(message);
    }

    @Override
    public void onRetryClick(ImMessage message) {
        messages.remove(message);
        List<Integer> ids = new ArrayList<>();
        ids.add((int) message.msgId);
        ImManager.getImLocal().deleteMessages(ids, null);
        view.clearMessages();
    }

    @Override
    public void onRecallClick(final ImMessage message) {
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (ImMessage message1 : messages.subList(messages.indexOf(message), messages.size())) {
            if (message1.msgContent.type == 1 && !TextUtils.isEmpty(message1.imgSource))
                imageUrls.add(message1.imgSource);
        }
        ImManager.getImLocal().loadHistoryMessages(message.imType, conversation.getId(), (int) message.msgId, 10, 1, new ResultCallback<List<ImMessage>>() {
            @Override
            public void onSuccess(List<ImMessage> result) {
                openPreview(result);
            }

            @Override
            public void onError(int code) {

            }

            public void openPreview(List<ImMessage> messages) {
                // The parameter `messages` is the loaded history, not the presenter's list, and
                // nothing opens once the presenter is destroyed.
                if (isDestroyed) return;
                for (ImMessage result : messages) {
                    if (result.msgContent.type == 1 && !TextUtils.isEmpty(result.imgSource))
                        imageUrls.add(0,result.imgSource);
                }
                int position = 0;
                for (String url : imageUrls) {
                    if (url.equals(message.imgSource))
                        break;
                    position++;
                }
                // If the tapped image's source is not in the list, the viewer opens at the first
                // image.
                if (position >= imageUrls.size()) position = 0;
                if(messages.size()>0) {
                    // The last history entry anchors a `PhotoDataLoader` that pages 10 more older
                    // messages; with no history, no loader is passed.
                    ImMessage head = messages.get(messages.size() - 1);
                    activity.startActivity(PictureViewActivity.newIntent(activity, 0, position, imageUrls, new PhotoDataLoader((int) head.msgId, 10, conversation.getId())));
                }else {
                    activity.startActivity(PictureViewActivity.newIntent(activity, 0, position, imageUrls, null));
                }
            }
        });
    }

    public void onFileSaved(String path) {
    }

    /**
     * Marks the message's local status as 3 and stops any playback. `wasListened` records whether
     * this message had been heard before, which `playNextAudio` uses to decide whether to chain. A
     * message without an audio path only gets the status update.
     */
    private void playAudio(final ImMessage message) {
        ImManager.getImLocal().updateMessageStatus((int) message.msgId, new MessageStatus(3));
        if (!TextUtils.isEmpty(message.audio)) {
            if (AudioFileManager.getInstance().isPlaying())
                AudioFileManager.getInstance().stopPlaying();
            final String path = message.audio;
            wasListened = message.isListened;
            message.isPlaying = true;
            message.isListened = true;
            view.clearMessages();
            AudioFileManager.getInstance().startPlaying(path, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    message.isPlaying = false;
                    view.clearMessages();
                    // When playback finishes, the flag is cleared and the next unheard voice
                    // message may start.
                    playNextAudio(message);
                }
            }, null);
        }
    }

    /**
     * Auto-play moves on only from a message that had not been heard before, and only to the next
     * entry if that one is still unheard. For example, with [a, b, c] where a is tapped unheard: b
     * plays, then c. Tapping an already-heard a stops after a.
     */
    public void playNextAudio(ImMessage message) {
        int pos = audioMessages.indexOf(message);
        if (pos < 0 || wasListened) return;
        if(pos< audioMessages.size()-1){
            ImMessage next = audioMessages.get(pos + 1);
            if(!next.isListened) {
                playAudio(next);
                isAutoPlaying = true;
            }else{
                isAutoPlaying = false;
            }
        }else{
            isAutoPlaying = false;
        }
    }

    /**
     * Called before a manual play. It clears `isAutoPlaying`; the `wasListened` value set here is
     * replaced in `playAudio` when the message has an audio path.
     */
    public void updateAutoPlayFlag() {
        if (isAutoPlaying) {
            wasListened = true;
            isAutoPlaying = false;
        } else {
            wasListened = false;
        }
    }

    @Override
    public void onPlayClick(ImMessage message) {
        ImManager.getImLocal().updateMessageStatus((int) message.msgId, new MessageStatus(3));
        updateAutoPlayFlag();
        playAudio(message);
    }

    /**
     * Uploads the message's audio as `.wav` under the same naming scheme as `sendVoice`. On
     * success `dataUrl` becomes the uploaded location, on failure it becomes the literal "upload
     * fail". Either way `onTextClick` runs again, and since `dataUrl` is now non-empty it takes
     * the report branch and does not loop.
     */
    private void uploadAudio(final ImMessage message) {
        view.showProgress();
        final FZUser user = FZLoginManager.getInstance().getUser();
        final String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + user.getStringUid() + ".wav";
        FZNetManager.getInstance().upload(message.audio, user.upload_msgtoken, fileName, new FZNetManager.UploadCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                message.msgContent.dataUrl = user.msglog_url + fileName;
                onTextClick(message);
                view.hideProgress();
            }

            @Override
            public void onError(String error) {
                message.msgContent.dataUrl = "upload fail";
                onTextClick(message);
                view.hideProgress();
            }

            @Override
            public void onProgress(double progress) {

            }
        });
    }

    /**
     * Stays 0, which blocks reporting in `onTextClick`, until `loadTaskStatus` stores the server's
     * value.
     */
    private int reportStatus;
    private Activity dialogActivity;

    @Override
    public void onTextClick(final ImMessage message) {
        // The dialog uses the presenter's activity as its context.
        if (reportStatus == 0) {
            // A dialog with a fixed label is shown, and the report flow does not start.
            ToastDialog toastDialog = new ToastDialog(activity, "举报");
            toastDialog.show();
            return;
        }

        // A voice message with no uploaded location must be uploaded first, so the report can
        // point at the file.
        if (message.msgContent.type == 2 && FZUtils.isNullOrEmpty(message.msgContent.dataUrl)) {
            uploadAudio(message);
        } else {
            FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult(FZHtml5UrlBean urlBean, String errorMsg) {
                    // A null `urlBean` means the URLs could not be fetched, and nothing is shown.
                    if (urlBean != null) {

                        String tyMsg = "";

                        int type = message.msgContent.type;
                        // `tymsg` is the text for type 0, the file location for types 1 and 2, and
                        // empty for any other type.
                        if (0 == type) {
                            tyMsg = message.msgContent.content;
                        } else if (1 == type || 2 == type) {
                            // 图片 || 语音
                            tyMsg = message.msgContent.dataUrl;
                        }

                        // Only `tymsg` is escaped with `Uri.encode`; the report type, ids and uids
                        // are inserted as they are.
                        String reportUrl = urlBean.report_url + "&type=" + getReportType() + "&tyid=" + message.msgUid
                                + "&uid=" + FZLoginManager.getInstance().getUser().getStringUid() + "&member_id=" + message.userId + "&tymsg=" + Uri.encode(tyMsg);

                        FZLogger.log("report url = " + reportUrl);
                        view.showNotice(reportUrl);
                    }
                }
            });
        }
    }

    /**
     * Empty hook; the shown code does nothing with it.
     */
    public void onCustomForbiddenClick(ImMessage message, ForbiddenTime forbiddenTime) {
    }

    @Override
    public void onPreviewClick(final ImMessage message) {
        MiniVideoService service = (MiniVideoService) Router.getInstance().
                navigateByPath("/serviceMiniVideo/minivideo");
        if (service != null) service.deleteVideo( message.msgContent.dataId);
    }

    @Override
    public void onContentLongClick(ImMessage message) {
        activity.startActivity(FZStrategyActivity.newIntent(activity, message.msgContent.dataId));
    }

    @Override
    public void onDestroy() {
        // Set first, so history callbacks still in flight return without opening a screen.
        isDestroyed = true;
        if (receiver != null) BroadCastReceiverUtil.unregisterReceiver(activity, receiver);
        AudioFileManager.getInstance().stopPlaying();
        // The current input text is handed to `onAudioPath` before teardown, while `view` can
        // still be read.
        onAudioPath(view.getInputText());
        // Removes the "file_group" cache entry keyed by this conversation's id.
        CacheUtils.remove(activity, "file_group", conversation.getId());
        EventBus.getDefault().unregister(this);
        // Cancels every Rx chain, including voice polling and image uploads still in progress, so
        // their callbacks stop.
        subscriptions.unsubscribe();
    }

}
