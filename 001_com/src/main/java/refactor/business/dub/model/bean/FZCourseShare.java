/*
 * Data holder for a share or sign-in result: notes earned, sign-in day counts and the share link.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZCourseShare implements FZBean {
    public int shows ; //获得音符数
    public int continue_signdays ; //连续签到天数
    public int total_signdays ; //总签到天数
    public String share_url ; //分享跳转地址
}
