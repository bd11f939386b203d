/*
 * Module header data; res starts at -1, the more flag starts true, and the subtitle and
 * hide-refresh flags start false.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeModuleTitle implements FZBean {
    public String icon;
    public int res = -1;
    public String title;
    public String subTitle;
    public String moreMsg;
    public boolean isShowSubTitle;
    public FZHomeWrapper homeWrapper;
    public boolean isHideRefresh;
    public boolean isHaveMore = true;
}
