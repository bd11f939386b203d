/*
 * Describes one course in today's course list. Most fields are public strings read directly,
 * including the lesson progress counts, which are kept as text.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

public class ModuleTodayCourseBanner implements IKeep{

    /**
     * The step codes are the strings "1" to "3", not ints.
     */
    public static final String GOTO_LEARN = "1";
    public static final String GOTO_REVIEW = "2";
    public static final String GOTO_SEE = "3";

    public String finish_lessons;
    public String total_lessons;
    public String course_title;
    public String learn_status_pic;
    public String learn_status;
    public String video_lesson_id;
    public String uid;
    public String class_id;
    public String course_id;
    public String class_title;
    public String level_id;
    public String level_name;
    public String display_level;
    public String finish_time;
    public String deadline;

    public int content_type;
    public String create_time;

    public String newMessage;

    private boolean haveNewMessage;
    private String time;


    /**
     * Nothing in this class sets haveNewMessage, so it reads false unless it is filled from
     * outside.
     */
    public boolean isHaveNewMessage(){
        return haveNewMessage;
    }

    /**
     * Returns create_time.
     */
    public String getTime(){
        return create_time;
    }

    /**
     * Returns learn_status unchanged.
     */
    public String getState(){
        return learn_status;
    }

}
