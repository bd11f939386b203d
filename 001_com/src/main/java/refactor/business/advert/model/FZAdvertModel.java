/*
 * Forwards each ad-related request to the shared FZRequestApi and returns its rx Observable
 * unchanged, so callers choose the threading and the subscription. FZAdvertManager creates a new
 * instance for each ad request. Robust PatchProxy checks can swap any method body for a loaded
 * patch.
 */
package refactor.business.advert.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.common.base.AbTestEntity;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 广告
 */
public class FZAdvertModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the FZNetManager singleton when the model is constructed.
     */
    private FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();

    /**
     * position is the page tag. The current day index from FZApplicationGlobalData is sent with it
     * as a decimal string; for example, day index 3 is sent as "3".
     */
    public Observable<FZResponse<List<FZAdvertBean>>> getAdverts(String position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 27986, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return requestApi.advertLists(position, String.valueOf(FZApplicationGlobalData.getInstance().getDayIndex()));
    }

    public Observable<FZResponse<List<AbTestEntity>>> getAbTestList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27990, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return requestApi.abTestIndex();
    }

    /**
     * Passes eid and type straight to the ad-views endpoint. The response carries no typed data.
     */
    public Observable<FZResponse> reportAdEvent(String eid, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eid, type}, this, changeQuickRedirect, false, 27988, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return requestApi.advertViews(eid, type);
    }

    /**
     * Fetches the third-party SDK switches as an FZAdvertOnOff.
     */
    public Observable<FZResponse<FZAdvertOnOff>> getAdOnOff() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27989, new Class[0], Observable.class);
        if (result.isSupported) {
           return (Observable) result.result;
        }
        return requestApi.thirdSdkOnOff();
    }

}
