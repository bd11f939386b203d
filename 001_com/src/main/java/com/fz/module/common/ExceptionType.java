/*
 * Categories that callers pass to CommonService.reportException along with a message.
 */
package com.fz.module.common;

import com.meituan.robust.ChangeQuickRedirect;

public enum ExceptionType {
    NONE, GRADE, UPLOAD, MEDIA, FFMPEG;

    public static ChangeQuickRedirect changeQuickRedirect;
}
