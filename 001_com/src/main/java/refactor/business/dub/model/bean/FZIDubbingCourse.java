/*
 * Declares a serializable dubbing course: ids, title, picture, video, audio and subtitle values
 * with setters for the media, a per-role score, scoring and album flags, and a feedback URL.
 */
package refactor.business.dub.model.bean;

import java.io.Serializable;

public interface FZIDubbingCourse extends Serializable {

    String getId();

    String getAlbumId();

    String getTitle();

    String getPic();

    String getVideo();

    void setVideo(String video);

    String getAudio();

    void setAudio(String audio);

    String getSrt();

    void setSrt(String srt);

    float getUpScore(int roleIndex);

    boolean isCanScore();

    boolean isAlbum();

    String getFeedbackUrl();
}
