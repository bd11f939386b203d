/*
 * Shows the outline page of a light lesson: a header with a cover and three progress stars, a
 * navigation bar, and a list of lesson parts that each open their own page. The presenter drives
 * it through the View contract. showCourseDetail builds the bar and header once, in QQM or normal
 * style chosen by subtitle, and refills the list, while showDub and showLessonDetail react to
 * later presenter results. Tapping a part goes through openItem, which records currentItem and
 * fromPage, sends tracking events and opens the part, mostly with request code 4; an OK result for
 * code 4 then opens the next part in onActivityResult. Parts that play a transition first set
 * pendingTransition, which onHide reads once the transition hides.
 */
package com.fz.module.lightlesson.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.data.entity.DubDataEntity;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.databinding.ModuleLightlessonVhCourseDetailHeaderNormalBinding;
import com.fz.module.lightlesson.databinding.ModuleLightlessonVhCourseDetailHeaderQqmBinding;
import com.fz.module.lightlesson.databinding.ModuleLightlessonVhCourseDetailNavibarNormalBinding;
import com.fz.module.lightlesson.databinding.ModuleLightlessonVhCourseDetailNavibarQqmBinding;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：微课详情（课程大纲页）<br/>
 */

public class CourseDetailFragment extends MvpFragment<CourseDetailContract.Presenter> implements CourseDetailContract.View, View.OnClickListener, LessonTransitionVH.LessonTransitionListener {

    /**
     * Robust patch hook: when a patch sets it and supports a method, each method guarded by
     * PatchProxy.proxy returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the injection in onCreate; used for dub playback, opening lesson details and clearing
     * the cache in showLessonDetail.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Supplies the uid that keys the once-only feedback flag in showLessonDetail.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Created on the first showCourseDetail and reused; later calls only replace its items.
     */
    private CommonRecyclerAdapter<CourseDetailVH.CourseDetailItem> adapter;

    private RecyclerView introduceList;
    /**
     * Container the lesson transitions attach to, in both showDub and the oral-show case of
     * openItem.
     */
    private View transitionView;
    /**
     * Built in initView from Injection with the presenter, and added on top of the root layout.
     */
    private IPlaceHolderView placeHolderView;


    /**
     * Latest detail passed to showCourseDetail; it stays null until then, which
     * findItemTitleByType and onActivityResult check for.
     */
    private CourseDetail courseDetail;
    /**
     * Part last opened through openItem or matched in onActivityResult; its list index picks the
     * next part to open, and onHide reads its title for the oral show page.
     */
    private CourseDetailVH.CourseDetailItem currentItem;

    /**
     * Dub data and ids stored by showDub and consumed by onHide once the dub transition hides;
     * while dubData is null, onHide skips playback.
     */
    private DubDataEntity dubData;

    private String dubLessonId;
    private String dubClassId;
    private String dubStudentId;

    /**
     * Set by openItem to transition_dub or transition_show_oral before a transition runs; onHide
     * acts on it, and the empty starting value matches neither case.
     */
    private String pendingTransition = "";
    /**
     * The three header images that updateStars tints; they are filled in showCourseDetail, so
     * updateStars must not run before that.
     */
    private ImageView[] starViews = new ImageView[3];

    /**
     * Created lazily by createNavigationBar and createHeaderView; the style picked on the first
     * call is kept for the fragment's life.
     */
    private CourseDetailContract.NavigationBar navigationBar;
    private CourseDetailContract.HeaderView headerView;

    /**
     * Replaced by showDub and by the oral-show case of openItem; onDestroyView destroys whichever
     * one is current.
     */
    private LessonTransitionVH transitionVH;
    private LessonTransitionVH.LessonTransition lessonTransition;
    /**
     * Created in onCreate and updated on each showCourseDetail with the cover, its transformations
     * and its radius.
     */
    private LoaderOptions loaderOptions;
    /**
     * Source label sent as From in openItem's tracking map. A list tap sets it to the detail page,
     * and each opened part then overwrites it with its own label. So a part opened from
     * onActivityResult reports the previous part as its source.
     */
    private String fromPage;

