package refactor.business.tvLive.courseHistory;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * One live TV lesson the user took: what the history list shows, whether it was learnt (learn 1)
 * or not (0), and what is needed to play it again as a TvLesson.
 */
public class LiveTvCourseHistoryBean implements FZBean, Serializable {
    private long id;
    private String name;
    private String description;
    private String cover;
    private int learn;
    private String waiting_page;
    private String end_page;
    private String start_at;
    private String slide_url;
    private String vid;
    private String event_url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public int getLearn() {
        return learn;
    }

    public String getWaiting_page() {
        return waiting_page;
    }

    public String getEnd_page() {
        return end_page;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getSlide_url() {
        return slide_url;
    }

    public String getVid() {
        return vid;
    }

    public String getEvent_url() {
        return event_url;
    }
}
