/*
 * Hosts the video learning screen. It takes route extras and a learning dependence through
 * injection, starts the dubbing service and obtains a grading engine, then hands all of them to a
 * VideoHostViewModel kept in the activity's ViewModelStore. Its single page is a new
 * VideoHostFragment, which fetches that same view model from the activity's store, so the values
 * set in onCreate are what the fragment reads. onDestroy releases both services and reports how
 * long the screen was open, counted from the end of onCreate.
 */
package com.fz.module.customlearn.video;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.CustomLearnDependence;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

@Route(path = "/customLearn/video")
public class VideoHostActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved by the ARouter path rather than an intent extra. It supplies the GradeEngine that
     * is passed to the view model.
     */
    @Autowired(name = "/dependenceCustomLearn/customLearn")
    CustomLearnDependence mCustomLearnDependence;

    @Autowired
    String routeId;
    @Autowired
    boolean isContinue;
    @Autowired
    boolean isNeedReview;
    @Autowired
    int reviewCount;
    /**
     * Raw parsed extras. Only one of nextList and reviewList reaches the view model, chosen by
     * isNeedReview.
     */
    @Autowired
    Object nextList;
    @Autowired
    Object reviewList;

    private GradeEngine gradeEngine;
    private DubService dubService;
    private VideoHostViewModel viewModel;

    /**
     * Set as the last step of onCreate and read in onDestroy to compute the learning duration.
     */
    private long startTimeMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a redirect in changeQuickRedirect handles this call, none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3871, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
        /* 依赖注入 */
        Router.getInstance().inject(this);

        /* 初始化dub */
        dubService = DubService.Factory.getInstance().create();
        dubService.init();

        // This line uses mCustomLearnDependence, which is read only after the inject call above.
        // If it is still null here, this line throws NullPointerException.
        gradeEngine = mCustomLearnDependence.getGradeEngine();

        // ViewModelProvider caches the instance by class in the activity's store. The fragment's
        // lookup through requireActivity() therefore returns this same object.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(VideoHostViewModel.class);
        viewModel.setRouteId(routeId);
        viewModel.setDubService(dubService);
        viewModel.setGradeEngine(gradeEngine);
        viewModel.setContinue(isContinue);
        viewModel.setIsNeedReview(isNeedReview);
        viewModel.setReviewCount(reviewCount);
        // In review mode the review list replaces the next list. For example, isNeedReview true
        // with a three-item reviewList passes those three items. The chosen object must be an
        // ArrayList or null, otherwise the cast throws ClassCastException.
        viewModel.setNextList(isNeedReview ? (ArrayList) reviewList : (ArrayList) nextList);

        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the service created and the engine fetched in onCreate. Both fields are set
        // only when onCreate ran its body.
        dubService.release();
        gradeEngine.destroy();
        // The duration is in whole seconds and truncated. For example, 90,500 ms open gives (90500
        // / 1000) = 90.
        viewModel.reportLearnDuration((int) ((System.currentTimeMillis() - startTimeMillis) / 1000L));
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3874, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Returns a new fragment instance on every call.
        return createVideoHostFragment();
    }

    public VideoHostFragment createVideoHostFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3872, new Class[0], VideoHostFragment.class);
        if (result.isSupported) {
            return (VideoHostFragment) result.result;
        }
        return new VideoHostFragment();
    }
}
