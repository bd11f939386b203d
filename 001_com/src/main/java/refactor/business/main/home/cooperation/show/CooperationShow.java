/*
 * Holds one cooperation show for the home grid. Its fields are filled once by the constructor and
 * never changed after. It extends the exposure listener's base item and implements FZICourseVideo,
 * so it can go wherever that interface is expected, as the view holder does when binding the
 * course tag. Only cover, title, uid and the album, blue, need-buy and VIP flags back interface
 * methods: every other interface getter returns null, zero or false, and every interface setter
 * does nothing. The extra getters at the end serve the grid cell and click tracking. The presenter
 * builds these from server entities; the fragment and view holder read them.
 */
package refactor.business.main.home.cooperation.show;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.main.model.bean.CourseWordInfo;
import refactor.business.main.model.bean.FZICourseVideo;

public class CooperationShow extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo {
    private String avatar;
    private int cooperationCount;
    /**
     * Comes from the entity's need_sex field. The view holder shows a different icon for 0, 1 and
     * 2 and hides the icon for any other value.
     */
    private int cooperationNeed;
    private String cover;
    private String nickname;
    private int playCount;
    /**
     * Kept as a string, but the fragment passes Integer.parseInt of it when opening the dub
     * screen, so it must be a numeric string.
     */
    private  String showId;
    private String title;
    private String uid;
    private String videoId;

    private boolean isNeedBuy;
    private boolean isVip;
    private boolean isBlue;
    private boolean isAlbum;

    /**
     * The parameters put isAlbum before isBlue, which is not the field order; the presenter passes
     * its flags in this parameter order, so swapping the two parameters would swap the values.
     */
    public CooperationShow(String showId, String videoId, String title, String nickname,
                           String cover, String avatar, String uid, int playCount, int cooperationCount,
                           int cooperationNeed, boolean isNeedBuy, boolean isVip, boolean isAlbum, boolean isBlue) {
        this.showId = showId;
        this.videoId = videoId;
        this.title = title;
        this.nickname = nickname;
        this.cover = cover;
        this.avatar = avatar;
        this.playCount = playCount;
        this.cooperationCount = cooperationCount;
        this.cooperationNeed = cooperationNeed;
        this.uid = uid;

        this.isNeedBuy = isNeedBuy;
        this.isVip = isVip;
        this.isBlue = isBlue;
        this.isAlbum = isAlbum;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    /**
     * Selection is not stored: this setter discards its argument, and isCanSelect and isSelected
     * always report false.
     */
    @Override
    public void setIsCanSelect(boolean isCanSelect) {

    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isAD() {
        return false;
    }

    @Override
    public FZAdInterface getFZAdInterface() {
        return null;
    }

    @Override
    public String getExpId() {
        return null;
    }

    /**
     * The play count is not exposed here; it is kept as an int and read through getPlayCount.
     */
    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    /**
     * Tags are not stored, so getTag is always null and setTagColorResId has no effect either.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getShows() {
        return null;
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
    public boolean isHold() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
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
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return isNeedBuy;
    }

    @Override
    public boolean isVip() {
        return isVip;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public CourseWordInfo getCourseWordInfo() {
        return null;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    @Override
    public boolean isHaveExplain() {
        return false;
    }

    /**
     * The getters from here on are not part of FZICourseVideo; callers need a CooperationShow
     * reference to reach them.
     */
    public String getAvatar() {
        return avatar;
    }

    public int getCooperationCount() {
        return cooperationCount;
    }

    public int getCooperationNeed() {
        return cooperationNeed;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getShowId() {
        return showId;
    }

    public String getVideoId() {
        return videoId;
    }

}
