/*
 * Parses and formats counts, page totals and durations for display; formatCountText chains the
 * lenient parser into the count formatter.
 */
package refactor.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public final class FZNumberUtils {

    public static int parseIntSafe(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Null, empty or non-numeric text, and values beyond int range, all yield 0 instead of an
        // exception.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 根据总数和每页数量计算页数
     *
     * @param total 总数
     * @param size  一页的大小
     * @return 最小为1
     */
    public static int countPages(int total, int size) {
        // This is ceiling division floored at 1: total 25 with size 10 gives 2 + 1 = 3, and total
        // 0 gives 1. A size of 0 throws ArithmeticException.
        return Math.max(total / size + (total % size == 0 ? 0 : 1), 1);
    }

    /**
     * 格式化数量：
     * 小于1000则直接显示数字
     * 小于10000则以K显示，保留小数点1位
     * 10000（含）以上则以W显示，保留小数点1位，如11.1W
     */
    public static String formatCount(int count) {
        String result;
        // Negative counts also take this branch and are shown unchanged.
        if (count < 1000) {
            result = count + "";
        } else if (count < 10000) {
            // For example, 1234 becomes 1.234 and is formatted as 1.2K.
            result = (new DecimalFormat("#0.0").format(count / 1000.0)) + "K";
        } else {
            // For example, 15678 becomes 1.5678 and is shown as 1.6W.
            result = (new DecimalFormat("#0.0").format(count / 10000.0)) + "W";
        }
        return result;
    }

    public static String formatCountText(String count) {
        return formatCount(parseIntSafe(count));
    }

    /**
     * 时间格式化,00:00
     */
    public static String formatDuration(int duration) {
        String text = "";
        // Hours are dropped: 3725 seconds gives 62 % 60 = 2 minutes and 5 seconds, shown as 02:05.
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        text += "" + ((minutes < 10) ? "0" + minutes : "" + minutes) + ":"
                + ((seconds < 10) ? "0" + seconds : "" + seconds);
        return text;
    }

}
