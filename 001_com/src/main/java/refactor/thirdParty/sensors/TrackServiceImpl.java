/*
 * Exposes the tracking helpers as a TrackService registered under an ARouter path, so code that
 * holds only the interface can reach them. Map events go through trackEventMap and bare events
 * through the pair form, while errors are only logged.
 */
package refactor.thirdParty.sensors;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.service.service.TrackService;

import java.util.Map;

@Route(path = "/serviceTrack/track")
public class TrackServiceImpl implements TrackService {
    @Override
    public void track(String trackKey, Map<String, Object> paramsMap) {
        FZSensorsTrack.trackEventMap(trackKey, paramsMap);
    }

    @Override
    public void init(Context context) {
        FZLogger.d("--------- TrackServiceImpl init ---------");
    }

    @Override
    public void track(String trackKey) {
        // No pairs are passed, so the event is sent with no properties.
        FZSensorsTrack.trackEventWithPairs(trackKey);
    }

    @Override
    public void reportError(Throwable e) {
        FZLogger.printTagged(FZLogger.createTag("TrackService"), Log.getStackTraceString(e));
    }

}
