/*
 * Entry screen for review mode, reached at the route path below. It copies the injected launch
 * extras into an activity-scoped ReviewViewModel and shows a single ReviewFragment, which reads
 * that same view model from the activity's store.
 */
package com.fz.module.customlearn.review;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Route(path = "/customLearn/reviewMode")
public class ReviewActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    Object reviewList;
    @Autowired
    int count;
    @Autowired
    String routeId;
    @Autowired
    int reviewIndex;

    private ReviewViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupSystemBar(this);
        // Must run before the setters below; otherwise they would pass the fields' defaults (0,
        // null) to the view model.
        Router.getInstance().inject(this);
        // Scoped to this activity's store, so ReviewFragment receives this same instance with the
        // values set below.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewViewModel.class);
        viewModel.setReviewIndex(reviewIndex);
        viewModel.setReviewCount(count);
        viewModel.setRouteId(routeId);
        // A raw cast: a null reviewList passes through as null, but an object that is not an
        // ArrayList throws ClassCastException.
        viewModel.setReviewList((ArrayList) reviewList);
    }

    @Override
    public ReviewFragment createFragment() {
        return new ReviewFragment();
    }
}
