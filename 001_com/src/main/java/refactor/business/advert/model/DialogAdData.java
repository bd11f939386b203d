/*
 * Holds a pop-up ad's jump link, image, pop type and display frequency.
 */
package refactor.business.advert.model;

import refactor.common.base.FZBean;

/**
 * 弹框广告数据
 */
public class DialogAdData implements FZBean {
    public String link; //跳转路径
    public String image_url; //图片路径

    public String pop_type;
    public int frequency;   //显示频率
}
