/*
 * Maps a coupon type code to an ARGB color int for display, and a Robust patch can replace this
 * mapping at run time.
 */
package refactor.business.payDetail;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponColorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getCouponColor(int type) {
        Object[] objArr = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The int is boxed so it fits the proxy's Object array; when the proxy reports the call as
        // supported, its result replaces the whole mapping below.
        PatchProxyResult result = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 42816, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Worked cases: 0 and 11 give #FF4DD250, 1, 9 and 10 give #FFFFB900, 6 gives #FF20B1FF,
        // and any other value, negatives included, gives #FFFF612F.
        if (type != 0) {
            switch (type) {
                case 1:
                case 9:
                case 10:
                    return Color.parseColor("#FFFFB900");
                case 11:
                    // type 11 shares the color of type 0
                    break;
                default:
                    if (type != 6) {
                        return Color.parseColor("#FFFF612F");
                    }
                    return Color.parseColor("#FF20B1FF");
            }
        }
        return Color.parseColor("#FF4DD250");
    }
}
