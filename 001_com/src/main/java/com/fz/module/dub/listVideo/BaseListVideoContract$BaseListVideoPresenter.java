package com.fz.module.dub.listVideo;

/**
 * Presenter side of the list video screen. Every action is asynchronous and reports back through
 * the view.
 */
public interface BaseListVideoContract$BaseListVideoPresenter {

    void loadShowDetail(String showID);

    void deleteWork(String showID);

    void recordView(String pic);

    /**
     * Loads recommendations for a work's author uid, not for a work id.
     */
    void loadRecommendations(String showUid);

    void followShow(String showID);

    void setFollowState(String showID, String showUid, boolean follow);

}
