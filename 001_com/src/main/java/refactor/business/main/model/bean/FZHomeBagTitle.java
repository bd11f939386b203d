/*
 * Title row data with id, icon, a resource id defaulting to -1, title, subtitle, a count and the
 * related FZHomeWrapper.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeBagTitle implements FZBean {
    public String id;
    public String icon;
    public int res = -1;// icon对应的资源文件
    public String title;
    public String subTitle; // 必修课 模块 副标题
    public int num;
    public FZHomeWrapper homeWrapper;
}
