/*
 * Serializable bundle for the radio course detail page. It holds the episode list and the course
 * detail, plus playback state such as position, currentDuration and isNeedSeek. courseId starts
 * null and audioId starts at 0 until a caller sets them.
 */
package refactor.business.learn.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 电台课程详情类的课程详情
 */
public class FZFmCourseAudioDetail implements FZBean, Serializable{
    public List<FZFmCourseContent> fmCourseContentList;
    public FZFmCourseDetail fmCourseDetail;
    public String courseId = null;
    public int audioId = 0;
    public int position;
    /**
     * 是否需要定位到当前进度，在首次预览页面初始化界面时
     */
    public boolean isNeedSeek;

    /**
     * 正在播放的进度
     */
    public long currentDuration;
    /**
     * 跟课程关联的练习id
     */
    public String fmCourseId;
    public String locationCommentId;
    public int locationCommentRankRow;

    public String learnPlanId; //正在播放的学习计划ID
}
