/*
 * Shows the user's group conversations in a list, plus a pending-matters row with a count badge.
 * It keeps the list current by asking the presenter to subscribe whenever the screen resumes or a
 * group-message broadcast arrives. The presenter owns the conversations: the adapter is built from
 * its getConversations() result, and the presenter calls refreshList to redraw. Red-point counts
 * from the shared red-point manager decide whether the matters row and its badge show, and opening
 * a conversation subtracts its unread count from the "group_msg" total. Views exist only between
 * onCreateView and onDestroyView, while the broadcast receiver lives from onCreate to onDestroy.
 */
package refactor.business.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.group.UnprogressMatterActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZRedPointManager;
import refactor.business.main.contract.FZGroupMsgContract;
import refactor.business.main.view.viewholder.FZGroupMsgVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGroupMsgFragment extends FZBaseFragment<FZGroupMsgContract.Presenter> implements FZGroupMsgContract.View {
    /**
     * Patch hook: each method first passes its arguments to PatchProxy.proxy and returns early
     * when the proxy reports the call as handled. Each anonymous inner class keeps its own copy of
     * this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in onCreateView, so the click handlers that use it work only once the view has been
     * created.
     */
    private FZRedPointManager redPointManager;
    /**
     * Kept so that onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind on it in onDestroyView clears
     * the three view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_group_message)
    RecyclerView rvGroupMsg;
    @BindView(R.id.layout_matter)
    LinearLayout mLayoutMatter;
    @BindView(R.id.tv_group_message_num)
    TextView mTvMatterCount;

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on onCreateView having set the adapter; after onDestroyView rvGroupMsg is null,
        // so this call only works while the view exists.
        rvGroupMsg.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39130, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The receiver is registered on the application context, not the fragment. It is
        // registered once per fragment instance and removed in onDestroy.
        broadcastReceiver = BroadCastReceiverUtil.registerReceiver(IShowDubbingApplication.getInstance(), new String[]{"com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW"}, new BroadCastReceiverUtil.OnReceiveListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceiveBroadCast(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 39136, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every group-message broadcast repeats the presenter's subscribe, the same call
                // onResume makes, even while the fragment's view is not on screen.
                FZGroupMsgFragment.this.mPresenter.subscribe();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39131, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View view = inflater.inflate(R.layout.group_msg_fragment, container, false);
        // Binding has to come before anything below touches rvGroupMsg, mLayoutMatter or
        // mTvMatterCount, because they are null until then.
        this.unbinder = ButterKnife.bind(this, view);
        this.redPointManager = FZRedPointManager.getInstance();
        // Built from the getConversations() result at this moment; refreshList only calls
        // notifyDataSetChanged and never hands the adapter new data.
        CommonRecyclerAdapter<IConversation> commonRecyclerAdapter = new CommonRecyclerAdapter<IConversation>(this.mPresenter.getConversations()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39137, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // Every row uses the same holder type, whatever its position.
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new FZGroupMsgVH();
            }
        };
        commonRecyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 39138, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Fetches the conversation by position from getConversations() again, rather than
                // reading it from the adapter.
                IConversation conversation = FZGroupMsgFragment.this.mPresenter.getConversations().get(position);
                FZSensorsTrack.trackEventWithPairs("check_news", "news_type", "小组消息");
                // Every conversation in the list must be a GroupImConversation; any other type
                // makes this cast throw ClassCastException.
                GroupImConversation groupImConversation = (GroupImConversation) conversation;
                // Lowers the shared "group_msg" red-point count by this conversation's unread
                // count before the chat opens. For example, a total of 7 with 3 unread here leaves
                // 4.
                FZGroupMsgFragment.this.redPointManager.addCount("group_msg", -conversation.getUnReadCount());
                // Starting an activity from a fragment that is not attached throws, so the chat
                // opens only while the fragment is attached; the count above is lowered either
                // way.
                if (FZGroupMsgFragment.this.isAdded()) {
                    FZGroupMsgFragment fragment = FZGroupMsgFragment.this;
                    fragment.startActivity(GroupChatWrapperActivity.createIntent(fragment.mActivity, groupImConversation));
                }
                // Any exception from this second tracking call is dropped, so the click still
                // finishes normally.
                try {
                    FZSensorsTrack.trackEventWithPairs("GroupMessage", "Enter_GroupTalking");
                } catch (Exception ignored) {
                }
            }
        });
        this.rvGroupMsg.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.rvGroupMsg.setAdapter(commonRecyclerAdapter);
        // Both counts are read once, each time the view is created.
        int notifyCount = this.redPointManager.getCount("matter_notify");
        int pendingCount = this.redPointManager.getCount("matter_do");
        // The row depends on "matter_do" while the badge inside it depends on "matter_notify".
        // With matter_do 2 and matter_notify 0, the row shows with no badge.
        this.mLayoutMatter.setVisibility(pendingCount > 0 ? View.VISIBLE : View.GONE);
        this.mTvMatterCount.setVisibility(notifyCount <= 0 ? View.GONE : View.VISIBLE);
        // The text is set even when the badge is hidden, for example to "0".
        this.mTvMatterCount.setText(String.valueOf(notifyCount));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind on the same binding throws
        // IllegalStateException, and the fields stay null until onCreateView binds again.
        this.unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the receiver that was registered in onCreate, once per fragment instance.
        BroadCastReceiverUtil.unregisterReceiver(IShowDubbingApplication.getInstance(), this.broadcastReceiver);
    }

    @OnClick({R.id.layout_matter})
    public void onMatterClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39135, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guests get no response at all: no tracking, no count reset and no navigation.
        if (!FZLoginManager.getInstance().isGuest()) {
            FZSensorsTrack.trackEventWithPairs("check_news", "news_type", "待处理事项");
            YouMengEvent.trackSimpleEvent("group_Mygroup_pending_matters");
            // Clears the notify count before opening the matters screen; the badge view itself is
            // not changed here.
            this.redPointManager.setCount("matter_notify", 0);
            startActivity(new Intent(this.mActivity, UnprogressMatterActivity.class));
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs each time the fragment returns to the foreground, in addition to the subscribe
        // calls from the receiver registered in onCreate.
        this.mPresenter.subscribe();
    }
}
