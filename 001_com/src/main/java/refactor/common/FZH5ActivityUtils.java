/*
 * Asks the server for a VIP overtime card page for the given uri and opens the returned url in a
 * DialogActivity. The request is made only when the stored preference marks a VIP overtime card
 * and the current user is a guest; in every other case the call does nothing.
 */
package refactor.common;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.business.main.model.bean.FZSingleUrl;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZH5ActivityUtils {

    public static void showSingleUrl(final Context context, String uri) {
        CompositeSubscription mSubscription = new CompositeSubscription();
        boolean isOvertimeCard = FZPreferenceHelper.getInstance().isVipOvertimeCard();
        FZRequestApi mFzRequestApi = FZNetManager.getInstance().getRequestApi();

        boolean isLogin = !FZLoginManager.getInstance().isGuest();
        if (isOvertimeCard && !isLogin) {
            mSubscription.add(FZNetBaseSubscription.subscribe(mFzRequestApi.vipOvertimeCardGain(uri), new FZNetBaseSubscriber<FZResponse<FZSingleUrl>>() {
                @Override
                public void showMiniToastDialog(FZResponse<FZSingleUrl> response) {
                    super.showMiniToastDialog(response);
                    // An empty url opens nothing; a non-empty one first posts
                    // FZEventRefreshDubMainEvent on the default EventBus, then starts
                    // DialogActivity with the url as an extra.
                    if (!response.data.url.equals("")) {
                        EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                        Intent it = new Intent(context, DialogActivity.class);
                        it.putExtra("url", response.data.url);
                        context.startActivity(it);
                    }
                }

                // Overridden with an empty body, so messages passed here are dropped.
                @Override
                public void showToast(String msg) {

                }
            }));
        }
    }
}
