/*
 * Shows a one-to-one chat with a single peer: it loads messages from the local message table in
 * pages of 20, restores and saves a text draft, and shows each new text or image message in the
 * list as soon as it is created. The intent extras carry the peer's id string, and peerUid and
 * peerSubId are derived from it; onNewIntent switches to another peer only when that id changes.
 * Text goes out through ChatControl and images through JustalkImManager. A MsgListener registered
 * with ChatControl for peerUid appends incoming messages and updates the visible row of a sent
 * message on progress, success or failure. A server check can set sendDisabled, after which new
 * text messages are shown with state 4 and are not sent.
 */
package com.prilavex.peiyin.justalk.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.refreshListview.XListView;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SpanFactory;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.justalk.chat.data.ToUserInfo;
import com.prilavex.peiyin.justalk.chat.database.DataBaseHelperManager;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageDb;
import com.prilavex.peiyin.justalk.chat.database.msg.MessageDbFactory;
import com.prilavex.peiyin.justalk.chat.intf.IChatMsgListener;
import com.prilavex.peiyin.justalk.mtc.FloatWindowService;
import com.prilavex.peiyin.justalk.utils.FilePathHelper;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.services.JustalkService;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.justalk.cloud.lemon.MtcCli;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class ChatActivity extends BaseActivity implements OnClickListener {

    /**
     * Compared with MessageDb.getStyle() in toMessageModel to choose between text and image rows;
     * style 3 is matched there by its literal value.
     */
    public final int typeText = 1;
    public final int typeImage = 2;
    /**
     * Number of messages fetched per query, both for the first load and for each pull-to-refresh
     * page of older history.
     */
    private final int pageSize = 20;
    private ImageView sendPhotoView;
    private Button sendButton;
    private EditText msgEditText;
    private XListView msgListView;
    /**
     * Own user id, read from the application in readIntentExtras and used with peerUid as the key
     * for every message query.
     */
    private int uid;
    private int peerUid;
    private int peerSubId;
    private String justalkId;
    private String nickname;
    private String avatarUrl;
    private boolean isTeacher;
    /**
     * The file Uri of the last captured or picked photo, which onActivityResult hands to
     * JustalkImManager.sendImage.
     */
    private Uri photoUri;
    private ChatListAdapter chatAdapter;
    private MsgListener msgListener;
    /**
     * Set only by the showToast callback of the availability check. Once it is true, new text
     * messages are shown with state 4 and are not passed to ChatControl, and the flag is passed on
     * to image sends.
     */
    private boolean sendDisabled;
    /**
     * Created lazily by startCalling and cleared by onNewIntent, so a call is always built with
     * the current peer's data.
     */
    private BeginCallingControl callingControl;
    /**
     * The stored unsent text for this peer (state 1). It is loaded with the recent messages,
     * reused as the outgoing message on send, and written, updated or deleted in onStop.
     */
    private MessageDb draftMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: readIntentExtras must fill peerUid and nickname before
        // initChatAdapter and requestChatAvailability read them, and initViews must create
        // msgListView before an adapter is attached to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initTitleButtons();
        readIntentExtras(getIntent());
        initViews();
        initChatAdapter();
        loadRecentMessages();
        requestChatAvailability();
        // When the client state is anything other than 2, JustalkService is started, with a
        // startReason extra of 2 only if the service is already running.
        if (MtcCli.Mtc_CliGetState() != 2) {
            if (!SystemUtils.isServiceRunning(this, JustalkService.class.getName())) {
                startService(new Intent(this, JustalkService.class));
            } else {
                Intent intent = new Intent(this, JustalkService.class);
                intent.putExtra("startReason", 2);
                startService(intent);
            }
        }
    }

    private void requestChatAvailability() {
        Map<String, String> map = new HashMap<>();
        // The peer's uid is sent as the only request parameter.
        map.put("tch_id", peerUid + "");
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getApi().checkChatAvailability(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
            }

            @Override
            public void showToast(String str) {
                // Any result delivered through this callback turns sending off for the rest of
                // this activity's life. onNewIntent does not reset it.
                sendDisabled = true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads only when the peer id differs. Re-opening the same chat keeps the current list,
        // the listener and the calling control.
        if (!TextUtils.equals(justalkId, intent.getStringExtra("chat_pear_justalkid"))) {
            readIntentExtras(intent);
            // Dropped so that the next startCalling creates a control for the new peer rather than
            // reusing the old peer's uid, nickname and avatar.
            callingControl = null;
            initChatAdapter();
            loadRecentMessages();
        }
        super.onNewIntent(intent);
    }

    /**
     * Create an intent to start Chat page
     */
    public static Intent newIntent(Context context, String justalkId, boolean isTeacher, String nickname, String avatar) {
        // The extra keys set here are the same ones that readIntentExtras and onNewIntent read
        // back.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_pear_justalkid", justalkId);
        intent.putExtra("chat_pear_is_teacher", isTeacher);
        intent.putExtra("chat_pear_nickname", nickname);
        intent.putExtra("chat_pear_avatar", avatar);
        return intent;
    }

    private void initTitleButtons() {
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setImageResource(R.drawable.msg_title_video);
        titleRightImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // While a call is active, the video button only broadcasts a request to close the
                // floating call window and does not start a new call.
                if (IShowDubbingApplication.getInstance().isTalking()) {
                    BroadCastReceiverUtil.sendBroadcast(activity, "com.prilavex.peiyin.action.CLOASE_FLOAT_WINDOW");
                } else {
                    YouMengEvent.onEvent("Teacher_foreignerteacher_message");
                    startCalling();
                }
            }
        });
        backView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // While a call is active, the floating window is closed and FloatWindowService is
                // started with true before the activity finishes.
                if (IShowDubbingApplication.getInstance().isTalking()) {
                    BroadCastReceiverUtil.sendBroadcast(ChatActivity.this, "com.prilavex.peiyin.action.CLOASE_FLOAT_WINDOW");
                    FloatWindowService.start(ChatActivity.this, true);
                }
                finish();
            }
        });
    }

    private void readIntentExtras(Intent intent) {
        uid = IShowDubbingApplication.getInstance().getUid();
        isTeacher = intent.getBooleanExtra("chat_pear_is_teacher", false);
        justalkId = intent.getStringExtra("chat_pear_justalkid");
        // Both peer ids come from the same id string, so a null or malformed extra affects peerUid
        // and peerSubId alike.
        peerUid = JustTalkIdCreater.getUid(justalkId);
        peerSubId = JustTalkIdCreater.getSubId(justalkId);
        nickname = intent.getStringExtra("chat_pear_nickname");
        avatarUrl = intent.getStringExtra("chat_pear_avatar");
    }

    private void initViews() {
        sendPhotoView = (ImageView) findViewById(R.id.img_send_iv);
        sendButton = (Button) findViewById(R.id.msg_send_btn);
        sendPhotoView.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        msgListView = (XListView) findViewById(R.id.msg_list_view);
        msgListView.setXListViewListener(new XListviewListener(), 0);
        // Only pull-to-refresh is used, to load older messages; load-more at the bottom stays off.
        msgListView.setPullLoadEnable(false);
        msgListView.stopRefresh();

        // Returning false hides the keyboard on touch-down but still lets the list receive the
        // event, so scrolling keeps working.
        msgListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AppUtils.hideKeyboard(msgEditText);
                        break;
                }
                return false;
            }
        });

        msgEditText = (EditText) findViewById(R.id.msg_text_et);
        msgEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button disabled whenever the box is empty, which also covers the
                // reset done by setText("") after a send.
                if (TextUtils.isEmpty(s.toString())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }
        });
    }

    private void initChatAdapter() {
        // A new empty adapter replaces the old one, so after a peer switch no rows from the
        // previous chat remain.
        titleText.setText(nickname);
        chatAdapter = new ChatListAdapter(this);
        msgListView.setAdapter(chatAdapter);
    }

    private void loadRecentMessages() {
        // Unregisters the previous listener before adding a new one, so a peer switch does not
        // leave a second listener that appends messages for the old peer.
        if (msgListener != null) {
            ChatControl.getInstance().removeListener(msgListener);
        }
        msgListener = new MsgListener();
        ChatControl.getInstance().addListener(msgListener, peerUid);

        AsyncTask<Void, Void, ArrayList<MessageModel>> loadTask = new AsyncTask<Void, Void, ArrayList<MessageModel>>() {
            @Override
            protected ArrayList<MessageModel> doInBackground(Void... params) {
                //load data from local database
                List<MessageDb> msgDbList = DataBaseHelperManager.getInstance().getMessageDao().queryLatest(uid, peerUid, pageSize);
                // The draft is read on the background thread and applied to the edit box only in
                // onPostExecute on the UI thread.
                draftMessage = DataBaseHelperManager.getInstance().getMessageDao().queryDraft(uid, peerUid);
                if (msgDbList == null || msgDbList.size() == 0) {
                    return null;
                }
                ArrayList<MessageModel> msgList = new ArrayList<>();
                for (MessageDb dbItem : msgDbList) {
                    msgList.add(toMessageModel(dbItem));
                }
                return msgList;
            }

            @Override
            protected void onPostExecute(ArrayList<MessageModel> msgList) {
                if (msgList != null && msgList.size() > 0) {
                    // Pull-to-refresh is enabled only when some history exists; with no stored
                    // messages there is nothing older to page back to.
                    msgListView.setPullRefreshEnable(true);
                    // 加载历史消息
                    chatAdapter.addAll(msgList);
                    chatAdapter.notifyDataSetChanged();
                    // Scrolls to the last position so that the newest message is visible after the
                    // first load.
                    msgListView.setSelection(chatAdapter.getCount() - 1);
                } else {
                    msgListView.setPullRefreshEnable(false);
                }

                if (draftMessage != null) {
                    // The restored draft fills the edit box, and the check below then enables the
                    // send button to match the text.
                    msgEditText.setText(draftMessage.getContent());
                }
                if (TextUtils.isEmpty(msgEditText.getText().toString())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }
        };
        loadTask.execute();
    }

    /**
     * add dbMsg to chat list
     */
    private void appendMessage(MessageDb dbMsg) {
        MessageModel msgModel = toMessageModel(dbMsg);
        //add msg to listview
        msgListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);// 自动滚动
        chatAdapter.addLast(msgModel);
        chatAdapter.notifyDataSetChanged();
        msgListView.setSelection(chatAdapter.getCount() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this peer's messages as read off the UI thread each time the screen comes to the
        // foreground.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataBaseHelperManager.getInstance().getMessageDao().markRead(uid, peerUid);
            }
        });
        thread.start();
    }

    @Override
    public void onClick(View view) {
        if (view == sendPhotoView) {
            YouMengEvent.onEventWithAttr("Teacher_foreignerteacher_message", "click", "picture");
            showPhotoDialog();
        } else if (view == sendButton) {
            YouMengEvent.onEventWithAttr("Teacher_foreignerteacher_message", "click", "send");
            String content = msgEditText.getText().toString();
            //判断是否包含敏感词汇
            if (SensitiveWordFilter.getInstance().containsSensitiveWord(content)) {
                //着色
                Toast.makeText(activity, R.string.have_sensitive, Toast.LENGTH_SHORT).show();
                // When a sensitive word is found nothing is sent: the same text comes back with
                // the matched words colored, and the cursor is moved to the end.
                msgEditText.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(content, new SpanFactory() {
                    @Override
                    public Object createSpan() {
                        return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c10));
                    }
                }));
                msgEditText.setSelection(msgEditText.length());
            } else {
                // Clearing the box first fires afterTextChanged, which disables the send button
                // until new text is typed.
                msgEditText.setText("");
                MessageDb msg;
                if (draftMessage == null) {
                    msg = MessageDbFactory.createToTextMessageDb(peerUid, justalkId, nickname, content, avatarUrl);
                } else {
                    // Reuses the stored draft row as the outgoing message, so the draft record
                    // turns into the sent message instead of remaining as a separate draft.
                    // Clearing draftMessage stops onStop from later deleting or overwriting it.
                    msg = draftMessage;
                    draftMessage = null;
                    msg.setContent(content);
                    // The creation time is reset to now so that the message sorts by when it was
                    // sent, not by when the draft was first saved.
                    msg.setCreateTime(System.currentTimeMillis());
                }
                if (msg == null)
                    return;
                // The message gets state 2 before sending (4 when sending is disabled); onSendOk
                // later sets 3 and onSendFail sets 4 on the shown row.
                msg.setState(sendDisabled ? 4 : 2);
                if (!sendDisabled) {
                    ChatControl.getInstance().sendMessage(msg);
                }
                // The row is appended whether or not sending happened, so a disabled send is still
                // visible, with the state 4 marker.
                appendMessage(msg);
            }
        }
    }

    public void startCalling() {
        // The calling control is created once per peer and reused until onNewIntent switches to
        // another peer.
        if (callingControl == null) {
            BeginCallingControl mCallingControl;
            mCallingControl = new BeginCallingControl(this, peerUid, peerSubId, nickname, avatarUrl,
                    isTeacher ? JustTalkIdCreater.isTeacherId(justalkId) : false);
            callingControl = mCallingControl;
        }
        List<FZPermissionItem> items = new ArrayList<>();
        items.add(new FZPermissionItem(Manifest.permission.CAMERA));
        items.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        // Both camera and microphone permissions are requested. The call starts only from
        // onPermissionFinish, and cancelling does nothing.
        FZPermissionUtils.getInstance().requestPermissions(this, items, new FZSimplePermissionListener() {

            @Override
            public void onPermissionFinish() {
                callingControl.startCall();
            }

            @Override
            public void onPermissionCancle() {

            }
        });
    }

    /**
     * convert MessageDb to MessageModel
     */
    private MessageModel toMessageModel(MessageDb dbMsg) {
        // Row type comes from style and direction: text gives 2 when sent and 1 when received,
        // image gives 4 when sent and 3 when received, and style 3 gives 5. For any other style
        // the type is left unset.
        MessageModel msgModel = new MessageModel();
        msgModel.setId(dbMsg.getId());
        if (dbMsg.getStyle() == typeText) {
            // text message
            if (dbMsg.isSendMsg()) {
                msgModel.setType(2);
            } else {
                msgModel.setType(1);
            }
        } else if (dbMsg.getStyle() == typeImage) {
            // Image message
            msgModel.setFileUrl(dbMsg.getFileUrl());
            msgModel.setThumbPicUrl(dbMsg.getThumbPicUrl());
            msgModel.setLocalFilePath(dbMsg.getLocalFilePath());
            msgModel.setLocalThumbPicPath(dbMsg.getLocalThumbPicPath());
            if (dbMsg.isSendMsg()) {
                msgModel.setType(4);
            } else {
                msgModel.setType(3);
            }
        } else if (dbMsg.getStyle() == 3) {
            msgModel.setType(5);
        }
        msgModel.setCreateTime(dbMsg.getCreateTime());
        msgModel.setAvatarUrl(dbMsg.getAvatarUrl());
        msgModel.setContent(dbMsg.getContent());
        msgModel.setState(dbMsg.getState());
        msgModel.setReaded(dbMsg.isReaded());
        msgModel.setProgress(dbMsg.getProgress());
        return msgModel;
    }

    @Override
    public void onStop() {
        // The text is read on the UI thread before the worker starts, because the EditText must
        // not be touched from the background thread.
        final String content = msgEditText.getText().toString();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Draft rules: no draft and non-empty text inserts a new draft with state 1; an
                // existing draft is deleted when the text is now empty, otherwise updated with the
                // new text. No draft and empty text does nothing.
                if (draftMessage == null) {
                    // save draft msg
                    if (!TextUtils.isEmpty(content)) {
                        CLog.log("ChatActivity", "onStop,new edit msg..");
                        MessageDb msg = MessageDbFactory.createToTextMessageDb(peerUid, justalkId, nickname, content, avatarUrl);
                        msg.setState(1);
                        ChatControl.getInstance().insertMessage(msg);
                        draftMessage = msg;
                    }
                } else {
                    draftMessage.setContent(content);
                    if (TextUtils.isEmpty(content)) {
                        ChatControl.getInstance().deleteMessage(draftMessage);
                    } else {
                        ChatControl.getInstance().updateMessage(draftMessage);
                    }
                }
            }
        });
        thread.start();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        CLog.log("ChatActivity", "onDestroy..");
        // Unregisters from ChatControl so that callbacks stop reaching this destroyed activity.
        ChatControl.getInstance().removeListener(msgListener);
        super.onDestroy();
    }

    /**
     * callback
     */
    class MsgListener implements IChatMsgListener {

        @Override
        public void onInfoReceive(MessageDb dbMsg) {
            System.out.println("xzh...chat...onInfoReceive");
            // Messages for any other peer are ignored, so one ChatControl can serve several
            // listeners without mixing chats.
            if (dbMsg == null || dbMsg.getPeerUid() != peerUid) {
                return;
            }
            appendMessage(dbMsg);
        }

        @Override
        public void onProgress(MessageDb dbMsg, int progress) {
            if (dbMsg == null)
                return;
            /**
             * update message progress
             */
            String msgId = dbMsg.getId();
            // The row view is found by its message-id tag. If the row is not currently laid out,
            // no view is found and the update is skipped, leaving the adapter's model unchanged.
            View v = msgListView.findViewWithTag(msgId);
            MessageModel holderData = null;
            Object holder = null;
            if (v != null) {
                holder = v.getTag(R.id.id_msg_view_holder);
                holderData = (MessageModel) v.getTag(R.id.id_msg);
            }
            if (holderData == null || holder == null) {
                return;
            }
            // Progress is shown only on image rows. It also marks the row model as state 2 and
            // hides the failure marker.
            if (holder instanceof ChatListAdapter.ViewHolderImage) {
                holderData.setProgress(progress);
                holderData.setState(2);
                ChatListAdapter.ViewHolderImage img_holder = (ChatListAdapter.ViewHolderImage) holder;
                img_holder.progressText.setText(progress + "%");
                img_holder.failView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSendOk(MessageDb dbMsg) {
            System.out.println("xzh.chat...onSendOk");
            if (dbMsg == null) {
                return;
            }
            String msgId = dbMsg.getId();
            View v = msgListView.findViewWithTag(msgId);
            MessageModel holderData = null;
            Object holder = null;
            if (v != null) {
                holder = v.getTag(R.id.id_msg_view_holder);
                holderData = (MessageModel) v.getTag(R.id.id_msg);
            }
            if (holderData == null || holder == null) {
                return;
            }
            // On success both the sending and failure markers are hidden and the row model gets
            // state 3, for both text and image rows.
            if (holder instanceof ChatListAdapter.ViewHolderText) {
                ChatListAdapter.ViewHolderText text_holder = (ChatListAdapter.ViewHolderText) holder;
                text_holder.sendingView.setVisibility(View.GONE);
                text_holder.failView.setVisibility(View.GONE);
                holderData.setState(3);
            } else if (holder instanceof ChatListAdapter.ViewHolderImage) {
                ChatListAdapter.ViewHolderImage img_holder = (ChatListAdapter.ViewHolderImage) holder;
                img_holder.sendingView.setVisibility(View.GONE);
                img_holder.failView.setVisibility(View.GONE);
                holderData.setState(3);
            }
        }

        @Override
        public void onSendFail(MessageDb dbMsg) {
            System.out.println("xzh...chat...onSendFail");
            if (dbMsg == null) {
                return;
            }
            String msgId = dbMsg.getId();
            View v = msgListView.findViewWithTag(msgId);
            MessageModel holderData = null;
            Object holder = null;
            if (v != null) {
                holder = v.getTag(R.id.id_msg_view_holder);
                holderData = (MessageModel) v.getTag(R.id.id_msg);
            }
            if (holderData == null || holder == null) {
                return;
            }
            // On failure the sending marker is hidden, the failure marker is shown, and the row
            // model gets state 4.
            if (holder instanceof ChatListAdapter.ViewHolderText) {
                ChatListAdapter.ViewHolderText text_holder = (ChatListAdapter.ViewHolderText) holder;
                text_holder.sendingView.setVisibility(View.GONE);
                text_holder.failView.setVisibility(View.VISIBLE);
                holderData.setState(4);
            } else if (holder instanceof ChatListAdapter.ViewHolderImage) {
                ChatListAdapter.ViewHolderImage img_holder = (ChatListAdapter.ViewHolderImage) holder;
                img_holder.sendingView.setVisibility(View.GONE);
                img_holder.failView.setVisibility(View.VISIBLE);
                holderData.setState(4);
            }
        }

        @Override
        public void onCallEnd(boolean callRecount) {
            CLog.log("ChatActivity", "onCallEnd..");
            // When the call ends with callRecount false the chat screen closes; with true it stays
            // open.
            if (!callRecount)
                finish();
        }

    }

    /**
     * show image select dialog
     */
    private void showPhotoDialog() {
        final CustomDialogHelper dialog = new CustomDialogHelper(this, R.style.MyDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_photo_pop_dialog, null);
        FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        final TextView takePicBtn = (TextView) view.findViewById(R.id.take_pic_btn);
        final TextView choosePicBtn = (TextView) view.findViewById(R.id.choose_pic_btn);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takePicBtn == v) {
                    launchCamera();
                    dialog.dismiss();
                } else if (choosePicBtn == v) {
                    launchPhotoPicker();
                    dialog.dismiss();
                }
            }
        };
        // During an active call, taking a picture is disabled: the button is grayed and gets no
        // listener, while choosing from the gallery still works.
        if (IShowDubbingApplication.getInstance().isTalking()) {
            takePicBtn.setTextColor(getResources().getColor(R.color.divider_color));
        } else {
            takePicBtn.setOnClickListener(listener);
        }
        choosePicBtn.setOnClickListener(listener);
        dialog.setContentView(view, llparams);
        dialog.show();
    }

    /**
     * launch camera for image capturing
     */
    private void launchCamera() {
        String path = FilePathHelper.getImageDir();

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Every capture writes to the same temp.jpg in the image directory, replacing the previous
        // one.
        File sdcardTempFile = new File(path, "temp.jpg");
        // photoUri keeps the plain file Uri for sendImage, while the camera app receives a
        // FileProvider content Uri for the same file as its output target.
        photoUri = Uri.fromFile(sdcardTempFile);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(appContext, "com.prilavex.peiyin.fileProvider", sdcardTempFile));
        // Request code 1 is handled as the camera case in onActivityResult.
        startActivityForResult(intent, 1);

    }

    /**
     * show image picker view
     */
    private void launchPhotoPicker() {
        Intent in1 = PickPhotoActivity.createIntent(this, 1);
        // Request code 2 is handled as the gallery case in onActivityResult.
        startActivityForResult(in1, 2);
    }

    /**
     * take a photo, select a photo
     * @param requestCode 1:launchCamera   2:launchPhotoPicker
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // camera
                JustalkImManager justalkImManager = JustalkImManager.getInstance().with(this);
                // For the camera case, photoUri was set by launchCamera before the capture
                // started, and the message returned by sendImage is appended when it is not null.
                MessageDb msgDb = justalkImManager.sendImage(new ToUserInfo(justalkId, nickname, avatarUrl), photoUri, sendDisabled, null);
                if (msgDb != null) {
                    appendMessage(msgDb);
                }
                break;
            case 2:
                // select from photo picker

                List<String> path = getSelectedImagePaths(data);
                // A null list means the picker reported a cancel or returned no images.
                if (path == null) {
                    return;
                }
                // Only the first selected image is sent, even if the picker returned more than
                // one.
                photoUri = Uri.fromFile(new File(path.get(0)));
                JustalkImManager mgr = JustalkImManager.getInstance().with(this);
                MessageDb msg = mgr.sendImage(new ToUserInfo(justalkId, nickname, avatarUrl), photoUri, sendDisabled, null);
                if (msg != null) {
                    appendMessage(msg);
                }
                break;
        }
    }

    private List<String> getSelectedImagePaths(Intent data) {
        List<String> pathList = new ArrayList<String>();
        Bundle bundle = data.getExtras();
        // The picker's "cancel" flag is checked first, so a cancelled pick returns null even if it
        // also carries a selection.
        if (bundle.getBoolean("cancel")) {
            return null;
        }
        // The selection arrives as a serialized list under "SELECT_MAP". Its image paths are
        // returned in the same order.
        List<ImageItem> dataList = (List<ImageItem>) data.getSerializableExtra("SELECT_MAP");
        if (dataList == null || dataList.size() == 0)
            return null;
        if (dataList != null && dataList.size() > 0) {
            for (ImageItem item : dataList) {
                pathList.add(item.getImagePath());
            }
        } else {
            return null;
        }
        return pathList;
    }

    /**
     * 下拉加载旧的聊天记录
     */
    private class XListviewListener implements XListView.IXListViewListener {

        @Override
        public void onLoadMore(int id) {

        }

        @Override
        public void onRefresh(int id) {
            AsyncTask<Void, Void, ArrayList<MessageModel>> loadTask = new AsyncTask<Void, Void, ArrayList<MessageModel>>() {
                @Override
                protected void onPreExecute() {
                    // NORMAL transcript mode stops the prepended rows from pulling the list to the
                    // bottom, which the ALWAYS_SCROLL mode set by appendMessage would otherwise
                    // do.
                    msgListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                }

                @Override
                protected ArrayList<MessageModel> doInBackground(Void... params) {
                    //load data from local database
                    List<MessageDb> msgDbList = DataBaseHelperManager.getInstance().getMessageDao()
                            .queryBefore(uid, peerUid, null, pageSize, chatAdapter.getEarliestTime());

                    if (msgDbList == null || msgDbList.size() == 0) {
                        return null;
                    }
                    ArrayList<MessageModel> msgList = new ArrayList<MessageModel>();
                    for (MessageDb dbItem : msgDbList) {
                        msgList.add(toMessageModel(dbItem));
                    }
                    return msgList;
                }

                @Override
                protected void onPostExecute(ArrayList<MessageModel> msgList) {
                    // The refresh indicator is stopped even when no older messages were found.
                    msgListView.stopRefresh();
                    msgListView.stopLoadMore();
                    if (msgList != null && msgList.size() > 0) {
                        // 加载历史消息
                        for (int i = msgList.size() - 1; i >= 0; i--) {
                            chatAdapter.addFirst(msgList.get(i));
                        }
                        chatAdapter.notifyDataSetChanged();
                        // Selecting the position equal to the number of rows loaded (20 for a full
                        // page) keeps the view near the rows that were on screen instead of
                        // jumping to the top of the older page.
                        msgListView.setSelection(msgList.size());
                    }
                }
            };
            loadTask.execute(null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // During a call, back closes the floating call window and finishes. Unlike the title back
        // button, it does not start FloatWindowService.
        if (IShowDubbingApplication.getInstance().isTalking()) {
            BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.action.CLOASE_FLOAT_WINDOW");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * These accessors expose the current peer's uid, nickname and avatar as set by the latest
     * readIntentExtras.
     */
    public int getPeerUid() {
        return peerUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
