/*
 * Holds a teacher's verification state together with school, real name and review feedback. It
 * also holds a group id, a group name and a flag marking that the record came from a group. Each
 * field has a getter and a setter, so callers can build or update the record one field at a time.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

public class TeacherAuthStatus implements IKeep {

    /**
     * The status codes run from 0 to 3. A new instance reads status 0, which is STATUS_NO_AUTH.
     */
    public static final int STATUS_NO_AUTH = 0;
    public static final int STATUS_AUTH_ING = 1;
    public static final int STATUS_AUTH_PASS = 2;
    public static final int STATUS_AUTH_NOT_PASS = 3;

    private int status;
    private String school; //学校单位
    private String school_name;
    private String real_name;
    private String feedback;
    private String groupId;
    private String groupName;
    private boolean isFromGroup;

    public String getFeedback() {
        return feedback;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSchool() {
        return school;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFromGroup() {
        return isFromGroup;
    }


    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * The setter name drops the "is" prefix, but it writes the isFromGroup field.
     */
    public void setFromGroup(boolean fromGroup) {
        isFromGroup = fromGroup;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    /**
     * Any int is stored without a check, so a value such as 5 is kept even though it is outside
     * the 0 to 3 codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

}
