/*
 * Holds the continuous sign-in day count and sign-in times for three months, each a list of
 * FZSignInData.Time.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZSignInDetail implements FZBean {
    public int continuite_day;
    public List<FZSignInData.Time> now_mon;
    public List<FZSignInData.Time> second_mon;
    public List<FZSignInData.Time> start_mon;
}
