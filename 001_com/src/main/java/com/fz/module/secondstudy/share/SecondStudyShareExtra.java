/*
 * Field-only carrier with no logic. Every field is public and mutable so a JSON mapper can fill
 * it, and any field the JSON leaves out keeps its Java default (null, false or 0).
 */
package com.fz.module.secondstudy.share;

import com.fz.module.secondstudy.data.IKeep;

/**
 * What the share screen is opened with (passed as JSON through the router): a course, or a
 * published dub and its course.
 */
public class SecondStudyShareExtra implements IKeep {
    public String showId;
    public String courseId;
    public String secondShare;
    public String title;
    public String subTitle;
    public String cover;
    public String srtEn;
    public String srtZh;
    public String video;
    public String audio;
    public String nickname;
    public String category;
    public String nature;
    public String difLevel;
    public boolean isMine;
    public int shows;
    public boolean isCanDownload;
    public boolean isSecondStudy;
    public String courseUrl;
    public String bgPic;

    public String videoUrl;
    public String audioUrl;
    public String coverUrl;
    public String shareUrl;
    public String posterTitle;
    public String dubId;
    /**
     * Held as a String here, while SecondStudyUnPublish keeps its score as an int.
     */
    public String score;
    public boolean isCourse;
    public boolean isMyDub;
    public boolean isOwnWork;
    public boolean returnResult;
    public boolean skipResult;
    public String videoClassify;
    public String eventAttribute;
    public String videoDifficulty;
}
