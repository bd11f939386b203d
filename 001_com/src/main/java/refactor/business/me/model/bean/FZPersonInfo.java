/*
 * One section of a personal page. moudel names the section, and each MOUDEL_ value equals the name
 * of one list field; for example "authorState" matches authorState. Lists that are never set stay
 * null.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.business.contest.model.bean.FZContest;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBean;

public class FZPersonInfo implements FZBean {
    public static final String MOUDEL_CONTEST = "myContest";
    public static final String MOUDEL_GROUP = "group";
    public static final String MOUDEL_MADE_STRATEGY = "authorState";
    public static final String MOUDEL_BOUGHT_STRATEGY = "memberState";
    public static final String MOUDEL_WEEKLYCOLUMN = "weeklyColumn";

    public String moudel; // myContest, group, authorState, memberState
    public List<FZContest> myContest;
    public List<FZPersonGroup.FZPersonGroupItem> group;
    public List<FZStrategyList> authorState;
    public List<FZStrategyList> memberState;
    public List<FZSpecialCol> weeklyColumn;
    public int num;
}
