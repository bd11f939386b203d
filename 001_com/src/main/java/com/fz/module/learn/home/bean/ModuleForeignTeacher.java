/*
 * Describes one entry of the foreign-teacher section as a module key and a cover image. The three
 * known module keys are declared as string constants.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

@SuppressWarnings("unused")
public class ModuleForeignTeacher implements IKeep {

    public static final String MODULE_COURSE = "funchat_lesson_items";//外教特色课程
    public static final String MODULE_TEACHER = "teacher_list";//外教团队
    public static final String MDOULE_LEAP = "leap";//外教剑桥


    private String module;
    private String cover;

    public String getCover() {
        return cover;
    }

    public String getModule() {
        return module;
    }

}
