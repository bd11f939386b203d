/*
 * Describes one unit of a level. The constructor fixes its id, title, subtitle and lock state, and
 * these have no setters. Only selected changes afterwards, through setSelected, so a list can mark
 * the chosen unit; each new unit starts unselected.
 */
package com.fz.module.lightlesson.levelUnit;

public class LevelUnit {
    private String id;
    private String title;
    private String subtitle;
    private boolean locked;
    private boolean done;
    private boolean selected;

    public LevelUnit(String id, String title, String subtitle, boolean locked) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
