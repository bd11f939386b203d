/*
 * Keeps the list of private-message conversations for a view and reloads it from the local IM
 * store on request or when a user-message broadcast arrives. The constructor registers a receiver
 * for that one action on the application context, and onDestroy unregisters it. Each load clears
 * the shared list first and then fills it asynchronously, dropping null entries and entries with
 * time 0. Delete and mark-read requests go to the same IM store, and getDataList exposes the live
 * list.
 */
package refactor.business.message.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.message.contract.FZPrivateMessageContract;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;

/**
 * 私信
 *
 */

public class FZPrivateMessagePresenter extends FZBasePresenter implements FZPrivateMessageContract.Presenter, BroadCastReceiverUtil.OnReceiveBroadcast {

    private FZPrivateMessageContract.View view;

    private List<IConversation> conversations = new ArrayList<>();
    private BroadcastReceiver receiver; // 私信广播


    public FZPrivateMessagePresenter(FZPrivateMessageContract.View view) {
        this.view = FZUtils.requireNonNull(view);
        this.view.setPresenter(this);


        // Only this action is registered. onReceive compares against the same string, so the two
        // have to change together.
        String[] actions = new String[]{ //
                "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
        };

        receiver = BroadCastReceiverUtil.register(
                IShowDubbingApplication.getInstance(),
                actions,
                this
        );
    }


    @Override
    public void loadConversations() {
        // Guests get an empty list and no load-more. The view is null-checked only here; the
        // logged-in path below uses it directly.
        if (FZLoginManager.getInstance().isGuest()) { // 未登录

            // 情况消息状态
            conversations.clear();

            if (view != null) {
                view.setLoadMoreEnabled(false);
            }


            return;
        }


        // 已登录

        // 清空数据
        conversations.clear();

        // 显示等待进度条
        view.showLoading();

        // 加载消息

        // 异步加载
        ImManager.getImLocal().loadConversations(new ResultCallback<List<ImConversation>>() {

            @Override
            public void onSuccess(List<ImConversation> result) {
                if (result != null) {
                    Iterator<ImConversation> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        ImConversation imConversation = iterator.next();

                        // Null entries are removed through the iterator so the list can be
                        // filtered while it is walked.
                        if (imConversation == null) {
                            iterator.remove();
                            continue;
                        }

                        // A conversation with time 0 is cleared from the local store and left out
                        // of the list.
                        if (imConversation.getTime() == 0) {
                            ImManager.getImLocal().clearConversation(null, 1,
                                    imConversation.getId());

                            iterator.remove();
                        }
                    }

                    // 显示私信
                    conversations.addAll(result);
                }

                // 不存在加载更多
                view.setLoadMoreEnabled(false);
            }

            // On error the list stays empty after the earlier clear and the loading state ends.
            @Override
            public void onError(int code) {
                view.setLoadMoreEnabled(false);
            }
        }, 1);
    }


    @Override
    public void deleteConversation(IConversation conversation) {
        // The row leaves the list and the view before the store is touched. The remote result is
        // ignored, so a failed removal is not undone here.
        conversations.remove(conversation);
        view.setLoadMoreEnabled(false);


        // 删除本地私信
        ImManager.getImLocal().clearConversation(null, 1,
                conversation.getId());
        // 删除网络上的私信
        ImManager.getImLocal().removeConversation(1,
                conversation.getId(), new ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean result) {
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }


    @Override
    public List<IConversation> getDataList() {
        return conversations;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in the constructor; without this call the receiver stays
        // registered with the application.
        BroadCastReceiverUtil.unregister(
                IShowDubbingApplication.getInstance(),
                receiver
        );
    }

    @Override
    public void clearAllUnread() {
        // Marks every shown conversation read, then reloads so the view shows the new state. The
        // reload clears the list before refilling it.
        for(IConversation iConversation : conversations){
            ImManager.getImLocal().markAsRead(1,
                    iConversation.getId(), null);
        }

        loadConversations();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // 收到私信
        if ("com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW".equals(action)) {
            // Each matching broadcast triggers a full reload rather than inserting the one
            // conversation.
            loadConversations();
        }
    }
}
