package com.fz.module.secondstudy.service;

import java.io.Serializable;

/**
 * A finished but unpublished second-study dub, kept as copies of its files; handed back in the
 * activity result ("unPublish").
 */
public class SecondStudyUnPublish implements Serializable {
    public final String courseId;
    public final String audioPath;
    public final String videoPath;
    public final String coverPath;
    public final String title;
    public final int score;

    public SecondStudyUnPublish(String courseId, String audioPath, String videoPath, String coverPath, String title, int score) {
        this.courseId = courseId;
        this.audioPath = audioPath;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.title = title;
        this.score = score;
    }
}
