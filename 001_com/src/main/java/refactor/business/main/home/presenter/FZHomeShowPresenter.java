/*
 * Loads the list of show channels for the home show screen and stores a search keyword for the
 * view. The constructor registers the presenter with its view. loadChannels then requests the
 * first 10 modules with no channel key or id, takes the channels from the module named "channel",
 * and calls the view's showChannels or, failing that, showError.
 */
package refactor.business.main.home.presenter;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.home.contract.FZHomeShowContract;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZHomeShowPresenter extends FZBasePresenter implements FZHomeShowContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    FZHomeShowContract.IView view;
    /**
     * Cleared at the start of each load and refilled from the response; this same list object is
     * passed to showChannels.
     */
    List<FZHomeShowModuleWrapper.Channel> channels = new ArrayList();
    FZHomeModel model;
    private String keyword;

    public FZHomeShowPresenter(FZHomeShowContract.IView view) {
        this.view = view;
        view.setPresenter(this);
        this.model = new FZHomeModel();
    }

    @Override
    public void loadChannels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.channels.clear();
        this.view.showLoading();
        // Null key and id ask for modules not tied to one channel; only 10 are requested because
        // only the channel module is used.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getShowModuleWrappers((String) null, (String) null, 0, 10), new FZNetBaseSubscriber<FZResponse<List<FZHomeShowModuleWrapper>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String errAndMsg) {
                if (!PatchProxy.proxy(new Object[]{errAndMsg}, this, changeQuickRedirect, false, 37073, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // On error the view gets showError with an empty message; showLoading was
                    // already called before the request.
                    FZHomeShowPresenter.this.view.showError("");
                }
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeShowModuleWrapper>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 37072, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (data.data != null) {
                    for (FZHomeShowModuleWrapper wrapper : data.data) {
                        // Each matching module clears the list before adding, so if several
                        // channel modules arrive, the last non-empty one wins.
                        if (wrapper.module.equals("channel") && FZUtils.isNotEmpty(wrapper.channel)) {
                            FZHomeShowPresenter.this.channels.clear();
                            FZHomeShowPresenter.this.channels.addAll(wrapper.channel);
                        }
                    }
                }
                // Null data or no channel module leaves the list empty and ends in showError, so
                // each response produces exactly one of showChannels or showError.
                if (FZUtils.isNotEmpty(FZHomeShowPresenter.this.channels)) {
                    FZHomeShowPresenter.this.view.showChannels(FZHomeShowPresenter.this.channels);
                } else {
                    FZHomeShowPresenter.this.view.showError("");
                }
            }
        }));
    }

    /**
     * Only stores the word; getKeyword returns null until this is called.
     */
    public void setKeyword(String word) {
        this.keyword = word;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }
}
