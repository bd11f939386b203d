/*
 * Fetches the accounts the logged-in user follows for the shared share-textbook presenter and
 * sends album messages to the selected ones. loadData requests a page using the inherited start
 * and rows values and hands the wrapper's lists to success. sendMessages goes through dataList in
 * order. For each selected entry it builds a PrivateMsg from the extra fields and queues it on
 * imHandler, adding 200 ms to the delay after each message so the messages are sent one by one.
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

public class FZFollowSelectListPresenter extends FZShareTextBookPresenter<FZFansFollow> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZFollowSelectListPresenter(FZShareTextbookContract.View shareTextbookContract$View, FZMeModel meModel, FZShareTextbookContract.ViewCount viewCount, FZShareTextbookActivityExtra extra) {
        super(shareTextbookContract$View, meModel, viewCount, extra);
    }

    @Override
    public void sendMessages() {
        int i;
        // i2 is the delay in milliseconds for the next selected entry. It starts at 0 and changes
        // only after a message has been queued.
        int i2 = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40927, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZFansFollow fZFansFollow : this.dataList) {
            if (fZFansFollow.isSelected()) {
                PrivateMsg privateMsg = new PrivateMsg();
                // The message gets extra's name, id, cover, VIP and visibility values, together
                // with the followed account and the current user from FZLoginManager.
                MessageCreator.setAlbumMessage(privateMsg, this.extra.name, this.extra.id, this.extra.cover, this.extra.isVip, fZFansFollow, FZLoginManager.getInstance().getUser(), this.extra.isVisible);
                // Skipped entries leave the delay unchanged. With entries [unselected, selected,
                // selected], the two messages go out at 0 and 200 ms under message code 100.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40926, new Class[0], void.class).isSupported) {
            return;
        }
        // Loads the accounts the logged-in user follows, paged by start/rows; a logged-out user
        // (null getUser) would throw here.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getFollowWrapper(this.start, this.rows, "" + FZLoginManager.getInstance().getUser().uid), new FZNetBaseSubscriber<FZResponse<FZFansFollowWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40930, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(str);
                // On failure the base subscriber's handling runs before the view is switched to
                // its error state.
                FZFollowSelectListPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZFansFollowWrapper> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 40929, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // Only the lists field of the wrapper is passed on, so a successful response with
                // null data would throw here.
                FZFollowSelectListPresenter.this.success(fZResponse.data.lists);
            }
        }));
    }
}
