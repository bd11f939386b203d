/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.prilavex.peiyin;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.prilavex.peiyin.permission.JPUSH_MESSAGE";
    }
}
