/*
 * Holds one call record for the Chinese-teacher list and maps its raw fields onto ICallHistory for
 * the shared adapter. It is Serializable, so the whole record can be passed in an intent to the
 * details screen.
 */
package com.prilavex.peiyin.callTeacher.callHistory;

import java.io.Serializable;

public class ChineseCallHistory implements Serializable, ICallHistory{
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_CONSUME = 2;

    public static final int STATUS_CANCLE_STUDENT = 0;
    public static final int STATUS_CANCLE_TEACHER = 1;
    public static final int STATUS_OK = 2;

    public int id;
    public long tch_id;
    public long uid; // 用户ID
    public int fund_type; // 类型，2是消费，1是收入
    public float price; // 金额
    public String nickname; // 家长，老师姓名
    public String avatar; // 头像
    public int status; // 0：学生取消，1：老师未接听，2：电话接通
    public long create_time; // 创建时间
    public long begin_time; // 电话开始时间
    public long end_time; // 电话结束时间
    public int minutes; // 电话时长
    public String file_audio; // 录音文件
    public String room_id;
    public String audio; // 录音结尾小结
    public String share_url; // 分享链接

    @Override
    public String getTeacherAvatar() {
        return avatar;
    }

    @Override
    public String getTeacherName() {
        return nickname;
    }

    @Override
    public long getCreateTime() {
        return create_time;
    }

    @Override
    public float getAmount() {
        return price;
    }

    @Override
    public int getMinutes() {
        return minutes;
    }

    @Override
    public String getTeacherComment() {
        return null;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * The student getters return the same avatar and nickname fields as the teacher getters.
     */
    @Override
    public String getStudentAvatar() {
        return avatar;
    }

    @Override
    public String getStudentName() {
        return nickname;
    }

    /**
     * Income records (fund_type 1) return uid; every other type, including 2, returns tch_id. For
     * example, fund_type 2 with tch_id 7 yields 7.
     */
    @Override
    public long getUid() {
        return fund_type == 1 ? uid : fund_type == 2 ? tch_id : tch_id;
    }

    @Override
    public int getType() {
        return fund_type;
    }

    @Override
    public long getCid() {
        return id;
    }
}
