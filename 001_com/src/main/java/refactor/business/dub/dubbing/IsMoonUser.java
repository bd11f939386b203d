/*
 * Holds a monthly flag as received; getIsMonthly treats only the value 1 as true.
 */
package refactor.business.dub.dubbing;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class IsMoonUser implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int isMonthly;

    public boolean getIsMonthly() {
        return isMonthly == 1;
    }
}
