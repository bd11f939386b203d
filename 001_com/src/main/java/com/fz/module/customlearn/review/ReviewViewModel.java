/*
 * Holds the state of a review session: a route id, a list of strings with a count and an index
 * into it, and two observable flags. There is no logic beyond plain getters and setters. The
 * repository and scheduler go straight to BaseViewModel.
 */
package com.fz.module.customlearn.review;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class ReviewViewModel extends BaseViewModel {

    /**
     * Robust patch redirect field; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mRouteId;

    /**
     * Final and public so views can observe them directly; nothing in this class ever posts a
     * value to them.
     */
    public final MutableLiveData<Boolean> isSelectedSeeVideo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSelectedPractice = new MutableLiveData<>();
    /**
     * Stored by reference, so the getter hands back the same list the setter received, and edits
     * by a caller show up here.
     */
    private ArrayList<String> mReviewList;
    private int mReviewCount;
    private int mReviewIndex;

    public ReviewViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public void setReviewCount(int reviewCount) {
        mReviewCount = reviewCount;
    }

    public int getReviewIndex() {
        return mReviewIndex;
    }

    public void setReviewIndex(int reviewIndex) {
        mReviewIndex = reviewIndex;
    }

    public ArrayList<String> getReviewList() {
        return mReviewList;
    }

    public void setReviewList(ArrayList<String> reviewList) {
        mReviewList = reviewList;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }
}
