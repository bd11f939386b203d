/*
 * One episode of a radio course, served to the audio player as an FZIAudio. The interface getters
 * map onto server fields: getAudioUrl to lesson_audio, getAudioName to lesson_title, getAudioId to
 * id and getAlbumId to audio_id. Local playback state sits beside them: playProgress in
 * milliseconds, duration in seconds, position, isPlaying, isCurrent and isComplete. is_audition
 * drives both isAudition and needBuy, which return opposite values unless a patch overrides one.
 */
package refactor.business.learn.model.bean;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.business.audioPlay.FZIAudio;
import refactor.common.base.FZBean;

/**
 * 电台类课程分集内容
 */
public class FZFmCourseContent implements FZBean, Serializable, FZIAudio {

    /**
     * Hook read by PatchProxy.proxy in the methods below; a supported patch result replaces the
     * computed value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getCourseName() {
        return courseName;
    }

    public String id;
    public String course_id; //可用于获取fm课程详情, 0 无关联课程
    public String course_title; //课程名称
    public String lesson_title; //fm课程内容里的 sub_title
    public String audio_id;
    public String pic; //图
    public String lesson_audio; //音频链接
    public String lesson_html_url; //图文链接
    public String upload_type;
    public String teacherId;
    public String teacherName;
    public String courseName;
    /**
     * 播放进度（毫秒）
     */
    public int playProgress;
    /**
     * Episode length in seconds, as the /1000 and *1000 conversions against the millisecond
     * playProgress show.
     */
    public int duration;

    public int is_audition; //是否允许试听 1可以 0需要购买
    public int views;
    public int comments;

    public boolean  isBuy; //不在服务器  或者本地记录

    public int position;
    public boolean isPlaying;
    public boolean isCurrent;//是否正在播放

    public String subtitle; //字幕链接
    public int subtitle_type; // 0-中英，1-英文，2-中文
    public String report_url; // 电台课程h5评测报告url
    public boolean isComplete;//是否播放完毕

    public String learnPlanId; //正在播放的学习计划ID

    /**
     * Values that subtitle_type can take.
     */
    public static final int SRT_ALL = 0;
    public static final int SRT_EN = 1;
    public static final int SRT_ZH = 2;

    public boolean isHaveSrt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33435, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True when FZUtils.isNullOrEmpty rejects the subtitle link; subtitle_type is not
        // consulted.
        return !FZUtils.isNullOrEmpty(getSrtUrl());
    }

    public String getSrtUrl() {
        return subtitle;
    }

    @Override
    public int getAudioPosition() {
        return position;
    }

    @Override
    public String getAudioId() {
        return id;
    }

    public void setAudioPosition(int position) {
        this.position = position;
    }

    public boolean isProgressFull() {
        // Integer division drops partial seconds, so 299999 ms against 300 s gives 299 and is not
        // full. With duration 0, any non-negative progress counts as full.
        return playProgress/1000  >= duration;
    }

    /**
     * 播放进度百分比 0 - 100
     */
    public int getPlayProgress() {
        // Avoids dividing by zero when the length is unknown.
        if(duration == 0) return 0;
        // For example, 150000 ms of a 300 s episode gives 150000 / 300000 * 100 = 50.
        int currentProgress = (int) (playProgress / (duration * 1000f ) * 100f);
        // Truncation would show 0 for early progress, so from one second on at least 1 is
        // returned. For example, 1500 ms of 300 s computes 0.5, truncates to 0, then becomes 1.
        if(currentProgress == 0 ) {
            if(playProgress < 1000) {
                currentProgress = 0;
            }else {
                currentProgress = 1;
            }
        }
        return currentProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    @Override
    public String getAudioUrl() {
        return lesson_audio;
    }

    @Override
    public String getAudioName() {
        return lesson_title;
    }

    public String getAudioPic() {
        return pic;
    }

    @Override
    public String getTeacherName() {
        return teacherName;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    public boolean isPlayComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    @Override
    public String getLearnPlanId() {
        return learnPlanId;
    }

    @Override
    public String getAlbumId() {
        return audio_id;
    }


    @Override
    public boolean isBuy() {
        return isBuy;
    }

    @Override
    public boolean needBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33437, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Derived from is_audition, so it is the inverse of isAudition.
        return !isFreeListen();
    }

    public boolean hasCourse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33436, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A course_id of "0" marks no linked course. A null course_id is not equal to "0", so it
        // reports true.
        return !"0".equals(course_id);
    }

    @Override
    public boolean isAudition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33438, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isFreeListen();
    }

    public boolean isFreeListen() {
        // Only 1 allows free listening; any other value means the episode must be bought.
        return is_audition == 1;
    }

    public void setIsFreeListen(boolean isFreeListen) {
        // Writes back the same 1/0 encoding that isFreeListen reads.
        is_audition = isFreeListen ? 1 : 0;
    }
}
