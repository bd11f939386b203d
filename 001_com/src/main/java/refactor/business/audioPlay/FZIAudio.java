/*
 * Describes one playable episode: its ids, stream URL, saved position, purchase and audition
 * flags, and the album, teacher and course details used in records and analytics.
 */
package refactor.business.audioPlay;

public interface FZIAudio {
    String getAudioName();
    String getAudioId();
    String getAudioUrl();
    int getAudioPosition();

    boolean isBuy();
    boolean isAudition();
    boolean needBuy();

    String getAlbumId();
    String getTeacherName();
    String getTeacherId();
    String getLearnPlanId();
    String getCourseName();

}
