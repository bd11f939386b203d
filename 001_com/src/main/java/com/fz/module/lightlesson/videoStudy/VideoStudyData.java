package com.fz.module.lightlesson.videoStudy;

/**
 * What the video study screen plays: the video, its title, its subtitle file and the position
 * (ms) where the last viewing stopped.
 */
public class VideoStudyData {
    private String videoUrl;
    private String title;
    private String subtitleUrl;
    private int lastPosition;

    public VideoStudyData(String videoUrl, String title, String subtitleUrl, int lastPosition) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.subtitleUrl = subtitleUrl;
        this.lastPosition = lastPosition;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}
