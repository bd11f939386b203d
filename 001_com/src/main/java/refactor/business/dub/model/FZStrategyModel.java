/*
 * Fetches a strategy's detail and a paged list of its contents as rx Observables, through a
 * request api taken once from the FZNetManager singleton. Each method offers its call to
 * PatchProxy first, then forwards its arguments positionally.
 */
package refactor.business.dub.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZStrategyModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned once in the constructor and shared by both methods; nothing reassigns it.
     */
    private FZRequestApi requestApi;

    public FZStrategyModel() {
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    /**
     * 获取攻略信息
     *
     * @param strategyId 攻略id
     */
    public Observable<FZResponse<FZStrategyDetailInfo>> getStrategyDetail (String strategyId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategyId}, this, changeQuickRedirect, false, 31324, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return requestApi.albumStrate(strategyId);
    }
    public Observable<FZResponse<List<FZStrategyContentInfo>>> getStrategyContents (String strategyId, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategyId, new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 31325, new Class[]{String.class, int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // start and rows stay ints and are passed straight through with the strategy id, with no
        // string conversion or map.
        return requestApi.albumStrateCourse(strategyId, start, rows);
    }
}
