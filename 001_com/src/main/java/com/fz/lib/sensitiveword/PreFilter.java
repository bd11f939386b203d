/*
 * Contract for rewriting text before the sensitive-word tree is searched.
 */
package com.fz.lib.sensitiveword;

/**
 * 寻找敏感词之前的过滤，去除一些影响识别的字符
 */
public interface PreFilter {

    String filter(String str);

}
