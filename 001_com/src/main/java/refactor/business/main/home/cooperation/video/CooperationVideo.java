/*
 * Holds the data for one video tile in the cooperation grid: id, cover, title, subtitle, play
 * count and four flags, all set once in the constructor. It implements the shared course-video
 * interface so that list and tag code can accept it. Only the cover, title and the four flag
 * getters return stored values. The other interface methods return fixed null, 0 or false, and the
 * setters discard their argument. The id, subtitle and play count are read through extra getters
 * that are not on the interface.
 */
package refactor.business.main.home.cooperation.video;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.main.model.bean.CourseWordInfo;
import refactor.business.main.model.bean.FZICourseVideo;

public class CooperationVideo extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo {
    private String cover;
    private int playCount;
    private String subtitle;
    private String title;
    private String videoId;
    private boolean isNeedBuy;
    private boolean isVip;
    private boolean isAlbum;
    private boolean isBlue;

    /**
     * Fields are assigned only here and no setter writes them, so a built item does not change;
     * the presenter passes the view count already parsed to an int.
     */
    public CooperationVideo(String videoId, String cover, String title, String subtitle, int playCount, boolean isNeedBuy,
                            boolean isVip, boolean isAlbum, boolean isBlue) {
        this.videoId = videoId;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.playCount = playCount;
        this.isNeedBuy = isNeedBuy;
        this.isVip = isVip;
        this.isAlbum = isAlbum;
        this.isBlue = isBlue;
    }

    @Override
    public int getIconType() {
        // Fixed at 0 for every item of this type, whatever its flags say.
        return 0;
    }

    @Override
    public String getCover() {
        return cover;
    }


    @Override
    public String getTag() {
        // Always null because setTag below stores nothing, so tag code reading this item sees no
        // text tag.
        return null;
    }

    /**
     * Ignores the value, so a tag set from outside is lost.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int tagColorResId) {

    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isAD() {
        return false;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public CourseWordInfo getCourseWordInfo() {
        return null;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public long isFreeEvalTime() {
        return 0;
    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    /**
     * Reports the flag copied from the course at construction, as do isVip, isAlbum and isBlue
     * below.
     */
    @Override
    public boolean isNeedBuy() {
        return isNeedBuy;
    }

    @Override
    public boolean isVip() {
        return isVip;
    }

    @Override
    public boolean isHold() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return isAlbum;
    }

    @Override
    public boolean isBlue() {
        return isBlue;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    /**
     * Returns false even though these items are shown in the cooperation area; callers that branch
     * on this treat them as ordinary videos.
     */
    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    /**
     * Selection state is not kept: isCanSelect and isSelected stay false whatever is passed here.
     */
    @Override
    public void setIsCanSelect(boolean isCanSelect) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public boolean isHaveExplain() {
        return false;
    }


    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    /**
     * Always null; the video's id is held in videoId and read through getVideoId.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The interface method returns null, while the stored subtitle is returned by getSubtitle
     * further down, which the view holder uses.
     */
    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public FZAdInterface getFZAdInterface() {
        return null;
    }

    @Override
    public boolean isAudio() {
        return false;
    }


    /**
     * The fragment passes this id to the dub service on click and puts it in its tracking map.
     */
    public String getVideoId() {
        return videoId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Raw count; the view holder formats it for display.
     */
    public int getPlayCount() {
        return playCount;
    }
}
