/*
 * Serializable record for a course page. It holds the title, pictures, prices as strings, lesson
 * count, payment state, the list of MainCourseCover lessons, mini-program and QR code links, and
 * group-buy and free-trial fields. Int and string flags use 1 for true, and the boolean getters
 * test for exactly 1 or "1", so an unset field reads as false. Some fields are public and used
 * directly; the others go through accessors.
 */
package com.fz.module.maincourse.courseDetail;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class MainCourseDetail implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private String pic;
    private String background_pic;
    private String price;//金额
    private String vip_price;//金额
    private int lesson_count;//总课程数
    private String id;//课程id
    private int is_pay;//是否支付过
    private String teacher_button;
    private List<MainCourseCover> list;
    private String routine_mini_id;
    private String routine_path;
    private String qrcode_url;
    private String introduce_url;
    /**
     * These public fields are read and written directly. is_free is also tested by isFreeBuy, and
     * is_experience and experience_open by the two free-course getters.
     */
    public String type;
    public String is_free;
    public String is_collage;// 是否为拼团课程 0否 1是
    public String collage_id;//拼团id
    public String collage_url;//拼团分享地址
    private int is_svip;// 是否为超级会员
    public int is_experience;// 是否参与免费公开课 0 否 1 是
    public String experience_time;//开课时间（未开课时的提示文案）
    public int experience_open;//开课时间达到后是否开课 0 否 1 是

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

    public void setVipPrice(String vipPrice) {
        this.vip_price = vipPrice;
    }

    public void setList(List<MainCourseCover> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vip_price;
    }

    public int getLessonCount() {
        return lesson_count;
    }

    /**
     * isBuy and isBought both test is_pay == 1, so they always agree; setIsBought writes 1 or 0,
     * so either getter reads back the value set.
     */
    public boolean isBuy() {
        return is_pay == 1;
    }

    public boolean isBought() {
        return is_pay == 1;
    }

    public void setIsBought(boolean isBought) {
        is_pay = isBought ? 1 : 0;
    }

    public List<MainCourseCover> getMainCourseCoverList() {
        return list;
    }

    /**
     * Writes the same list field as setList, so whichever call comes last wins.
     */
    public void setMainCourseCoverList(List<MainCourseCover> MainCourseCoverList) {
        this.list = MainCourseCoverList;
    }

    public String getTeacher_button() {
        return teacher_button;
    }

    public void setTeacher_button(String teacher_button) {
        this.teacher_button = teacher_button;
    }

    public String getRoutine_mini_id() {
        return routine_mini_id;
    }

    public String getRoutine_path() {
        return routine_path;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getIntroduce() {
        return introduce_url;
    }

    public String getBackground_pic() {
        return background_pic;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setRoutine_mini_id(String routine_mini_id) {
        this.routine_mini_id = routine_mini_id;
    }

    public void setRoutine_path(String routine_path) {
        this.routine_path = routine_path;
    }

    /**
     * is_svip is an int flag, so only the value 1 reports true.
     */
    public boolean isSvipFreeJoin() {
        return 1 == is_svip;
    }

    /**
     * When the PatchProxy result is supported, its boxed Boolean is returned instead. Otherwise
     * the comparison starts from the literal, so a null is_free gives false rather than throwing.
     */
    public boolean isFreeBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11170, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(is_free);
    }

    public boolean isJoinOFreeCourse() {
        return 1 == is_experience;
    }

    /**
     * Distinct from isJoinOFreeCourse: that getter reads is_experience, while this one reads
     * experience_open.
     */
    public boolean is0FreeCourseStart() {
        return 1 == experience_open;
    }
}
