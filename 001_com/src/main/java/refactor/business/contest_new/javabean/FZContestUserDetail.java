/*
 * Bundles one participant's profile with a list of FZContestShow entries.
 */
package refactor.business.contest_new.javabean;

import java.util.ArrayList;

import refactor.common.base.FZBean;

public class FZContestUserDetail implements FZBean {

    public FZContestUser user;
    public ArrayList<FZContestShow> shows;


}
