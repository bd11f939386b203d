/*
 * Loads pages of today's clock-ins, using the offset and pageSize kept by ListDataPresenter. Each
 * TodayClockInEntity becomes a TodayClockIn, and the list goes to onDataLoaded. Failures that
 * reach showToast also make the view show its error state. Every request subscription goes into
 * one CompositeSubscription, and unsubscribe ends them all.
 */
package refactor.business.main.todaySign;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class TodayClockInListPresenter extends ListDataPresenter<TodayClockInListContract.View, TodayClockIn> implements TodayClockInListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CompositeSubscription subscriptions;
    private FZRequestApi requestApi;


    /**
     * Package-private, so it is built inside this package, as TodayClockInListActivity does.
     */
    TodayClockInListPresenter(TodayClockInListContract.View view) {
        super(view);
        this.subscriptions = new CompositeSubscription();
        this.requestApi = FZNetManager.getInstance().getRequestApi();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38811, new Class[0], Void.TYPE).isSupported)
            return;
        // offset and pageSize are read when loadData is called, and each call adds its own
        // subscription to the composite.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                requestApi.getTodayClockInList(offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<TodayClockInEntity>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<TodayClockInEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38814, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                            return;
                        super.showMiniToastDialog(response);
                        List<TodayClockIn> timelineVideoBeans = new ArrayList<>();
                        // With null or empty data, an empty list still reaches onDataLoaded.
                        if (FZUtils.isNotEmpty(response.data)) {
                            for (TodayClockInEntity item : response.data) {
                                // The constructor takes its arguments by position, so their order
                                // must match it. vip_type 1 sets only the first flag and 2 sets
                                // only the second; any other value leaves both false.
                                TodayClockIn timelineVideoBean = new TodayClockIn(item.avatar, item.avatar_frame, item.nickname, item.pic,
                                        item.title, item.sub_title, item.uid, item.show_id, item.vip_type == TodayClockInEntity.TYPE_VIP,
                                        item.vip_type == TodayClockInEntity.TYPE_SVIP, item.show_time);
                                timelineVideoBeans.add(timelineVideoBean);
                            }
                        }
                        onDataLoaded(timelineVideoBeans);
                    }

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38815, new Class[]{String.class}, Void.TYPE).isSupported)
                            return;
                        super.showToast(message);
                        view.showError();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38812, new Class[0], Void.TYPE).isSupported)
            return;
        // In RxJava 1, once a CompositeSubscription is unsubscribed, any subscription added to it
        // later is unsubscribed at once, so a loadData after this delivers nothing.
        this.subscriptions.unsubscribe();
    }
}
