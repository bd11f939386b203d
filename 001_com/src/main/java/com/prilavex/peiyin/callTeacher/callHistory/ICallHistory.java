/*
 * Common view of a call record that lets one adapter bind both foreign and Chinese rows without
 * knowing which it holds.
 */
package com.prilavex.peiyin.callTeacher.callHistory;

public interface ICallHistory {
    String getTeacherAvatar();
    String getTeacherName();
    long getCreateTime();
    float getAmount();
    int getMinutes();
    String getTeacherComment();
    int getStatus();
    String getStudentAvatar();
    String getStudentName();
    long getUid();
    int getType();
    long getCid();
}
