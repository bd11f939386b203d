package com.fz.module.learn.common.bean;

import com.fz.module.learn.data.IKeep;

/**
 * A category of courses: its id and the name shown on its tab.
 */
public class Category implements IKeep {

    private String id;
    private String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
