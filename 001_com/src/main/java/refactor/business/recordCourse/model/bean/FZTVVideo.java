/*
 * Holds one episode of a TV course. The detail presenter fills albumId, position, is_buy and
 * is_audition after fetching the course, so these fields only reflect the course once that has
 * run. currentDuration carries a resume point restored from play history.
 */
package refactor.business.recordCourse.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.utils.FZUtils;

public class FZTVVideo extends FZBaseCourseVideo {
    /**
     * The id is a string, but the detail presenter parses it as an int to match the requested
     * episode and uses it as the comment object id.
     */
    public String id;
    public int record_id;
    public String report_url;
    public String title;
    public String sub_title;
    public String desc;
    public String pic;
    public String video;
    public int views;
    public int comments;
    public boolean is_buy;
    public String record_video_html_url;
    public int is_audition;//是否免费试听1或0
    public int level;//视频等级

    public String albumId; // 所属专辑的id
    public long currentDuration; // 当前播放时长
    public int position;  // 序号

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getHead() {
        return "";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getCount() {
        return FZUtils.formatCount(views);
    }

    @Override
    public String getId() {
        // This returns the parent record_id, not the episode's own id, so all episodes of one
        // course report the same id here.
        return "" + record_id;
    }

    @Override
    public String getShows() {
        return null;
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
    public boolean isFree() {
        // An episode is free only when is_audition is exactly 1.
        return is_audition == 1;
    }

    public boolean isBuy(){
        return is_buy;
    }

}
