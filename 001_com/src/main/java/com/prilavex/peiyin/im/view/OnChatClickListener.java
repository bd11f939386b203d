/*
 * Callbacks that a chat view calls for taps and menu actions on messages. Almost every method
 * receives the ImMessage involved, so the implementer acts on that message directly.
 */
package com.prilavex.peiyin.im.view;

import com.prilavex.peiyin.im.ImMessage;

public interface OnChatClickListener {

    void onAvatarClick(ImMessage message);

    void onUserClick(ImMessage message);

    void onImageClick(ImMessage message);

    void onAudioClick(ImMessage message);

    void onPlayClick(ImMessage message);

    void onCourseClick(ImMessage message);

    void onWorkClick(ImMessage message);

    void onShareClick(ImMessage message);

    /**
     * Link taps pass only the url and title, not the message, so this handler cannot tell which
     * message held the link.
     */
    void onLinkClick(String url, String title);

    void onContentLongClick(ImMessage message);

    void onPreviewClick(ImMessage message);

    void onRetryClick(ImMessage message);

    void onCopyClick(ImMessage message);

    void onForwardClick(ImMessage message);

    void onForwardTitleClick(ImMessage message);

    void onDeleteClick(ImMessage message);

    void onRecallClick(ImMessage message);

    void onReplyClick(ImMessage message);

    void onResendClick(ImMessage message);

    void onSelectClick(ImMessage message);

    void onStatusClick(ImMessage message);

    void onMoreClick(ImMessage message);

    void onTextClick(ImMessage message);

}
