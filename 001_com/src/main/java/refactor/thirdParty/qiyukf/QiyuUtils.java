package refactor.thirdParty.qiyukf;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import refactor.business.FZRedPointManager;

/**
 * Set-up of the Qiyu customer service after Unicorn.init: its unread message count feeds the red points.
 */
public class QiyuUtils {

    public static final String KEY_SERVICE_UNREAD = "qiyu_service_unread";

    public static void init(Context context) {
        Unicorn.addUnreadCountChangeListener(new UnreadCountChangeListener() {
            @Override
            public void onUnreadCountChange(int count) {
                FZRedPointManager.getInstance().setCount(KEY_SERVICE_UNREAD, count);
            }
        }, true);
    }
}
