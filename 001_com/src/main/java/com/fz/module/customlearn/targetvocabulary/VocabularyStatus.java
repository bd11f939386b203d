/*
 * Lists the word states; ordinal() goes out as the status code, so order matters.
 */
package com.fz.module.customlearn.targetvocabulary;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 目标下词汇列表状态枚举
 */
public enum VocabularyStatus {
    ALL,//全部
    UNLEARN,//未学词汇
    LEARNING,//学习中词汇
    MASTER;//已掌握词汇

    public static ChangeQuickRedirect changeQuickRedirect;
}
