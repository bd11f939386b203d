package refactor.common.utils;

import android.content.Context;

import com.prilavex.peiyin.R;

import java.util.Locale;

/**
 * Distance between two positions on the earth, as text for the lists.
 */
public class FZDistanceUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Metres between (lon1, lat1) and (lon2, lat2), in degrees.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * Under a kilometre in metres ("350米"), otherwise in kilometres with one decimal ("2.4km").
     */
    public static String getDistanceText(Context context, double lon1, double lat1, double lat2, double lon2) {
        double distance = getDistance(lon1, lat1, lon2, lat2);
        if (distance < 1000) {
            return context.getString(R.string.distance_metre_one_to_thousand, (int) distance);
        }
        return String.format(Locale.CHINA, "%.1fkm", distance / 1000);
    }
}
