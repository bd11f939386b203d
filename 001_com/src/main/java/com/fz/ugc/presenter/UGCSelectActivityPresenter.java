/*
 * Holds a paged, keyword-filtered list of activities for a selection screen, loaded through the
 * model's filtered activity request. refreshActivities resets the offset and flags and loads the
 * first page. loadMoreActivities appends the next page unless paging has ended or a request is
 * running. The activities list is returned by reference and updated in place, and the view only
 * gets setLoadingVisible with whether more pages remain.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCSelectActivityContract;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class UGCSelectActivityPresenter extends FZBasePresenter implements UGCSelectActivityContract.Presenter {

    protected int pageSize = 20;
    UGCSelectActivityContract.View view;
    UGCModel model;

    public UGCSelectActivityPresenter(UGCSelectActivityContract.View view, UGCModel service) {
        this.view = view;
        this.model = service;
        view.setPresenter(this);
    }

    List<UGCActivityBean> activities = new ArrayList<>();

    public List<UGCActivityBean> getActivities() {
        return activities;
    }

    /**
     * Set keyword before calling this so the first page uses the new search term;
     * refreshingActivities makes the success callback clear the old results.
     */
    public void refreshActivities() {
        offset = 0;
        hasMoreActivities = true;
        refreshingActivities = true;
        loadActivities();
    }


    public void loadMoreActivities() {
        if (!hasMoreActivities || loadingActivities) {
            return;
        }
        loadActivities();
    }

    protected boolean refreshingActivities = false;
    protected boolean hasMoreActivities = true;
    protected boolean loadingActivities;
    protected int offset;
    protected boolean loadingMore;
    public String keyword;

    /**
     * The offset grows by 20 per success, so the third page asks from offset 40, and an empty or
     * shorter page ends paging. loadingActivities is cleared only in onCompleted or onError, so it
     * stays true until the request ends.
     */
    private void loadActivities() {
        loadingActivities = true;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFilteredActivityList(offset, pageSize, "0", keyword), new FZNetBaseSubscriber<FZResponse<List<UGCActivityBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<UGCActivityBean>> response) {
                super.onSuccess(response);
                if (refreshingActivities) {
                    activities.clear();
                }
                offset += pageSize;
                loadingMore = false;
                refreshingActivities = false;
                if (response.data == null || response.data.isEmpty()) {
                    hasMoreActivities = false;
                } else {
                    activities.addAll(response.data);
                    if (response.data.size() < pageSize) {
                        hasMoreActivities = false;
                    }
                }
                view.setLoadingVisible(hasMoreActivities);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingActivities = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingActivities = false;
            }
        }));
    }
}
