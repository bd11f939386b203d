/*
 * Wraps either an album or a course as one collected item: each content getter delegates to course
 * when it is set, else to album. The creation time comes from this class's own string field,
 * parsed at minute precision into epoch seconds, and the remaining list flags are fixed values.
 */
package refactor.business.me.collection.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.utils.FZTimeUtils;

/**
 * 文件描述：专辑/课程
 */
public class FZCollectionCourseAlbum extends FZBaseCourseVideo implements FZICollection {

    public int collect_id;
    public String create_time;

    /**
     * 专辑
     */
    public FZHomeWrapper.Album album;

    /**
     * 课程
     */
    public FZHomeWrapper.Course course;

    @Override
    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    //是否是专辑
    @Override
    public boolean isAlbum() {
        // An item counts as an album only when course is null, so album must be set whenever
        // course is absent, or the getters below fail.
        return course == null;
    }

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
    public String getTag() {
        // Only albums get a tag, a fixed label string; courses return null.
        return course == null ? "专辑" : null;
    }

    @Override
    public String getCount() {
        return course == null ? album.getCount() : course.getCount();
    }

    @Override
    public long getCreate_time() {
        // The text is parsed with the pattern yyyy-MM-dd HH:mm, so seconds are not read, and the
        // result in milliseconds is divided by 1000 to give seconds.
        return FZTimeUtils.parseDate(create_time, "yyyy-MM-dd HH:mm").getTime() / 1000;
    }

    @Override
    public String getShows() {
        return null;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

}
