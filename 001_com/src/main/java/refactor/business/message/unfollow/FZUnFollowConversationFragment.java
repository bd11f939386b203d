/*
 * Lists IConversation items that come from the presenter, and keeps the activity's right title
 * button in step with loading and mark-all-read. While the view exists, a broadcast receiver turns
 * each received user message into a presenter call for that message's target id. Tapping a row
 * records it as pending, lowers the private message red point and opens the chat. When the
 * fragment resumes, the presenter is handed that pending conversation once. A long press on a row
 * can delete it after confirmation.
 */
package refactor.business.message.unfollow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZRedPointManager;
import refactor.business.message.view.viewholder.FZPrivateMessageVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZUnFollowConversationFragment extends FZListDataFragment<FZUnFollowConversationContract.Presenter, IConversation>
                                           implements FZUnFollowConversationContract.View {

    /**
     * Set in onItemClick and cleared in onResume after the presenter has used it, so each opened
     * conversation is handed over only once.
     */
    private IConversation pendingConversation;
    private BroadcastReceiver receiver;
    /**
     * Holds a single action, which is also the only case the receiver's switch handles.
     */
    private String[] actions = {"com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW"};

    public static FZUnFollowConversationFragment newInstance() {
        return new FZUnFollowConversationFragment();
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return newViewHolder();
    }

    public void unfollowAll(){
        // The fast double click check keeps repeated taps from asking the presenter to mark
        // everything read more than once.
        if (!FZViewUtils.isFastDoubleClick()) {
            mPresenter.markAllAsRead();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroyView, so its lifetime
        // matches the view's. Each new view registers a fresh receiver.
        receiver = BroadCastReceiverUtil.registerReceiver(mActivity, actions, new BroadCastReceiverUtil.OnReceiveBroadcast() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A switch on a null String throws a NullPointerException, so intents without an
                // action are dropped first.
                if (action == null) {
                    return;
                }
                switch (action){
                    case "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW":
                        // The message is read from the "chat_message_key" extra, and only its
                        // targetId goes to the presenter.
                        ImMessage message = (ImMessage) intent.getSerializableExtra("chat_message_key");
                        mPresenter.unfollowById(message.targetId);
                        break;
                    default:
                        break;
                }
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadCastReceiverUtil.unregisterReceiver(mActivity, receiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the conversation opened from the list
        if (pendingConversation != null) {
            mPresenter.unfollowConversation(pendingConversation);
            // Clearing the field stops later resumes, such as returning from another screen, from
            // repeating the call.
            pendingConversation = null;
        }
    }

    @Override
    public void onItemClick(View parent, int position) {
        pendingConversation = mPresenter.getDataList().get(position);
        // Lowers the "private_msg" red point by this conversation's unread count. For example, 3
        // unread gives addCount(-3). This runs for every tapped row, even ones that open nothing.
        FZRedPointManager.getInstance().addCount("private_msg", -pendingConversation.getUnReadCount());

        // Only ImConversation rows open the private chat screen and send the tracking event.
        if (pendingConversation instanceof ImConversation) {
            startActivity(PrivateMsgActivity.newIntent(pendingConversation));
            // Any exception from tracking is caught and dropped, so the navigation above is
            // unaffected.
            try {
                FZSensorsTrack.trackEventWithPairs(
                        "message_center",
                        "Click_MessageType",
                        "\u79c1\u4fe1"
                );
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // While loading, the right button is disabled and shown at half opacity. The base activity
        // is null-checked first.
        if (getBaseActivity() != null) {
            getBaseActivity().mTvRight.setEnabled(false);
            getBaseActivity().mTvRight.setAlpha(0.5f);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        getBaseActivity().mTvRight.setEnabled(false);
        getBaseActivity().mTvRight.setAlpha(0.5f);
    }

    public FZBaseViewHolder<IConversation> newViewHolder() {
        return new FZPrivateMessageVH(new FZPrivateMessageVH.OnLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The row is looked up at long-press time in the presenter's current list, and
                // that instance is captured for the dialog callback.
                IConversation delConversation = mPresenter.getDataList().get(position);
                if (delConversation instanceof ImConversation) {
                    new SimpleAlertDialog(mActivity, new OnButtonClick() {
                        @Override
                        public void onNegativeClick() {
                            // Removal runs from onNegativeClick. The positive callback does
                            // nothing.
                            mPresenter.removeConversation(delConversation);
                        }

                        @Override
                        public void onPositiveClick() {
                        }
                    }, getString(R.string.left_follow_msg_delete), getString(R.string.sure),
                            getString(R.string.cancel)).show();
                }
            }
        });
    }

    @Override
    public void enableButton() {
        // This is the only place in this class that turns the right button back on and restores
        // full opacity.
        getBaseActivity().mTvRight.setEnabled(true);
        getBaseActivity().mTvRight.setAlpha(1);
    }

    @Override
    public void onMarkAllReadClick() {
        // Routes the contract's click callback to the same path as markAllRead.
        markAllRead();
    }

    @Override
    public void markAllRead() {
        // After telling other components that all private conversations are read, the right button
        // stays disabled until enableButton is called.
        BroadCastReceiverUtil.sendBroadcast(getContext(), "com.prilavex.peiyin.services.message.ACTION_CONVERSATION_PRIVATE_ALL_READ");
        getBaseActivity().mTvRight.setEnabled(false);
        getBaseActivity().mTvRight.setAlpha(0.5f);
    }
}
