/*
 * Lazily creates one shared LogManagerImpl from the first non-null context and hands that same
 * instance to every later caller; a null context yields null.
 */
package com.welvonor.publicutils.log.manager;

import android.content.Context;

public class LogManager {

    private static ILogManager sManager;
    /**
     *
     * 获取日志管理器
     * <pre>
     *          处理流程:
     *           1.生成单例的实现对象；
     * </pre>
     */
    public static synchronized ILogManager getManager(Context context) {

        if (context == null) {
            return null;
        } else {
            if (sManager == null) {
                sManager = new LogManagerImpl(context);
            }

            return sManager;
        }
    }
}
