/*
 * For the mini_video_detail host, fetches the mini-video service from the router and asks it to
 * delete the video whose id is in the id parameter.
 */
package refactor.business.webview.intercept;

import android.content.Context;

import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;

import java.util.Map;

public class MiniVideoDetailIntercept extends EnglishTalkIntercept{
    @Override
    public String getHost() {
        return "mini_video_detail";
    }

    @Override
    public boolean intercept(Context context, String path, Map<String, String> paramMap) {
        MiniVideoService service = (MiniVideoService) Router.getInstance().navigateByPath("/serviceMiniVideo/minivideo");
        if (service != null){
            service.deleteVideo(paramMap.get("id"));
        }
        // True is returned even without a service.
        return true;
    }
}
