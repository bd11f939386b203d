package com.fz.module.maincourse.lessonList;

/**
 * One row of the lesson list: type 1 video, 3 test, 4 report; status 1/2 for a video not watched
 * or watched, 3/4 for a test not done or done.
 */
public class LessonListItem {
    private int type;
    private String title;
    private String pic;
    private String id;
    private int status;
    /** A locked test row is shown dimmed with the lock icon. */
    private boolean lock;

    public LessonListItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public LessonListItem(int type, String title, String pic, String id, int status) {
        this.type = type;
        this.title = title;
        this.pic = pic;
        this.id = id;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLock() {
        return lock;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
