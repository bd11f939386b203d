// Header item of the live TV lesson list, shown by TvLessonHeadVH: the membership state and the introduction link.
package refactor.business.tvLive.tvLesson;

public class TvLessonHead {
    public String bannerUrl;
    public String linkUrl;
    // true for a formal (paid) membership, false for a trial
    public boolean isFormal;
    // end of the membership, in seconds
    public long expireTime;
}
