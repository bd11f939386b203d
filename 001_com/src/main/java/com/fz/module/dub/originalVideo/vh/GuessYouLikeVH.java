/*
 * Shows a titled, vertically stacked list of recommended courses inside one row of a larger list,
 * and reports impressions and clicks of those courses to the tracking service. The outer holder's
 * initView finds its views and injects mDubDependence and mTrackService. The first bindData builds
 * the inner adapter, exposure listener and item spacing, and every bindData replaces the course
 * list. GuessYouLikeCourseVH draws each inner item from a GuessYouLikeCourse, and clicks reach the
 * GuessYouLikeListener either as a course id or as an ad jump.
 */
package com.fz.module.dub.originalVideo.vh;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubServiceImpl;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoGuessYouLikeCourseBinding;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 猜你喜欢
 *
 */
public class GuessYouLikeVH<D extends GuessYouLikeVH.GuessYouLike> extends BaseViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class so a patch can take over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private TextView titleView;
    /**
     * Receives every click on an inner item; it is fixed in the constructor.
     */
    private final GuessYouLikeListener listener;
    /**
     * Stays null until the first bindData; that null check is what makes the one-time setup run
     * only once per holder.
     */
    private CommonRecyclerAdapter<GuessYouLikeCourse> adapter;
    /**
     * Null until the first bindData, so checkVisible does nothing before the holder has been
     * bound.
     */
    private RecyclerViewCheckVisibleScrollListener visibleScrollListener;

    /**
     * Set by Router.getInstance().inject in initView; createItemViewHolder and bindData read it,
     * so it has to be injected before either runs.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public GuessYouLikeVH(GuessYouLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_guess_you_like;
    }

    //检查view移动时，view的可见情况
    public void checkVisible(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5513, new Class[0], Void.TYPE).isSupported){
            return;
        }

        if(visibleScrollListener != null){
            visibleScrollListener.checkVisible(recyclerView);
        }
    }


    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 5509, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_guess_you_like);
        titleView = (TextView) rootView.findViewById(R.id.tv_guess_you_like);
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // list, and the outer list handles the drag.
        recyclerView.setNestedScrollingEnabled(false);
        Router.getInstance().inject(this);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5514, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((D) data, position);
    }

    /**
     * The first call wires up the inner list; every later call only swaps in the new course list
     * and updates the title.
     */
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5510, new Class[]{GuessYouLike.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (adapter == null) {

            // The exposure listener keeps a reference to adapter, which is assigned just below;
            // its callbacks run only after scrolling or the delayed check, by which time adapter
            // is set.
            visibleScrollListener = new RecyclerViewCheckVisibleScrollListener(new OnItemExposeListener(){
                @Override
                public void onItemViewVisible(boolean isScrollUp, int itemPosition) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isScrollUp ? (byte) 1 : (byte) 0), new Integer(itemPosition)}, this, changeQuickRedirect, false, 5518, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getItem may return null for a position that is no longer in the list, and
                    // that case is skipped.
                    ExposeItem expose = adapter.getItem(itemPosition);
                    if (expose != null)
                        onExposeItemVisible(expose, isScrollUp, itemPosition);
                }

                //曝光数量
                @Override
                public void onItemExpose(boolean isScrollUp, int itemPosition) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isScrollUp ? (byte) 1 : (byte) 0), new Integer(itemPosition)}, this, changeQuickRedirect, false, 5519, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An impression is counted only when isScrollUp is true, with a 1-based order;
                    // for example, itemPosition 0 is tracked as order 1.
                    if (isScrollUp) {
                        GuessYouLikeCourse course = adapter.getItem(itemPosition);
                        if (course != null) {
                            trackImpression(course, itemPosition + 1);
                        }
                    }
                }
            });


            // Each inner holder is created with the dub-enabled flag read from mDubDependence at
            // that moment.
            adapter = new CommonRecyclerAdapter<GuessYouLikeCourse>() {
                @Override
                public BaseViewHolder<GuessYouLikeCourse> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 5520, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new GuessYouLikeCourseVH(mDubDependence.isDubEnabled());
                }
            };

            //点击视频
            adapter.setOnItemClickListener((view, position1) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position1)}, this, changeQuickRedirect, false, 5515, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                GuessYouLikeCourse data1 = adapter.getItem(position1);
                if (data1 != null) {
                    AdJumpService.AdJumpInterface adJump = data1.getAdJump();

                    if (adJump != null) {
                        listener.onAdJumpClick(adJump, !data1.isAdTappable());
                    } else {
                        listener.onCourseClick(data1.getId());
                    }
                    trackClick(data1, position1 + 1);
                }
            });


            // Adds a 16dp gap below every inner item, including the last one, and no gap on the
            // other sides.
            recyclerView.addItemDecoration( new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5521, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    int margin = FZUtils.dpToPx(context, 16);
                    outRect.set(0, 0, 0, margin);
                }
            });
            // LinearLayoutManager lays the items out vertically by default.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // After 800 ms, checkVisible runs once, so items that are visible without any
            // scrolling are still checked for exposure.
            recyclerView.postDelayed(this::checkVisible, 800);
        }

        // The course list is replaced on every bind, including the first one.
        adapter.setItems(data.getCourses());
        // The title changes only for a user who is not signed in; otherwise it keeps the text it
        // already has.
        if (!mDubDependence.isSignedIn())
            titleView.setText("相关课程");
    }


    /**
     * Builds the shared page, module and content-type keys, then the course id, title and order,
     * and sends them as an app_video_impression event.
     */
    private void trackImpression(GuessYouLikeCourse course, int order) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(order)}, this, changeQuickRedirect, false, 5511, new Class[]{GuessYouLikeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "视频详情页");
        params.put("page_module", "猜你喜欢");
        params.put("comment_type", "配音视频");
        params.put("course_id", course.getId());
        params.put("title", course.getTitle());
        params.put("order", order);
        mTrackService.track("app_video_impression", params);
    }

    /**
     * Sends the same keys as trackImpression, but as an app_video_click event.
     */
    private void trackClick(GuessYouLikeCourse course, int order) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(order)}, this, changeQuickRedirect, false, 5512, new Class[]{GuessYouLikeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "视频详情页");
        params.put("page_module", "猜你喜欢");
        params.put("comment_type", "配音视频");
        params.put("course_id", course.getId());
        params.put("title", course.getTitle());
        params.put("order", order);
        mTrackService.track("app_video_click", params);
    }

    /**
     * Wraps the course list that the outer holder binds; D must be this type or a subclass of it.
     */
    public static class GuessYouLike {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<GuessYouLikeCourse> courses;

        public GuessYouLike(List<GuessYouLikeCourse> courses) {
            this.courses = courses;
        }

        public List<GuessYouLikeCourse> getCourses() {
            return courses;
        }

        public void setCourses(List<GuessYouLikeCourse> courses) {
            this.courses = courses;
        }
    }

    /**
     * One inner item; because it extends BaseExposeItem, the adapter's items can be handed to the
     * exposure callbacks.
     */
    public static class GuessYouLikeCourse extends OnItemExposeListener.BaseExposeItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String courseId;
        private String cover;
        private String title;
        private String subtitle;
        private int views;
        private int shows;
        private boolean placeholder;
        private AdJumpService.AdJumpInterface adJump;
        private boolean adTappable;
        private long duration;

        public GuessYouLikeCourse(String courseId, String cover, String title, AdJumpService.AdJumpInterface adJump, boolean adTappable, int views, int shows, String subtitle, long duration, boolean placeholder) {
            this.courseId = courseId;
            this.cover = cover;
            this.title = title;
            this.adJump = adJump;
            this.adTappable = adTappable;
            this.views = views;
            this.shows = shows;
            this.subtitle = subtitle;
            this.duration = duration;
        }

        public AdJumpService.AdJumpInterface getAdJump() {
            return adJump;
        }

        /**
         * Creates a placeholder item whose other fields stay null or zero; bindCourse shows only a
         * transparent cover for it.
         */
        public GuessYouLikeCourse() {
            this.placeholder = true;
        }

        public boolean isPlaceholder() {
            return placeholder;
        }

        public boolean isAdTappable() {
            return adTappable;
        }

        public String getCover() {
            return cover;
        }

        public long getDuration() {
            return duration;
        }

        public String getId() {
            return courseId;
        }

        /**
         * Converts the int count into a string, so the result is never null or empty; for example,
         * 0 gives "0".
         */
        public String getShows() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5523, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return shows + "";
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Like getShows, this always returns a non-empty string, so the empty checks in bindCourse
         * always pass.
         */
        public String getViews() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return views + "";
        }
    }

    /**
     * Creates the binding and loader options once in initView, and bindCourse reuses both for
     * every course this holder shows.
     */
    public static class GuessYouLikeCourseVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ModuleDubItemOriginalVideoGuessYouLikeCourseBinding binding;
        /**
         * This one options object is reused across binds; bindCourse changes its URL before each
         * load.
         */
        private LoaderOptions loaderOptions;

        public GuessYouLikeCourseVH(boolean isDubEnabled) {
        }

        @Override
        public void bindData(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5526, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindCourse((GuessYouLikeCourse) data, position);
        }

        @Override
        public void initView(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 5524, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            binding = ModuleDubItemOriginalVideoGuessYouLikeCourseBinding.bind(rootView);

            LoaderOptions options = new LoaderOptions();
            // A color resource id is passed as the placeholder and the error image, and the round
            // radius is set to 6dp.
            options.setPlaceholderResId(R.color.transparent);
            options.setErrorResId(R.color.transparent);
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            options.setRoundRadius(FZUtils.dpToPx(context, 6));
            loaderOptions = options;

            ViewGroup.LayoutParams lp = binding.coverView.getLayoutParams();
            // The cover width is 139/375 of the screen width; for example, a screen width of 750
            // gives 278 wide and 278*78/139 = 156 high.
            lp.width = FZUtils.getScreenWidth(context) * 139 / 375;
            lp.height = lp.width * 78 / 139;
            binding.coverView.setLayoutParams(lp);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_dub_item_original_video_guess_you_like_course;
        }


        /**
         * Placeholder items only clear the cover. All other items have their counts, ad tag,
         * duration, bound fields and cover image updated.
         */
        public void bindCourse(GuessYouLikeCourse course, int position) {
            if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 5525, new Class[]{GuessYouLikeCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            if (course.isPlaceholder()) {
                binding.coverView.setImageResource(R.color.transparent);
            } else {
                // The count views are changed only when DubServiceImpl.pageIndex is 1; otherwise
                // they keep whatever visibility they already had.
                if(DubServiceImpl.pageIndex==1){
                    if (!FZUtils.isNullOrEmpty(course.getViews())){
                        binding.viewCountView.setVisibility(View.VISIBLE); //观看次数
                    }else {
                        binding.viewCountView.setVisibility(View.GONE);
                    }
                    if (!FZUtils.isNullOrEmpty(course.getShows())){
                        binding.dubCountView.setVisibility(View.VISIBLE); //试读数目
                    }else {
                        binding.dubCountView.setVisibility(View.GONE);
                    }
                    // An ad item hides both counts, even when they were just made visible above.
                    if (course.getAdJump()!=null) {
                        binding.viewCountView.setVisibility(View.GONE); //观看次数
                        binding.dubCountView.setVisibility(View.GONE);
                    }
                }
                // For each item exactly one of the two views is visible: the ad tag for a tappable
                // ad, and the duration for everything else.
                binding.adTagView.setVisibility(course.getAdJump() != null && course.isAdTappable() ? View.VISIBLE : View.GONE);
                binding.durationView.setVisibility(course.getAdJump() != null && course.isAdTappable() ? View.GONE : View.VISIBLE);

                binding.setCourse(course);
                // Applies the binding now instead of on the next frame, so a recycled holder does
                // not show the previous course's text.
                binding.executePendingBindings();
                ImageLoader loader = ImageLoader.getInstance();
                loaderOptions.setUrl(course.getCover());
                loader.load(binding.coverView, loaderOptions);
            }
        }
    }

    public interface GuessYouLikeListener {
        void onCourseClick(String courseId);
        /**
         * The second argument receives the negation of the course's isAdTappable value.
         */
        void onAdJumpClick(AdJumpService.AdJumpInterface adJump, boolean isPlaceholder);
    }
}
