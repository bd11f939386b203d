/*
 * Shows a collected item, either a single course or an album, through the common course-video
 * getters by forwarding each one to whichever wrapper is set. A non-null course takes precedence,
 * and when it is null every getter reads from album, so isAlbum and getTag use the same test.
 */
package refactor.business.collection.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.utils.FZTimeUtils;

/**
 * 收藏_课程实体
 */

public class FZCollectionCourse extends FZBaseCourseVideo {
    public FZHomeWrapper.Album album;
    /**
     * Set for a collected course; when null, the entry is handled as an album.
     */
    public FZHomeWrapper.Course course;
    public int collect_id;
    public String create_time;//收藏时间

    @Override
    public String getCover() {
        return course == null ? album.getCover() : course.getCover();
    }

    @Override
    public String getTitle() {
        return course == null ? album.getTitle() : course.getTitle();
    }

    @Override
    public String getSubTitle() {
        return course == null ? album.getSubTitle() : course.getSubTitle();
    }

    @Override
    public String getHead() {
        return course == null ? album.getHead() : course.getHead();
    }

    @Override
    public String getId() {
        return course == null ? album.getId() : course.getId();
    }

    @Override
    public String getCount() {
        return course == null ? album.getCount() : course.getCount();
    }

    @Override
    public String getShows() {
        return course == null ? album.getShows() : course.getShows();
    }

    @Override
    public String getTag() {
        // Only albums get a tag label; courses return null.
        return course == null ? "专辑" : null;
    }

    @Override
    public boolean isAlbum() {
        return course == null;
    }

    //收藏时间，单位为秒
    public long getCreate_time() {
        // Parses the minute-precision text and turns milliseconds into seconds, e.g. a getTime of
        // 1,700,000,040,000 gives 1,700,000,040.
        return FZTimeUtils.parseDate(create_time, "yyyy-MM-dd HH:mm").getTime() / 1000;
    }
}
