/*
 * Defines the mini-video service that other modules call, as an ARouter IProvider so it can be
 * looked up through the router. Callers get fragments from it and can then refresh, load more,
 * record watch progress, delete a video, or show empty or toast feedback.
 */
package com.fz.module.minivideo.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MiniVideoService extends IProvider {
    Fragment createListFragment();

    Fragment newFragment(int from, String mode);

    Fragment newSortedFragment(String videoIds, boolean isUpdate);

    void refreshList();

    void recordWatch(String videoId, String miniId, int progress);

    void deleteVideo(String mallVideoId);

    void setRefreshEnabled(boolean isRefreshEnabled);

    void loadMore();

    void showEmptyView();

    void showToast(String message);
}
