/*
 * For englishtalk links with host play_album_course, reads the couserId and albumId parameters as
 * long values and hands them to the dub service to open its share screen.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class PlayAlbumCourseIntercept implements INativeIntercept {
    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        long couserId = StringUtil.parseLongOrZero(paramMap.get("couserId"));
        long albumId = StringUtil.parseLongOrZero(paramMap.get("albumId"));

        DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (service != null) {
            // The service takes strings, so the parsed ids are turned back into decimal strings by
            // concatenation.
            service.openDubShare("" + couserId, "" + albumId);
        }

        return true;
    }

    @Override
    public String getScheme() {
        return "englishtalk";
    }

    @Override
    public String getHost() {
        return "play_album_course";
    }
}
