/*
 * Video clip with media URLs, an English subtitle, nested subtitle texts and playback numbers.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class VideoSubtitleEntity implements IKeep {
    public String id;
    public String pic;
    public String video;
    public String original_audio;
    public String subtitle_en;
    public String title;
    public int playNum;
    public int wordDuration;
    public int endTime;
    /**
     * Starts at -1 rather than 0 when constructed, so an unset seek differs from a seek to
     * position 0.
     */
    public int seekTime = -1;
    public Srt srt;

    public static class Srt implements IKeep {
        public Include include;

        public static class Include implements IKeep {
            public String en;
            public String cn;
        }
    }
}
