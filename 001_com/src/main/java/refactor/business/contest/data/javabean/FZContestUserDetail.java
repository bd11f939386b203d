/*
 * Pairs one contest user with the list of entries that user submitted.
 */
package refactor.business.contest.data.javabean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

/**
 * 用户参与比赛的作品
 */

public class FZContestUserDetail implements FZBean {
    public FZContestUser user;
    public ArrayList<FZContestShow> shows;
}
