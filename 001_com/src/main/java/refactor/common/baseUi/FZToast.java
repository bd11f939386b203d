package refactor.common.baseUi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from a text or a string resource.
 */
public class FZToast {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }

    /**
     * duration is in milliseconds; more than two seconds shows the long toast.
     */
    public static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the user to fill in the named field.
     */
    public static void showInputHint(Context context, String name) {
        show(context, "请输入" + name);
    }
}
