/*
 * Lists the groups the user has joined in a ListView built in code. The list is filled by a
 * GetGroupListTask that reports back through onLoadFinished. The loaded list goes to the adapter
 * and, when one is set, to the ConversationsListener. Tapping a row opens that group's chat.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.group.GetGroupListTask;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;

import java.util.List;

/**
 * The groups the user has joined; a tap opens the group chat. The loaded list is handed to the
 * ConversationsListener.
 */
public class MyGroupFragment extends BaseFragment implements OnLoadFinishListener, AdapterView.OnItemClickListener {

    public interface ConversationsListener {
        void setConversations(List<GroupImConversation> conversations);
    }

    private ConversationsListener conversationsListener;
    private MyGroupAdapter adapter;

    /**
     * A listener set after the load has finished does not receive the list that was already
     * loaded.
     */
    public void setConversationsListener(ConversationsListener listener) {
        this.conversationsListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new MyGroupAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The load starts each time the view is created, so recreating the view fetches the list
        // again.
        new GetGroupListTask(getContext(), this).execute();
        return listView;
    }

    @Override
    public void onLoadFinished(String cmd, Object data) {
        // Anything other than a ChatGroupWrapper1 with a non-null list is ignored, and the
        // adapter's current items stay as they are.
        if (data instanceof ChatGroupWrapper1 && ((ChatGroupWrapper1) data).lists != null) {
            List<GroupImConversation> conversations = ((ChatGroupWrapper1) data).lists;
            adapter.setItems(conversations);
            if (conversationsListener != null) {
                conversationsListener.setConversations(conversations);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView has no header rows, so the click position indexes the adapter directly.
        startActivity(GroupChatWrapperActivity.createIntent(getContext(), adapter.getItem(position)));
    }
}
