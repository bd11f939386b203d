package refactor.thirdParty.sylaNix;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;

import refactor.service.net.FZResponse;
import retrofit2.http.GET;
import rx.Observable;

public class SylaNixModel {

    public interface SylaNixApi {
        // The path is derived from the method name (controller/action) like the derived paths in
        // FZRequestApi; the app's server is not in the tree to say otherwise.
        @GET("sylaNix/getInfo")
        Observable<FZResponse<FZSylaNixInfo>> getSylaNixInfo();
    }

    /**
     * The abcTime packages, through the app's net service (an error when none is registered).
     */
    public Observable<FZResponse<FZSylaNixInfo>> getSylaNixInfo() {
        NetService netService = (NetService) Router.getInstance().findService("/serviceNet/net");
        if (netService == null) {
            return Observable.error(new IllegalStateException("no net service"));
        }
        return netService.getService(SylaNixApi.class).getSylaNixInfo();
    }
}
