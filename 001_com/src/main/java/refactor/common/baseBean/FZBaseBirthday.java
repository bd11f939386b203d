/*
 * Holds a birthday date string and reports whether that date is today.
 */
package refactor.common.baseBean;

import refactor.common.utils.FZTimeUtils;

public class FZBaseBirthday {
    public String birthday;

    public boolean isBirthday() {
        return FZTimeUtils.isDateStringToday(birthday);
    }
}
