/*
 * Carries the text and audio URL of a listening subject; both are set only by the constructor, and
 * the text may be null or empty.
 */
package com.fz.module.customlearn.practice.subject.audio;

import com.fz.module.customlearn.practice.subject.BaseSubject;

public class AudioSubject extends BaseSubject {

    private String text;
    private String url;

    public AudioSubject(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

}
