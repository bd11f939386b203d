/*
 * Holds the show-oral part of a learning report: the audio, title, content text, picture, video
 * and dialogue list. Every field starts null and is filled only through its setter. dialog is a
 * List of Object, so each reader has to check and cast the element type itself; the list reference
 * is stored and returned as given.
 */
package com.fz.module.lightlesson.learnResult.data;

import java.util.List;

/**
 * 学习报告中的口语秀: the work's media and its dialogue rows (TeachAudioEntity / UserAudioEntity).
 */
public class ResultShowOralEntity {
    private String audio;
    private String title;
    private String content;
    private String pic;
    private String video;
    private List<Object> dialog;

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<Object> getDialog() {
        return dialog;
    }

    public void setDialog(List<Object> dialog) {
        this.dialog = dialog;
    }
}
