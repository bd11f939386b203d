/*
 * Static helpers for membership state and a few small formatting jobs. The three UserService
 * checks each return false for a null service. Two of them turn a millisecond value from the
 * service into a day index through TimeUtil.getDayIndex and treat -1, meaning before today, as
 * inactive. The remaining methods parse and pad numbers and read the screen size class from a
 * Context, and every method begins with the PatchProxy redirect check.
 */
package com.fz.module.viparea.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @discription 会员的相关方法类
 */

public class VipUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是不是普通用户
     */
    public static boolean isNormalUser(UserService userService){
        if (PatchProxy.isSupport(new Object[]{userService}, null, changeQuickRedirect, true, 16538, new Class[]{UserService.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{userService}, null, changeQuickRedirect, true, 16538, new Class[]{UserService.class}, Boolean.TYPE)).booleanValue();
        }
        if(userService == null){
            return false;
        }
        // A user who is VIP or SVIP is not a normal user, so only a non-null service with both
        // flags false returns true.
        if(userService.isVip() || userService.isSVip()){
            return false;
        }
        return true;
    }

    /**
     * 会员是否激活
     */
    public static boolean isVipActive(UserService userService){
        if (PatchProxy.isSupport(new Object[]{userService}, null, changeQuickRedirect, true, 16534, new Class[]{UserService.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{userService}, null, changeQuickRedirect, true, 16534, new Class[]{UserService.class}, Boolean.TYPE)).booleanValue();
        }
        if(userService == null){
            return false;
        }
        // getCoins() is read here as a millisecond timestamp. Any value at or after today's local
        // midnight counts as active, so a value falling later today still returns true.
        int dayIndex = TimeUtil.getDayIndex(userService.getCoins());
        if(dayIndex == -1) {
            return false;
        }
        return true;
    }

    /**
     * 超级会员是否激活
     */
    public static boolean isSVipActive(UserService userService){
        if (PatchProxy.isSupport(new Object[]{userService}, null, changeQuickRedirect, true, 16535, new Class[]{UserService.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{userService}, null, changeQuickRedirect, true, 16535, new Class[]{UserService.class}, Boolean.TYPE)).booleanValue();
        }
        if(userService == null){
            return false;
        }
        // Same rule as isVipActive but applied to getVipExpireTime(): an expire time yesterday
        // gives -1 and false, while one later today gives 1 and true.
        int dayIndex = TimeUtil.getDayIndex(userService.getVipExpireTime());

        if(dayIndex == -1) {
            return false;
        }
        return true;
    }

    public static int parseInt(String numString){
        if (PatchProxy.isSupport(new Object[]{numString}, null, changeQuickRedirect, true, 16539, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{numString}, null, changeQuickRedirect, true, 16539, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        try{
            // A null or non-numeric string such as "abc" throws NumberFormatException, which is
            // caught and logged so the method returns 0; "12" returns 12.
            return Integer.valueOf(numString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatTwoDigits(int num){
        if (PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, 16540, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, 16540, new Class[]{Integer.TYPE}, String.class);
        }
        String numStr;
        // Values below 10 get a leading zero, so 7 becomes "07" while 12 stays "12".
        if(num < 10){
            numStr = 0 + "" + num;
        }else{
            numStr = num + "";
        }
        return numStr;
    }

    public static boolean isTablet(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 16541, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 16541, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // The masked size bits are compared as ordered constants, so large and xlarge screens
        // return true and small or normal ones return false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
