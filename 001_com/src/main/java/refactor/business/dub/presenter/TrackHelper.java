/*
 * A lazily created, process-wide singleton that collects tracking parameters and a page name and
 * sends them through the injected TrackService. Callers add params, set the page name and call
 * sendCurrentTrack. reset clears both for the next page. sendTrack sends nothing when the page
 * name is null or no params are held. trackNotifyClick is static and independent of this state: it
 * builds its own map for a notification message and records an "in_app_push" event.
 */
package refactor.business.dub.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class TrackHelper {

    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile TrackHelper instance;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private Map<String, Object> params;

    private String pageName;

    private TrackHelper() {
        // mTrackService is injected at construction, before any send.
        Router.getInstance().inject(this);
        params = new HashMap<>();
    }

    public static TrackHelper getInstance() {
        if (instance == null) {
            synchronized (TrackHelper.class) {
                if (instance == null) {
                    instance = new TrackHelper();
                }
            }
        }
        return instance;
    }

    public void addParams(Map<String, Object> params) {
        // Keys already present are overwritten, and the map is shared by all callers until reset.
        this.params.putAll(params);
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public void sendCurrentTrack() {
        sendTrack(pageName);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void sendTrack(String pageName) {
        if (pageName == null || params == null || params.isEmpty()) {
            return;
        }
        // The live params map is passed as is, not copied.
        mTrackService.track(pageName, params);
    }

    public void reset() {
        params.clear();
        pageName = null;
    }

    public static void trackNotifyClick(NotifyMessageBean messageBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("page", "作品详情页");
        params.put("push_id", messageBean.getId());
        params.put("name", messageBean.getTitle());
        // True when the message has a non-null, non-empty URL.
        params.put("is_clickable", !FZUtils.isNullOrEmpty(messageBean.getUrl()));
        FZSensorsTrack.trackEventMap("in_app_push", params);
    }
}
