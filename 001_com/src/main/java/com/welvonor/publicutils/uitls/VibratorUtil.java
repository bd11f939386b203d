package com.welvonor.publicutils.uitls;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 手机震动控制
 *
 */
public class VibratorUtil {

    /**
     * 震动一次
     */
    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);// 获得震动对象，调用此方法调用系统震动
        vib.vibrate(milliseconds);// 震动时间
    }

    /**
     * 重复震动
     *
     * @param pattern  : long[] pattern = {100,200,300,400};
     * @param isRepeat ：isRepeat true/false true 循环震动 false 不循环
     */
    public static void vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(pattern, isRepeat ? 0 : -1);
    }

    /**
     * 关闭震动
     */
    public static void stop(Activity activity) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);// 获得震动对象，调用此方法调用系统震动
        vib.cancel();
    }
}
