/*
 * Screen that lists the user's group conversations so that one can be chosen as the target of a
 * share. A caller builds the launch intent with one of the two newIntent overloads, which carries
 * either a DubbingArt or a FZGroupShareInfo extra. onCreate reads both extras, sets up the list
 * and starts GetGroupListTask with this activity as its OnLoadFinishListener. onLoadFinished
 * dismisses the wait dialog and fills the adapter. A row tap opens the group chat with the chosen
 * payload and closes this screen. Every method first lets a PatchProxy patch take the call.
 */
package com.prilavex.peiyin.group.shareToGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.GetGroupListTask;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.ChatGroupWrapper1;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.im.view.imgroup.MyGroupAdapter;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZResourceUtils;

public class GroupListShareActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnLoadFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyGroupAdapter adapter;
    private ListView listView;
    /**
     * Set from the launch intent in onCreate; when non-null it takes precedence over shareInfo in
     * onItemClick.
     */
    private DubbingArt dubbingArt;
    /**
     * Read from the intent extras bundle; it is used only when dubbingArt is null.
     */
    private FZGroupShareInfo shareInfo;

    /**
     * The listener is set before the task starts so that rows are clickable as soon as
     * onLoadFinished adds them.
     */
    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(2131823910);
        listView = (ListView) findViewById(2131299225);
        adapter = new MyGroupAdapter(this);
        adapter.setShowTime(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The activity is passed twice, once as the context and once as the listener whose
        // onLoadFinished receives the group list.
        GetGroupListTask listTask = new GetGroupListTask(this, this);
        listTask.execute();
    }

    /**
     * The layout must be set before initDataHolders, because that method looks up the title and
     * list views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24502, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493968);
        Intent intent = getIntent();
        if (intent != null) {
            // Extra keys "DubbingArt" and "shareInfo" match the ones written by the two newIntent
            // overloads.
            dubbingArt = (DubbingArt) getIntent().getSerializableExtra("DubbingArt");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                shareInfo = (FZGroupShareInfo) bundle.getSerializable("shareInfo");
            }
        }
        initDataHolders();
        // The wait dialog stays up until onLoadFinished dismisses it on both the success and the
        // failure path.
        showWaitDialog();
    }

    /**
     * Both the patched path and the normal path report the tap to the analytics helper before
     * returning.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24504, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        GroupImConversation groupImConversation = adapter.getItem(position);

        // CLEAR_TOP is added so that an instance of the chat screen already in the task is reused
        // instead of stacked. If neither payload was supplied, no chat screen is started, but the
        // list still closes below.
        if (dubbingArt != null) {
            startActivity(GroupChatWrapperActivity.createArtGroupIntent(this, dubbingArt, groupImConversation).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (shareInfo != null) {
            startActivity(GroupChatWrapperActivity.createShareIntent(this, shareInfo, groupImConversation).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // The service is looked up by router path on each tap; a null result skips the loadMore
        // call.
        MiniVideoService service = (MiniVideoService) Router.getInstance().navigateByPath("/serviceMiniVideo/minivideo");
        if (service != null) {
            service.loadMore();
        }
        finish();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Overload for sharing a dubbing artwork; it pairs with the "DubbingArt" read in onCreate.
     */
    public static Intent newIntent(Context context, DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingArt}, null, changeQuickRedirect, true, 24500, new Class[]{Context.class, DubbingArt.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, GroupListShareActivity.class);
        intent.putExtra("DubbingArt", dubbingArt);
        return intent;
    }

    /**
     * Overload for sharing generic share info, stored under "shareInfo" and read back from the
     * extras bundle.
     */
    public static Intent newIntent(Context context, FZGroupShareInfo shareInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, shareInfo}, null, changeQuickRedirect, true, 24501, new Class[]{Context.class, FZGroupShareInfo.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, GroupListShareActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        return intent;
    }

    /**
     * Called by GetGroupListTask. Any data that is not a ChatGroupWrapper1, including null, shows
     * the load-failure toast and leaves the list empty.
     */
    @Override
    public void onLoadFinished(String cmd, Object data) {
        if (PatchProxy.proxy(new Object[]{cmd, data}, this, changeQuickRedirect, false, 24505, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissWaitDialog();
        // On success the wrapper's lists are appended to the adapter, so a second callback would
        // add the groups again.
        if (data != null && data instanceof ChatGroupWrapper1) {
            ChatGroupWrapper1 wrapper = (ChatGroupWrapper1) data;
            if (wrapper != null) {
                adapter.addAll(wrapper.lists);
            } else {
                FZToast.show(this, FZResourceUtils.getString(2131824139));
            }
        } else {
            FZToast.show(this, FZResourceUtils.getString(2131824139));
        }
    }
}
