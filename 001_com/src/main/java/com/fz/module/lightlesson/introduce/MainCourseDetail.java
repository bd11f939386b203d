/*
 * Holds a main course's details: prices, purchase state, QR code and mini-program routing strings,
 * and the list of lesson covers. The purchase flag is kept as an integer that reads as bought only
 * when it equals 1, and setIsBought writes back 1 or 0. The remaining members are plain getters
 * and setters over the fields.
 */
package com.fz.module.lightlesson.introduce;

import com.fz.module.lightlesson.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MainCourseDetail implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String title;
    private String background_pic;
    private String pic; //封面
    private String price;
    private String vip_price;
    private int lesson_count;
    private int is_pay; //是否已购买，0:未，1:是
    /**
     * The lesson covers; setMainCourseCoverList and setList both replace this same field.
     */
    private List<MainCourseCover> list;
    private String teacher_button;//显示：老师点评按钮
    private String qrcode_url;
    private String routine_path;
    private String routine_mini_id;

    public String getBackground_pic() {
        return background_pic;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same pic field as getPic.
     */
    public String getIntroduce() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vip_price;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    /**
     * True only when is_pay is exactly 1.
     */
    public boolean isBought() {
        return is_pay == 1;
    }

    public void setIsBought(boolean isBuy) {
        is_pay = isBuy ? 1 : 0;
    }

    public String getRoutine_path() {
        return routine_path;
    }

    public String getRoutine_mini_id() {
        return routine_mini_id;
    }

    public String getTeacher_button() {
        return teacher_button;
    }

    /**
     * Read from the stored lesson_count, not from the size of list, so the two can differ.
     */
    public int getLessonCount() {
        return lesson_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVipPrice(String price) {
        vip_price = price;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setRoutine_path(String routine_path) {
        this.routine_path = routine_path;
    }

    public void setRoutine_mini_id(String routine_mini_id) {
        this.routine_mini_id = routine_mini_id;
    }

    public void setTeacher_button(String teacher_button) {
        this.teacher_button = teacher_button;
    }

    public List<MainCourseCover> getMainCourseCoverList() {
        return list;
    }

    public void setMainCourseCoverList(List<MainCourseCover> list) {
        this.list = list;
    }

    public void setList(List<MainCourseCover> list) {
        this.list = list;
    }
}
