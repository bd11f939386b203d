/*
 * Holds one volume choice of the work wall: a fixed id and name set at construction, and a
 * selected flag that is the only field changed afterwards.
 */
package com.fz.module.lightlesson.workWall;

public class Volume {
    private String id;
    private String name;
    private boolean selected;

    public Volume(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
