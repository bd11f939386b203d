/*
 * Wraps a list of HomePageContent in a single Serializable object. The constructor stores the
 * given list and getContentList returns that same reference.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;
import java.util.List;

public class HomePageContent2List implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<HomePageContent> contentList;

    public List<HomePageContent> getContentList() {
        return contentList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getContentList.
     */
    public HomePageContent2List(List<HomePageContent> featureShows) {
        contentList = featureShows;
    }
}
