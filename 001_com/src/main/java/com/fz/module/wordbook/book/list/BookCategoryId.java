/*
 * Five fixed book category constants, DEFAULT first and UNIVERSITY last, in declaration order.
 */
package com.fz.module.wordbook.book.list;

import com.meituan.robust.ChangeQuickRedirect;

public enum BookCategoryId {
    DEFAULT,
    PRIMARY,
    JUNIOR,
    HIGH,
    UNIVERSITY;

    public static ChangeQuickRedirect changeQuickRedirect;
}
