/*
 * Holds the object id and type of a course bound to an album; object_type takes one of the two
 * TYPE constants.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class AlbumBindCourseEntity implements IKeep {

    /**
     * object_id : 10222
     * object_type : 2
     */

    public String object_id;
    public int object_type;

    public static final int TYPE_LIGHT_COURSE = 1;//轻课
    public static final int TYPE_MAIN_COURSE = 2;//正课
}
