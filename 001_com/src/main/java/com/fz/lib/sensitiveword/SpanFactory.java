/*
 * Supplies the span object set on each highlighted sensitive-word occurrence.
 */
package com.fz.lib.sensitiveword;

/**
 * 实现该接口，让敏感词搜索，高亮字符.
 */
public interface SpanFactory {

    Object createSpan();

}
