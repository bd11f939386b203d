/*
 * Sends the role chosen in the guide to the server as a member edit, and keeps each request's
 * subscription so it can be cancelled. editMember may be called repeatedly. onCleared unsubscribes
 * everything still running when the owning activity's view models are cleared.
 */
package refactor.business.homeGuide;

import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * @title 首页新手引导·选择角色页
 */
public class FirstHomeGuideRoleViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void editMember(int station) {
        if (PatchProxy.proxy(new Object[]{new Integer(station)}, this, changeQuickRedirect, false, 32837, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The station travels as its decimal string, so station 3 is sent as the pair station=3.
        Map<String, String> options = new HashMap<>();
        options.put("station", String.valueOf(station));

        // The response is handled by the FZNetBaseSubscriber base class. The override below only
        // adds the patch hook before deferring to it.
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().userEditMemberAction(options), new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32838, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                    }
                })
        );
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // After unsubscribe, the RxJava CompositeSubscription immediately unsubscribes anything
        // added later, so editMember calls made after clearing do not stay subscribed.
        mSubscriptions.unsubscribe();
    }
}
