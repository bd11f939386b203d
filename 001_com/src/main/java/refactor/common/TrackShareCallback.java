/*
 * Extends the toast share callback so each share outcome also sends a tracking event. The given
 * data is copied into a private map. Cancel, error and success each set is_success and send the
 * map under the stored event name.
 */
package refactor.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class TrackShareCallback extends ToastShareCallback {
    /**
     * The same map is reused across callbacks, so is_success is overwritten on each outcome.
     */
    private Map<String, Object> params = new HashMap<>();
    private String trackEvent;
    public TrackShareCallback(Context context, Map<String,Object> data, String trackEvent) {
        super(context);
        if(data != null){
            params.putAll(data);
        }
        this.trackEvent = trackEvent;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        params.put("is_success",false);
        FZSensorsTrack.trackEventMap(trackEvent,params);
    }

    @Override
    public void onError(String code, String msg) {
        super.onError(code, msg);
        params.put("is_success",false);
        FZSensorsTrack.trackEventMap(trackEvent,params);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        params.put("is_success",true);
        FZSensorsTrack.trackEventMap(trackEvent,params);
    }
}
