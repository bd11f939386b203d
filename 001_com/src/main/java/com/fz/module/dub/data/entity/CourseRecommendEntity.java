/*
 * Plain record of a recommended course with its counts, flags and picture; is_collect and
 * is_unlock stay raw integers with no helper methods.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class CourseRecommendEntity implements IKeep{

    public String id;
    public String album_id;
    public String title;
    public String sub_title;
    public String create_time;
    public int is_classic;
    public int duration;
    public int level;
    public int shows;
    public int views;
    public String pic;
    public int is_collect;
    public int is_unlock;

}
