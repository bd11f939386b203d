/*
 * Drives the list of gift cards waiting to be received. loadData fetches one page of pending
 * cards, converts them, and hands them to the base list presenter. receiveCard claims one card,
 * marks it locally and refreshes the view. Both calls do network work on the io scheduler and
 * deliver results on the Android main thread. Both add their subscriptions to the disposables set
 * shared through BaseGiftCardListPresenter, which also supplies netApi, offset, pageSize and view.
 */
package com.fz.module.viparea.myGiftCard.waitReceive;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.data.javabean.WaitReceiveCardEntity;
import com.fz.module.viparea.event.EventUpdateMyGiftCard;
import com.fz.module.viparea.myGiftCard.BaseGiftCardListPresenter;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaitReceivePresenter extends BaseGiftCardListPresenter<WaitReceiveContract.View, WaitReceiveCard>
        implements WaitReceiveContract.Presenter {
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mVipAreaDependence;

    public WaitReceivePresenter(WaitReceiveContract.View view) {
        super(view);
        // Injection runs after super(view), so the base-class fields already exist.
        // mVipAreaDependence must be non-null by the time a claim succeeds, because the success
        // path calls hideLoading on it.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        netApi.getWaitReceiveCards(offset, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<List<WaitReceiveCardEntity>>>() {
                    @Override
                    public void handleSuccess(Response<List<WaitReceiveCardEntity>> response) {
                        List<WaitReceiveCardEntity> data = response.data;
                        List<WaitReceiveCard> cards = new ArrayList<>();
                        // When FZUtils.isNotEmpty rejects the data, cards stays empty but
                        // onDataLoaded is still called, so the base presenter still receives a
                        // result for this page.
                        if (FZUtils.isNotEmpty(data)) {
                            for (WaitReceiveCardEntity entity : data) {
                                // Server status 2 becomes card status 1, and every other value
                                // becomes 0. For example, gift_card_status 2 gives 1, and 0 or 3
                                // give 0. The second constructor argument is true only when
                                // entity.type equals 1.
                                int status = entity.gift_card_status == 2 ? 1 : 0;
                                WaitReceiveCard card = new WaitReceiveCard(entity.id, entity.type == 1, entity.description,
                                        entity.gift_card_send_time, entity.nickname, status, entity.gift_card_send_uid);
                                cards.add(card);
                            }
                        }

                        onDataLoaded(cards);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void receiveCard(final WaitReceiveCard card) {
        view.showProgress();
        netApi.drawGiftCardSingle(card.getCardId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void handleSuccess(Response response) {
                        // The card object held by the list is updated in place instead of
                        // reloading the page, so notifyDataChanged redraws it with the new
                        // duration. The EventBus post lets other subscribers refresh their own
                        // gift card data.
                        card.setDuration(1);
                        EventBus.getDefault().post(new EventUpdateMyGiftCard());

                        view.notifyDataChanged();
                        view.hideProgress();

                        mVipAreaDependence.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the base observer's error handling still
                        // applies, then the progress indicator is hidden and the throwable's
                        // message is shown.
                        super.onError(t);
                        view.hideProgress();
                        view.showToast(t.getMessage());
                    }
                });
    }
}
