/*
 * Enumerates two language options and carries Robust's static redirect field.
 */
package com.fz.module.dub.originalVideo.teach;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 语言，目前英语课程支持全部语言和只显示英文
 */
public enum TeachLanguage {
    ALL, ENGLISH;

    public static ChangeQuickRedirect changeQuickRedirect;
}
