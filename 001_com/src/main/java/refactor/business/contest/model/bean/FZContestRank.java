/*
 * Data holder for one ranking row; unlike id, uid is kept as text.
 */
package refactor.business.contest.model.bean;

import refactor.common.base.FZBean;

public class FZContestRank implements FZBean {

    public int id;
    public String nickname;
    public String avatar;
    public String course_title;
    public String create_time;
    public String score;

    public String uid;
    /**
     * Stays 1 unless code or the deserializer sets another value.
     */
    public int rankType = 1;

}
