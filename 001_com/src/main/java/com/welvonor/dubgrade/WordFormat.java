package com.welvonor.dubgrade;

/**
 * 文字的处理
 */
public interface WordFormat {
    /**
     * 处理文字
     */
    String format(String word);
}
