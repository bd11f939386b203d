/*
 * Course entry extended with the media URLs, subtitle texts and timing fields used to jump
 * playback to one matched subtitle line.
 */
package refactor.business.main.videoSubtitle;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBean;

public class VideoSubtitle extends FZHomeWrapper.Course {

    public String original_audio;
    public String video;
    public Srt srt;
    public String subtitle_en;
    public String matchWord;
    public int playNum;
    /**
     * A value of -1 means no line timing has been resolved. loadSubtitle fills this in and skips
     * downloading once it is non-negative.
     */
    public int seekTime = -1;
    public int endTime;
    public int wordDuration;

    public static class Srt implements FZBean {
        public Include include;

        public static class Include implements FZBean {
            public String en;
            public String cn;
        }
    }
}
