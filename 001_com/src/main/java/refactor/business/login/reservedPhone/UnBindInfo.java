/*
 * Holds an unbind reply's user number, password and reserved mobile.
 */
package refactor.business.login.reservedPhone;

import refactor.common.base.FZBean;

public class UnBindInfo implements FZBean {
    public String userNumber;
    public String password;
    public String reserveMobile;
}
