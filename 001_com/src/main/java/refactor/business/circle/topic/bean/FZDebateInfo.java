package refactor.business.circle.topic.bean;

import refactor.common.base.FZBean;

/**
 * Debate details; counterClaim and endTime are camelCase here, unlike the snake_case fields in
 * FZTopicBaseInfo.
 */
public class FZDebateInfo implements FZBean {
    /**
     * claim : xxx
     * counter_claim : xxx
     * title : xxx
     * end_time :
     */

    /**
     * 论点
     */
    public String claim;
    /**
     * 观点
     */
    public String counterClaim;
    /**
     * title以及内容描述
     */
    public String title;

    /**
     * End time as a long, with no unit shown in this class.
     */
    public long endTime;
}
