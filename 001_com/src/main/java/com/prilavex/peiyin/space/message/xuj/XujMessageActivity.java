/*
 * Shows the user's message conversation as a pull-to-refresh list and sends text and voice
 * messages from an input panel. XujMessagePresenter holds the message list, gives it to
 * XujMessageAdapter, and calls onLoaded when a page arrives; pulling the list down asks for older
 * messages. A new message is added to the list in the sending state before any network call. Text
 * goes straight to NetInterface, while audio is first uploaded to Qiniu with the user's upload
 * token and then sent with the returned key. The result marks the item sent or failed, found by
 * its send time, and voice bubbles play through the shared AudioFileManager, with the playing
 * button tracked in playingView.
 */
package com.prilavex.peiyin.space.message.xuj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.welvonor.publicutils.FilePathUtils;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SpanFactory;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.message.data.SystemMessage;
import com.prilavex.peiyin.space.message.xuj.panel.XqjInputPanelHelper;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;

public class XujMessageActivity extends BaseActivity implements View.OnClickListener, XujMessageAdapter.OnBtnClickListener, XujMessagePresenter.Callback {

    private XujMessagePresenter presenter;
    private XujMessageAdapter adapter;

    private LinearLayout bottomLayout;

    private XqjInputPanelHelper inputPanelHelper;

