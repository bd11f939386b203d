/*
 * Holds one course entry for the list, with its cover address, title, description, unit count,
 * join count, payment flag and payment time, and exposes them through getters whose names differ
 * from the raw fields.
 */
package com.fz.module.maincourse.courseList;

import com.fz.module.maincourse.data.IKeep;

public class MainCourse implements IKeep {
    private String id;
    private String pic;
    private String title;
    private String description;
    private int unit_num;
    private int joined_nums;
    /**
     * Only the value 1 means bought in isAlreadyBought, so 0, the int default, and any other value
     * read as not bought.
     */
    private int is_pay;
    private String pay_time;

    /**
     * 封面
     *
     * @return 封面
     */
    public String getCover() {
        return pic;
    }

    /**
     * 标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 副标题
     *
     * @return 副标题
     */
    public String getSubTitle() {
        return description;
    }

    /**
     * 总课程节点数
     *
     * @return 总课程节点数
     */
    public int getCourseCount() {
        return unit_num;
    }

    /**
     * 购买数量
     *
     * @return 购买数量
     */
    public int getBuyCount() {
        return joined_nums;
    }

    /**
     * 对应套课的id，跳转到详情页时，实例化路由请使用该id
     *
     * @return 对应套课的id
     */
    public String getId() {
        return id;
    }

    /**
     * 是否已购买
     *
     * @return 是否已购买
     */
    public boolean isAlreadyBought() {
        return is_pay == 1;
    }

    /**
     * 购买时间
     *
     * @return 购买时间
     */
    public String getPayTime() {
        return pay_time;
    }

    /**
     * Payment time is the only field with a setter, so it is the only one that callers of this
     * class can change after the object exists.
     */
    public void setPayTime(String pay_time) {
        this.pay_time = pay_time;
    }
}
