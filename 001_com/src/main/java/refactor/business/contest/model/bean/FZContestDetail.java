/*
 * Extends the contest with description, rule, prize and sharing fields, plus a private course list
 * that getCourses hands out as course videos.
 */
package refactor.business.contest.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;

public class FZContestDetail extends FZContest {

    public String code;
    public String desc;
    public String rule;
    public String prize;
    public String share_url;
    public String share_title;
    public String share_content;
    public String share_pic;
    public int rank_type;
    private List<FZContestCourse> course;

    /**
     * Builds a fresh list on each call, which is empty when course is null, so changes to the
     * returned list leave the field alone.
     */
    public ArrayList<FZICourseVideo> getCourses() {
        ArrayList<FZICourseVideo> courseVideos = new ArrayList<>();
        if (course != null) {
            courseVideos.addAll(course);
        }
        return courseVideos;
    }
}
