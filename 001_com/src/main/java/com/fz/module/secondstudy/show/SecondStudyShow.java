/*
 * Plain IKeep data holder whose fields are all public Strings with no behaviour, so each stays
 * null until some code assigns it.
 */
package com.fz.module.secondstudy.show;

import com.fz.module.secondstudy.data.IKeep;

public class SecondStudyShow implements IKeep {
    public String srtEn;
    public String course_video;
    public String sub_title;
    public String srtZh;
    public String nature;
    public String audio;
    public String course_id;
    public String category;
    public String nickname;
    public String pic;
    public String id;
    public String subtitle_en;
    public String avatar;
    public String dif_level;
    public String uid;
    public String course_title;
    public String second_share;
}
