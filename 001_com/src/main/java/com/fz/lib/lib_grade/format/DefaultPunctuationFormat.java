/*
 * Replaces full-width punctuation in a string with ASCII equivalents, one character mapping at a
 * time.
 */
package com.fz.lib.lib_grade.format;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultPunctuationFormat implements WordFormat {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CN and EN are parallel, so CN[i] is replaced by EN[i] and both arrays must keep the same
     * length and order. Both curly double quotes map to a straight double quote, and "、" maps to
     * "/".
     */
    private static final char[] CN = new char[]{'，', '。', '：', '！', '“', '”', '‘', '’', '？', '（', '）', '、'};
    private static final char[] EN = new char[]{',', '.', ':', '!', '\"', '\"', '\'', '\'', '?', '(', ')', '/'};

    @Override
    public String format(String text) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 240,
                new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Null or empty input is returned as is; "你好，世界。" becomes "你好,世界.".
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < CN.length; i++) {
                text = text.replace(CN[i], EN[i]);
            }
        }
        return text;
    }
}
