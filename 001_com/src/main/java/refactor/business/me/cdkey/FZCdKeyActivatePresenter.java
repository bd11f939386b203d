/*
 * Loads the paged list of redeemed codes and activates new codes for the fragment's view. loadData
 * requests the page at start and rows and passes the result to success from the list-data base
 * class. activate sends the code; on success it reloads the list, shows the result with its url
 * and records true as an analytics event, and on failure it reports the message and records false.
 * Every request's subscription is added to subscriptions.
 */
package refactor.business.me.cdkey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZRedeem;
import refactor.business.me.model.bean.FZRedeemActivite;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZCdKeyActivatePresenter extends
        FZListDataPresenter<FZCdKeyActivateContract.View, FZMeModel, FZRedeem> implements
        FZCdKeyActivateContract.Presenter {

    public FZCdKeyActivatePresenter(FZCdKeyActivateContract.View view, FZMeModel model) {
        super(view, model);
    }

    @Override
    public void activate(String code) {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getRedeemActivity(code),
                new FZNetBaseSubscriber<FZResponse<FZRedeemActivite>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZRedeemActivite> data) {
                        // refresh runs before the result is shown, so the list behind the dialog
                        // reloads with the newly redeemed code.
                        super.showMiniToastDialog(data);
                        refresh();
                        String url = "";
                        url = data.data.getUrl();
                        view.showActivateResult(true, data.msg, data.data, url);
                        trackActivation(true);
                    }

                    // Failure passes null data and an empty url, so the fragment only toasts msg.
                    @Override public void showToast(String msg) {
                        view.showActivateResult(false, msg, null, "");
                        trackActivation(false);
                    }
                }
        ));
    }

    // 上报兑换码兑换结果
    private void trackActivation(boolean b) {
        // One event per attempt, with a single boolean property for the outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("change_the_results", b);
        FZSensorsTrack.trackEventMap("activation_code_exchange", map);
    }

    @Override public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getRedeemList(start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZRedeem>>>() {
                    @Override public void showMiniToastDialog(FZResponse<List<FZRedeem>> listFZResponse) {
                        super.showMiniToastDialog(listFZResponse);
                        success(listFZResponse.data);
                    }
                }
        ));
    }
}
