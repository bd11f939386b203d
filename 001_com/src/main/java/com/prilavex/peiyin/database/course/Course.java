/*
 * Maps one row of the xUtils table download_course: the course data stored for a user, plus the
 * download state of its files. Fields marked @Transient, serialVersionUID among them, are never
 * written to the table. That annotation is not Java's transient keyword, so Java serialization of
 * the Serializable object still includes those fields.
 */
package com.prilavex.peiyin.database.course;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * A course as cached for offline dubbing; rows belong to the user in uid.
 */
@Table(name = "download_course")
public class Course implements Serializable {
    @Transient
    private static final long serialVersionUID = 1L;

    /**
     * This is the primary key. CourseHandler compares it with a string course id in its queries,
     * and getId returns it as text.
     */
    @Id(column = "id")
    public long id;
    /**
     * Every CourseHandler list, lookup and delete filters on this column, so rows stored under
     * another uid stay out of the results.
     */
    @Column(column = "uid")
    public String uid;
    @Column(column = "album_id")
    public long album_id;
    @Column(column = "category_id")
    public int category_id;
    @Column(column = "title")
    public String title;
    @Column(column = "description")
    public String description;
    @Column(column = "video")
    public String video;
    @Column(column = "audio")
    public String audio;
    @Column(column = "pic")
    public String pic;
    @Column(column = "subtitle_en")
    public String subtitle_en;
    @Column(column = "subtitle_zh")
    public String subtitle_zh;
    @Column(column = "album_title")
    public String album_title;
    @Column(column = "video_srt")
    public String video_srt;
    @Column(column = "ishow")
    public long ishow;
    /**
     * CourseHandler sorts all its list queries on this column, newest first.
     */
    @Column(column = "add_time")
    public long add_time;
    @Column(column = "is_score")
    public int is_score;
    @Column(column = "feedback_url")
    public String feedback_url;
    @Column(column = "course_url")
    public String course_url;
    @Column(column = "views")
    public String views;
    @Column(column = "level")
    public int level;
    @Column(column = "is_unlock")
    public int is_unlock;
    @Column(column = "strate_price")
    public float strate_price;
    @Column(column = "strate_url")
    public String strate_url;
    @Column(column = "strate_isbuy")
    public int strate_isbuy;

    // Download bookkeeping of the course cache (state 0 failed/paused, 1 done, 2 loading, 3 queued).
    @Column(column = "user_id")
    public int user_id;
    @Column(column = "create_time")
    public String create_time;
    /**
     * This long column holds one of the state codes listed above.
     */
    @Column(column = "download_state")
    public long download_state;
    @Column(column = "download_size")
    public long download_size;
    @Column(column = "download_msg")
    public String download_msg;
    @Column(column = "progress")
    public int progress;
    @Column(column = "secondProgress")
    public int secondProgress;
    // Bytes of the files already finished in the running download.
    @Transient
    public long currentSize;
    @Transient
    public boolean isCacheSrt;
    @Transient
    public String aacLocalPath;

    /**
     * Returns the numeric id as a decimal string; for example, 1024 gives "1024".
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    /**
     * One side of a two-role (cooperation) course: its name, voice sex and subtitle.
     */
    public static class Role implements Serializable {
        public String name;
        public int sex;
        public String srt;
    }
}
