package com.fz.module.viparea.myGiftCard.gifted;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.data.db.AppDatabaseHelper;
import com.fz.module.viparea.data.db.giftCard.GiftCardDb;
import com.fz.module.viparea.data.javabean.GiftedCardEntity;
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

/**
 * Loads the gifted-card list, handles take-back and reminder requests, and keeps a local record of
 * reminders per user and card.
 */
public class GiftedPresenter extends BaseGiftCardListPresenter<GiftedContract.View, GiftedCard>
        implements GiftedContract.Presenter {

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public GiftedPresenter(GiftedContract.View view) {
        super(view);
        // Injection happens in the constructor, so mUserService is set before any request callback
        // can reach hasRecordToday or saveRecord.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        netApi.getAlreadySentGiftCards(offset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<List<GiftedCardEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void handleSuccess(Response<List<GiftedCardEntity>> response) {
                        List<GiftedCardEntity> list = response.data;
                        List<GiftedCard> giftedCards = new ArrayList<>();
                        // A null or empty page still produces an empty list and reaches
                        // onDataLoaded, so the list state is updated either way.
                        if (FZUtils.isNotEmpty(list)) {
                            for (GiftedCardEntity entity : list) {
                                GiftedCard card;
                                // Only server status 2 maps to card status 1. Every other value
                                // maps to 0.
                                int cardStatus = entity.gift_card_status == 2 ? 1 : 0;
                                card = new GiftedCard(entity.id, entity.type == 1,
                                        entity.description, cardStatus, entity.exchange_time,
                                        entity.gift_card_send_time, entity.nickname,
                                        hasRecordToday(entity.id), entity.share_url, entity.gift_card_receive_uid);
                                giftedCards.add(card);
                            }
                        }
                        onDataLoaded(giftedCards);
                    }
                });
    }

    private boolean hasRecordToday(String cardId) {
        GiftCardDb giftCardDb = AppDatabaseHelper
                .getInstance().getGiftCardDao().queryByUidAndCardId(mUserService.getUid(), cardId);
        if(giftCardDb != null) {
            // A card counts as reminded only if the stored remind time falls on the current day. A
            // record from an earlier day gives false.
            return FZUtils.isSameDay(System.currentTimeMillis(), giftCardDb.getRemindTime());
        }
        return false;
    }

    @Override
    public void onRemindAgainClick(GiftedCard item) {
        view.showProgress();
        netApi.recoverGiftCard(item.getCardId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void handleSuccess(Response response) {
                        // The index is read before removal, so the adapter is told which row
                        // disappeared. If the item is not found, indexOf gives -1.
                        int pos = data.indexOf(item);
                        data.remove(item);
                        if(data.size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showTotalCount(pos);
                        }
                        view.hideProgress();
                        // Tells the other gift-card screens that the card set has changed.
                        EventBus.getDefault().post(new EventUpdateMyGiftCard());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                        view.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onGiveUserClick(GiftedCard item) {
        // A card already reminded today sends no request, so at most one reminder per card per day
        // is sent from this screen.
        if(!item.isReminded()) {
            view.showProgress();
            netApi.getGiftCardMessage(item.getCardId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleResponseObserver<Response>() {
                        @Override
                        public void handleSuccess(Response response) {
                            item.setReminded(true);
                            // Saves the remind time so the reminded state survives a reload,
                            // through hasRecordToday.
                            saveRecord(item.getCardId());
                            view.showCount(data.indexOf(item));
                            view.showRemindSent();
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.hideProgress();
                        }

                        // This subscription is added to disposables, like the others.
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        }
    }

    private void saveRecord(String cardId) {
        GiftCardDb giftCardDb = AppDatabaseHelper
                .getInstance().getGiftCardDao().queryByUidAndCardId(mUserService.getUid(), cardId);
        // Upsert keyed by user id and card id: an existing record gets a new time, otherwise a new
        // record is inserted.
        if(giftCardDb != null) {
            giftCardDb.setRemindTime(System.currentTimeMillis());
            AppDatabaseHelper.getInstance().getGiftCardDao().update(giftCardDb);
        } else {
            giftCardDb = new GiftCardDb(cardId, mUserService.getUid(), System.currentTimeMillis());
            AppDatabaseHelper.getInstance().getGiftCardDao().insert(giftCardDb);
        }
    }

    @Override
    public void onEvent(EventUpdateMyGiftCard event) {
        // Reloads only when the event says something was updated. The event posted from
        // onRemindAgainClick is built with the default constructor.
        if(event.getUpdated()) {
            subscribe();
        }
    }
}
