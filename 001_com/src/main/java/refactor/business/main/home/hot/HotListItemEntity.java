/*
 * Plain FZBean data holder whose six public String fields stay null until assigned.
 */
package refactor.business.main.home.hot;

import refactor.common.base.FZBean;

public class HotListItemEntity implements FZBean {

    public String color;
    public String desc;
    public String pic;
    public String subtitle;
    public String title;
    public String type;

}
