/*
 * Holds one course dubber's ids, avatar, nickname and creation time, all as Strings.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZCourseDubPeopleBean implements FZBean {

    public String avatar;
    public String create_time;
    public String id;
    public String nickname;
    public String uid;
}
