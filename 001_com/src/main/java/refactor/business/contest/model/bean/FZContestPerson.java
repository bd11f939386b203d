/*
 * Pairs a count, num, with a list of contests; nothing here ties num to the list's size.
 */
package refactor.business.contest.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZContestPerson implements FZBean {
    public int num;
    public List<FZContest> lists;

}
