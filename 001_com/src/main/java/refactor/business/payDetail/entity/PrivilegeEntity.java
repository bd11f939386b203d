/*
 * Carries icons, a description and two 0/1 flags for SVIP status; isSvip and isYearSvip each turn
 * one flag into a boolean that is true only for 1.
 */
package refactor.business.payDetail.entity;

import refactor.common.base.FZBean;

public class PrivilegeEntity implements FZBean {
    public String icon;
    public String small_icon;
    public String desc;
    public int is_year_svip;  //是否为年费svip 0：不是，1：是
    public int is_svip;   //是否是svip 0:不是，1：是

    public boolean isSvip() {
        return is_svip == 1;
    }
    public boolean isYearSvip() {
        return is_year_svip == 1;
    }
}
