/*
 * Renders incoming chat rows. It adds the sender's remark name, a level badge, and the unread dot
 * and wave animation for voice messages on top of the base chat binding. Taps on a voice message
 * go through toggleAudio. That method stops the shared AudioFileManager player when this message
 * is the one playing, and otherwise hands playback to the chat listener.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.OnChatClickListener;

import refactor.service.db.dao.FZRemarkDao;

public class ChatLeftViewHolder extends BaseChatViewHolder {
    /**
     * These views are looked up in bindContext, so bindContext must run on the row view before any
     * bind call, or they stay null.
     */
    ImageView unreadView;
    TextView nameView;
    TextView levelView;

    public ChatLeftViewHolder(OnChatClickListener listener) {
        super(listener);
    }

    @Override
    public void bind(Object object, int position) {
        bindMessage((ImMessage) object, position);
    }

    @Override
    public int getItemLayoutId() {
        return 2131493995;
    }

    @Override
    public void toggleAudio(ImMessage message) {
        // The shared player's playPath identifies the clip now playing. A match means this message
        // is playing, so the tap stops it instead of restarting it.
        if (message.audio.equals(AudioFileManager.getInstance().playPath)) {
            AudioFileManager.getInstance().stopPlaying();
        } else {
            // Clears the unread dot as soon as playback is requested for an unplayed message.
            unreadView.setVisibility(View.GONE);
            if (chatListener != null) {
                chatListener.onPlayClick(message);
            }
        }
    }

    @Override
    public void bindVoice(final ImMessage message) {
        super.bindVoice(message);

        // The dot follows isListened. An unheard message shows it; a heard one hides it.
        unreadView.setVisibility(message.isListened ? View.GONE : View.VISIBLE);

        iconView.setImageResource(2131230943);
        // The cast requires the drawable just set to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        AnimationDrawable ivAnimalWave = (AnimationDrawable) iconView.getDrawable();

        if (message.isPlaying) {
            ivAnimalWave.start();
        } else {
            ivAnimalWave.stop();
            // When not playing, the stopped animation is swapped for a static image, so the row
            // does not rest on an animation frame.
            iconView.setImageResource(2131232663);
        }
    }

    @Override
    public void bindContent(ImMessage imMessage) {

    }

    @Override
    public void bindContext(View root) {
        super.bindContext(root);
        levelView = root.findViewById(R.id.level_name);
        nameView = root.findViewById(R.id.group_tv_username);
        unreadView = root.findViewById(R.id.readIcon);
    }

    @Override
    public void bindMessage(ImMessage imMessage, int position) {
        // Hides the dot before the base binding so a recycled row never keeps the previous
        // message's dot. In this class, only bindVoice shows it again.
        unreadView.setVisibility(View.GONE);
        super.bindMessage(imMessage, position);
        // Looks up a remark name by sender id, passing the sender's own name alongside it.
        nameView.setText(FZRemarkDao.getInstance().getRemarkName(imMessage.msgContent.senderUserId, imMessage.msgContent.senderUserName));
        // TextUtils.isEmpty covers both null and "", so a missing level name hides the badge.
        if (TextUtils.isEmpty(imMessage.msgContent.levelName)) {
            levelView.setVisibility(View.GONE);
        } else {
            // Level 1 gets one badge background; every other level value gets the other.
            if (imMessage.msgContent.level == 1) {
                levelView.setBackgroundResource(2131231175);
            } else {
                levelView.setBackgroundResource(2131231174);
            }
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(imMessage.msgContent.levelName);
        }
    }

}
