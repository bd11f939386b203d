/*
 * Renders outgoing chat rows. After the base binding it shows a send-status indicator and routes
 * taps on the failure icon to the chat listener. bindContent plays the message's voice clip
 * through the shared AudioFileManager, with a wave animation that stops when playback completes.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.OnChatClickListener;

public class ChatRightViewHolder extends BaseChatViewHolder {
    ProgressBar sendProgress;
    ImageView sendFailIcon;

    public ChatRightViewHolder(OnChatClickListener listener) {
        super(listener);
    }

    @Override
    public void bind(Object object, int position) {
        bindMessage((ImMessage) object, position);
    }

    @Override
    public int getItemLayoutId() {
        return 2131493996;
    }

    // Shows the progress bar or the failure icon according to the message's send status
    private void openUserProfile(ImMessage message) {
        // Example: status 0 shows the progress bar, 1 hides both views, and 2 shows only the
        // failure icon. Any other value leaves both views as a previous bind left them.
        switch (message.status) {
            case 0:
                sendProgress.setVisibility(View.VISIBLE);
                sendFailIcon.setVisibility(View.GONE);
                break;
            case 1:
                sendProgress.setVisibility(View.GONE);
                sendFailIcon.setVisibility(View.GONE);
                break;
            case 2:
                sendProgress.setVisibility(View.GONE);
                sendFailIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void bindContext(View root) {
        super.bindContext(root);
        sendProgress = root.findViewById(R.id.sendprogress);
        sendFailIcon = root.findViewById(R.id.sendfail_icon);
    }

    @Override
    public void bindMessage(ImMessage message, int positon) {
        super.bindMessage(message, positon);
        // Runs after the base binding, so the status views reflect the message just bound.
        openUserProfile(message);
        // A new listener replaces the old one on every bind. It captures this message, so a
        // recycled row acts on its current message.
        sendFailIcon.setOnClickListener(view -> {
            if (chatListener != null) {
                chatListener.onImageClick(message);
            }
        });
    }

    @Override
    public void bindContent(ImMessage message) {
        // Stops any clip already playing before starting this one, so only one clip plays at a
        // time.
        if (AudioFileManager.getInstance().isPlaying()) {
            AudioFileManager.getInstance().stopPlaying();
        }
        iconView.setImageResource(2131231924);
        // The cast requires the drawable just set to be an AnimationDrawable.
        AnimationDrawable ivAnimalWave = (AnimationDrawable) iconView.getDrawable();
        ivAnimalWave.start();
        String voice = message.audio;
        // The completion callback stops the wave and sets a static image. The third argument is
        // passed as null.
        AudioFileManager.getInstance().startPlaying(voice, mediaPlayer -> {
            ivAnimalWave.stop();
            iconView.setImageResource(2131231927);
        }, null);
    }
}
