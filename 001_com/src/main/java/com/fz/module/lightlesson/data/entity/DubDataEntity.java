/*
 * Holds one dubbing result: video and audio references, the video id and four integer scores.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

public class DubDataEntity implements IKeep{
    public String video;
    public String audio;
    public String video_id;
    public int integrate;
    public int accuracy;
    public int fluency;
    public int max_score;

}
