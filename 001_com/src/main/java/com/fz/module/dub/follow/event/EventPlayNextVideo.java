/*
 * Event that carries the id of the video to play next together with the FromEntity describing
 * where it came from; both are fixed in the constructor and have no setters.
 */
package com.fz.module.dub.follow.event;

import com.fz.module.dub.works.data.FromEntity;

public class EventPlayNextVideo {
    private String videoId;
    private FromEntity from;

    public EventPlayNextVideo(String videoId, FromEntity from) {
        this.videoId = videoId;
        this.from = from;
    }

    public FromEntity getFrom() {
        return from;
    }

    public String getVideoId() {
        return videoId;
    }
}
