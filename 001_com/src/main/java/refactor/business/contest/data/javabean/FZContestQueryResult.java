/*
 * Holds the result of looking up a submitted contest: its display fields, its link and its review
 * status.
 */
package refactor.business.contest.data.javabean;

import refactor.common.base.FZBean;

public class FZContestQueryResult implements FZBean {
    public String title;
    public String description;
    public String pic;
    public String html_url;
    // 0 审核中 1 审核通过 -1 审核未通过
    public int status;
}
