/*
 * A DubbingArt record with extra fields for duration, show audio, title and avatar frame, as read
 * by MoreShow.fromEntity.
 */
package refactor.business.dub.model.bean;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

public class MoreShowEntity extends DubbingArt{
    public int duration;
    public String show_audio;
    public String title;
    public String avatarFrame;
}
