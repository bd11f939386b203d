/*
 * Turns raw device-orientation angles into portrait or landscape callbacks, firing only when the
 * band changes and system auto-rotate is on. One instance holds one listener and the last reported
 * state. startListening must come before stopListening, or the stop call does nothing.
 */
package refactor.common.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class FZScreenDirectionUtils {

    private OrientationEventListener orientationEventListener;
    /**
     * Holds the last reported state and starts false, so the first callback can only be a switch
     * to landscape (2).
     */
    private boolean landscape;

    public void startListening(Activity activity, final ScreenDirectionChangedListener listener) {
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles near 0/360 and near 180 count as portrait. The value -1, reported when
                // the device lies flat, matches neither branch and is ignored.
                if ((orientation >= 0 && orientation <= 45) || (orientation >= 315)
                    || (orientation >= 135 && orientation <= 225)) { // portrait
                    if (landscape) {
                        // While auto-rotate is off the state is left unchanged, so the change
                        // still fires later once auto-rotate is turned on and the device still
                        // points this way.
                        if (!isAutoRotateDisabled(activity)) {
                            landscape = false;
                            listener.onDirectionChanged(1);
                        }
                    }
                } else if ((orientation > 45 && orientation < 135) || (orientation > 225 && orientation < 315)) { //landscape
                    if (!landscape) {
                        if (!isAutoRotateDisabled(activity)) {
                            landscape = true;
                            listener.onDirectionChanged(2);
                        }
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    public void stopListening() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    public boolean isAutoRotateDisabled(Activity activity) {
        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting defaults to 0 and
        // counts as disabled.
        int isOpen = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return isOpen == 0;
    }

    public interface ScreenDirectionChangedListener {
        /**
         * @param orientation 1: portrait, 2: landscape
         */
        void onDirectionChanged(int orientation);
    }
}
