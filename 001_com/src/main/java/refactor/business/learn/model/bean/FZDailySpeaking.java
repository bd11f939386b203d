/*
 * Plain entry data: id, title, sub_title and a pic string, all public strings.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 开口模块
 */
public class FZDailySpeaking implements FZBean {

    public String title;
    public String sub_title;
    public String id;
    public String pic;
}
