package com.prilavex.peiyin.util;

import com.prilavex.peiyin.net.util.HttpException;

import java.io.IOException;

/**
 * Turns the exception of a failed legacy request into the message the screens show.
 */
public class ExceptionUtils {

    // Server and operation failures carry their own message; a lost connection gets the network text.
    public static String getErrorMessage(Exception e) {
        if (!(e instanceof HttpException) && e instanceof IOException) {
            return "您的网络开小差了哦~";
        }
        return e.getMessage();
    }

    public static String formatExceptionMessage(Exception e) {
        String msg = getErrorMessage(e);
        return msg == null ? "" : msg;
    }
}
