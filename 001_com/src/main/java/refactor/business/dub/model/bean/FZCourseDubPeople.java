/*
 * Data holder for one course dubber; every field, creation time included, is a String.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZCourseDubPeople implements FZBean {
    public String id;
    public String uid;
    public String avatar;
    public String nickname;
    public String create_time;
}
