/*
 * Teacher certification data with plain getters and setters over most fields; cert_name, mobile
 * and pic have none and are read directly. Beside the server fields it carries groupName, groupId
 * and isFromGroup, and being Serializable, the whole object, group fields included, can be written
 * to an object stream.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZTeacherAuthStatus implements FZBean,Serializable {

    // 学校
    public String school;
    /**
     * Stored separately from school; each has its own accessor pair.
     */
    public String school_name;

    // 名字
    public String real_name;
    public String cert_name;

    // 手机号
    public String mobile;

    // 证件照
    public String pic;

    public String status;          // 认证状态
    public String feedback;        // 认证失败原因

    public String groupName;       // 班级名称
    public String groupId;         // 班级ID
    public boolean isFromGroup;    // 是否是从授权返回的

    public String getSchool() {
        return school;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getStatus() {
        return status;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isFromGroup() {
        return isFromGroup;
    }

    /**
     * Setter for isFromGroup; paired with isFromGroup(), it follows the is/set naming for a
     * boolean property.
     */
    public void setFromGroup(boolean fromGroup) {
        isFromGroup = fromGroup;
    }
}
