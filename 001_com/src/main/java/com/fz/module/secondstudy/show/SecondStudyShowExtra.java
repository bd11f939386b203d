/*
 * Data holder passed to SecondStudyShowActivity as the showExtra extra and parsed from a String by
 * the serialization service. All fields are public and stay unset until parsing fills them.
 */
package com.fz.module.secondstudy.show;

import com.fz.module.secondstudy.data.IKeep;

public class SecondStudyShowExtra implements IKeep {
    public String srtEn;
    public String video;
    public String sub_title;
    public String srtZh;
    public String nature;
    public String audio;
    public String title;
    public String cover;
    public String category;
    public String dif_level;
    public String courseId;
    public boolean isMine;
    public boolean isCanDownload;
    public int score;
    public String smallCover;
}
