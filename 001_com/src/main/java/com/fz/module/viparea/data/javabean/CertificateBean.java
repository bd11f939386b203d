/*
 * Holds the data for one learning certificate: owner, picture and name, learning statistics and
 * level numbers. All counts are strings except the time, show flag and levels.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * 证书
 */
public class CertificateBean implements IKeep {

    public String id;
    public String uid;
    public String certificate_pic;
    public String certificate_name;
    public String nickname;
    public String learn_day;
    public String word_num;
    public String subtitle_num;
    public String pass_percent;
    public String course_num;
    public String share_image;
    /**
     * The only numeric time here; the statistics above are strings.
     */
    public long create_time;
    public int is_show;
    public int level;
    public int prev_level;
    public String big_level_pic;
}
