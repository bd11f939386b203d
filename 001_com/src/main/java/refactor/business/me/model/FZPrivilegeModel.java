/*
 * Data source for the VIP privilege list, handing back the API call as an Rx Observable of a
 * server response holding VipPrivilege entries.
 */
package refactor.business.me.model;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPrivilegeModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unless a Robust patch answers first, the Observable comes directly from the inherited api
     * field; no subscription is made here.
     */
    public Observable<FZResponse<List<VipPrivilege>>> getPrivileges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40663, new Class[0], Observable.class);
        if(result.isSupported){
            return (Observable<FZResponse<List<VipPrivilege>>>)result.result;
        }
        return api.getVipPrivileges();
    }
}
