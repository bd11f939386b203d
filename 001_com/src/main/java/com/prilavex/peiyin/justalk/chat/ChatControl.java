/*
 * Singleton that runs one-to-one chat on top of the MtcIm/MtcUser messaging calls. Outgoing text
 * goes straight to Mtc_ImSendText. Outgoing pictures go through two uploads and a censor request
 * before they are sent. Each outgoing message is saved with its conversation group through
 * DataBaseHelperManager and is kept in pendingMessages under a cookie until a local broadcast
 * reports success or failure. Incoming messages arrive through LocalBroadcastManager receivers,
 * which exist only between registerReceivers and unregisterReceivers; they are parsed, saved and
 * passed to the three listener lists. Static helpers decode, downsample and write picture files
 * before sending.
 */
package com.prilavex.peiyin.justalk.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welvonor.publicutils.uitls.AppUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.justalk.chat.database.DataBaseHelperManager;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageDb;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageDbFactory;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageGroupDb;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageGroupDbFactory;
import com.prilavex.peiyin.justalk.chat.intf.IChatMsgGroupListener;
import com.prilavex.peiyin.justalk.chat.intf.IChatMsgListener;
import com.prilavex.peiyin.justalk.chat.intf.IChatMsgReceiveListener;
import com.prilavex.peiyin.justalk.push.MsgNotificationControl;
import com.prilavex.peiyin.justalk.utils.CookieMaker;
import com.prilavex.peiyin.justalk.utils.FilePathHelper;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.view.CLog;
import com.justalk.cloud.lemon.MtcConstants;
import com.justalk.cloud.lemon.MtcIm;
import com.justalk.cloud.lemon.MtcUser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatControl {

    /**
     * Each receiver field is null until registerReceivers creates and registers it, and
     * unregisterReceivers sets it back to null. A non-null field therefore means the receiver is
     * currently registered.
     */
    private BroadcastReceiver textReceiver = null;
    private BroadcastReceiver infoReceiver = null;
    private BroadcastReceiver mtcImCommitResultDidReceiver = null;
    private BroadcastReceiver mtcImStateDidReceiver = null;

    private BroadcastReceiver sendOkReceiver = null;
    private BroadcastReceiver sendFailReceiver = null;

    private BroadcastReceiver mtcImSubscribeDidSucceedReceiver = null;
    private BroadcastReceiver mtcImSubscribeDidFailReceiver = null;
    private BroadcastReceiver mtcImSubscribeDidChangeReceiver = null;

    /**
     * Created on first use in getInstance. It lives for the whole process, so listeners and
     * pending messages are shared by every caller.
     */
    private static ChatControl instance = null;

    /**
     * Maps the cookie passed to Mtc_ImSendText to the message being sent. An entry is added just
     * before the send call. It is removed when the call returns non-ZOK, or when the send-ok or
     * send-fail receiver handles that cookie.
     */
    private HashMap<Long, MessageDb> pendingMessages = new HashMap<Long, MessageDb>();
    private HashMap<Long, Boolean> pendingFlags = new HashMap<Long, Boolean>();
    /**
     * Chat-screen listeners. They get send progress, success, failure, received messages and
     * call-end events.
     */
    private List<IChatMsgListener> msgListeners = new ArrayList<IChatMsgListener>();
    /**
     * Conversation-list listeners. Each group callback also receives currentPeerUid and a flag
     * that is true when the group record was created rather than updated.
     */
    private List<IChatMsgGroupListener> groupListeners = new ArrayList<IChatMsgGroupListener>();
    private List<IChatMsgReceiveListener> receiveListeners = new ArrayList<>();
    private MsgNotificationControl notificationControl = new MsgNotificationControl();
    /**
     * Peer set by the most recent addListener call and reset to 0 by removeListener.
     * dispatchReceivedMsg uses it to mark incoming messages from this peer as read while
     * ChatActivity is in the foreground.
     */
    private int currentPeerUid;


    private ChatControl() {

    }

    /**
     * Synchronized so that two threads calling this at the same time cannot create two instances.
     */
    public synchronized static ChatControl getInstance() {
        if (instance == null) {
            instance = new ChatControl();
        }
        return instance;
    }

    public void refreshIm(Context context) {
        // Calls the refresh with cookie 0 and an empty string; the context argument is not read.
        MtcIm.Mtc_ImRefresh(0L, "");
    }

    /**
     * currentPeerUid is overwritten even when the listener is null. Only one peer is tracked: a
     * second call replaces the first peer.
     */
    public void addListener(IChatMsgListener listener, int currentPeerUid) {
        if (listener != null) {
            msgListeners.add(listener);
        }
        this.currentPeerUid = currentPeerUid;
    }

    /**
     * Forwards the call-end event, with its audio flag, to every registered chat listener.
     */
    public void notifyCallEnd(boolean isAudio) {
        CLog.d("ChatControl", "notifyCallEnd..");
        if (msgListeners != null && msgListeners.size() > 0) {
            for (IChatMsgListener listener : msgListeners) {
                listener.onCallEnd(isAudio);
            }
        }
    }

    /**
     * Resets currentPeerUid to 0 whichever listener is removed, so messages received afterwards
     * are no longer auto-marked as read.
     */
    public void removeListener(IChatMsgListener listener) {
        if (listener != null) {
            msgListeners.remove(listener);
        }
        currentPeerUid = 0;
    }

    public void addReceiveListener(IChatMsgReceiveListener listener) {
        if (listener != null) {
            receiveListeners.add(listener);
        }
    }

    public void removeReceiveListener(IChatMsgReceiveListener listener) {
        if (listener != null) {
            receiveListeners.remove(listener);
        }
    }

    /**
     * Sends in this order: validate, build the sender JSON, set state 2, save the message and
     * group, notify group listeners, register the cookie, call Mtc_ImSendText. A non-ZOK return
     * rolls the message to state 4.
     */
    public void sendTextMsg(MessageDb textMessage) {
        // A null message, or one with an empty id or content, is reported through onMsgSendFailed.
        // The message passed to the listeners can be null here.
        if (textMessage == null || TextUtils.isEmpty(textMessage.getId()) || TextUtils.isEmpty(textMessage.getContent())) {
            CLog.e("ChatControl", "sendTextMsg,textMsg:" + textMessage);
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(textMessage);
                }
            }
            return;
        }

        CLog.d("ChatControl", "sendTextMsg,textMsg:" + textMessage);

        // Only style 1 messages are sent here; pictures use sendFile, which requires style 2.
        if (textMessage.getStyle() != 1) {
            CLog.e("ChatControl", "sendTextMsg,it is not textMsg..");
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(textMessage);
                }
            }
            return;
        }

        FZUser currentUser = FZLoginManager.getInstance().getUser();
        String avatarName = currentUser.avatar;

        // Strips the image base URL from the avatar so that only the relative part travels. For
        // example, img_url "base/" and avatar "base/a/1.jpg" give "a/1.jpg". The receiver rebuilds
        // the full path with resolveImageUrl. String.replace removes every occurrence of the base,
        // not just the leading one.
        if (currentUser != null && (!TextUtils.isEmpty(avatarName)) && (!TextUtils.isEmpty(currentUser.img_url)) && avatarName.startsWith(currentUser.img_url)) {
            avatarName = avatarName.replace(currentUser.img_url, "");
        }

        // These four keys are the ones parseUserInfo reads on the receiving side with
        // getString/getInt. Dropping or renaming any of them makes the peer discard the message.
        JSONObject dataJsonObject = new JSONObject();
        try {
            dataJsonObject.put("uid", textMessage.getFromId());
            dataJsonObject.put("nickname", textMessage.getFromNickName());
            dataJsonObject.put("avatar_name", avatarName);
            dataJsonObject.put("msg_type", textMessage.getStyle());

        } catch (JSONException e) {
            e.printStackTrace();
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(textMessage);
                }
            }

            return;
        }

        CLog.d("ChatControl", "sendTextMsg,dataJsonObject.toString():" + dataJsonObject.toString());

        // State 2 is set before the message is saved below, so the stored row carries it until a
        // send result arrives.
        textMessage.setState(2);

        // Builds the peer's address from toId with type 3, the same type sendFile uses.
        String userIdUri = MtcUser.Mtc_UserFormUri(3, "" + textMessage.getToId());

        // The sender JSON is nested as a string under MtcImUserDataKey. The receiver reads that
        // string with getString and parses it a second time.
        JSONObject userDataObj = new JSONObject();
        try {
            userDataObj.put("MtcImUserDataKey", dataJsonObject.toString());
        } catch (JSONException e) {
            return;
        }
        String userDataUri = userDataObj.toString();
        CLog.d("ChatControl", "sendTextMsg,userIdUri:" + userIdUri);
        CLog.d("ChatControl", "sendTextMsg,userDataUri:" + userDataUri);

        // The cookie is the only link between this send and the later MtcImSendTextOk/DidFail
        // broadcast that carries it back.
        long cookie = CookieMaker.makeCookie();
        CLog.d("ChatControl", "sendTextMsg,cookie:" + cookie);

        // Looks up the conversation between the logged-in uid and the peer. It creates a group
        // record when none exists; otherwise it updates the existing one with this message.
        MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(IShowDubbingApplication.getInstance().getUid(), textMessage.getPeerUid());
        MessageGroupDb messageGroupDb = null;

        if (oriMessageGroupDb == null) {
            messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(textMessage.getSelfUid(), textMessage.getPeerUid(), textMessage);
        } else {
            messageGroupDb = MessageGroupDbFactory.updateUserMessageDb(oriMessageGroupDb, textMessage);
        }

        // If the factory produces no group, the method stops before anything is saved or sent.
        if (messageGroupDb == null) {
            return;
        }

        // The message and its group are saved before the network call, so the conversation list
        // shows the message while it is still in flight.
        DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(textMessage);
        DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(textMessage);

        if (groupListeners != null && groupListeners.size() > 0) {
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupUpdated(oriMessageGroupDb == null, messageGroupDb, currentPeerUid);
            }
        }

        // The message is registered before the send call, so the result receivers can find it by
        // cookie whenever the broadcast arrives.
        pendingMessages.put(cookie, textMessage);

        int ret = MtcIm.Mtc_ImSendText(cookie, userIdUri, textMessage.getContent(), userDataUri);
        // On an immediate failure no broadcast will come. The entry is removed here, the stored
        // state is set to 4, the group is refreshed and the chat listeners are told.
        if (ret != MtcConstants.ZOK) {
            pendingMessages.remove(cookie);

            CLog.d("ChatControl", "sendTextMsg,ret:" + ret);
            textMessage.setState(4);
            DataBaseHelperManager.getInstance().getUserMsgDbHelper().updateMessageState(textMessage.getId(), 4);
            DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(textMessage);
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(textMessage);
                }
            }
        }
    }

    /**
     * Builds the upload key "yyyy-MM-dd/<millis><userId>.jpg". For example, userId "42" at millis
     * 1000 gives "<day>/100042.jpg", so keys are grouped by day into folders.
     */
    private String buildFileName(String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date()) + File.separator + System.currentTimeMillis() + userId + ".jpg";
    }

    /**
     * Shared failure callback for sendFile and its nested upload callbacks.
     */
    private void notifyMsgFailed(MessageDb fileMessageDb) {
        if (msgListeners != null && msgListeners.size() > 0) {
            for (IChatMsgListener listener : msgListeners) {
                listener.onMsgSendFailed(fileMessageDb);
            }
        }
    }

    // 发送一个文件
    public void sendFile(final MessageDb fileMessageDb, final String imageType) {

        if (fileMessageDb == null || TextUtils.isEmpty(fileMessageDb.getId()) || TextUtils.isEmpty("" + fileMessageDb.getToId()) || TextUtils.isEmpty(fileMessageDb.getLocalFilePath())) {
            CLog.e("ChatControl", "sendFile,fileMessageDb:" + fileMessageDb);
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(fileMessageDb);
                }
            }
            return;
        }

        CLog.d("ChatControl", "sendFile,fileMessageDb:" + fileMessageDb);

        // Only style 2 messages are accepted. The JSON below always sends msg_type 2, whatever the
        // message holds.
        if (fileMessageDb.getStyle() != 2) {
            CLog.e("ChatControl", "sendFile,it is not fileMessage..");
            if (msgListeners != null && msgListeners.size() > 0) {
                for (IChatMsgListener listener : msgListeners) {
                    listener.onMsgSendFailed(fileMessageDb);
                }
            }
            return;
        }

        // Declared final so that the nested upload and censor callbacks can read the token, uid
        // and img_url.
        final FZUser currentUser = FZLoginManager.getInstance().getUser();

        String avatarName = currentUser.avatar;
        if ((!TextUtils.isEmpty(avatarName)) && (!TextUtils.isEmpty(currentUser.img_url)) && avatarName.startsWith(currentUser.img_url)) {
            avatarName = avatarName.replace(currentUser.img_url, "");
        }

        // Shared by all the nested callbacks. thumb_pic and original_pic are added only after both
        // uploads have succeeded, just before the message is sent.
        final JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("uid", fileMessageDb.getFromId());
            msgJson.put("nickname", fileMessageDb.getFromNickName());
            msgJson.put("avatar_name", avatarName);
            msgJson.put("msg_type", 2);
            if (!TextUtils.isEmpty(imageType))
                msgJson.put("IMAGE_TYPE", imageType);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyMsgFailed(fileMessageDb);
            return;
        }

        // Picture flow: upload the thumbnail, send the thumbnail's URL for a censor check, upload
        // the full file, then send a "pic" text message. A failure at the thumbnail-upload, censor
        // or full-upload stage calls notifyMsgFailed.
        FZNetManager.getInstance().uploadFile(fileMessageDb.getLocalThumbPicPath(), currentUser.upload_pictoken, buildFileName("" + currentUser.uid), new FZNetManager.UploadCallback() {
            @Override
            public void onProgress(double speed) {

            }

            @Override
            public void onSuccess(final JSONObject thumb_pic) {
                // The upload response's "key" is appended to img_url to build the censor request
                // for the thumbnail just uploaded.
                String originPic = thumb_pic.optString("key");
                String imgCensorUrl = "http://api.example/image/censor?key=" + currentUser.img_url + originPic;
                FZNetManager.getInstance().getApiService().censorImage(imgCensorUrl).b(Schedulers.d()).a(AndroidSchedulers.a()).b(new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        // The full local file gets its own generated key; it is a separate object
                        // from the thumbnail.
                        FZNetManager.getInstance().uploadFile(fileMessageDb.getLocalFilePath(), currentUser.upload_pictoken, buildFileName("" + currentUser.uid), new FZNetManager.UploadCallback() {
                            @Override
                            public void onProgress(double speed) {
                                // Speed is scaled to a whole percent by truncation, so 0.456
                                // becomes 45. Each progress event rewrites the whole message row
                                // and notifies the listeners.
                                int progress = (int) (speed * 100.0);
                                fileMessageDb.setState(2);
                                fileMessageDb.setProgress(progress);
                                DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(fileMessageDb);
                                if (msgListeners != null && msgListeners.size() > 0) {
                                    for (IChatMsgListener listener : msgListeners) {
                                        listener.onMsgSendProgress(fileMessageDb, progress);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(JSONObject origin_pic) {

                                try {
                                    // Upload keys are relative, so resolveImageUrl turns them into
                                    // full URLs that the receiver can download directly.
                                    msgJson.put("thumb_pic", resolveImageUrl(thumb_pic.optString("key")));
                                    msgJson.put("original_pic", resolveImageUrl(origin_pic.optString("key")));
                                    JSONObject userDataObj = new JSONObject();
                                    userDataObj.put("MtcImUserDataKey", msgJson.toString());
                                    String userDataUri = userDataObj.toString();
                                    fileMessageDb.setState(2);
                                    String userIdUri = MtcUser.Mtc_UserFormUri(3, fileMessageDb.getToId());


                                    // The conversation group is created or updated only after the
                                    // uploads, so a picture that fails to upload never appears in
                                    // the conversation list.
                                    MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(currentUser.uid, fileMessageDb.getPeerUid());

                                    MessageGroupDb messageGroupDb = null;
                                    if (oriMessageGroupDb == null) {
                                        messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(fileMessageDb.getSelfUid(), fileMessageDb.getPeerUid(), fileMessageDb);
                                    } else {
                                        messageGroupDb = MessageGroupDbFactory.updateUserMessageDb(oriMessageGroupDb, fileMessageDb);
                                    }

                                    if (messageGroupDb == null) {
                                        return;
                                    }
                                    DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(fileMessageDb);
                                    DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(fileMessageDb);

                                    if (groupListeners != null && groupListeners.size() > 0) {
                                        for (IChatMsgGroupListener listener : groupListeners) {
                                            listener.onMsgGroupUpdated(oriMessageGroupDb == null, messageGroupDb, currentPeerUid);
                                        }
                                    }

                                    // The cookie is made only now. During the uploads the message
                                    // is not in pendingMessages, and the send receivers cannot
                                    // touch it.
                                    long cookie = CookieMaker.makeCookie();
                                    pendingMessages.put(cookie, fileMessageDb);
                                    // The text body is the fixed string "pic"; the picture URLs
                                    // travel in the user-data JSON, which the receiver checks for
                                    // msg_type 2.
                                    int ret = MtcIm.Mtc_ImSendText(cookie, userIdUri, "pic", userDataUri);
                                    // The failure path stores the whole message with saveMessage,
                                    // whereas sendTextMsg uses updateMessageState.
                                    if (ret != MtcConstants.ZOK) {
                                        pendingMessages.remove(cookie);
                                        fileMessageDb.setState(4);
                                        DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(fileMessageDb);
                                        DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(fileMessageDb);
                                        notifyMsgFailed(fileMessageDb);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(String localThumbPath) {
                                notifyMsgFailed(fileMessageDb);
                            }
                        });
                    }

                    @Override
                    public void showToast(String msg) {
                        // The censor failure path passes the message to super.onFail and reports
                        // the picture message as failed.
                        super.onFail(msg);
                        notifyMsgFailed(fileMessageDb);
                    }
                });
            }

            @Override
            public void onFailure(String localThumbPath) {
                notifyMsgFailed(fileMessageDb);
            }
        });

    }

    // 保存编辑消息
    public void saveEditTextMsg(MessageDb editTextMessage) {
        CLog.d("ChatControl", "saveEditTextMsg,editTextMessage:" + editTextMessage);

        // Acts only on messages in state 1; any other state or null is ignored.
        if (editTextMessage == null || editTextMessage.getState() != 1) {
            return;
        }

        // Marked read before saving, so the stored group does not count this message as unread.
        editTextMessage.setReaded(true);

        // The group is created or updated from this message first, and the result is passed to
        // onMsgGroupEdited with a created flag, as in the send paths.
        MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(IShowDubbingApplication.getInstance().getUid(), editTextMessage.getPeerUid());
        MessageGroupDb messageGroupDb = null;

        if (oriMessageGroupDb == null) {
            messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(editTextMessage.getSelfUid(), editTextMessage.getPeerUid(), editTextMessage);
        } else {
            messageGroupDb = MessageGroupDbFactory.updateUserMessageDb(oriMessageGroupDb, editTextMessage);
        }

        if (messageGroupDb == null) {
            return;
        }

        CLog.d("ChatControl", "saveEditTextMsg,oriMessageGroupDb:" + oriMessageGroupDb);

        DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(editTextMessage);
        DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(editTextMessage);

        if (groupListeners != null && groupListeners.size() > 0) {
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupEdited(oriMessageGroupDb == null, messageGroupDb, currentPeerUid);
            }
        }
    }

    public void reSaveEditTextMsg(MessageDb editTextMessage) {
        CLog.d("ChatControl", "reSaveEditTextMsg,editTextMessage:" + editTextMessage);

        // Same state-1 rule as saveEditTextMsg.
        if (editTextMessage == null || editTextMessage.getState() != 1) {
            return;
        }

        editTextMessage.setReaded(true);

        // Saves first and then reads the group back, so listeners receive the stored group. The
        // created flag is always false because this path does not create the group here.
        DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(editTextMessage);
        DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(editTextMessage);

        MessageGroupDb msgGroup = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(editTextMessage.getSelfUid(), editTextMessage.getPeerUid());

        CLog.d("ChatControl", "reSaveEditTextMsg,msgGroup:" + msgGroup);

        if (groupListeners != null && groupListeners.size() > 0) {
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupEdited(false, msgGroup, currentPeerUid);
            }
        }
    }

    // 清除编辑消息
    public void clearEditTextMsg(MessageDb editTextMessage) {
        CLog.d("ChatControl", "clearEditTextMsg,editTextMessage:" + editTextMessage);

        // Only state-1 messages are cleared; others and null are ignored.
        if (editTextMessage == null || editTextMessage.getState() != 1) {
            return;
        }

        editTextMessage.setReaded(true);

        // The row is deleted before the group lookup. When a group already exists it is passed on
        // unchanged.
        DataBaseHelperManager.getInstance().getUserMsgDbHelper().deleteMessage(editTextMessage.getId());
        MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(IShowDubbingApplication.getInstance().getUid(), editTextMessage.getPeerUid());
        MessageGroupDb messageGroupDb = oriMessageGroupDb;

        // With no group, the message is set to state 3 and wrapped in a new group object. That
        // object is built only in memory for the listeners and is not saved here.
        if (oriMessageGroupDb == null) {
            editTextMessage.setState(3);
            messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(editTextMessage.getSelfUid(), editTextMessage.getPeerUid(), editTextMessage);
        }

        CLog.d("ChatControl", "clearEditTextMsg,messageGroupDb:" + messageGroupDb);

        if (groupListeners != null && groupListeners.size() > 0) {
            // true means no stored group existed and the listeners got a placeholder; false means
            // the existing group was passed through.
            boolean msgDelete = oriMessageGroupDb == null;
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupEdited(msgDelete, messageGroupDb, currentPeerUid);
            }
        }
    }

    // 删除聊天内容
    public void deleteMsg(MessageDb message) {
        CLog.d("ChatControl", "deleteMsg,message:" + message);

        // A null message is ignored; any other message is deleted whatever its state.
        if (message == null) {
            return;
        }

        message.setReaded(true);

        DataBaseHelperManager.getInstance().getUserMsgDbHelper().deleteMessage(message.getId());
        MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(IShowDubbingApplication.getInstance().getUid(), message.getPeerUid());
        MessageGroupDb messageGroupDb = oriMessageGroupDb;

        // With no stored group, a blank style 1, state 3 message is used to build an empty
        // placeholder group for the listeners. The deleted message's text does not show in it.
        if (oriMessageGroupDb == null) {
            message.setContent("");
            message.setStyle(1);
            message.setState(3);
            messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(message.getSelfUid(), message.getPeerUid(), message);
        }

        CLog.d("ChatControl", "deleteMsg,messageGroupDb:" + messageGroupDb);

        if (groupListeners != null && groupListeners.size() > 0) {
            boolean msgDelete = oriMessageGroupDb == null;
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupEdited(msgDelete, messageGroupDb, currentPeerUid);
            }
        }
    }

    /**
     * Reverses the JSON built in sendTextMsg and sendFile. getString/getInt throw when a key is
     * missing, so the method returns null unless uid, nickname, avatar_name and msg_type are all
     * present.
     */
    private FromUserInfo parseUserInfo(String strData) {
        if (TextUtils.isEmpty(strData)) {
            CLog.e("ChatControl", "getUserDataObject,no userData");
            return null;
        }

        FromUserInfo info = new FromUserInfo();
        try {
            JSONObject json = new JSONObject(strData);
            info.uid = json.getString("uid");
            info.nickname = json.getString("nickname");
            info.avatarName = json.getString("avatar_name");
            info.msgType = json.getInt("msg_type");

        } catch (JSONException e) {
            e.printStackTrace();
            CLog.e("ChatControl", "getUserDataObject,parse userData error..");
            return null;
        }

        // justTalkId is derived only for uids longer than one character. For a uid "7" it stays at
        // the int default 0.
        if (!TextUtils.isEmpty(info.uid) && info.uid.length() > 1) {
            info.justTalkId = JustTalkIdCreater.createId(info.uid);
        }

        return info;
    }

    /**
     * Empty strings and absolute http/https URLs are returned unchanged. Anything else is treated
     * as relative and joined to the user's img_url. When img_url is empty, the base is the avatar
     * URL cut before its last "/".
     */
    private String resolveImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            FZUser userinfo = FZLoginManager.getInstance().getUser();
            String basePath = userinfo.img_url;
            if (TextUtils.isEmpty(basePath)) {
                String avatar = userinfo.avatar;
                if (!TextUtils.isEmpty(avatar)) {
                    if (avatar.contains("/")) {
                        basePath = avatar.substring(0, avatar.lastIndexOf("/"));
                    }
                }
            }

            // The join keeps exactly one slash. "b/" with "/x" gives "b/x", "b/" with "x" gives
            // "b/x", "b" with "/x" gives "b/x", and "b" with "x" gives "b/x".
            if (basePath.endsWith("/") && url.startsWith("/")) {
                return basePath + url.substring(1);
            } else if (basePath.endsWith("/") || url.startsWith("/")) {
                return basePath + url;
            } else {
                return basePath + "/" + url;
            }
        }

    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the comparison. The
     * separator added to base stops "/img" from matching "/img2/x", and the directory itself does
     * not count as inside. Any IOException gives false.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shared by the text and picture receive paths. It creates or updates the group, may mark the
     * message read, saves the message and group, and then notifies chat listeners, receive
     * listeners and group listeners, in that order.
     */
    private void dispatchReceivedMsg(MessageDb message) {

        MessageGroupDb oriMessageGroupDb = DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().findMessageGroup(IShowDubbingApplication.getInstance().getUid(), message.getPeerUid());
        MessageGroupDb messageGroupDb = null;
        if (oriMessageGroupDb == null) {
            messageGroupDb = MessageGroupDbFactory.createUserMessageGroupDb(message.getSelfUid(), message.getPeerUid(), message);
        } else {
            messageGroupDb = MessageGroupDbFactory.updateUserMessageDb(oriMessageGroupDb, message);
        }

        if (messageGroupDb == null) {
            return;
        }

        // The message counts as read only when the chat screen is in the foreground and shows this
        // same peer. The flag is set before saving, so the stored row and the group's unread state
        // reflect it.
        if (AppUtils.isActivityForeground(IShowDubbingApplication.getInstance(), ChatActivity.class.getName()) && currentPeerUid == message.getPeerUid()) {
            CLog.d("ChatControl", "mtcImTextDidReceiveReceiver ChatActivity ActivityForground");
            message.setReaded(true);
        }
        // Saved before any listener runs, so listeners that reload from the database see the new
        // message.
        DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(message);
        DataBaseHelperManager.getInstance().getUserMsgGroupDbHelper().updateMessageGroup(message);

        if (msgListeners != null && msgListeners.size() > 0) {
            for (IChatMsgListener listener : msgListeners) {
                listener.onMsgReceived(message);
            }
        }

        if (receiveListeners != null && receiveListeners.size() > 0) {
            for (IChatMsgReceiveListener listener : receiveListeners) {
                listener.onMsgReceived(message);
            }
        }

        if (groupListeners != null && groupListeners.size() > 0) {
            for (IChatMsgGroupListener listener : groupListeners) {
                listener.onMsgGroupUpdated(oriMessageGroupDb == null, messageGroupDb, currentPeerUid);
            }
        }
    }

    /**
     * Safe to call repeatedly: each receiver is created and registered only when its field is
     * null, so a second call does not register duplicates.
     */
    public void registerReceivers(Context context) {
        CLog.d("ChatControl", "registerReceivers");

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

        if (textReceiver == null) {
            textReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,onReceive..");
                    try {
                        // The broadcast carries its data as a JSON string in "extra_info", with
                        // the sender URI, the user-data string and, for text, the body.
                        String info = intent.getStringExtra("extra_info");
                        JSONObject json = (JSONObject) new JSONTokener(info).nextValue();
                        CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,info:" + info);
                        CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,json:" + json.toString());

                        String userUri = json.getString("MtcImUserUriKey");
                        CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,userUri:" + userUri);
                        // The peer id comes from the sender's URI, not from the uid inside the
                        // user data.
                        final String peerJcId = MtcUser.Mtc_UserGetId(userUri);
                        CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,peerJustalkId:" + peerJcId);

                        String userData = json.getString("MtcImUserDataKey");
                        CLog.d("ChatControl", "mtcImTextDidReceiveReceiver,userData:" + userData);

                        // A message whose user data is missing or incomplete is dropped here; no
                        // listener hears about it.
                        final FromUserInfo fromUserInfo = parseUserInfo(userData);
                        if (fromUserInfo == null) {
                            return;
                        }

                        // The same user-data string is parsed a second time to read the picture
                        // fields, which FromUserInfo does not hold.
                        final JSONObject userDataJson = new JSONObject(userData);

                        if (fromUserInfo.msgType == 2) {
                            HttpUtils httpUtils = new HttpUtils();
                            // The thumbnail is stored under the image directory using the
                            // sender-supplied thumb_pic value. The next check rejects values that
                            // escape the directory: "../../x" resolves outside it, so the message
                            // is dropped.
                            final String localThumbPath = FilePathHelper.getImageDir() + "/" + userDataJson.optString("thumb_pic");
                            if (!isInsideDir(FilePathHelper.getImageDir(), localThumbPath)) {
                                CLog.e("ChatControl", "mtcImTextDidReceiveReceiver,invalid thumb_pic:" + localThumbPath);
                                return;
                            }
                            // The download runs asynchronously. The message is built and
                            // dispatched from its callback, not from this method.
                            httpUtils.download(resolveImageUrl(userDataJson.optString("thumb_pic")), localThumbPath, true, false, new RequestCallBack<File>() {
                                @Override
                                public void onLoading(long total, long current, boolean isUploading) {
                                    super.onLoading(total, current, isUploading);
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    // A failed thumbnail download still delivers the message, with
                                    // remote URLs only and no local thumbnail path.
                                    MessageDb fromPicMsgDb = MessageDbFactory.createFromPicMessageDb(fromUserInfo.justTalkId, peerJcId, fromUserInfo.nickname, resolveImageUrl(userDataJson.optString("original_pic")), resolveImageUrl(userDataJson.optString("thumb_pic")), resolveImageUrl(fromUserInfo.avatarName));
                                    if (fromPicMsgDb != null) {
                                        fromPicMsgDb.setStyle(2);
                                        dispatchReceivedMsg(fromPicMsgDb);
                                    }
                                }

                                @Override
                                public void onSuccess(ResponseInfo<File> fileResponseInfo) {
                                    MessageDb fromPicMsgDb = MessageDbFactory.createFromPicMessageDb(fromUserInfo.justTalkId, peerJcId, fromUserInfo.nickname, resolveImageUrl(userDataJson.optString("original_pic")), resolveImageUrl(userDataJson.optString("thumb_pic")), resolveImageUrl(fromUserInfo.avatarName));
                                    if (fromPicMsgDb != null) {
                                        fromPicMsgDb.setStyle(2);
                                        // Only the successful download attaches the local
                                        // thumbnail path, so the UI can show it without fetching
                                        // it again.
                                        fromPicMsgDb.setLocalThumbPicPath(localThumbPath);
                                        dispatchReceivedMsg(fromPicMsgDb);
                                    }
                                }
                            });
                        } else if (fromUserInfo.msgType == 1) {
                            String text = json.getString("MtcImTextKey");

                            MessageDb fromTextMsgDb = MessageDbFactory.createFromTextMessageDb(
                                    fromUserInfo.justTalkId, peerJcId, fromUserInfo.nickname, text,
                                    resolveImageUrl(fromUserInfo.avatarName));

                            CLog.d("ChatControl", "mtcImTextDidReceiveReceiver messageDb:" + fromTextMsgDb);
                            dispatchReceivedMsg(fromTextMsgDb);
                        }

                    } catch (JSONException e) {
                        // A malformed broadcast is logged and the message is dropped.
                        e.printStackTrace();
                    }

                }
            };

            localBroadcastManager.registerReceiver(textReceiver, new IntentFilter("MtcImTextDidReceiveNotification"));
        }

        if (infoReceiver == null) {
            infoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only logs; info notifications carry no data that this class uses.
                    CLog.d("ChatControl", "mtcImInfoDidReceiveReceiver ");
                }
            };

            localBroadcastManager.registerReceiver(infoReceiver, new IntentFilter("MtcImInfoDidReceiveNotification"));
        }

        if (sendOkReceiver == null) {
            sendOkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    CLog.d("ChatControl", "mtcImSendOkReceiver");
                    // The cookie is read as an int extra with default -1 and widened to long for
                    // the map lookup.
                    long cookie = intent.getIntExtra("extra_cookie", -1);
                    MessageDb mMessage = pendingMessages.get(cookie);

                    CLog.d("ChatControl", "mtcImSendOkReceiver,mMessage:" + mMessage);

                    // Unknown cookies are ignored, for example a result for a message already
                    // removed after a failed send call.
                    if (mMessage == null) {
                        return;
                    }
                    pendingMessages.remove(cookie);

                    // Marks the message sent (state 3) at 100% progress and saves it. The
                    // conversation group is not touched here.
                    mMessage.setState(3);
                    mMessage.setProgress(100);

                    DataBaseHelperManager.getInstance().getUserMsgDbHelper().saveMessage(mMessage);

                    if (msgListeners != null && msgListeners.size() > 0) {
                        for (IChatMsgListener listener : msgListeners) {
                            listener.onMsgSendSuccess(mMessage);
                        }
                    }

                }
            };

            localBroadcastManager.registerReceiver(sendOkReceiver, new IntentFilter("MtcImSendTextOkNotification"));
        }

        if (sendFailReceiver == null) {
            sendFailReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Read the same way as in the success receiver, with -1 when the extra is
                    // absent.
                    long cookie = intent.getIntExtra("extra_cookie", -1);
                    CLog.d("ChatControl", "mtcImSendDidFailReceiver,cookie:" + cookie);

                    MessageDb mMessage = pendingMessages.get(cookie);
                    CLog.d("ChatControl", "mtcImSendDidFailReceiver,mMessage:" + mMessage);

                    if (mMessage == null) {
                        return;
                    }
                    pendingMessages.remove(cookie);

                    // Failure sets state 4 in memory and updates only the stored state column,
                    // then tells the chat listeners.
                    mMessage.setState(4);

                    DataBaseHelperManager.getInstance().getUserMsgDbHelper().updateMessageState(mMessage.getId(), 4);

                    if (msgListeners != null && msgListeners.size() > 0) {
                        for (IChatMsgListener listener : msgListeners) {
                            listener.onMsgSendFailed(mMessage);
                        }
                    }
                }
            };

            localBroadcastManager.registerReceiver(sendFailReceiver, new IntentFilter("MtcImSendTextDidFailNotification"));
        }
    }

    /**
     * Unregisters every receiver that is set and clears its field, so a later registerReceivers
     * call creates fresh receivers.
     */
    public void unregisterReceivers(Context context) {
        CLog.d("ChatControl", "unregisterReceivers");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

        if (textReceiver != null) {
            localBroadcastManager.unregisterReceiver(textReceiver);
            textReceiver = null;
        }

        if (infoReceiver != null) {
            localBroadcastManager.unregisterReceiver(infoReceiver);
            infoReceiver = null;
        }

        if (mtcImCommitResultDidReceiver != null) {
            localBroadcastManager.unregisterReceiver(mtcImCommitResultDidReceiver);
            mtcImCommitResultDidReceiver = null;
        }

        if (mtcImStateDidReceiver != null) {
            localBroadcastManager.unregisterReceiver(mtcImStateDidReceiver);
            mtcImStateDidReceiver = null;
        }

        if (sendOkReceiver != null) {
            localBroadcastManager.unregisterReceiver(sendOkReceiver);
            sendOkReceiver = null;
        }

        if (sendFailReceiver != null) {
            localBroadcastManager.unregisterReceiver(sendFailReceiver);
            sendFailReceiver = null;
        }

        if (mtcImSubscribeDidSucceedReceiver != null) {
            localBroadcastManager.unregisterReceiver(mtcImSubscribeDidSucceedReceiver);
            mtcImSubscribeDidSucceedReceiver = null;
        }

        if (mtcImSubscribeDidFailReceiver != null) {
            localBroadcastManager.unregisterReceiver(mtcImSubscribeDidFailReceiver);
            mtcImSubscribeDidFailReceiver = null;
        }

        if (mtcImSubscribeDidChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(mtcImSubscribeDidChangeReceiver);
            mtcImSubscribeDidChangeReceiver = null;
        }

    }

    /**
     * Rounds the estimate from computeSampleSize up to a power of two while it is 8 or less, and
     * above 8 up to a multiple of 8. So 3 gives 4, 5 gives 8, 8 stays 8, 9 gives 16 and 17 gives
     * 24.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Needs outWidth and outHeight from a bounds-only decode. -1 turns off either limit: no pixel
     * limit makes lowerBound 1, and no side limit makes upperBound 128.
     */
    private static int computeSampleSize(BitmapFactory.Options options,

                                         int minSideLength, int maxNumOfPixels) {

        double w = options.outWidth;

        double h = options.outHeight;

        // Smallest factor that keeps the pixel count within the limit. A 4000x3000 image with a
        // 65536-pixel limit gives ceil(sqrt(12,000,000 / 65536)) = ceil(13.53) = 14.
        int lowerBound = (maxNumOfPixels == -1) ? 1 :

                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        int upperBound = (minSideLength == -1) ? 128 :

                (int) Math.min(Math.floor(w / minSideLength),

                        Math.floor(h / minSideLength));

        // When the two limits conflict, the pixel limit wins.
        if (upperBound < lowerBound)

            return lowerBound;

        // With only a pixel limit, as in both decode helpers here, the result is lowerBound. In
        // the 4000x3000 example it is 14, which calculateInSampleSize rounds to 16, giving a
        // 250x187 thumbnail of about 47,000 pixels.
        if ((maxNumOfPixels == -1) && (minSideLength == -1))

            return 1;

        else if (minSideLength == -1)

            return lowerBound;

        else

            return upperBound;

    }

    /**
     * Decodes in two passes. The inJustDecodeBounds pass only fills the image size, which is used
     * to choose a sample size that keeps the result near 256x256 pixels. The second pass decodes
     * the real bitmap.
     */
    private static Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, -1, 256 * 256);
        options.inJustDecodeBounds = false;
        CLog.d("ChatControl", "getImageThumb,options.inSampleSize:" + options.inSampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap decodeScreenThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The pixel limit is twice the screen area. On a 1080x1920 screen it is 4,147,200, so a
        // 4000x3000 image gives ceil(sqrt(2.89)) = 2 and decodes at 2000x1500.
        int sampleSize = calculateInSampleSize(options, -1, AppUtils.getScreenWidth(IShowDubbingApplication.getInstance()) * AppUtils.getScreenHeight(IShowDubbingApplication.getInstance()) * 2);
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        CLog.d("ChatControl", "getImageThumb,options.inSampleSize:" + options.inSampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds two JPEG copies of a picture in the image directory, a small thumbnail and a
     * screen-sized version. It returns their paths, or null on an empty path, a failed decode or a
     * write error.
     */
    public static FileMsgInfo saveFile(int fileType, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            CLog.e("ChatControl", "saveFile,oriLocalPath:" + filePath);
            return null;
        }

        FileMsgInfo fileMsgInfo = new FileMsgInfo();

        Bitmap thumbBitmap = null;
        Bitmap screenThumbBitmap = null;
        // The .gif test sits outside the fileType check, so a .gif path is decoded for any
        // fileType, while .jpg and .png need fileType 2. Any other extension leaves both bitmaps
        // null, and the method returns null.
        if ((fileType == 2 && (filePath.toLowerCase().endsWith(".jpg")
                || filePath.toLowerCase().endsWith(".png"))
                || (filePath.toLowerCase().endsWith(".gif")))) {
            thumbBitmap = decodeThumb(filePath);
            screenThumbBitmap = decodeScreenThumb(filePath);
        }

        if (thumbBitmap == null || screenThumbBitmap == null) {
            CLog.e("ChatControl", "saveFile,getImageThumb fail.");
            return null;
        }

        String thumbPath = "";
        String bigPath = "";
        // The base name is the text between the last "/" and the last ".". If the condition below
        // fails, both paths stay empty, compressToFile skips them, and the result carries empty
        // paths.
        int sIndex = filePath.lastIndexOf("/");
        int eIndex = filePath.lastIndexOf(".");
        if (sIndex > -1 && eIndex < filePath.length() - 1) {
            String name = filePath.substring(sIndex + 1, eIndex);
            CLog.d("ChatControl", "saveFile,name:" + name);
            // Removing the earlier "thumb_" and "big_" prefixes stops them from piling up when an
            // already saved copy is passed in again.
            if (!TextUtils.isEmpty(name) && name.contains("thumb_")) {
                name = name.replace("thumb_", "");
                CLog.d("ChatControl", "saveFile,replace THUMB_PRE..");
            }
            if (!TextUtils.isEmpty(name) && name.contains("big_")) {
                name = name.replace("big_", "");
                CLog.d("ChatControl", "saveFile,replace BIG_PRE..");
            }
            // Names longer than five characters are cut to four. "IMG1234" becomes "IMG1", while a
            // five-character name such as "abcde" is kept whole.
            if (!TextUtils.isEmpty(name) && name.length() > 5) {
                name = name.substring(0, 4);
            }
            CLog.d("ChatControl", "saveFile,name:" + name);

            // currentTimeMillis is called separately for each path, so the thumb and big names can
            // differ in their time part.
            thumbPath = FilePathHelper.getImageDir() + "/thumb_" + System.currentTimeMillis() + name + ".jpg";
            bigPath = FilePathHelper.getImageDir() + "/big_" + System.currentTimeMillis() + name + ".jpg";
            CLog.d("ChatControl", "saveFile,thumbPath:" + thumbPath + ",bigPath:" + bigPath);
        }

        try {
            // compressToFile recycles each bitmap after writing it, so the bitmaps must not be
            // used after these calls.
            compressToFile(thumbPath, thumbBitmap);
            compressToFile(bigPath, screenThumbBitmap);
            fileMsgInfo.bigPath = bigPath;
            fileMsgInfo.thumbPath = thumbPath;
            CLog.d("ChatControl", "saveFile,fileMsgInfo:" + fileMsgInfo);
            return fileMsgInfo;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException. The recycled checks skip a bitmap that compressToFile
        // already recycled before the failure.
        if (!thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
        }
        if (!screenThumbBitmap.isRecycled()) {
            screenThumbBitmap.recycle();
        }

        CLog.e("ChatControl", "saveFile,IOException..");

        return null;
    }

    /**
     * Writes the bitmap as JPEG at quality 80. The stream is closed in finally even when compress
     * or flush throws. A null bitmap or empty path is a no-op.
     */
    private static void compressToFile(String bigPath, Bitmap bitmap) throws IOException {
        if (bitmap == null || TextUtils.isEmpty(bigPath)) {
            return;
        }

        File bigFile = new File(bigPath);
        BufferedOutputStream outputStream = new BufferedOutputStream(
                new FileOutputStream(bigFile));

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        // Recycled only after a successful write; on an exception the caller's cleanup recycles
        // it.
        bitmap.recycle();
    }

    /**
     * Inner (non-static) holder for the sender fields parsed out of the message user data.
     */
    public class UserInfo {
        public String uid;
        public String nickname;
        public String avatarName;
    }

    /**
     * Adds the fields parseUserInfo derives: justTalkId from the uid, and msgType, which picks the
     * text or picture branch in the receiver.
     */
    public class FromUserInfo extends UserInfo {
        public int justTalkId;
        public int msgType;
    }

}
