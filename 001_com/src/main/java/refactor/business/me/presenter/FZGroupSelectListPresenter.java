/*
 * Fetches group conversations for the shared share-textbook presenter and sends album messages
 * into the selected groups. Unlike the fans and follow variants, loadData needs no user id: it
 * pages with start and rows and passes the wrapper's lists to success. sendMessages builds a
 * GroupMsg for each selected conversation and fills its sender name, level and level name from
 * that conversation. It then queues the message on imHandler with delays spaced 200 ms apart.
 */
package refactor.business.me.presenter;

import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.MessageCreator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZGroupWrapper;
import refactor.business.message.model.bean.FZGroupImConversation;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZGroupSelectListPresenter extends FZShareTextBookPresenter<FZGroupImConversation> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZGroupSelectListPresenter(FZShareTextbookContract.View shareTextbookContract$View, FZMeModel meModel, FZShareTextbookContract.ViewCount viewCount, FZShareTextbookActivityExtra extra) {
        super(shareTextbookContract$View, meModel, viewCount, extra);
    }

    @Override
    public void sendMessages() {
        int i;
        // i2 is the delay in milliseconds for the next selected group. It begins at 0 and grows
        // only when a message is queued.
        int i2 = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40931, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZGroupImConversation fZGroupImConversation : this.dataList) {
            if (fZGroupImConversation.isSelected()) {
                ImMessage groupMsg = new GroupMsg();
                // Besides extra's fields, the message gets the conversation itself and the current
                // user from FZLoginManager.
                MessageCreator.setAlbumMessage(groupMsg, this.extra.name, this.extra.id, this.extra.cover, this.extra.isVip, fZGroupImConversation, FZLoginManager.getInstance().getUser(), this.extra.isVisible);
                // These three fields are filled after setAlbumMessage, so the values read from the
                // conversation are the ones that remain on the message.
                groupMsg.msgContent.senderUserName = fZGroupImConversation.getNickName();
                groupMsg.msgContent.level = fZGroupImConversation.getLevel();
                groupMsg.msgContent.levelName = fZGroupImConversation.getRank();
                // Unselected conversations keep the current delay. With [selected, selected,
                // unselected, selected], the messages are queued at 0, 200 and 400 ms under
                // message code 100.
                this.imHandler.sendMessageDelayed(this.imHandler.obtainMessage(100, groupMsg), (long) i2);
                i = i2 + 200;
            } else {
                i = i2;
            }
            i2 = i;
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40932, new Class[0], void.class).isSupported) {
            return;
        }
        // Only paging values go into the request, and the subscription is added to the inherited
        // subscriptions collection.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getGroupWrapper(this.start, this.rows), new FZNetBaseSubscriber<FZResponse<FZGroupWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40935, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(str);
                FZGroupSelectListPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZGroupWrapper> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 40934, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // The wrapper's lists field is handed to success, so a successful response with
                // null data would throw here.
                FZGroupSelectListPresenter.this.success(fZResponse.data.lists);
            }
        }));
    }
}
