package com.prilavex.peiyin.nicetalk.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Age in full years from a birth date.
 */
public class AgeUtil {

    /**
     * Full years between birthDay and now; a birth date in the future throws IllegalArgumentException.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is after now");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
