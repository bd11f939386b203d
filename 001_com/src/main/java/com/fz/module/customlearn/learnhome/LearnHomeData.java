/*
 * Groups the home screen's title, its list of introduction banners and its learning-route items
 * into one object that the screen reads through getters.
 */
package com.fz.module.customlearn.learnhome;

import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.learnroute.LearnRouteItem;

import java.util.List;

public class LearnHomeData {

    private List<CustomLearnIntroduce> introduces;
    private List<LearnRouteItem> routeItems;
    private String title;

    public LearnHomeData(String title, List<CustomLearnIntroduce> introduces, List<LearnRouteItem> routeItems) {
        this.title = title;
        this.introduces = introduces;
        this.routeItems = routeItems;
    }

    public List<CustomLearnIntroduce> getIntroduces() {
        return introduces;
    }

    public List<LearnRouteItem> getRouteItems() {
        return routeItems;
    }

    public String getTitle() {
        return title;
    }

    /**
     * One introduction banner; it keeps only the image and the url.
     */
    public static class CustomLearnIntroduce {
        private String image;
        private String url;

        public CustomLearnIntroduce(String id, String image, String url) {
            this.image = image;
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public static CustomLearnIntroduce fromEntity(NoPlanEntity.IntroduceEntity resp) {
            // Copies image and url from the entity; the id is passed to the constructor, which
            // does not store it.
            return new CustomLearnIntroduce(resp.id, resp.image, resp.url);
        }
    }
}
