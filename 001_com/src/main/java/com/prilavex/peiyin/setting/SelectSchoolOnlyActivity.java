/*
 * Overrides the two exits of the school picker so each hands a school straight back through
 * finishWithSchool: a picked SchoolAndArea is returned as is, and a typed name is wrapped in a new
 * SchoolAndArea that carries only that name.
 */
package com.prilavex.peiyin.setting;

import com.prilavex.peiyin.model.SchoolAndArea;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 直接返回选中学校的页面，不提前创建学校
 */
public class SelectSchoolOnlyActivity extends SelectSchoolActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSchoolSelected(SchoolAndArea mSchool) {
        if (PatchProxy.proxy(new Object[]{mSchool}, this, changeQuickRedirect, false, 26128, new Class[]{SchoolAndArea.class}, Void.TYPE).isSupported)
            return;
        finishWithSchool(mSchool);
    }

    @Override
    public void addSchool(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 26129, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Only school_name is set here; every other field keeps its default.
        SchoolAndArea school = new SchoolAndArea();
        school.school_name = name;
        finishWithSchool(school);
    }
}
