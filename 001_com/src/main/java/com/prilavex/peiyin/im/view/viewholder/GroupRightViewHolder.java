/*
 * Extends the outgoing chat row for group chats. An embedded GroupViewHolder view, built with
 * false and added to the container in bindContext, is shown only for type 4. For GroupMsg
 * instances of that type, bindMessage binds it after the base row binding.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.OnChatClickListener;
import com.prilavex.peiyin.im.view.OnGroupChatListener;

public class GroupRightViewHolder extends ChatRightViewHolder {

    private GroupViewHolder groupViewHolder;

    public GroupRightViewHolder(OnChatClickListener listener) {
        super(listener);
    }

    @Override
    public void bind(Object object, int position) {
        bindMessage((ImMessage) object, position);
    }

    @Override
    public void bindContext(View root) {
        super.bindContext(root);
        // Built once in bindContext and added to containerLayout, so every later bind of this row
        // reuses the same view.
        groupViewHolder = new GroupViewHolder(context, false);
        containerLayout.addView(groupViewHolder.getRootView());
    }

    @Override
    public void updateVisibility(int type) {
        super.updateVisibility(type);
        // Visible only for type 4; every other type hides the group view.
        groupViewHolder.getRootView().setVisibility(type == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindMessage(ImMessage message, int position) {
        // Runs the base binding first, which includes the send status, before binding the group
        // view.
        super.bindMessage(message, position);
        // Other message classes and types skip the group view here. A non-null chatListener must
        // implement OnGroupChatListener for the cast to succeed.
        if (message instanceof GroupMsg) {
            int type = message.msgContent.type;
            switch (type) {
                case 4:
                    updateVisibility(type);
                    groupViewHolder.bind((GroupMsg) message, this, (OnGroupChatListener) chatListener);
                    break;
            }
        }
    }
}
