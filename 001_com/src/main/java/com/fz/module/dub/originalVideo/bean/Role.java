/*
 * Holds a role's name and sex code, and builds one by copying those two fields from a course
 * detail role.
 */
package com.fz.module.dub.originalVideo.bean;

import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Role {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    //男1，其余为女
    public int sex;

    /**
     * info must be non-null, since its fields are read directly. The PatchProxy call passes null
     * as its target because the method is static.
     */
    public static Role fromCourseRole(CourseDetailEntity.Role info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 5234, new Class[]{CourseDetailEntity.Role.class}, Role.class);
        if (result.isSupported) {
            return (Role) result.result;
        }
        Role role = new Role();
        role.name = info.name;
        role.sex = info.sex;
        String srt = info.srt;
        return role;
    }
}
