/*
 * Course item that adds album data, per-definition video URLs and playback state to the parent
 * course. getFZVideoData builds the available definitions only when isBlue() is true.
 * getDefaultVideoUrl uses that result to choose between a definition-specific URL and the original
 * one. getAlbumNextCourse walks albumCourseList to find the course after a given id, wrapping
 * round to the first.
 */
package refactor.business.main.model.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZVideoDefinitionUtils;

public class FZGuessLove extends FZHomeWrapper.Course implements Serializable {
    public String description;
    public int is_collect;
    private String type;
    private String album_title;

    @Deprecated
    public String video;

    // 原视频地址
    public String video_srt;
    // 原视频大小
    public String video_srt_size;
    public String video_hd;
    public String video_hd_size;
    public String video_blue;
    public String video_blue_size;

    public String album_id;
    public String feedback_url;
    // 专辑购买状态
    public int album_isbuy;

    public String coure_url;
    public String scene_type;

    // =============================================== 一些状态
    // 试听播放进度
    public int videoSeek;
    public int maxSeek;
    // 是否显示试听
    public boolean isShow;
    // 是否加载播放详情
    public boolean hasView;
    //是否视频播放暂停
    public boolean isPause;
    public boolean isVideoCompleted;// 是否播放完毕
    public int objectIndex;// 当前学习课程Index
    // 优先播放清晰度
    public FZVideoDefinition mAppointVideoDefinition;
    /* 额外需要参数 */
    public FZCourseDetail courseDetail;

    /** 专辑课程列表 */
    public List<FZCourse> albumCourseList;

    /**
     * Returns null for a null or empty list. Otherwise it returns the entry after the matching id,
     * and the first course when the match is last or no id matches; with three courses and a match
     * at index 2, the result is index 0.
     */
    public FZCourse getAlbumNextCourse(String targetId) {
        if (FZListUtils.isEmpty(albumCourseList))
            return null;

        for (int i = 0; i < albumCourseList.size(); i++) {
            if (albumCourseList.get(i).id.equals(targetId)) {
                // size - 2 is the last index that still has a successor, so with three courses
                // indexes 0 and 1 step forward.
                if (i <= albumCourseList.size() - 2) {// 不是专辑最后一个
                    return albumCourseList.get(i + 1);
                } else {// 是专辑的最后一个
                    return albumCourseList.get(0);
                }
            }
        }

        return albumCourseList.get(0);
    }

    /**
     * A null array from getFZVideoData means only the original URL is used. Otherwise
     * mAppointVideoDefinition takes precedence over the definition from FZVideoDefinitionUtils;
     * STANDARD and any unmatched value give video_srt, HEIGHT gives video_hd and SUPER gives
     * video_blue.
     */
    public String getDefaultVideoUrl(Context context) {
        if (getFZVideoData() == null)
            return video_srt;

        FZVideoDefinition definition = mAppointVideoDefinition != null ? mAppointVideoDefinition : FZVideoDefinitionUtils
                .getInstance().getPlayDefinition(context);

        if (definition == FZVideoDefinition.STANDARD)
            return video_srt;

        if (definition == FZVideoDefinition.HEIGHT)
            return video_hd;

        if (definition == FZVideoDefinition.SUPER)
            return video_blue;

        return video_srt;
    }

    @Override
    public String getTitle() {
        // Albums show album_title in place of the course title.
        return isAlbum() ? album_title : title;
    }

    @Override
    public boolean isAlbum() {
        // Only the exact string "album" in type marks an album.
        return type.equals("album");
    }

    public boolean isAlbumBought() {
        // Only the value 1 counts as bought.
        return album_isbuy == 1;
    }

    public boolean isVipCourse() {
        return is_vip == 1;
    }

    /**
     * Returns null when isBlue() is false. Otherwise the array starts with the original URL, and
     * the HD and blue entries are added only when their URLs are non-empty, so an HD URL with an
     * empty blue URL gives two entries.
     */
    public FZVideoData[] getFZVideoData() {
        if (!isBlue())
            return null;
        List<FZVideoData> list = new ArrayList<>();
        list.add(new FZVideoData(video_srt, video_srt_size));
        if (!TextUtils.isEmpty(video_hd))
            list.add(new FZVideoData(video_hd, video_hd_size, FZVideoDefinition.HEIGHT));
        if (!TextUtils.isEmpty(video_blue))
            list.add(new FZVideoData(video_blue, video_blue_size, FZVideoDefinition.SUPER));
        // Copies the list into an array of exactly its size, which is between one and three.
        FZVideoData[] arr = new FZVideoData[list.size()];
        for (int i = 0 ; i < arr.length ; i ++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    @Override
    public boolean isGuessLove() {
        return true;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }
}
