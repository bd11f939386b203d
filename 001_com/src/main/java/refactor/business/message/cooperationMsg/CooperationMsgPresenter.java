/*
 * Loads one page of cooperation messages. loadData subscribes to model.fetchCooperationMsgs with
 * the inherited start and rows values, turns each CooperationMsgEntity of the response into a
 * CooperationMsg, and passes the list to success. The subscriber's showToast override also calls
 * fail with the same message, so a response with no data ends in fail. The subscription goes into
 * the inherited subscriptions collection.
 */
package refactor.business.message.cooperationMsg;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.message.model.FZMessageModel;
import refactor.business.message.model.bean.CooperationMsgEntity;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class CooperationMsgPresenter extends FZListDataPresenter<CooperationMsgContract$View, FZMessageModel, CooperationMsg>
        implements CooperationMsgContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private; CooperationMsgActivity creates it with its fragment and a new model.
     */
    CooperationMsgPresenter(CooperationMsgContract$View view, FZMessageModel fzMessageModel) {
        super(view, fzMessageModel);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchCooperationMsgs(start, rows), new FZNetBaseSubscriber<FZResponse<List<CooperationMsgEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42134, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                // Every toast message is also passed to fail, so the list side learns the load
                // failed.
                CooperationMsgPresenter.this.fail(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<CooperationMsgEntity>> t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 42133, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(t);
                // Only null data counts as a failure; an empty list still reaches success with no
                // items.
                if (t.data != null) {
                    List<CooperationMsg> list = new ArrayList<>();
                    for (CooperationMsgEntity entity : t.data) {
                        // The vip and svip flags come from the entity's methods; the other values
                        // are read straight from its fields.
                        list.add(new CooperationMsg(entity.tyid, entity.from_uid, entity.avatar, entity.nickname, entity.content, entity.isVip(), entity.isSvip()));
                    }
                    CooperationMsgPresenter.this.success(list);
                    return;
                }
                // Calls the override above, so this fixed text reaches both the toast and fail.
                showToast("data is empty");
            }
        }));
    }
}
