/*
 * Data source for the sound-rectifying screen. fetchPhoneticExplains hands back the observable
 * from FZBaseModel's shared api as it is, without transforming it. An installed patch may supply a
 * different observable instead.
 */
package refactor.business.main.soundRectifying.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZSoundRectifyingModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<FZPhoneticExplains>> fetchPhoneticExplains() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38594, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return FZBaseModel.api.getPhoneticExplains();
    }
}
