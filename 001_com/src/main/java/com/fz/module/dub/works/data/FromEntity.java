package com.fz.module.dub.works.data;

/**
 * Where a played work was opened from: the tab type, the page name reported as page_from, and the
 * source type that next-video events are matched on.
 */
public class FromEntity {
    private String tabType;
    private String pageFrom;
    private String type;

    public FromEntity(String tabType, String pageFrom, String type) {
        this.tabType = tabType;
        this.pageFrom = pageFrom;
        this.type = type;
    }

    public String getTabType() {
        return tabType;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public String getType() {
        return type;
    }
}
