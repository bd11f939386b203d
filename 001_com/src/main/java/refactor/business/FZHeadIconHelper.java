package refactor.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.peiyin.R;

/**
 * The badge shown on a user's head picture: 5 teacher, 4 certified (the user has a "dav"),
 * 2 master; other types show none.
 */
public class FZHeadIconHelper {

    public interface IGetType {
        int getIconType();
    }

    /**
     * Whether a "dav" (certification) is set: neither empty nor "0".
     */
    public static boolean isDav(String dav) {
        return !TextUtils.isEmpty(dav) && !"0".equals(dav);
    }

    /**
     * The badge type a "dav" alone gives: 4 when it is set, else 0.
     */
    public static int getIconType(String dav) {
        return isDav(dav) ? 4 : 0;
    }

    public static void setHeadIcon(ImageView iconView, IGetType user) {
        if (iconView == null) {
            return;
        }
        int type = user == null ? 0 : user.getIconType();
        iconView.setVisibility(View.VISIBLE);
        if (type == 5) {
            iconView.setImageResource(R.drawable.my_icon_teacher_mid);
        } else if (type == 4) {
            iconView.setImageResource(R.drawable.my_icon_authenticate_mid);
        } else if (type == 2) {
            iconView.setImageResource(R.drawable.my_icon_master_mid);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
}
