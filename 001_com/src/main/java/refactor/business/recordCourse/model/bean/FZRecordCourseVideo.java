/*
 * Bean for one video of a recorded course, mapped onto the FZBaseCourseVideo getters. After the
 * course loads, the detail presenter fills albumId, is_buy, position and is_audition on each
 * video. It copies currentDuration from the play history.
 */
package refactor.business.recordCourse.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.common.utils.FZNumberUtils;

public class FZRecordCourseVideo extends FZBaseCourseVideo {

    public String id;
    public int record_id;
    public String report_url;
    public String albumId;
    public String title;
    public String sub_title;
    public String pic;
    public String desc;
    public String video;
    public int level;
    public int comments;
    public int views;
    public int is_audition;
    public boolean is_buy;
    public int position;
    public long currentDuration;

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
        return sub_title;
    }

    @Override
    public String getHead() {
        return "";
    }

    @Override
    public String getId() {
        // Returns the parent course's record_id, not this video's own id field.
        return record_id+"";
    }

    @Override
    public String getCount() {
        return FZNumberUtils.formatCount(views);
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public boolean isFree() {
        // An is_audition of 1 marks a free preview. The detail presenter also sets it to 1 for
        // every video of a course whose price is zero.
        return is_audition == 1;
    }

    public boolean isBuy(){
        return is_buy;
    }

}
