/*
 * Class member record whose identity is its uid alone; getIconType derives the avatar icon type
 * from dav through FZHeadIconHelper.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;

import refactor.business.FZHeadIconHelper;
import refactor.common.base.FZBean;

/**
 * 班级成员
 */
public class FZClassMemberBean implements Serializable, FZHeadIconHelper.IGetType, FZBean {

    public String avatar;   // 用户头像
    public String dav;      // 用户头像挂件对应的id
    public int uid;
    public String header;   // 用户首字母大写

    public String create_time;

    public String nickname;
    public int level;       // 成员角色等级(1老师2班级学习管理员3学生)

    public static final int LEVEL_TEACHER = 1;
    public static final int LEVEL_MANAGER = 2;
    public static final int LEVEL_STUDENT = 3;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclass instances never compare equal; two members
        // with uid 7 but different nicknames are equal and collapse to one in a set.
        if (o == null || FZClassMemberBean.class != o.getClass()) return false;

        FZClassMemberBean that = (FZClassMemberBean) o;
        return uid == that.uid;
    }

    @Override
    public int hashCode() {
        // Returns uid itself, consistent with equals, so equal members always hash alike.
        return uid;
    }

    @Override
    public int getIconType() {
        return FZHeadIconHelper.getIconType(dav);
    }

    public void setHeader(String header) {
        this.header = header;
    }


}
