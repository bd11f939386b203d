/*
 * Common contract for every item getCourseData in FZHomeWrapper returns, whether a show, album,
 * course, ad entry or placeholder album. The nested BestShow, Album and Course adapt their JSON
 * fields to these getters by extending FZBaseCourseVideo. It also extends
 * FZHeadIconHelper.IGetType, Serializable and the exposure item type of the refresh list. Only
 * isSvip and getKnowledgePointDesc have defaults; every other method must come from the
 * implementing class or a base it extends.
 */
package refactor.business.main.model.bean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.io.Serializable;

import refactor.business.FZHeadIconHelper;
import refactor.business.advert.model.FZAdInterface;

public interface FZICourseVideo extends FZHeadIconHelper.IGetType, Serializable, OnItemExposeListener.ExposeItem {
    String HOLD_TITLE = "更多内容\n敬请期待";
    String getCount();
    String getHead();
    String getId();
    String getShows();
    String getCover();
    String getRetrieveId();
    String getTitle();
    String getSubTitle();
    String getUid();
    boolean isAlbum();
    boolean isAD();
    boolean isAudio();
    boolean isBlue();
    boolean isStrategy();
    boolean isGuessLove();
    boolean isCooperation();
    boolean isFree();
    String getExpId();
    String getStrategyId();
    String getRequestId();
    boolean isTimeLimitFree();
    boolean isSecondStudy();
    long isFreeEvalTime();
    CourseWordInfo getCourseWordInfo();
    boolean isHold();
    boolean isSelected();
    void setIsSelected(boolean isSelected);
    boolean isCanSelect();
    void setIsCanSelect(boolean isCanSelect);
    boolean isNeedBuy();
    String getTag();
    boolean isClassic();//是否经典课程
    boolean isHaveExplain();//是否有讲解
    int getTagColorResId();
    void setTag(String tag);
    void setTagColorResId(int colorResId);
    int getDuration();
    /**
     * Defaults to false, so an implementer that does not override it never reports svip.
     */
    default boolean isSvip() {
        return false;
    }
    int getDateFrom();//首页推荐内容来源
    /**
     * Defaults to an empty string rather than null.
     */
    default String getKnowledgePointDesc() {
        return "";
    }
    int getMiddleImg();//精品秀场/专辑 中间标签图片
    FZAdInterface getFZAdInterface();
    boolean isVip();
}
