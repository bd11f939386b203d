/*
 * Adapts a contest course record to FZICourseVideo so that course-video list code can show it, and
 * extends OnItemExposeListener.BaseExposeItem. Only the cover, title, id, view count and the four
 * tracking IDs come from fields. Every other interface member returns a fixed default or discards
 * its argument.
 */
package refactor.business.contest_new.javabean;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.main.model.bean.CourseWordInfo;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

public class FZContestCourse extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo, FZBean {

    public String pic;
    public String id;
    public String title;
    public int views;
    public int is_collect;
    public String create_time;
    public int second_learn;
    public String nature;
    public String scene_type;
    public String request_id;
    public String retrieve_id;
    public String exp_id;
    public String strategy_id;
    public String data_from;
    public String show_info;

    @Override
    public String getCover() {
        return pic;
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
    public String getHead() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUid() {
        return null;
    }

    /**
     * Turns the int view count into text, so an unset views field yields "0" rather than null.
     */
    @Override
    public String getCount() {
        return String.valueOf(views);
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * These setters discard their argument. Whatever a caller passes, getTag stays null,
     * isSelected and isCanSelect stay false, and getTagColorResId stays 0.
     */
    @Override
    public void setTag(String tag) {

    }

    /**
     * Selection state is not stored, so selection UI that toggles this item reads false back after
     * every change.
     */
    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean is) {

    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int tagColorId) {

    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    /**
     * Returns a fixed 0 and ignores the data_from string field, just as getShows ignores
     * show_info. No method here reads nature, scene_type, is_collect, create_time or second_learn.
     */
    @Override
    public int getDateFrom() {
        return 0;
    }

    /**
     * The request, experiment, strategy and retrieve IDs pass through unchanged from their fields
     * and are null when the source leaves them out.
     */
    @Override
    public String getRequestId() {
        return request_id;
    }

    @Override
    public String getExpId() {
        return exp_id;
    }

    @Override
    public String getStrategyId() {
        return strategy_id;
    }

    /**
     * Returns the retrieve_id field.
     */
    @Override
    public String getRetrieveId() {
        return retrieve_id;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public FZAdInterface getFZAdInterface() {
        return null;
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public boolean isAD() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    /**
     * Despite its boolean-style name, this returns a long, fixed at 0.
     */
    @Override
    public long isFreeEvalTime() {
        return 0;
    }

    @Override
    public CourseWordInfo getCourseWordInfo() {
        return null;
    }

    @Override
    public boolean isHold() {
        return false;
    }

    @Override
    public boolean isHaveExplain() {
        return false;
    }
}
