package refactor.business.message.msg_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.space.message.comment.CommentMessageActivity;
import com.prilavex.peiyin.space.message.good.GoodMessageActivity;
import com.prilavex.peiyin.space.message.xuj.XujMessageActivity;

import java.util.ArrayList;
import java.util.List;

import aptintent.lib.AptIntent;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import refactor.business.FZIntentCreator;
import refactor.business.FZRedPointManager;
import refactor.business.main.activity.FZGroupMsgActivity;
import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.business.message.activity.FZNewFansActivity;
import refactor.business.message.cooperationMsg.CooperationMsgActivity;
import refactor.business.schoolClass.activity.FZClassMsgActivity;
import refactor.business.message.view.viewholder.FZPrivateMessageVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * 消息中心: the unread count of each kind of message (comments, likes, new fans, visitors, group, cooperation,
 * class); a tap on a kind opens its messages and clears its count. Below them, the private conversations.
 */
public class FZMsgCenterFragment extends FZBaseFragment<FZMsgCenterContract.Presenter> implements FZMsgCenterContract.View {

    TextView mTvSuportCount;
    TextView mTvCountNewFans;
    TextView mTvCountVisitor;
    TextView mTvCountGroup;
    TextView mTvCooperationCount;
    FZSwipeRefreshRecyclerView mSrvMsgItems;
    LinearLayout layoutCommentBottom;
    LinearLayout layoutSuport;
    TextView tvCommentCount;
    TextView layoutGroupTv;
    FrameLayout layoutGroup;
    FrameLayout layoutVisitor;
    View viewLine;
    ViewGroup mLayoutXiaoQuJun;
    TextView mTvXQJUnreadCount;
    TextView mTvPrivateLetter;
    LinearLayout topLayout;
    LinearLayout mLayoutClass;
    TextView mTvClassMsgCount;
    View mLayoutReConnectIm;

    private Unbinder unbinder;

    /** The private conversations, listed under the kinds; a tap opens the chat. */
    private final List<IConversation> conversations = new ArrayList<>();
    private CommonRecyclerAdapter<IConversation> conversationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_msg_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.layout_new_fans).setOnClickListener(this::onViewClicked);
        mSrvMsgItems.setRefreshEnable(false);
        mSrvMsgItems.setLoadMoreEnable(false);
        mSrvMsgItems.setLayoutManager(new LinearLayoutManager(mActivity));
        conversationAdapter = new CommonRecyclerAdapter<IConversation>(conversations) {
            @Override
            public BaseViewHolder<IConversation> createItemViewHolder(int viewType) {
                return new FZPrivateMessageVH();
            }
        };
        conversationAdapter.setOnItemClickListener((itemView, position) ->
                startActivity(PrivateMsgActivity.newIntent(conversationAdapter.getItem(position))));
        mSrvMsgItems.setAdapter(conversationAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadUnReadCount();
        mPresenter.loadConversations();
    }

    @Override
    public void showConversations(List<ImConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        conversationAdapter.notifyDataSetChanged();
        mSrvMsgItems.showResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showUnReadCount(FZUnReadMsgCount count) {
        showCount(tvCommentCount, count.comments);
        showCount(mTvSuportCount, count.supports);
        showCount(mTvCountNewFans, count.fans);
        showCount(mTvCountVisitor, count.unvisitors);
        showCount(mTvCooperationCount, count.cooperate);
    }

    /** A kind with unread messages shows their number. */
    private void showCount(TextView countView, int count) {
        countView.setText(String.valueOf(count));
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Opening a kind reads its messages: its count and red point are cleared. */
    private void clearCount(TextView countView, String kind) {
        FZRedPointManager.getInstance().setCount(kind, 0);
        countView.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_comment:
            case R.id.layout_comment_bottom:
                clearCount(tvCommentCount, "comment");
                startActivity(CommentMessageActivity.createIntent(mActivity));
                break;
            case R.id.layout_suport:
                clearCount(mTvSuportCount, "support");
                startActivity(GoodMessageActivity.newIntent(mActivity));
                break;
            case R.id.layout_new_fans:
                clearCount(mTvCountNewFans, "fans");
                startActivity(FZNewFansActivity.createIntent(mActivity));
                break;
            case R.id.layout_visitor:
                clearCount(mTvCountVisitor, "visitor");
                startActivity(AptIntent.create(FZIntentCreator.class).visitorActivity(mActivity, getUser().getStringUid()));
                break;
            case R.id.layout_group:
                clearCount(mTvCountGroup, "group_msg");
                startActivity(new Intent(mActivity, FZGroupMsgActivity.class));
                break;
            case R.id.layout_cooperation:
                clearCount(mTvCooperationCount, "cooperate");
                startActivity(CooperationMsgActivity.createIntent(mActivity));
                break;
            case R.id.layout_class:
                clearCount(mTvClassMsgCount, "class_msg");
                startActivity(new Intent(mActivity, FZClassMsgActivity.class));
                break;
            default:
                break;
        }
    }

    public void onXQJClick(View view) {
        clearCount(mTvXQJUnreadCount, "system_msg");
        startActivity(XujMessageActivity.createIntent(mActivity));
    }
}
