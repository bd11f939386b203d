/*
 * Holds one foreign-teacher call record and maps it onto ICallHistory. The teacher fields fill the
 * row, and tch_id is the id the avatar link opens.
 */
package com.prilavex.peiyin.callTeacher.callHistory;

public class ForeignCallHistory implements ICallHistory {
    /**
     * Negative codes end a call early; the adapter shows the failure text for -1, -2 and -4 but
     * nothing for -3. Positive codes 1 to 4 run in order from call begin to balance finish, and
     * only 4 shows duration and cost.
     */
    public static final int STATUS_CANCEL_USER = -1;
    public static final int STATUS_CANCEL_TEACHER = -2;
    public static final int STATUS_MATCH = -3;
    public static final int STATUS_CANCEL_SYSTEM = -4;
    public static final int STATUS_CALL_BEGIN = 1;
    public static final int STATUS_ANSWER_BEGIN = 2;
    public static final int STATUS_CALL_FINISH = 3;
    public static final int STATUS_BALANCE_FINISH = 4;

    public long id; // 通话id
    public long uid; // 用户id
    public long tch_id; // 老师id
    public float amount; // 消费金额
    public String tch_nickname; // 老师昵称
    public String avatar; // 用户头像
    public String teach_star; // 老师评分
    public String tch_avatar; // 老师头像
    public String tch_comment; // 老师评论
    public int minutes; // 通话分钟
    public int status; // 通话状态，见 STATUS_* 常量
    public long tch_ucid; // 老师Ucid
    public long create_time; // 创建时间
    public String content; // 拒绝理由

    @Override
    public String getTeacherAvatar() {
        return tch_avatar;
    }

    @Override
    public String getTeacherName() {
        return tch_nickname;
    }

    @Override
    public long getCreateTime() {
        return create_time;
    }

    @Override
    public float getAmount() {
        return amount;
    }

    @Override
    public int getMinutes() {
        return minutes;
    }

    @Override
    public String getTeacherComment() {
        return tch_comment;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getStudentAvatar() {
        return avatar;
    }

    /**
     * No student name or type is stored: getStudentName returns null, and getType returns 0, which
     * matches neither Chinese fund type.
     */
    @Override
    public String getStudentName() {
        return null;
    }

    @Override
    public long getUid() {
        return tch_id;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public long getCid() {
        return id;
    }
}
