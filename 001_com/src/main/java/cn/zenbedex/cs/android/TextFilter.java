package cn.zenbedex.cs.android;

import app.text.filter.FilterConfig;
import app.text.filter.FilterUpdater;
import app.text.filter.KeywordStore;
import app.text.filter.TextMatcher;

import android.content.Context;
import android.text.TextUtils;

/**
 * 敏感字过滤. 用法：
 * <ul>
 *     <li>调用 {@link #init(Context, String)} 初始化</li>
 *     <li>调用 {@link #check(String)} 使用</li>
 * </ul>
 */
public class TextFilter {
    /**
     * 是否调用了init
     */
    public static volatile boolean initialized = false;

    /**
     * 初始化敏感字过滤
     *
     * @param context     context
     * @param partnerCode 合作方code
     */
    public static void init(Context context,
                            final String partnerCode) {
        // Keeps the application context, so an Activity passed in is not held by the stores.
        context = context.getApplicationContext();
        KeywordStore.init(context);
        FilterUpdater updater = new FilterUpdater(partnerCode, context);
        updater.refresh();
        // Set only after the store and the updater have run. If either throws, check keeps
        // refusing.
        initialized = true;
    }

    /**
     * 检查某个文本是否包含敏感字
     *
     * @param text 文本
     * @return 包含 -> true, 不包含或功能停用 -> false
     */
    public static boolean check(final String text) {
        // check cannot run before init, which is a different case from the feature being blocked,
        // where check returns false.
        if (!initialized) {
            throw new IllegalStateException("please call init first!");
        }
        // When isBlocked is true the text is neither matched nor reported.
        return !isBlocked()
                && isFiltered(text);
    }

    /**
     * 是否停用
     *
     * @return true -> 功能停用，不能够过滤
     */
    public static boolean isBlocked() {
        return !FilterConfig.isEnabled();
    }

    /**
     * 判断是否包含敏感字
     *
     * @return true -> 包含敏感字
     */
    public static boolean isFiltered(final String text) {
        // Null or empty text is never matched. Matching uses lowercase text, so the stored
        // keywords are expected in lowercase.
        boolean result = !TextUtils.isEmpty(text)
                && TextMatcher.containsKeyword(text.toLowerCase());
        // 上报
        FilterConfig.report(result, text);
        return result;
    }
}
