/*
 * Reads the conversation from the intent and builds a GroupWorkAdapter with its show flag set. It
 * then hands the adapter to a pull-to-refresh helper whose loader fetches each page of past tasks
 * from the network. The helper's view is added to the content view, and only after that is the
 * first load started.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.wrapper.GroupTask;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.group.wrapper.GroupWorkAdapter;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.ArrayList;
import java.util.List;

/**
 * The group's past tasks, page by page. They are listed in show mode: a dub click opens the
 * course instead of recording for the task.
 */
public class GroupHistoryTaskActivity extends BaseActivity {
    /**
     * Task type of past tasks in the task request (the current tasks of GroupWorkFragment are type 0).
     */
    private static final int TYPE_HISTORY = 1;
    private GroupImConversation conversation;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, GroupImConversation conversation) {
        Intent intent = new Intent(context, GroupHistoryTaskActivity.class);
        intent.putExtra("GroupImConversation", conversation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity_historytask);
        // Requires an intent built by createIntent; without the extra, the conversation is null
        // and the next line throws.
        conversation = (GroupImConversation) getIntent().getSerializableExtra("GroupImConversation");
        final GroupWorkAdapter adapter = new GroupWorkAdapter(this, conversation.getId(), conversation, true);
        PullToRefreshListViewLayoutHelper2<GroupWork> listHelper = new PullToRefreshListViewLayoutHelper2<GroupWork>(this, adapter,
                new PullToRefreshListViewLayoutHelper2.IHepler<GroupWork>() {
                    @Override
                    public List<GroupWork> loadPage(int pageIndex, int cursor, int pageSize) throws Exception {
                        // Pages by offset; for example, pageIndex 2 with pageSize 20 asks from
                        // item 40.
                        GroupTask task = NetInterface.getInstance().getGroupTask(conversation.getId(), TYPE_HISTORY, pageIndex * pageSize, pageSize);
                        List<GroupWork> works = new ArrayList<GroupWork>();
                        // A null task or task list gives an empty page instead of an error.
                        if (task != null && task.task_list != null) {
                            // As in GroupWorkFragment, only tasks with courses are listed.
                            for (GroupWork work : task.task_list) {
                                // Because of this filter, a page can hold fewer than pageSize
                                // works.
                                if (work.course_list != null && work.course_list.size() > 0) {
                                    works.add(work);
                                }
                            }
                        }
                        return works;
                    }

                    @Override
                    public int getCursor(GroupWork entry) {
                        // Always 0, because paging goes by pageIndex and not by cursor.
                        return 0;
                    }
                });
        // The empty-data text is set on the helper before the first load.
        listHelper.showError(getResources().getString(R.string.there_no_data), 0);
        ((ViewGroup) contentView).addView(listHelper.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called after the helper's root view is attached.
        listHelper.loadIfNeeded();
    }
}
