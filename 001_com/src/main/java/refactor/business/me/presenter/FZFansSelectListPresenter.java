/*
 * Fetches the logged-in user's fans for the shared share-textbook presenter and sends album
 * messages to the selected ones. loadData requests a page using the inherited start and rows
 * values and hands the wrapper's lists to success. sendMessages walks dataList and builds a
 * PrivateMsg from the extra fields for each selected fan. It then queues the message on imHandler
 * with a delay that grows by 200 ms for each message, so the messages go out one after another.
 */
package refactor.business.me.presenter;

import com.prilavex.peiyin.im.PrivateMsg;
import com.prilavex.peiyin.im.view.MessageCreator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZFansFollow;
import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZFansSelectListPresenter extends FZShareTextBookPresenter<FZFansFollow> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZFansSelectListPresenter(FZShareTextbookContract.View shareTextbookContract$View, FZMeModel meModel, FZShareTextbookContract.ViewCount viewCount, FZShareTextbookActivityExtra extra) {
        super(shareTextbookContract$View, meModel, viewCount, extra);
    }

    @Override
    public void sendMessages() {
        int i;
        // i2 is the delay in milliseconds for the next selected fan. It starts at 0 and only grows
        // when a message is queued.
        int i2 = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40922, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZFansFollow fZFansFollow : this.dataList) {
            if (fZFansFollow.isSelected()) {
                PrivateMsg privateMsg = new PrivateMsg();
                // Each message carries extra's name, id, cover, VIP and visibility values, plus
                // the target fan and the current user from FZLoginManager.
                MessageCreator.setAlbumMessage(privateMsg, this.extra.name, this.extra.id, this.extra.cover, this.extra.isVip, fZFansFollow, FZLoginManager.getInstance().getUser(), this.extra.isVisible);
                // Unselected fans do not use up a slot. With fans [selected, unselected, selected,
                // selected], messages are queued at 0, 200 and 400 ms, each under message code
                // 100.
                this.imHandler.sendMessageDelayed(this.imHandler.obtainMessage(100, privateMsg), (long) i2);
                i = i2 + 200;
            } else {
                i = i2;
            }
            i2 = i;
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40921, new Class[0], void.class).isSupported) {
            return;
        }
        // The current user's uid is turned into a String for getFansFollowWrapper, so a user must
        // be logged in when loadData runs.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getFansFollowWrapper(this.start, this.rows, "" + FZLoginManager.getInstance().getUser().uid), new FZNetBaseSubscriber<FZResponse<FZFansFollowWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40925, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(str);
                FZFansSelectListPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZFansFollowWrapper> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 40924, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // Only the wrapper's lists field reaches success, so a successful response with
                // null data would throw here.
                FZFansSelectListPresenter.this.success(fZResponse.data.lists);
            }
        }));
    }
}
