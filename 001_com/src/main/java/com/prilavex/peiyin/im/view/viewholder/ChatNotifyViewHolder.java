/*
 * Shows a notice line in the chat list by putting the message's content text into a single
 * TextView that bindContext looks up.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.im.ImMessage;

public class ChatNotifyViewHolder extends BaseViewHolder {
    private TextView contentView;

    @Override
    public void bind(Object object, int position) {
        bindMessage((ImMessage) object, position);
    }

    @Override
    public int getItemLayoutId() {
        return 2131494982;
    }

    @Override
    public void bindContext(View root) {
        super.bindContext(root);
        contentView = root.findViewById(R.id.content);
    }

    /**
     * Uses only msgContent.content; position is ignored. contentView must already be set by
     * bindContext.
     */
    public void bindMessage(ImMessage imMessage, int position) {
        contentView.setText(imMessage.msgContent.content);
    }

}
