package com.fz.module.lightlesson.moreLightlesson;

import com.fz.module.lightlesson.data.IKeep;

/**
 * One category tab of light lessons (or of works on the work wall).
 */
public class LightLessonCategory implements IKeep {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
