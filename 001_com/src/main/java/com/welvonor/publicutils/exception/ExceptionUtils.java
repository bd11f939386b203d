/*
 * Provides one static exception formatter, which returns null whatever it is given.
 */
package com.welvonor.publicutils.exception;

import android.content.Context;

public class ExceptionUtils {

    public static String formatExceptionMessage(Context context,Exception exc){
        return null;
    }
}
