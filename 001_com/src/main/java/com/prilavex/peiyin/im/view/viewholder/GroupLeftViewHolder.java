/*
 * Extends the incoming chat row for group chats. bindContext adds an embedded GroupViewHolder view
 * to the container. updateVisibility shows that view only for type 4. bindMessage binds a GroupMsg
 * of type 4 into it. isGroupMode is fixed at construction and controls whether the row allows
 * recall.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.view.View;

import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.OnChatClickListener;
import com.prilavex.peiyin.im.view.OnGroupChatListener;

public class GroupLeftViewHolder extends ChatLeftViewHolder {
    private boolean isGroupMode;

    private GroupViewHolder groupViewHolder;

    public GroupLeftViewHolder(OnChatClickListener listener, boolean isGroupMode) {
        super(listener);
        this.isGroupMode = isGroupMode;
    }

    @Override
    public void bind(Object object, int position) {
        bindMessage((ImMessage) object, position);
    }

    @Override
    public boolean canRecall() {
        // Recall is allowed only when the holder was built in group mode.
        return this.isGroupMode;
    }

    @Override
    public void bindContext(View root) {
        super.bindContext(root);
        // The group view is built once per row and added to containerLayout, so later binds reuse
        // it.
        groupViewHolder = new GroupViewHolder(context, true);
        containerLayout.addView(groupViewHolder.getRootView());
    }

    @Override
    public void updateVisibility(int type) {
        super.updateVisibility(type);
        // Only type 4 shows the group view; every other type hides it.
        groupViewHolder.getRootView().setVisibility(type == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindMessage(ImMessage message, int position) {
        super.bindMessage(message, position);
        // Only a GroupMsg of type 4 reaches the group view here. A non-null chatListener must also
        // implement OnGroupChatListener, or the cast throws ClassCastException.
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
