/*
 * Carries one rank period as parsed from the time-list response; HotRankTime.from copies its
 * fields.
 */
package refactor.business.main.home.hotRank;

import refactor.common.base.FZBean;

public class HotRankTimeEntity implements FZBean{
    public String year;
    public String week;
    public String end_time;
    public String start_time;
    public String number;
}
