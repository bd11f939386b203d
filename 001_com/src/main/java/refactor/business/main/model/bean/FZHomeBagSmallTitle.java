/*
 * Small title row data for a home module, with res defaulting to -1 and holding the related
 * FZHomeWrapper.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeBagSmallTitle implements FZBean {
    public String module;
    public String icon;
    public String title;
    public String subTitle; // 必修课 模块 副标题
    public int res = -1;
    public String pic;
    public FZHomeWrapper homeWrapper;
}
