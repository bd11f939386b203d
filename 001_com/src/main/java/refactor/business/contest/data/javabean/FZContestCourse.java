/*
 * Holds one course that can be picked for a contest and presents it through FZICourseVideo, so
 * shared list code can show it. Only the cover, view count, title, id, three recommendation ids
 * and the two selection flags come from the object. The other getters return fixed null, false or
 * 0 values, so those badges and features never switch on for a contest course. Selection state
 * lives in two private flags that change only through their setters.
 */
package refactor.business.contest.data.javabean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.business.advert.model.FZAdInterface;
import refactor.business.main.model.bean.CourseWordInfo;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZContestCourse extends OnItemExposeListener.BaseExposeItem implements FZBean, FZICourseVideo {

    public String id;
    public String pic;
    public String title;
    public int views;
    public String nature;
    public String show_info;
    public String data_from;
    public String scene_type;
    public int is_collect;
    public String create_time;
    public int second_learn;

    /**
     * getRequestId, getStrategyId and getExpId hand the first three of these ids out unchanged.
     */
    public String request_id;
    public String strategy_id;
    public String exp_id;
    public String retrieve_id;

    /**
     * Both flags start false, so a new course is neither selected nor selectable until a caller
     * sets them.
     */
    private boolean isSelected;
    private boolean isCanSelect;

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getCount() {
        // views is held as an int and is turned into its plain decimal text, so 1200 becomes
        // "1200" with no abbreviation.
        return String.valueOf(views);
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
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    /**
     * The tag setters drop their argument, so getTag stays null and getTagColorResId stays 0
     * whatever is passed in.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int tagColor) {

    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Always 0, because the class holds no duration field.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the flag read by isSelected changes. isCanSelect is not checked, so a course can be
     * marked selected even when it is not selectable.
     */
    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getExpId() {
        return exp_id;
    }

    @Override
    public String getStrategyId() {
        return strategy_id;
    }

    @Override
    public String getRequestId() {
        return request_id;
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
    public long isFreeEvalTime() {
        return 0;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public boolean isTimeLimitFree() {
        return false;
    }

    @Override
    public boolean isHold() {
        return false;
    }

    @Override
    public boolean isVip() {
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
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    /**
     * No advert is attached, so callers that branch on this get null, and isAD reports false.
     */
    @Override
    public FZAdInterface getFZAdInterface() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public boolean isHaveExplain() {
        return false;
    }

    @Override
    public CourseWordInfo getCourseWordInfo() {
        return null;
    }
}
