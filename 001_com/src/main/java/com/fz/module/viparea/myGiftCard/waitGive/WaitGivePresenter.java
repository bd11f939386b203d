/*
 * Loads the wait-give gift card list and turns each entity into a WaitGiveCard for the base list
 * presenter. loadData asks netApi for one page by offset and pageSize on the IO scheduler. It maps
 * the response on the Android main thread and passes the result to onDataLoaded. The subscription
 * goes into the shared disposables. loadMore sends no request and only tells the view there is
 * nothing more, so the list is a single page.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.data.javabean.WaitGiveCardEntity;
import com.fz.module.viparea.myGiftCard.BaseGiftCardListPresenter;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WaitGivePresenter extends BaseGiftCardListPresenter<WaitGiveContract.View,
        WaitGiveCard> implements WaitGiveContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public WaitGivePresenter(WaitGiveContract.View view) {
        super(view);
        // Java runs this after super(view) returns, so code that the base constructor runs sees
        // mUserService as null.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No second page is fetched. After the first loadData the view is told there are no more
        // items, instead of requesting the next page at offset plus pageSize.
        view.setHasMore(false);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // netApi, offset, pageSize, disposables and onDataLoaded come from the base presenter.
        // Results are delivered on the main thread so the handler can update the view.
        netApi.getWaitGiveCards(offset, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<List<WaitGiveCardEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void handleSuccess(Response<List<WaitGiveCardEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15880, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<WaitGiveCardEntity> data = response.data;

                        List<WaitGiveCard> list = new ArrayList<>();

                        // A null or empty data list still reaches onDataLoaded, as an empty list,
                        // rather than being skipped.
                        if (!FZUtils.isEmpty(data)) {
                            for (WaitGiveCardEntity giftCardEntity : data) {
                                // The isType flag is true only when type equals 1. For example,
                                // type 1 gives true, and type 0 or 2 gives false.
                                WaitGiveCard giftCard = new WaitGiveCard(giftCardEntity.id,
                                        giftCardEntity.type == 1,
                                        giftCardEntity.description,
                                        giftCardEntity.active_num,
                                        giftCardEntity.share_url);
                                list.add(giftCard);
                            }
                        }

                        onDataLoaded(list);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 15879, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The subscription is kept with the presenter's other disposables so it
                        // can be disposed along with them.
                        disposables.add(d);
                    }
                });
    }
}
