package com.fz.module.syncpractice.data.entity;

import com.fz.module.syncpractice.data.IKeep;

/**
 * A sentence to read after: text, translation, analysis, picture and audio.
 */
public class SentenceFollowUpEntity implements IKeep {
    public String id;
    public String point_id;
    public String root_en;
    public String cn;
    public String analysis;
    public String pic;
    public String audio;
}
