/*
 * Carries a home module's heading: title, description, module key, icon and a flag for whether
 * more content exists. The class has no setters, so the five-argument constructor is the only way
 * to set the fields. The no-argument constructor leaves every string null and hasMore false.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

public class LearnHomeModule implements IKeep{
    private String title;
    private String description;
    private String module;
    private String icon;// 学习规划图标
    private boolean hasMore;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getModule() {
        return module;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public LearnHomeModule(String title, String description, String module, String icon, boolean hasMore) {
        this.title = title;
        this.description = description;
        this.module = module;
        this.icon = icon;
        this.hasMore = hasMore;
    }

    public LearnHomeModule() {
    }
}
