/*
 * Teacher comment result: type, duration and text. toString prints only comment_type and comment,
 * leaving comment_duration out.
 */
package refactor.business.schoolClass.model.bean;

import refactor.common.base.FZBean;

/**
 * 老师提交点评
 */
public class FZTeacherCommitResult implements FZBean {

    public String comment_type;         // 点评类型 1:文字点评（不返回语音地址），4：语音点评
    public String comment_duration;
    public String comment;              // 点评

    @Override
    public String toString() {
        return "FZTeacherCommitResult{" +
                "comment_type='" + comment_type + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
