/*
 * Shared base for course-video list items. It stores server fields for search analytics, tags, VIP
 * and purchase flags, and turns their int or string codes into boolean getters such as isVip,
 * isNeedBuy and isBlue. Many FZICourseVideo hooks return neutral defaults (null, false or -1) for
 * subclasses to override. isTimeLimitFree compares server time with the free window, and a few
 * getters check the Robust patch hook first.
 */
package refactor.business.main.model.bean;

import android.text.TextUtils;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.advert.model.FZAdInterface;
import refactor.common.base.FZBean;
import refactor.common.utils.FZTimeUtils;

public abstract class FZBaseCourseVideo extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo, FZBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected String request_id;        //检索分析数据
    protected String retrieve_id;       //检索分析数据
    protected String strategy_id;       //检索分析数据
    protected int data_from;          //数据来自的接口
    protected String exp_id;            //数据来自的AB实验
    protected String show_info;         //检索分析数据
    /**
     * Only the value 1 makes isSecondStudy true; 0 and any other number mean false.
     */
    protected int second_learn;//是否二刷
    /**
     * Kept as a string; isBlue is true only for "1", and null, empty or any other text gives
     * false.
     */
    private String is_blue;             //是否是蓝色

    private int is_classic;
    private int duration;
    private String tagNew;      //需要展示给用户的标签
    private boolean isCanSelect;     //是否可以选择
    private boolean isSelected;
    /**
     * Role 4 marks a cooperation course in isCooperation; the default 0 does not.
     */
    private int role = 0;
    private int is_explain; //0无讲解, 1有讲解
    private int is_strate;  //0无学法指导, 1有学法指导
    public String is_planed;    //是否加入计划
    public boolean isHold;  //是否是已保存的

    /**
     * isVip is true for any value of 1 or more and isSvip only for 2 or more, so a value of 2
     * satisfies both checks.
     */
    public int is_vip; //0普通，1VIP付费内容，2年费VIP付费内容
    /**
     * 1 means the course must be bought (isNeedBuy) and 2 means it is free (isFree); setIsNeedBuy
     * writes only 1 or 0, so calling it also clears the free state.
     */
    private int is_needbuy;//是否要付费
    /**
     * Compared directly with FZTimeUtils.getServerTimeSeconds, so both bounds must be in the same
     * seconds unit.
     */
    public long limited_free_start_time;//限免开始时间
    public long limited_free_end_time;//限免结束时间

    protected long free_eval_time;//试听时长

    /**
     * Default tag color resource id, returned by getTagColorResId until setTagColorResId replaces
     * it.
     */
    private int colorResId = 2131099714;


    /*获取搜索相关东西*/

    @Override
    public String getExpId() {
        return exp_id;
    }

    @Override
    public int getDateFrom() {
        return data_from;
    }

    @Override
    public String getRequestId() {
        return request_id;
    }

    @Override
    public String getRetrieveId() {

        return retrieve_id;
    }

    @Override
    public String getStrategyId() {

        return strategy_id;
    }


    /*标记数据区域*/
    @Override
    public boolean isSecondStudy() {
        return second_learn == 1;
    }


    public void setTag(String tag) {
        this.tagNew = tag;
    }


    /**
     * Returns -1 by default; subclasses override it to give a real value.
     */
    public int getIconType() {
        return -1;
    }

    @Override
    public String getUid() {
        return null;
    }

    public int getMiddleImg() {
        return -1;
    }

    @Override
    public String getKnowledgePointDesc() {
        return FZICourseVideo.super.getKnowledgePointDesc();
    }

    @Override
    public FZAdInterface getFZAdInterface() {
        return null;
    }

    @Override
    public boolean isAD() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    public CourseWordInfo getCourseWordInfo() {
        return null;
    }

    @Override
    public boolean isGuessLove() {


        return false;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    public boolean isTimeLimitFree(){

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37948, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both bounds are exclusive: with start 100 and end 200, times 101 to 199 count as free,
        // but exactly 100 or 200 does not; when neither bound is set both are 0 and the result is
        // false.
        long time = FZTimeUtils.getServerTimeSeconds();
        if (time > limited_free_start_time && time < limited_free_end_time) {
            return true;
        }
        return false;
    }

    public boolean isVip(){
        return is_vip >= 1;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public void setIsNeedBuy(boolean isNeedBuy) {
        this.is_needbuy = isNeedBuy ? 1 : 0;
    }

    public boolean isFree() {
        return is_needbuy == 2;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isHold() {
        return isHold;
    }

    public int getTagColorResId() {
        return colorResId;
    }

    public void setTagColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public boolean hasAddPlan(){

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37949, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the string "1" counts as added; a null is_planed gives false because equals is
        // called on the literal.
        return "1".equals(is_planed);
    }

    @Override
    public String getTag() {
        return tagNew;
    }

    @Override
    public boolean isBlue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37947, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // isEmpty checks for null before equals is called on the field; only "1" returns true.
        return (!TextUtils.isEmpty(is_blue) && is_blue.equals("1"));
    }

    public boolean isCooperation() {
        return role == 4;
    }

    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    public boolean isCanSelect() {
        return this.isCanSelect;
    }

    public boolean isHaveExplain() {
        return this.is_explain == 1;
    }

    public boolean isStrategy() {
        return this.is_strate == 1;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isClassic() {
        // Any positive is_classic counts, unlike the exact-1 checks used for is_explain and
        // is_strate.
        return is_classic >= 1;
    }

    public boolean isSvip() {
        return is_vip >= 2;
    }

    /**
     * Writes 1 or 0, so a course marked VIP through this setter never reports isSvip afterwards,
     * because that needs 2 or more.
     */
    public void setIsVipCourse(boolean isVipCourse) {
        this.is_vip = isVipCourse ? 1 : 0;
    }

    /**
     * Returns free_eval_time unchanged as a long count, not as a flag.
     */
    @Override
    public long isFreeEvalTime() {
        return free_eval_time;
    }

}
