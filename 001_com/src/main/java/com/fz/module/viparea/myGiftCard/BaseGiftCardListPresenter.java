/*
 * Base presenter for gift card lists. It holds the network API and a disposable container, and it
 * reloads the list whenever an EventUpdateMyGiftCard is posted on the default EventBus. Because
 * the constructor registers with the bus, unsubscribe must be called to unregister and to drop
 * pending requests.
 */
package com.fz.module.viparea.myGiftCard;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.viparea.event.EventUpdateMyGiftCard;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseGiftCardListPresenter<V extends ListDataContract.View, D> extends ListDataPresenter<V, D> {
    protected INetApi netApi;
    protected CompositeDisposable disposables;
public static ChangeQuickRedirect changeQuickRedirect;

    public BaseGiftCardListPresenter(V view) {
        super(view);
        disposables = new CompositeDisposable();
        netApi = ServiceProvider.getInstance().getNetService().getService(INetApi.class);
        // Registering here means every instance gets events from creation until unsubscribe, even
        // before its first load.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventUpdateMyGiftCard event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15789, new Class[]{EventUpdateMyGiftCard.class}, Void.TYPE).isSupported) {return;}
        refresh();
    }

    @Override
    public void unsubscribe() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15788, new Class[0], Void.TYPE).isSupported) {return;}
        // After dispose, a CompositeDisposable at once disposes anything added later, so requests
        // started after unsubscribe are cancelled.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
}
