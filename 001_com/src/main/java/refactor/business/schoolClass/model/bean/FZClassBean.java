/*
 * Class record held as deserialized data: mostly public fields, plus two derived values.
 * getGradeName maps the numeric grade onto a string-array resource, and getIconType turns the dav
 * avatar type into an icon type through FZHeadIconHelper, as the IGetType contract requires.
 */
package refactor.business.schoolClass.model.bean;

import com.prilavex.peiyin.R;

import java.io.Serializable;

import refactor.FZApplicationCompat;
import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

public class FZClassBean implements FZBean, Serializable, FZHeadIconHelper.IGetType {

    public int id;
    public String code;         // 认证码
    public String info;         // 班级简介
    public String image;        // 班级头像
    public String nick_name;    // 昵称
    public String school;       // 学校
    public String avg_score;    // 平均分
    public String task_rate;    // 完成率，百分数
    public String name;
    public int status;          // 班级状态,1已解散，0正常
    public String update_time;

    public String user_nick_name;
    public String teacher_avatar;
    public int level;           // 娃所处环境（1幼儿园，2小学，3初中，4高中，7大学，8大学以上）
    public String share_url;
    public String create_time;

    /**
     * 头像类型
     */
    public String dav;

    public String shows;

    public int uid;

    /**
     * 入门级别
     */
    public int grade;

    /**
     * 上限
     */
    public int limit_num;

    /**
     * 当前人数
     */
    public int cur_num;

    /**
     * 是否允许加入 1允许 0不允许
     */
    public int is_allow;

    public boolean isSelected;



    /**
     * Reads the word_class_grades array from the application context on every call and indexes it
     * by grade; with a five-entry array, grade 2 returns the third entry, while 5 or -1 fall
     * outside the range and return an empty string.
     */
    public String getGradeName() {
        String[] grades = FZApplicationCompat.getAppContext().getResources().getStringArray(R.array.word_class_grades);
        if (grade >= 0 && grade < grades.length) {
            return grades[grade];
        }
        return "";
    }

    @Override
    public int getIconType() {
        return FZHeadIconHelper.getIconType(dav);
    }


}
