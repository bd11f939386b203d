/*
 * Publisher option holding id, name, initial, value, volume and picture, plus an isChose flag that
 * records the selection.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 选择出版社 内容
 */

public class FZChoosePublisher implements FZBean{

    public String id;
    public String name;
    public String initial;
    public String value;
    public String volume;//册别
    public String pic;
    public boolean isChose; //是否选中
}
