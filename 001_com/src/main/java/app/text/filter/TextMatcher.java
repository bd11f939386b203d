/*
 * Reports whether any run of 2 to 10 characters inside a whitespace-separated token is in
 * KeywordStore. Window sizes are tried from shortest to longest, and the search stops at the first
 * hit.
 */
package app.text.filter;

/**
 * 关键词匹配器
 */
public class TextMatcher {
    /**
     * 检测字符串中是否包含关键词——采用不固定滑动窗口的方式
     *
     * @param text 要检测的文本
     *
     * @return true 检测到违禁词
     */
    public static boolean containsKeyword(String text) {
        int minLength = 2;
        // text must not be null; null throws here.
        int textLength = text.length();
        // The cap uses the length of the whole text, not the length of each token. For "ab cdef"
        // (length 7), sizes 2 through 7 are tried, but the 4-letter token yields substrings only
        // up to size 4.
        int maxLength = Math.min(textLength, 10); // 支持的从2到10

        // 当文本长度>=2时才继续
        if (textLength >= minLength) {
            for (int windowSize = minLength; windowSize <= maxLength; windowSize++) {
                if (containsKeywordOfLength(windowSize, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 使用固定大小的滑动窗口检查字符串是否包含关键字
     *
     * @param len  窗口大小
     * @param text 要检查的字符串
     *
     * @return 如果找到关键字将返回true，否则返回false
     */
    public static boolean containsKeywordOfLength(int len, String text) {
        // 先使用空格分隔
        String[] fragments = text.split("\\s+");
        for (int i = 0; i < fragments.length; ++i) {
            // 分隔后的字符串需要先去掉前后的空格
            String fragment = fragments[i].trim();
            // When a fragment is shorter than len, the bound is 0 or less and the loop does not
            // run. The same happens for the empty first fragment that split produces when the text
            // starts with whitespace.
            for (int j = 0; j < fragment.length() - len + 1; ++j) {
                String str = fragment.substring(j, j + len);
                if (KeywordStore.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }
}
