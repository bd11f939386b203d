/*
 * Describes one entry of the interest-course section as a module key and a cover image. The two
 * known keys are declared as constants.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

@SuppressWarnings("unused")
public class ModuleInterestCourse implements IKeep {

    public static final String MODULE_CLASSIFY_BOOK = "classify_book";//课外图书
    public static final String MODULE_PLAY_COURSE = "play_course";//趣味课程

    private String module;
    private String cover;

    public String getCover() {
        return cover;
    }

    public String getModule() {
        return module;
    }


}
