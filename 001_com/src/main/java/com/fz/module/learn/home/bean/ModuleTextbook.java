/*
 * Describes one entry of the course-center section as a module key and a cover image. The two
 * known keys are declared as constants.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

@SuppressWarnings("unused")
public class ModuleTextbook implements IKeep {

    public static final String MODULE_CLICK_BOOK = "click_book";
    public static final String MODULE_MY_ALBUM = "my_album";

    private String module;
    private String cover;

    public String getCover() {
        return cover;
    }

    public String getModule() {
        return module;
    }


}
