package com.fz.module.wordbook.vocabulary.learn;

/**
 * One subtitle cue of a word's video: start and end in milliseconds, the English line and its
 * Chinese translation.
 */
public class VideoSrt {
    private final int start;
    private final int end;
    private final String content;
    private final String translation;

    public VideoSrt(int start, int end, String content, String translation) {
        this.start = start;
        this.end = end;
        this.content = content;
        this.translation = translation;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getContent() {
        return content;
    }
}
