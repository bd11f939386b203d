/*
 * Course record returned by the course fetch: ids and media.
 */
package refactor.thirdParty.copyrightVideo.waiyanshe.bean;

import refactor.common.base.FZBean;

public class FZWaiyanshe implements FZBean {
    public String uniqueid;
    public String courseid;
    public String media;
}
