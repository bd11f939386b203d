/*
 * Declares the contract other modules use to reach the dubbing feature without depending on its
 * classes. Its calls either hand back fragments to embed or open screens and start recording or
 * playback, plus a few state operations such as clearing a cache, setting a tab and saving track
 * lists.
 */
package com.fz.module.dub.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * As an ARouter IProvider, an implementation is obtained at run time through ARouter navigation
 * instead of being constructed by callers.
 */
public interface DubService extends IProvider {
    Fragment getDubListFragment(String flag);
    void openOriginalVideo(OriginalVideoData originalVideoData);
    void openDubbing(String userId);
    void openDubDetail(String dubId, boolean isOneself, String from);
    void openDubShow(String showId, String fromPage);
    Fragment getDubFragment(String showId, int showPosition);
    void clearDubCache();
    void openDubUser(String userId);
    void openDubTopic(String id);
    void startDubRecord(String from, String userId, String userNick, String userImg, int totalTrack);
    void startDubPlayback(String audioPath, String videoPath, String videoCover, String from, String showId, boolean fromView, boolean isSignView);
    void openDubCategory(String title);
    void openDubComment(String showId, String from);
    void openDubReport(String showId, String from);
    void openDubShare(String showId, String from);
    void openDubShareWithTitle(String showId, String from, String title);
    void openDubFeed(String activityTitle, String showId, String type, boolean shouldConsumed);
    void showDubEntry();
    void setDubTab(int tab);
    void saveDubTracks(List<String> dubTracks);

}
