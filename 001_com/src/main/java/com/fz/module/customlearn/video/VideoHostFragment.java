/*
 * Shows the video learning page as a vertical pager of VideoFragment pages, driven by the
 * activity-scoped VideoHostViewModel. onCreateView wires the binding, click handler, analytics
 * service, placeholder and pager. onViewCreated then observes the view model's LiveData to toggle
 * loading views, move the pager and open completion screens, and starts the first fetch. Paging
 * state lives in the view model: the adapter's count is the video list size plus firstPosition,
 * and the page and drag callbacks read and update current. EventBus events from other screens
 * advance to the next video, mark the current one practiced, or close the host activity.
 */
package com.fz.module.customlearn.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.common.event.EventNextVideo;
import com.fz.module.customlearn.common.event.EventPracticeComplete;
import com.fz.module.customlearn.common.event.EventReviewComplete;
import com.fz.module.customlearn.common.ui.VerticalViewPager;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoHostBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoHostFragment extends BaseFragment implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private ModuleCustomlearnFragmentVideoHostBinding binding;
    /**
     * The same instance VideoHostActivity configured, taken from the activity's ViewModelStore in
     * onCreateView.
     */
    private VideoHostViewModel viewModel;
    private VideoAdapter adapter;
    /**
     * Kept so that an upward drag does not open a second dialog while one is still showing.
     */
    private NeedPracticeDialog needPracticeDialog;
    private PlaceHolderView placeHolderView;
    /**
     * Holds the latest positionOffsetPixels from onPageScrolled. A value of 0 means the pager
     * rests exactly on a page.
     */
    private int currentPosition;

    /**
     * Assigned in onCreateView, and every report method uses it. Reports can therefore only run
     * once the view has been created.
     */
    private TrackService trackService;
    private WaitDialog waitDialog;

    /**
     * Sends an app_page_click event with fixed page and element-type labels, using the given
     * button name as the content.
     */
    private void reportButtonClick(String buttonName){
        if (PatchProxy.proxy(new Object[]{buttonName}, this, changeQuickRedirect, false, 3886, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "视频学习页");
        properties.put("elements_type", "按钮");
        properties.put("elements_content", buttonName);
        trackService.track("app_page_click", properties);
    }

    /**
     * Sends the same event as reportButtonClick but with the video element type. onClick uses it
     * for the follow-up button.
     */
    private void reportVideoClick(String videoName){
        if (PatchProxy.proxy(new Object[]{videoName}, this, changeQuickRedirect, false, 3887, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "视频学习页");
        properties.put("elements_type", "视频");
        properties.put("elements_content", videoName);
        trackService.track("app_page_click", properties);
    }

    /**
     * Called from onViewCreated, so it fires once per view creation, after trackService has been
     * set.
     */
    private void reportPageBrowse(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "浏览");
        properties.put("page", "视频学习页");
        properties.put("page_status", "");
        properties.put("page_title", "");
        // 上报浏览
        trackService.track("app_page_browse", properties);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a redirect handles the click, the analytics click hook still runs before
        // returning, as it does at the end of the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3884, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Buttons are matched by identity against the binding. Any other view reaches only the
        // analytics hook at the end.
        if(view == binding.btnFollowUp){
            reportVideoClick("跟读");
            // Follow-up asks for microphone and storage access. The view model is told only from
            // onGranted, and onDenied does nothing.
            List<FZPermissionItem> permissionList = new ArrayList<>();
            permissionList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
            permissionList.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            FZPermissionUtils.getInstance().requestPermissions(activity, permissionList, new FZSimplePermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3898, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Setting true signals the follow-up click through the view model's LiveData.
                    viewModel.clickFollowUp.setValue(true);
                }

                @Override
                public void onDenied() {}
            });
        }else if(view == binding.btnPlayMode) {
            // Play mode is forwarded without a permission request or an analytics report.
            viewModel.clickPlayMode.setValue(true);
        }else if(view == binding.btnPractice){
            reportButtonClick("去练习");
            List<FZPermissionItem> permissionList = new ArrayList<>();
            permissionList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
            permissionList.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            FZPermissionUtils.getInstance().requestPermissions(activity, permissionList, new FZSimplePermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3899, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // In review mode this opens the review practice for the current video, passing
                    // 0, the stored review count and false. Otherwise it opens the plain practice
                    // for the same route and video.
                    if (viewModel.isNeedReview()) {
                        CustomLearnRouter.openPracticeReview(viewModel.getRouteId(), viewModel.getCurrentVideoData().getId(), 0, viewModel.getReviewCount(), false);
                    } else {
                        CustomLearnRouter.openPractice(viewModel.getRouteId(), viewModel.getCurrentVideoData().getId());
                    }
                }

                @Override
                public void onDenied() {}
            });
        }
        // Records the click with the analytics SDK for every view, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3876, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events still arrive while the view
        // is gone and made again, e.g. on the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3877, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root.
        binding = ModuleCustomlearnFragmentVideoHostBinding.inflate(inflater, container, false);
        /* 依赖服务 */
        trackService = (TrackService)Router.getInstance().navigateByPath("/serviceTrack/track");
        /* 初始化viewmodel */
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(VideoHostViewModel.class);
        binding.setViewModel(viewModel);
        // A lifecycle owner lets the layout's LiveData bindings update the views.
        binding.setLifecycleOwner((LifecycleOwner) this);
        binding.setClickHandler((View.OnClickListener) this);
        
        // On KITKAT and later, the bottom spacer's top margin is set to the status bar height.
        // This matches the activity's immersive status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.spaceBottom.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight((Context) activity);
            binding.spaceBottom.setLayoutParams(layoutParams);
        }

        binding.imagePlay.setColorFilter(Color.WHITE);
        // This image acts as a back control: it reports a button click and finishes the host
        // activity.
        binding.imagePlay.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3895, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            reportButtonClick("返回");
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Retrying from the placeholder runs the same fetch that onViewCreated starts.
        placeHolderView = Injection.createPlaceHolderView(activity, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3894, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutRoot.addView(placeHolderView.getView());

        binding.pagerVocabulary.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 3896, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Stored for the drag check below, where a nonzero value means a scroll is in
                // progress.
                currentPosition = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3897, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The selected pager position becomes the view model's current index, which the
                // drag check compares against.
                viewModel.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        adapter = new VideoAdapter(getChildFragmentManager());
        binding.pagerVocabulary.setAdapter(adapter);

        // Decides each drag by its direction, and the returned boolean goes back to
        // VerticalViewPager.
        binding.pagerVocabulary.setDragDirectionListener(drag -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drag}, this, changeQuickRedirect, false, 3893, new Class[]{VerticalViewPager.DragDirection.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if(drag == VerticalViewPager.DragDirection.UP){
                // Because getCount is the list size plus firstPosition, this reduces to current ==
                // size - 1. For example, 5 videos and firstPosition 2 give a count of 7, so
                // current is compared with 7 - 1 - 2 = 4.
                if(viewModel.getCurrent() == adapter.getCount() - 1 - viewModel.getFirstPosition()){
                    // A practiced last video loads the next one. An unpracticed last video shows
                    // NeedPracticeDialog instead and returns false.
                    if(viewModel.getCurrentVideoData().isPracticed()){
                        viewModel.fetchNextVideo();
                    }else{
                        // A dialog is created on first use. After that, a new one is made only
                        // when the previous one is closed and the pager is at rest (offset 0), so
                        // repeated drag events during one scroll open just one dialog.
                        if(needPracticeDialog == null || (!needPracticeDialog.isShowing() && currentPosition == 0)) {
                            needPracticeDialog = new NeedPracticeDialog(activity, viewModel.getRouteId(), viewModel.getCurrentVideoData().getId());
                            needPracticeDialog.show();
                        }
                        return false;
                    }
                }
                return false;
            }else {
                // For any other direction, true is returned only when current is 0.
                return viewModel.getCurrent() == 0;
            }
        });

        // A new wait dialog is made for each view and dismissed in onDestroyView.
        waitDialog = new WaitDialog(activity);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Dismissed so that a modal wait dialog is not left on screen after the view is torn down.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, ending event delivery to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventNextVideo eventNextVideo) {
        if (PatchProxy.proxy(new Object[]{eventNextVideo}, this, changeQuickRedirect, false, 3881, new Class[]{EventNextVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Makes the same call that an upward drag on a practiced last video makes.
        viewModel.fetchNextVideo();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, including the return from practice screens this fragment opened.
        viewModel.fetchRouteNumInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3878, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again with each new view.
        viewModel.loadingState.observe(getViewLifecycleOwner(), all -> {
            if (PatchProxy.proxy(new Object[]{all}, this, changeQuickRedirect, false, 3892, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Any state not listed here leaves the UI unchanged.
            switch (all) {
                case LOADING:
                    placeHolderView.showLoading();
                    binding.pagerVocabulary.setVisibility(View.GONE);
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.pagerVocabulary.setVisibility(View.VISIBLE);
                    break;
                case MODAL_LOADING:
                    // The null check guards against a state arriving when no dialog exists.
                    if(waitDialog != null) {
                        waitDialog.show();
                    }
                    break;
                case MODAL_DISMISS:
                    if(waitDialog != null) {
                        waitDialog.dismiss();
                    }
                    break;
            }
        });

        viewModel.isAddFirst.observe(getViewLifecycleOwner(), b -> {
            if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 3891, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // On true, firstPosition drops by one (for example, 3 to 2) and the pager moves to
            // that item. On false, the adapter is refreshed and the pager jumps to firstPosition +
            // size - 1: with firstPosition 3 and 4 videos that is item 6, the count minus one,
            // which is the last page.
            if (b) {
                viewModel.setFirstPosition(viewModel.getFirstPosition() - 1);
                binding.pagerVocabulary.moveToItem(viewModel.getFirstPosition(), true);
            } else {
                adapter.notifyDataSetChanged();
                binding.pagerVocabulary.setCurrentItem(viewModel.getFirstPosition() + viewModel.getVideoDataList().size() - 1);
            }
        });

        viewModel.showLearnComplete.observe(getViewLifecycleOwner(), b -> {
            if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 3890, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only true acts: it opens the learn-complete page and finishes the host activity.
            if(b){
                CustomLearnRouter.openLearnComplete(viewModel.getRouteId());
                activity.finish();
            }
        });

        viewModel.isReviewComplete.observe(getViewLifecycleOwner(), b -> {
            if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 3889, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Works like the learn-complete observer, but opens the review-complete page instead.
            if(b){
                CustomLearnRouter.openReviewComplete(viewModel.getRouteId());
                activity.finish();
            }
        });

        viewModel.showBottom.observe(getViewLifecycleOwner(), b -> {
            if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 3888, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // This observer only shows the controls; a false value does not hide them.
            if(b){
                binding.groupControls.setVisibility(View.VISIBLE);
            }
        });

        // The first fetch starts only after every observer above is in place. The browse report
        // follows it, with trackService already set in onCreateView.
        viewModel.fetchData();
        // 上报浏览
        reportPageBrowse();
    }

    @Subscribe
    public void onEvent(EventPracticeComplete event){
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3882, new Class[]{EventPracticeComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks the current video practiced. The next upward drag on the last page then calls
        // fetchNextVideo instead of showing NeedPracticeDialog.
        viewModel.getCurrentVideoData().setPracticed(true);
    }

    @Subscribe
    public void onEvent(EventReviewComplete event){
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3883, new Class[]{EventReviewComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        // The activity is closed only when it is a VideoHostActivity.
        if(activity != null && activity instanceof VideoHostActivity){
            activity.finish();
        }
    }

    /**
     * The page count and each page come from view model state read at call time. A change to the
     * list or to firstPosition therefore shows only after notifyDataSetChanged or a pager move.
     */
    public class VideoAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoAdapter(FragmentManager fm) {
            // With this behaviour flag, only the current page's fragment reaches RESUMED, and the
            // other pages stop at STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3901, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // For example, 4 videos with firstPosition 3 give 7 pages.
            return viewModel.getVideoDataList().size() + viewModel.getFirstPosition();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3900, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Each page is a new VideoFragment given its raw pager position, with the
            // firstPosition offset included.
            return VideoFragment.newInstance(position);
        }
    }
}
