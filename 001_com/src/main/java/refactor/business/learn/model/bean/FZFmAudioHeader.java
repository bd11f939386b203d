/*
 * Plain header model that is not an FZBean: title texts, collected and subscribed flags, and a
 * list of FZFmRecommendCourse.
 */
package refactor.business.learn.model.bean;

import java.util.List;

/**
 * 电台首页头部
 */
public class FZFmAudioHeader {

    public String audioId;
    public boolean isCollected;
    public boolean isSubscribed;
    public String title;
    public String subTitle;
    public List<FZFmRecommendCourse> recommendCourses;
}
