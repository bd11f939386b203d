/*
 * Plain data holder for one contest entry: user, course title, creation time, score and picture,
 * with no logic.
 */
package refactor.business.contest.model.bean;

import refactor.common.base.FZBean;

public class FZContestNew implements FZBean {
    public int id;
    public String nickname;
    public String avatar;
    public String course_title;
    public String create_time;
    public String score;
    public String pic;
}
