package refactor.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: time stamps, counts, folders and tasks.
 */
public class FZAppUtils {

    /**
     * A second time stamp (10 digits) padded to a millisecond one (13 digits); 0 stays 0.
     */
    public static long scaleToThirteenDigits(long time) {
        if (time <= 0) {
            return time;
        }
        while (time < 1000000000000L) {
            time *= 10;
        }
        return time;
    }

    /**
     * 12345 gives "1.2万"; below ten thousand the number itself.
     */
    public static String formatCountWithWanOneDecimal(long count) {
        return formatWan(count, 1);
    }

    /**
     * 12345 gives "1.23万"; below ten thousand the number itself.
     */
    public static String formatCountWithWanTwoDecimals(long count) {
        return formatWan(count, 2);
    }

    private static String formatWan(long count, int decimals) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal wan = new BigDecimal(count).divide(new BigDecimal(10000), decimals, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A count given as text, shown like formatCountWithWanOneDecimal; text that is not a whole
     * number is returned as it is.
     */
    public static String formatNumericString(String count) {
        if (TextUtils.isEmpty(count)) {
            return count;
        }
        try {
            return formatCountWithWanOneDecimal(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    /**
     * A second time stamp given as text, as "yyyy-MM-dd"; "" when it is empty or not a number.
     */
    public static String formatDate(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            long millis = scaleToThirteenDigits(Long.parseLong(seconds.trim()));
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Whether an activity of this class is at the base or top of one of the app's tasks.
     */
    @SuppressWarnings("deprecation")
    public static boolean isTaskRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(100)) {
            if ((task.baseActivity != null && className.equals(task.baseActivity.getClassName()))
                    || (task.topActivity != null && className.equals(task.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app's own external files folder (internal when there is none), ending with "/".
     */
    public static String getAppDirPath(Context context) {
        java.io.File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * The app's external cache folder (internal when there is none), without a trailing "/".
     */
    public static String getCacheDirPath(Context context) {
        java.io.File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isIndexOutOfBounds(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size();
    }

    public static boolean isOutOfBounds(Object[] array, int index) {
        return array == null || index < 0 || index >= array.length;
    }

    /**
     * A deep copy made by serializing the object; null when it can't be serialized.
     */
    public static Object deepCopyBySerialization(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Paints the text with a left-to-right gradient from startColor to endColor.
     */
    public static void applyTextGradient(TextView textView, int startColor, int endColor) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