    /**
     * Sends one light_course_class_click event carrying the click location plus the presenter's
     * current course and lesson detail ids; mTrackService must already be injected.
     */
    private void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 8589, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("light_course_id", presenter.getCourseId());
        map.put("light_class_id", presenter.getLessonDetailId());
        mTrackService.track("light_course_class_click", map);
    }

    /**
     * Returns the title of the first item whose type matches, or null when no detail has been
     * shown or no item has that type. For example, with item types [1, 3, 3] and type 3 it returns
     * the title of the second item.
     */
    private String findItemTitleByType(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8587, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String title = null;
        if (courseDetail != null) {
            for (CourseDetailVH.CourseDetailItem item : courseDetail.getItems()) {
                if (item.getType() == type) {
                    title = item.getTitle();
                    break;
                }
            }
        }
        return title;
    }

    /**
     * Keeps the first count stars in their own colour and tints the rest with c8. For count 2,
     * stars 0 and 1 are cleared and star 2 is tinted; a count of 0 or less tints all three, and 3
     * or more clears all three.
     */
    private void updateStars(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < starViews.length; i++) {
            if (i >= count) {
                starViews[i].setColorFilter(ContextCompat.getColor(activity, R.color.c8));
            } else {
                starViews[i].clearColorFilter();
            }
        }
    }

    /**
     * Takes no arguments; all data reaches the fragment later through the presenter.
     */
    public static CourseDetailFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8569, new Class[0], CourseDetailFragment.class);
        return proxyResult.isSupported ? (CourseDetailFragment) proxyResult.result : new CourseDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_course_detail;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);

        transitionView = rootView.findViewById(R.id.layout_transition);
        introduceList = rootView.findViewById(R.id.rv_introduce);

        // The placeholder covers the root layout until showCourseDetail hides it.
        placeHolderView = Injection.createEmptyView(activity, presenter);
        layoutRoot.addView(placeHolderView.getView());
    }

    @Override
    public void showCourseDetail(CourseDetail courseDetail) {
        if (PatchProxy.proxy(new Object[]{courseDetail}, this, changeQuickRedirect, false, 8573, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // A subtitle of "1" selects the QQM style (type 1) for both the bar and the header; any
        // other value, null included, selects the normal style.
        createNavigationBar("1".equals(courseDetail.subtitle) ? 1 : 0);
        createHeaderView("1".equals(courseDetail.subtitle) ? 1 : 0);
        FrameLayout layoutNavigation = rootView.findViewById(R.id.layout_navigation);
        layoutNavigation.addView(navigationBar.getBackView());
        FrameLayout layoutHeader = rootView.findViewById(R.id.layout_header);
        layoutHeader.addView(headerView.getRootView());
        // The header's first, second and third star images, in that order, become the stars that
        // updateStars reads just below.
        starViews[0] = headerView.getShareImage();
        starViews[1] = headerView.getBackImage();
        starViews[2] = headerView.getPlayImage();

        // Both bar views route to onClick, which tells them apart by identity.
        navigationBar.getTitleView().setOnClickListener(this);
        navigationBar.getMoreView().setOnClickListener(this);
        navigationBar.getMoreView().setVisibility(View.VISIBLE);

        // Hides the placeholder added in initView so the header and list are visible.
        placeHolderView.hide();

        this.courseDetail = courseDetail;
        headerView.getSubtitleText().setText(courseDetail.getId());
        headerView.getTitleText().setText(String.valueOf(courseDetail.getId()));
        // The count of completed lessons decides how many stars stay lit.
        updateStars(courseDetail.getCompletedLessons());

        // Loading an image needs a context, so the cover is skipped while the fragment is
        // detached. The QQM style crops the cover to a circle; the normal style rounds its corners
        // with a radius of 10 dp converted to pixels.
        if (getContext() != null) {
            ImageLoader loader = ImageLoader.getInstance();
            ImageView coverView = headerView.getCoverImage();
            loaderOptions.setUrl(courseDetail.getTitle());
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP,
                    "1".equals(courseDetail.subtitle) ? LoaderOptions.Transformation.CIRCLE : LoaderOptions.Transformation.ROUND
            });
            loaderOptions.setRoundRadius(FZUtils.dpToPx(getContext(), 10));
            loader.load(coverView, loaderOptions);
        }
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<CourseDetailVH.CourseDetailItem>() {
                @Override
                public BaseViewHolder<CourseDetailVH.CourseDetailItem> createItemViewHolder(int viewType) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 8592, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    }
                    // courseDetail here is the parameter captured from the call that created the
                    // adapter, so the holder style follows that first detail; isFinished is read
                    // again each time a holder is created.
                    return "1".equals(courseDetail.subtitle) ? new QQMCourseDetailVH(presenter.isFinished()) : new CourseDetailVH(presenter.isFinished());
                }
            };
            // Inside the lambda, this is the fragment, because lambdas do not bind their own this.
            adapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 8590, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                final CourseDetailVH.CourseDetailItem item = adapter.getItem(position);
                if (item != null) {
                    // An item at position 3 is not opened; a toast from
                    // module_lightlesson_to_learn_previous_lesson is shown instead.
                    if (item.getPosition() == 3) {
                        Toast.makeText(activity, R.string.module_lightlesson_to_learn_previous_lesson, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Marks the detail page as the source before openItem puts fromPage into its
                    // tracking map.
                    fromPage = "课程详情页";
                    openItem(item);
                }
            });
            introduceList.setLayoutManager(new LinearLayoutManager(activity));
            introduceList.setAdapter(adapter);
        }
        // Items are replaced on every call, so a reload refreshes the list through the existing
        // adapter.
        adapter.setItems(courseDetail.getItems());
    }

    public CourseDetailContract.NavigationBar createNavigationBar(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8582, new Class[]{Integer.TYPE}, CourseDetailContract.NavigationBar.class);
        if (proxyResult.isSupported) {
            return (CourseDetailContract.NavigationBar) proxyResult.result;
        }
        // Only the first call builds a bar; later calls return it whatever type is passed.
        // Inflation uses requireContext, which throws if the fragment is not attached.
        if (navigationBar == null) {
            if (type == 1) {
                navigationBar = new CourseDetailContract.NavigationBar() {
                    final ModuleLightlessonVhCourseDetailNavibarQqmBinding binding = ModuleLightlessonVhCourseDetailNavibarQqmBinding.inflate(LayoutInflater.from(CourseDetailFragment.this.requireContext()));

                    @Override
                    public View getBackView() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8593, new Class[0], View.class);
                        return proxyResult.isSupported ? (View) proxyResult.result : binding.getRoot();
                    }

                    @Override
                    public View getTitleView() {
                        // The title view is the back image, and onClick finishes the activity when
                        // it is tapped.
                        return binding.imgBack;
                    }

                    @Override
                    public View getMoreView() {
                        return binding.lvWorkWall;
                    }
                };
            } else {
                navigationBar = new CourseDetailContract.NavigationBar() {
                    final ModuleLightlessonVhCourseDetailNavibarNormalBinding binding = ModuleLightlessonVhCourseDetailNavibarNormalBinding.inflate(LayoutInflater.from(CourseDetailFragment.this.requireContext()));

                    @Override
                    public View getBackView() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8594, new Class[0], View.class);
                        return proxyResult.isSupported ? (View) proxyResult.result : binding.getRoot();
                    }

                    @Override
                    public View getTitleView() {
                        return binding.imgBack;
                    }

                    @Override
                    public View getMoreView() {
                        return binding.lvWorkWall;
                    }
                };
            }
        }
        return navigationBar;
    }

    public CourseDetailContract.HeaderView createHeaderView(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8583, new Class[]{Integer.TYPE}, CourseDetailContract.HeaderView.class);
        if (proxyResult.isSupported) {
            return (CourseDetailContract.HeaderView) proxyResult.result;
        }
        // Built once, like the navigation bar; the type passed on later calls is ignored, and
        // inflation also needs an attached fragment.
        if (headerView == null) {
            if (type == 1) {
                headerView = new CourseDetailContract.HeaderView() {
                    final ModuleLightlessonVhCourseDetailHeaderQqmBinding binding = ModuleLightlessonVhCourseDetailHeaderQqmBinding.inflate(LayoutInflater.from(CourseDetailFragment.this.requireContext()));

                    @Override
                    public View getRootView() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8595, new Class[0], View.class);
                        return proxyResult.isSupported ? (View) proxyResult.result : binding.getRootLayout();
                    }

                    @Override
                    public ImageView getCoverImage() {
                        return binding.imgCourseCover;
                    }

                    @Override
                    public ImageView getBackImage() {
                        return binding.imgStar2;
                    }

                    @Override
                    public ImageView getShareImage() {
                        return binding.imgStar1;
                    }

                    @Override
                    public TextView getTitleText() {
                        return binding.tvTodayCourse;
                    }

                    @Override
                    public TextView getSubtitleText() {
                        return binding.tvCourseTitle;
                    }

                    @Override
                    public ImageView getPlayImage() {
                        return binding.imgStar3;
                    }
                };
            } else {
                headerView = new CourseDetailContract.HeaderView() {
                    final ModuleLightlessonVhCourseDetailHeaderNormalBinding binding = ModuleLightlessonVhCourseDetailHeaderNormalBinding.inflate(LayoutInflater.from(CourseDetailFragment.this.requireContext()));

                    @Override
                    public View getRootView() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8596, new Class[0], View.class);
                        return proxyResult.isSupported ? (View) proxyResult.result : binding.getRootLayout();
                    }

                    @Override
                    public ImageView getCoverImage() {
                        return binding.imgCourseCover;
                    }

                    @Override
                    public ImageView getBackImage() {
                        return binding.imgStar2;
                    }

                    @Override
                    public ImageView getShareImage() {
                        return binding.imgStar1;
                    }

                    @Override
                    public TextView getTitleText() {
                        return binding.tvTodayCourse;
                    }

                    @Override
                    public TextView getSubtitleText() {
                        return binding.tvCourseTitle;
                    }

                    @Override
                    public ImageView getPlayImage() {
                        return binding.imgStar3;
                    }
                };
            }
        }
        return headerView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        paramTypes[0] = Integer.TYPE;
        paramTypes[1] = Integer.TYPE;
        paramTypes[2] = Intent.class;
        if (PatchProxy.proxy(args, this, patchRedirect, false, 8585, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. Code 4 comes back from parts opened with that code and chains to
        // the next part; code 2 opens the knowledge part named by the first type-3 item.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                if (courseDetail != null) {
                    List<CourseDetailVH.CourseDetailItem> items = courseDetail.getItems();
                    // indexOf compares with equals. If currentItem is absent, the index is -1 and
                    // the first item opens. Otherwise the next item opens only while index < size
                    // - 2: with 5 items, index 2 opens item 3, while index 3 or 4 opens nothing.
                    int index = items.indexOf(currentItem);
                    if (index < items.size() - 2) {
                        openItem(items.get(index + 1));
                    }
                }
            } else if (requestCode == 2) {
                // Makes the item with the first type-3 title current, so a later code-4 result
                // continues from it; a null or empty title does nothing.
                String title = findItemTitleByType(3);
                if (!FZUtils.isNullOrEmpty(title)) {
                    if (courseDetail != null) {
                        for (CourseDetailVH.CourseDetailItem item : courseDetail.getItems()) {
                            if (title.equals(item.getTitle())) {
                                currentItem = item;
                                break;
                            }
                        }
                    }
                    LightLessonRouter.openKnowledgeExplain(presenter.getCourseId(), title, presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to Sensors Data on both the patched path and the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8584, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Compares view identity, so only the bar's own title and more views are handled; any
        // other view is only reported.
        if (v == navigationBar.getTitleView()) {
            activity.finish();
        } else if (v == navigationBar.getMoreView()) {
            LightLessonRouter.openWorkWall(presenter.getCourseId(), presenter.getLessonDetailId(), presenter.isTryListen());
            trackClick("作品墙");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8570, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills the @Autowired service fields before use; these, like loaderOptions, are used
        // later without null checks, so this setup must run before showCourseDetail or any
        // tracking.
        Router.getInstance().inject(this);
        loaderOptions = Injection.createDefaultOptions();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // transitionVH exists only after showDub or an oral-show open, hence the null check.
        if (transitionVH != null) {
            transitionVH.destroy();
        }
    }

    @Override
    public void showDub(DubDataEntity dubData, final String lessonId, String classId, String studentId) {
        if (PatchProxy.proxy(new Object[]{dubData, lessonId, classId, studentId}, this, changeQuickRedirect, false, 8577, new Class[]{DubDataEntity.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dubData = dubData;
        dubLessonId = lessonId;
        dubClassId = classId;
        dubStudentId = studentId;
        // A fresh dub transition is bound to transitionView; the stored data waits for onHide.
        transitionVH = new LessonTransitionVH(this);
        transitionVH.attach(transitionView);
        lessonTransition = new LessonTransitionVH.LessonTransition(getString(R.string.module_lightlesson_detail_dub),
                R.drawable.img_transition_dub, R.raw.lightlesson_transition_dub);
        transitionVH.bindTransition(lessonTransition, 0);
    }

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onAgainClicked() {

    }

    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs when a transition hides. For dub, playback starts only if showDub has stored data.
        // For the oral show, the page for currentItem opens with request code 4, so its OK result
        // chains like other parts.
        if ("transition_dub".equals(pendingTransition)) {
            if (dubData == null) {
                return;
            }
            mDependence.startLessonPlayback(
                    dubData.video_id,
                    dubLessonId,
                    dubClassId,
                    dubStudentId,
                    dubData.video,
                    dubData.audio,
                    dubData.max_score,
                    dubData.accuracy,
                    dubData.fluency,
                    dubData.integrate);
        } else if ("transition_show_oral".equals(pendingTransition)) {
            LightLessonRouter.openShowOral(presenter.getCourseId(), currentItem.getTitle(), presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
        }
    }

    @Override
    public void onResultDismissed() {
        //空实现
    }

    @Override
    public void showLessonDetail(final String courseId, String classId, String lessonId, String title, boolean isFinished, int index) {
        if (PatchProxy.proxy(new Object[]{courseId, classId, lessonId, title, new Byte(isFinished ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 8581, new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isFinished) {
            if (!LightLessonSp.getInstance().isCourseClassFeedbackShown(courseId, classId, mUserService.getUid())) {
                // The flag is written before opening, so a repeat call takes the learn-result
                // branch.
                LightLessonSp.getInstance().setCourseClassFeedbackShown(courseId, classId, mUserService.getUid());
                mDependence.openLessonWithDetails(activity, courseId, classId, lessonId);
            } else {
                LightLessonRouter.openLearnResult(courseId, classId, lessonId, index);
            }
            mDependence.clearCache();
        } else {
            LightLessonRouter.openLessonAllComplete(courseId, classId, lessonId, false, presenter.isTodayLesson(), title, index);
        }
    }

    /**
     * Records the item as current, builds the tracking map, then opens the part that matches the
     * item type. Types 1, 2, 3, 4, 6 and 7 open with request code 4, so onActivityResult can chain
     * to the next part; type 7 goes through its transition and onHide first. Type 5 defers to
     * showDub, types 10 and 20 open pages without a request code, and other types only set
     * currentItem.
     */
    private void openItem(CourseDetailVH.CourseDetailItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8586, new Class[]{CourseDetailVH.CourseDetailItem.class}, Void.TYPE).isSupported) {
            return;
        }
        currentItem = item;
        Map<String, Object> map = new HashMap<>();
        // FirstOrNot is false only for the item at position 1; Today carries the presenter's flag,
        // and From carries the source label set before this call.
        map.put("FirstOrNot", !(item.getPosition() == 1));
        map.put("Today", presenter.isTodayLesson());
        map.put("From", fromPage);
        // item type decides which lesson part is opened
        switch (item.getType()) {
            case 1:
                mTrackService.track("WarmBeforeClass_Loading", map);
                adapter.notifyDataSetChanged();
                LightLessonRouter.openWarmUp(presenter.getCourseId(), item.getTitle(), presenter.isFinished(), activity, 4);
                fromPage = "课前热身";
                trackClick("课前预习");
                break;
            case 3:
                mTrackService.track("Knowledge_Loading", map);
                LightLessonRouter.openKnowledgeExplain(presenter.getCourseId(), item.getTitle(), presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
                fromPage = "知识讲解";
                trackClick("知识讲解");
                break;
            case 2:
                mTrackService.track("VideoLearning_Loading", map);
                LightLessonRouter.openVideoStudy(presenter.getCourseId(), item.getTitle(), presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
                fromPage = "视频学习";
                trackClick("动画学习");
                break;
            case 4:
                mTrackService.track("ChallengeYourself_Loading", map);
                LightLessonRouter.openLessonExercise(presenter.getCourseId(), item.getTitle(), presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
                fromPage = "挑战自我";
                trackClick("练习闯关");
                break;
            case 6:
                LightLessonRouter.openLetterSpelling(presenter.getCourseId(), item.getTitle(), presenter.getLessonDetailId(), presenter.isFinished(), activity, 4);
                fromPage = "字母拼读";
                trackClick("字母学习");
                break;
            // Dub opens no page here: it sets pendingTransition and reloads through the presenter.
            // The transition itself starts in showDub, and onHide then starts playback.
            case 5:
                pendingTransition = "transition_dub";
                mTrackService.track("ToVoice_Loading", map);
                presenter.loadData();
                fromPage = "配音时刻";
                trackClick("配音时刻");
                break;
            case 20:
                LightLessonRouter.openReviewLesson(presenter.getCourseId(), presenter.getLessonDetailId());
                trackClick("课程复习");
                break;
            // The oral-show transition starts at once, and onHide opens the oral show page once it
            // hides.
            case 7:
                pendingTransition = "transition_show_oral";
                transitionVH = new LessonTransitionVH(this);
                transitionVH.attach(transitionView);
                lessonTransition = new LessonTransitionVH.LessonTransition(getString(R.string.module_lightlesson_detail_show_oral),
                        R.mipmap.img_transition_show_oral, R.raw.lightlesson_transition_show_oral);
                transitionVH.bindTransition(lessonTransition, 0);
                fromPage = "口语秀场";
                trackClick("口语秀场");
                break;
            case 10:
                mTrackService.track("LearningOutcomes_Loading", map);
                // courseDetail is set whenever list items exist, since the items come from the
                // shown detail.
                LightLessonRouter.openLearnResult(presenter.getCourseId(), presenter.getLessonDetailId(), item.getTitle(), courseDetail.getTotalLessons());
                trackClick("学习成果");
                break;
            default:
                break;
        }
    }
}
