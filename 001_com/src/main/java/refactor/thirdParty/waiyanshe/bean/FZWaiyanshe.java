/*
 * A plain data holder with three string fields: uniqueid, media and courseid.
 */
package refactor.thirdParty.waiyanshe.bean;

import refactor.common.base.FZBean;

public class FZWaiyanshe implements FZBean {
    public String uniqueid;
    public String media;
    public String courseid;
}