    /**
     * Passed as the target argument of every NetInterface.sendMessage call made here; nothing in
     * this class changes it from 0.
     */
    private int sendTarget = 0;
    /**
     * The bubble button currently marked "isPlaying" in its content description, or null;
     * onAudioClick uses it to stop the previous bubble before starting a new one.
     */
    private View playingView;
    private RTPullListView listView = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, XujMessageActivity.class);
    }

    /**
     * Runs when playback ends on its own. It puts the view AudioFileManager remembers back on the
     * still f3 frame and clears the playing marker, so the next tap on that bubble starts playback
     * instead of stopping it.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            CLog.logVerbose(logTag, "onCompletionListener onCompletion");
            AudioFileManager audioFileManager = AudioFileManager.getInstance();
            if (audioFileManager != null) {
                audioFileManager.stopPlaying();
                if (audioFileManager.getView() != null){
                    if (audioFileManager.getView().getId() == R.id.bubbles_right_play){
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.chat_to_voice_playing_f3);
                    }else if (audioFileManager.getView().getId() == R.id.bubbles_left_play){
                        ((ImageButton) audioFileManager.getView()).setBackgroundResource(R.drawable.chat_from_voice_playing_f3);
                    }
                }
            }
            if (playingView != null) {
                playingView.setContentDescription("");
                playingView = null;
            }
        }
    };

    private void stopAudioPlayback() {
        AudioFileManager audioFileManager = AudioFileManager.getInstance();
        audioFileManager.stopPlaying();
    }

    /**
     * Needs presenter to exist already, because the adapter is built on presenter.getMessages(); a
     * pull-down refresh loads older messages rather than reloading.
     */
    private void init() {
        titleView.setText(R.string.user_message);

        listView = ((RTPullListView) findViewById(R.id.lv_content));
        adapter = new XujMessageAdapter(this, this, presenter.getMessages());
        listView.setAdapter(adapter);
        listView.setonRefreshListener(new RTPullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMore();
            }
        });
        bottomLayout = ((LinearLayout) findViewById(R.id.rl_bottomview));
        findViewById(R.id.tv_help).setOnClickListener(this);

        inputPanelHelper = new XqjInputPanelHelper(this, sendTextListener, null);
        inputPanelHelper.setSendAudioListener(sendAudioListener);
    }

    private AudioRecorderView.ISendAudioBtnClickListener sendAudioListener = new AudioRecorderView.ISendAudioBtnClickListener() {
        @Override
        public void onSendAudio(String fileName, int recordTime) {
            SystemMessage audioMessage = createAudioMessage(fileName, recordTime);
            sendChatMessage(audioMessage);
        }
    };


    /**
     * Builds a local message in the sending state from the current user's profile; timelen carries
     * the text length, so "hello" gives "5".
     */
    private SystemMessage createTextMessage(String content) {
        SystemMessage textMessage = new SystemMessage();
        textMessage.create_time = System.currentTimeMillis();
        // message type 0: text
        textMessage.msg_type = 0;
        // send state 1: sending
        textMessage.sendState = 1;
        textMessage.from_uid = getCurrentUser().uid;
        textMessage.avatar = getCurrentUser().avatar;
        textMessage.nickname = getCurrentUser().nickname;
        textMessage.content = content;
        // For text, timelen is the character count, not a duration.
        textMessage.timelen = String.valueOf(content.length());
        return textMessage;
    }

    /**
     * content holds the local recording path until the upload succeeds, when sendUpload replaces
     * it with the server key; timelen is the recorded time as a string.
     */
    private SystemMessage createAudioMessage(String filePath, int recordTime) {
        SystemMessage audioMessage = new SystemMessage();
        audioMessage.create_time = System.currentTimeMillis();
        // message type 2: audio
        audioMessage.msg_type = 2;
        audioMessage.sendState = 1;
        audioMessage.from_uid = getCurrentUser().uid;
        audioMessage.avatar = getCurrentUser().avatar;
        audioMessage.nickname = getCurrentUser().nickname;
        audioMessage.content = filePath;
        audioMessage.timelen = String.valueOf(recordTime);
        return audioMessage;
    }

    private XqjInputPanelHelper.ISendBtnClickListener sendTextListener = new XqjInputPanelHelper.ISendBtnClickListener() {
        @Override
        public void onSendText(String text) {
            SystemMessage newMessage = createTextMessage(text);
            sendChatMessage(newMessage);
        }
    };

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Guests only get the click tracked; no action runs for them.
        if (FZLoginManager.getInstance().isGuest()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_help:
                // Fetches the H5 URL set, shows a wait dialog meanwhile, and opens the FAQ page
                // only when a bean comes back.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onStart() {
                        showWaitDialog();
                    }

                    @Override
                    public void onResult(FZHtml5UrlBean fzHtml5UrlBean, String msg) {
                        dismissWaitDialog();
                        if (fzHtml5UrlBean != null){
                            FZWebViewActivity.intentForUrl(XujMessageActivity.this, fzHtml5UrlBean.faq_url).start();
                        }

                    }
                });
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the presenter must exist and be subscribed before init reads its list,
        // and loadFirstPage runs last so onLoaded finds the adapter and list view already set up.
        setContentView(R.layout.activity_xqj_message);
        presenter = new XujMessagePresenter(this);
        presenter.subscribe();
        init();
        presenter.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first Back press shows the bottom panel again if it is hidden and consumes the
            // key; otherwise the activity finishes.
            if (bottomLayout != null && bottomLayout.getVisibility() != View.VISIBLE) {
                bottomLayout.setVisibility(View.VISIBLE);
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so the jump to the last row happens after the list has been laid out.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(adapter.getCount());
            }
        });
    }

    @Override
    public void onStop() {
        // Stops any voice playback before the activity leaves the screen.
        AudioFileManager.getInstance().stopPlaying();
        super.onStop();
    }

    @Override
    public void onResendClick(View view, SystemMessage message) {
        // Text messages carry their text, so they are sent again directly; audio goes through
        // resendMessage, which uploads the file first if it has not been uploaded yet.
        switch (message.msg_type) {
            case 0:
                sendMessageAsync(message);
                break;
            case 2:
                resendMessage(message);
                break;
        }
    }

    @Override
    public void onUserLogoClick(View view, SystemMessage message) {
        if (message != null) {
            // Opens the current user's home page; the message only has to be non-null, its own
            // fields are not used.
            SpaceActivity.startPersonHome(this, getCurrentUser().uid, getCurrentUser().nickname);
        }
    }

    @Override
    public void onLoaded(boolean insertAtFirst) {
        adapter.notifyDataSetChanged();
        if (insertAtFirst) {
            listView.setSelection(adapter.getCount());
        } else {
            int position=-1;
            if(!FZListUtils.isEmpty(presenter.getMessages())){
                SystemMessage message=presenter.getMessages().get(0);
                                try{
                    position=presenter.getMessages().indexOf(message)+2;
                }catch (Exception e){
                    position=-1;
                }

                if ((position!=-1)&&(message!=null)&& (listView!=null)) {
                    listView.setAdapter(adapter);
                    listView.clearFocus();
                    listView.setSelection(position);
                }
            }

            listView.resetHeader();
        }
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onAudioClick(View view, SystemMessage comment) {
        CLog.logVerbose(logTag, "onReppleBtnClick comment.getContent:" + comment.content);
        // The content description doubles as the play state: "isPlaying" means this bubble is the
        // one playing.
        String desc = view.getContentDescription().toString();

        // A second tap on the playing bubble stops it and clears the marker.
        if (desc != null && !desc.isEmpty() && desc.equals("isPlaying")) {
            resetPlayButton(view);
            view.setContentDescription("");
            playingView = null;
        } else {
            // A different bubble was playing, so it is reset and stopped before the new one
            // starts.
            if (playingView != null) {
                resetPlayButton(playingView);
                playingView.setContentDescription("");
            }

            // The view is marked playing only if playback really started.
            if (this.startAudio(comment, view) == true) {
                view.setContentDescription("isPlaying");
                playingView = view;
            }
        }

    }

    /**
     * isUpload false means content is still a local path: sendFile starts the upload, and a false
     * return means no upload began (no user or token), so the item is marked failed at once.
     */
    private void resendMessage(SystemMessage message) {

        if (message.isUpload == false) {
            if (sendFile(message) == false) {
                // send state 2: failed
                updateSendState(message, 2);
            }
        } else {
            // Already uploaded: content is the server key, so only the message request is sent
            // again.
            sendUpload(message.content, message);
        }

    }

    /**
     * Swaps the local path for the uploaded key and sets isUpload, so a later resend skips the
     * upload and sends the key.
     */
    private void sendUpload(final String key, final SystemMessage message) {

        message.content = key;
        message.isUpload = true;
        sendMessageAsync(message);

    }

    /**
     * Items are matched by getSendTime, not identity, so the list item is updated even if a
     * different object is passed. Every item with an equal send time gets the new state, and the
     * adapter is refreshed for each match.
     */
    private void updateSendState(SystemMessage message, int sendState) {
        for (SystemMessage item : presenter.getMessages()) {
            if (item.getSendTime() == message.getSendTime()) {
                item.sendState = sendState;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The request runs on a background thread and the result is handled on the UI thread. A null
     * result or any status other than 1 marks the item failed (2), so it can be retried from
     * onResendClick.
     */
    private void sendMessageAsync(final SystemMessage message) {
        AsyncTask task = new AsyncTask<Void, Void, Result>() {
            @Override
            public Result doInBackground(Void... params) {
                return NetInterface.getInstance().sendMessage(message.msg_type, message.content, message.timelen, sendTarget);
            }

            @Override
            public void onPostExecute(Result result) {
                handleResult(result);
            }

            void handleResult(Result result) {
                // status 1: success; send state 0: sent, 2: failed
                if (result != null && result.status == 1) {
                    updateSendState(message, 0);
                } else {
                    updateSendState(message, 2);
                }
            }
        };
        task.execute();
    }

    /**
     * Content with a sensitive word is not added or sent; the panel gets the text back with those
     * words coloured so the user can edit it. For audio the checked content is the file path.
     */
    private void sendChatMessage(SystemMessage message) {
        if (message == null) {
            return;
        }
        if (SensitiveWordFilter.getInstance().containsSensitiveWord(message.content)) {
            FZToast.show(activity, R.string.word_sensive);
            inputPanelHelper.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(message.content, new SpanFactory() {
                @Override
                public Object createSpan() {
                    return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_primary));
                }
            }));
            return;
        }
        // The item is shown in the sending state before the network call, and the list scrolls to
        // its last index, e.g. position 9 when the list holds 10 messages.
        presenter.addMessage(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(presenter.getMessages().size() - 1);
        listView.resetHeader();

        switch (message.msg_type) {
            case 0:
                sendMessageAsync(message);
                break;
            case 2:
                // New audio has isUpload false, so this starts the upload.
                resendMessage(message);
                break;
        }
    }

    /**
     * Returns true as soon as the upload is started, not when it finishes. Success then sends the
     * message with the returned key, and failure marks it failed through the callback.
     */
    private boolean sendFile(SystemMessage message) {
        if (message == null) {
            CLog.logVerbose(logTag, "sendFile filePath == null");
            return false;
        }
        // Without a logged-in user or an upload token no upload is tried and the caller marks the
        // message failed.
        if (getCurrentUser() == null || getCurrentUser().upload_msgtoken == null) {

            CLog.logVerbose(logTag, "sendFile user == null");
            return false;
        }
        Authorizer authorizer = new Authorizer();
        authorizer.setUploadToken(getCurrentUser().upload_msgtoken);

        // The upload key is the file-name part of the local path as given by FilePathUtils.
        String key = FilePathUtils.getFileName(message.content);
        CLog.logVerbose(logTag, "sendFile key:" + key);

        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();
        // One custom "x:" parameter is attached to the upload.
        extra.params.put("x:a", "测试中文信息");

        IO.putFile(this, authorizer, key, new Uri.Builder().path(message.content).build(), extra, new CallBack() {
            @Override
            public void onProcess(long current, long total) {
            }

            @Override
            public void onSuccess(UploadCallRet ret) {
                sendUpload(ret.getKey(), message);
            }

            @Override
            public void onFailure(CallRet ret) {
                markSendFailed(message);
            }
        });
        return true;
    }

    private void markSendFailed(SystemMessage message) {
        updateSendState(message, 2);
    }

    /**
     * Only after playback has started is the button switched to the animated drawable and the
     * animation started; the cast assumes the background set for these ids is an
     * AnimationDrawable.
     */
    private boolean startAudio(SystemMessage comment, View view) {
        boolean success = this.playAudio(comment, view);
        if (success == true) {
            if (view != null) {
                if (view.getId() == R.id.bubbles_right_play) {
                    ((ImageButton) view).setBackgroundResource(R.drawable.chat_to_voice_playing);
                } else if (view.getId() == R.id.bubbles_left_play) {
                    ((ImageButton) view).setBackgroundResource(R.drawable.chat_from_voice_playing);
                }
                AnimationDrawable animation = (AnimationDrawable) ((ImageButton) view).getBackground();
                animation.start();
            }
        }

        return success;
    }

    /**
     * Returns the button to the still f3 frame and stops whatever AudioFileManager is playing, not
     * only this bubble's audio.
     */
    private void resetPlayButton(View view) {
        if (view != null) {
            if (view.getId() == R.id.bubbles_right_play) {
                ((ImageButton) view).setBackgroundResource(R.drawable.chat_to_voice_playing_f3);
            } else if (view.getId() == R.id.bubbles_left_play) {
                ((ImageButton) view).setBackgroundResource(R.drawable.chat_from_voice_playing_f3);
            }
        }

        stopAudioPlayback();
    }

    /**
     * A copy in the local chat folder is used first; otherwise the user's msglog_url is prefixed
     * to content. For content "abc.amr", chatDir/abc.amr is used if it exists, else msglog_url +
     * "abc.amr".
     */
    private String getAudioFilePath(SystemMessage comment) {
        String filePath = OtherUtils.getChatDir() + File.separator
                + comment.content;
        if (FilePathUtils.fileExists(filePath)) {
            CLog.logVerbose(logTag, "getAudioFilePath filePath:" + filePath);
            return filePath;
        }

        String audioFilePath = getCurrentUser().msglog_url + comment.content;

        CLog.logVerbose(logTag, "getAudioFilePath audioFilePath:"
                + audioFilePath);

        return audioFilePath;
    }

    /**
     * The view and completionListener are given to AudioFileManager so the completion callback can
     * reset the same button when playback ends.
     */
    private boolean playAudio(SystemMessage comment, View view) {
        String audioFilePath = this.getAudioFilePath(comment);
        if (audioFilePath == null || audioFilePath.isEmpty()) {
            CLog.logVerbose(logTag, "startPlayAudio audioFilePath == null");
            return false;
        }

        boolean success = AudioFileManager.getInstance().startPlaying(audioFilePath, completionListener, view);
        // Returns false if AudioFileManager could not start playback, so onAudioClick leaves the
        // view unmarked.
        if (!success) {
            CLog.logVerbose(logTag, "startPlayAudio startPlayAudioFile fail");
            return false;
        }

        return true;
    }

}
