/*
 * Maps the play_course host to the dub service's detail screen, passing the couserId and url
 * parameters unchanged.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class PlayCourseIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (service != null) {
            // freeScore becomes true only for the exact string "1"; a missing key or any other
            // value, such as "true", gives false.
            service.openDubDetail(paramMap.get("couserId"), "1".equals(paramMap.get("freeScore")), paramMap.get("url"));
        }

        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "play_course";
    }

}
