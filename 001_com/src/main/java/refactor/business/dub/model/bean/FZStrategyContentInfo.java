/*
 * Serializable bean for one item in a strategy album: its ids, titles, audio and page URLs, level,
 * and integer flags where only 1 means yes. It also carries the playback state, position and
 * progress.
 */
package refactor.business.dub.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZStrategyContentInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;
    public String id;
    public boolean isBuy;
    public String title;
    public int is_vip;
    public int is_audition;// 是否可试听
    public String strate_audio;
    public int level;
    public String album_id;
    public String strate_url;
    public String strate_title;

    // play state
    public int play_state = 5;

    public int position;
    public int progress;



    public FZStrategyContentInfo() {
    }

    public boolean isTestListening() {
        // Any value other than 1, including the default 0, counts as not previewable.
        return is_audition == 1;
    }

    public boolean isVip() {
        return is_vip == 1;
    }



    @Override
    public String toString() {
        return "FZStrategyInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", is_vip=" + is_vip +
                ", strate_audio='" + strate_audio + '\'' +
                ", level=" + level +
                ", album_id='" + album_id + '\'' +
                '}';
    }
}
