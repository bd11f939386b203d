/*
 * Shows a two-column grid of course videos held by the presenter, with newest and hottest sort
 * tabs and a filter-tag panel that opens and closes. Tag picks go into the presenter's params and
 * reload the first page. Item clicks go to a different screen or router service depending on the
 * presenter's type, and most paths also send a Sensors analytics event. The presenter owns the
 * params, sort and video list, and the filter view holders share `selectedTagValues` with this
 * fragment. Calls run in order: `onCreate` reads `from`, `onCreateView` builds the outer layout
 * and nests the base refresh layout inside it, and `onViewCreated` applies the default sort and
 * loads the first page.
 */
package refactor.business.main.courseFilter.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.courseFilter.contract.FZCourseFilterContract;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.main.view.viewholder.FZVideoFilterVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.FZGroupTaskNextView;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.thirdParty.secondStudy.SecondStudyDescActivity;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;
import refactor.thirdParty.sensors.FZThirdData;

public class FZCourseFilterFragment extends FZBaseRecyclerFragment<FZCourseFilterContract.IPresenter>
        implements FZCourseFilterContract.IView, FZBaseCourseVideoVH.OnSelectListener, View.OnClickListener {
    /**
     * The inner list taken from `mRefreshView`; the scroll listeners that collapse the filter
     * panel and track exposure are attached to it.
     */
    RecyclerView recyclerView;
    /**
     * Holds the presenter's video list behind two spacing headers, so data positions and adapter
     * positions differ by `getHeaderCount()`.
     */
    CommonRecyclerAdapter courseAdapter;
    /**
     * The entry to the second-study description; `setLoadMoreEnabled` reveals it only for the
     * `second_learn` type.
     */
    View secondStudyDescView;
    /**
     * Stays false until the first `onResume` finishes, so the group-task refresh runs only when
     * the user comes back to this screen later.
     */
    boolean resumed;
    /**
     * Created only for group tasks of type `course`; in every other case it stays null and
     * `onSelect` returns at once.
     */
    FZGroupTaskNextView groupTaskView;
    /**
     * The layout returned by the base class `onCreateView`; `initViews` puts it inside
     * `contentContainer`, below the sort and filter row.
     */
    RelativeLayout rootLayout;
    /**
     * Built the first time the panel opens and reused afterwards, so it keeps the tag list it was
     * first given.
     */
    private CommonRecyclerAdapter<FZIFilterTag> filterTagAdapter;
    private GradientTextView newestTab;
    private GradientTextView hottestTab;
    private GradientTextView filterButton;
    private ViewGroup sortContainer;
    private RecyclerView filterTagRecycler;
    private TextView filterTextView;
    private LinearLayout contentContainer;
    /**
     * Read from the `from` argument in `onCreate` and sent as the page source in tracking and
     * dub-service calls.
     */
    private String from;

    public FZCourseFilterFragment() {
    }

    /**
     * Shared by reference with every `FZVideoFilterVH`. Defaults fill it only while it is empty,
     * so the user's picks survive closing and reopening the panel.
     */
    public Map<FZIFilterTag, FZIFilterTag.IValue> selectedTagValues = new HashMap<>();

    public static FZCourseFilterFragment newInstance(String from) {
        // The source is passed through the arguments bundle, which `onCreate` reads back under the
        // same `from` key.
        Bundle arguments = new Bundle();
        arguments.putString("from", from);
        FZCourseFilterFragment fragment = new FZCourseFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private FZCourseFilterActivity getCourseFilterActivity() {
        // This cast only succeeds when the fragment is hosted by `FZCourseFilterActivity`; any
        // other host throws `ClassCastException`.
        return (FZCourseFilterActivity) mActivity;
    }

    private void resetFilterButton() {
        // Collapses the panel and swaps the filter button back to its default icon without the
        // text gradient. Both the panel toggle and the scroll-stop listener call it.
        Drawable nav_up = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_default, null);
        filterButton.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        filterButton.setIsTextGradient(false);
        filterTagRecycler.setVisibility(View.GONE);
    }

    private Map<FZIFilterTag, FZIFilterTag.IValue> buildDefaultValues(List<FZIFilterTag> filterTags) {
        // Picks a start value for each tag. When the tag has no default param value, it takes the
        // first value, so the value list must not be empty. Otherwise it takes the value whose
        // param value equals the default: with default "2" and values "1" and "2", the second one
        // is stored. If none match, the tag is left out; if several match, the last one wins
        // because `put` overwrites.
        Map<FZIFilterTag, FZIFilterTag.IValue> values = new HashMap<>();
        for (FZIFilterTag tag : filterTags) {
            if (TextUtils.isEmpty(tag.getDefParamValue())) values.put(tag, (FZIFilterTag.IValue) tag.getTags().get(0));
            else {
                for (FZIFilterTag.IValue value : (List<FZIFilterTag.IValue>) tag.getTags()) {
                    if (tag.getDefParamValue().equals(value.getParamValue())) values.put(tag, value);
                }
            }
        }
        return values;
    }

    private void updateFilterText() {
        // Builds the summary shown in place of the sort tabs. It walks the presenter's tags in
        // order, looks up each tag key in the params and turns the value into a display name with
        // `getTagName`.
        HashMap<String, String> selectedMap = mPresenter.getParams();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPresenter.getFilterTags().size(); i++) {
            FZCourseFilterTag tag = (FZCourseFilterTag) mPresenter.getFilterTags().get(i);
            if (selectedMap.containsKey(tag.key)) {
                String value = selectedMap.get(tag.key);
                String result = getTagName(tag, value);
                // Skips tags whose value is "all" or has no matching name, so they add no text and
                // no separator.
                if (result != null) builder.append("·").append(result);
            }
        }

        // Every name was added with a leading "·", so dropping the first one leaves "A·B" from
        // "·A·B".
        String tagText = builder.toString().replaceFirst("·", "");

        // When the only name left equals one of these two literals, the sort tabs stay visible;
        // any other text, including an empty one, replaces the tabs with the summary.
        if ("最新".equals(tagText) || "最热".equals(tagText)) {
            filterTextView.setVisibility(View.GONE);
            sortContainer.setVisibility(View.VISIBLE);
        } else {
            filterTextView.setVisibility(View.VISIBLE);
            sortContainer.setVisibility(View.GONE);
            filterTextView.setText(tagText);
        }
    }

    @Override
    public void showFilterTags() {
        // These statics are written before the empty check, so the filter view holders see the
        // current activity title even when no tags exist.
        FZVideoFilterVH.sourceName = getCourseFilterActivity().mTvTitle.getText().toString();
        FZVideoFilterVH.sourceTitleKey = getCourseFilterActivity().title;
        if (FZUtils.isEmpty(mPresenter.getFilterTags())) return;

        List<FZIFilterTag> filterTags = new ArrayList<>();
        for (FZIFilterTag tag : mPresenter.getFilterTags()) {
            // The tag keyed `sort` is left out of the panel because the newest and hottest tabs
            // set sorting through `setSort`.
            if (!"sort".equals(((FZCourseFilterTag) tag).key)) filterTags.add(tag);
        }
        showFilterPanel(filterTags);
    }

    public boolean isDailyRecom() {
        // Reads the `from` of the host activity rather than this fragment's own `from` field, and
        // returns false under any other host.
        if (mActivity instanceof FZCourseFilterActivity) {
            String from = ((FZCourseFilterActivity) mActivity).from;
            return ("daily_recom".equals(from));
        }
        return false;
    }

    public void showFilterPanel(List<FZIFilterTag> filterTags) {
        // Defaults are seeded only while no values are held yet, so reopening the panel keeps the
        // earlier picks.
        if (selectedTagValues.size() <= 0) selectedTagValues.putAll(buildDefaultValues(filterTags));
        // Acts as a toggle: a visible panel is collapsed, a hidden one is shown with the blue icon
        // and gradient text, and the sort tabs come back in place of the summary text.
        if (filterTagRecycler.getVisibility() == View.VISIBLE) {
            resetFilterButton();
        } else {
            Drawable nav_up = ResourcesCompat.getDrawable(getResources(), R.drawable.filter_blue, null);
            filterButton.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
            filterButton.setIsTextGradient(true);
            filterTextView.setVisibility(View.GONE);
            sortContainer.setVisibility(View.VISIBLE);
            // The adapter is created once with the `filterTags` of that first call, and later
            // calls reuse it.
            if (filterTagAdapter == null) {
                filterTagAdapter = new CommonRecyclerAdapter<FZIFilterTag>(filterTags) {
                    @Override
                    public BaseViewHolder<FZIFilterTag> createItemViewHolder(int viewType) {
                        return new FZVideoFilterVH(filterTags, selectedTagValues, new FZVideoFilterVH.FilterTagListener() {
                            @Override
                            public void onFilterChanged(ArrayList<String> suffix , HashMap<String, String> values) {
                                // Merges the changed tag values into the presenter's params and
                                // reloads from the first page, since `false` means a fresh load
                                // and `true` means load-more, as in the refresh listener.
                                mPresenter.addParams(values);
                                mPresenter.loadPage(false);

                                // Tracking is wrapped so that a failure here cannot affect the
                                // reload already started. `elements_content` is the list's
                                // `toString`, for example "[a, b]".
                                try {
                                    Map<String , Object> oldSensorsData = new HashMap<>();
                                    oldSensorsData.put("event_type", "点击");
                                    oldSensorsData.put("page", "全部视频筛选页");
                                    oldSensorsData.put("page_title", "全部视频");
                                    oldSensorsData.put("page_from", "" + from);
                                    oldSensorsData.put("elements_type", "按钮");
                                    oldSensorsData.put("elements_content", suffix.toString());
                                    FZSensorsTrack.trackEventMap("app_page_click", oldSensorsData);
                                } catch (Exception e) {
                                }

                            }
                        });
                    }
                };
                // A vertical linear layout manager puts each tag group on its own row.
                filterTagRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                filterTagRecycler.setAdapter(filterTagAdapter);
            } else {
                filterTagRecycler.setVisibility(View.VISIBLE);
            }

            filterTagRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Sort 1 pairs with the newest tab and sort 2 with the hottest. The gradient marks the
        // active tab, and each switch reloads the first page.
        if (v == newestTab) {
            newestTab.setIsTextGradient(true);
            hottestTab.setIsTextGradient(false);
            mPresenter.setSort(1);
            mPresenter.loadPage(false);
        } else if (v == hottestTab) {
            hottestTab.setIsTextGradient(true);
            newestTab.setIsTextGradient(false);
            mPresenter.setSort(2);
            mPresenter.loadPage(false);
        } else if (v == filterButton || v == filterTextView) {
            showFilterTags();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) from = getArguments().getString("from");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The outer layout is inflated without a parent and becomes the fragment's view, while the
        // base class view is fetched next and nested inside it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.course_filter_fragment, null);
        contentContainer = (LinearLayout) view.findViewById((R.id.course_filter_fragment_content));

        // Calls the base class for the refresh layout, which must be a `RelativeLayout` so the
        // group-task bar can be attached to it.
        rootLayout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Adds 12 dp of side padding, converted to pixels for the current screen density.
        rootLayout.setPadding(FZUtils.dp2px(mActivity, 12), 0, FZUtils.dp2px(mActivity, 12), 0);
        // Must run after both layouts exist, because `initViews` adds `rootLayout` to
        // `contentContainer` and reads `mRefreshView`.
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On a later resume of a course group task, rebinds every item and the task button so
            // selections made on other screens show here. Any exception from the presenter or the
            // views is dropped so the resume goes on.
            if (resumed && mPresenter.isGroupTask() && mPresenter.getType().equals("course")) {
                courseAdapter.notifyDataSetChanged();
                groupTaskView.updateButtonState();
            }
            resumed = true;
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type is checked for null first because `equals` is called on it next.
        if (mPresenter.getType() != null && mPresenter.isGroupTask() && mPresenter.getType()
                .equals("course")) {
            // The bar attaches to the application's current activity and sits in `rootLayout`
            // alongside the refresh view.
            groupTaskView = FZGroupTaskNextView.attachToLayout(IShowDubbingApplication.getInstance()
                    .getCurrentActivity(), rootLayout, mRefreshView);
        }
        // Starts on the newest tab with sort 1 to match it, then loads the first page.
        hottestTab.setIsTextGradient(false);
        newestTab.setIsTextGradient(true);
        mPresenter.setSort(1);
        mPresenter.loadPage(false);
    }

    private void initViews(View rootView) {
        sortContainer = (ViewGroup) rootView.findViewById(R.id.ll_sort_container);
        newestTab = rootView.findViewById(R.id.gt_course_filter_tab_newest);
        newestTab.setOnClickListener(this);

        hottestTab = rootView.findViewById(R.id.gt_course_filter_tab_hottest);
        hottestTab.setOnClickListener(this);

        filterButton = rootView.findViewById(R.id.gt_course_filter_fiter);
        filterButton.setOnClickListener(this);

        filterTextView = rootView.findViewById(R.id.tv_course_filter_name);
        filterTextView.setOnClickListener(this);

        filterTagRecycler = rootView.findViewById(R.id.rv_filter_container);

        // Places the list from the base class under the sort and filter row.
        contentContainer.addView(rootLayout);

        recyclerView = mRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // When scrolling stops after a downward scroll (last `dy` > 0), collapses the panel and
        // shows the summary text in place of the tabs. Upward scrolls leave the panel as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastDy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastDy > 0) {
                    resetFilterButton();
                    updateFilterText();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the last `dy` before the scroll settles is kept, so the direction of the
                // final movement decides the outcome.
                this.lastDy = dy;
            }
        });
        secondStudyDescView = rootView.findViewById(R.id.fl_desc);
        (courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                return new FZCourseVideoVH(FZCourseFilterFragment.this);
            }
        }).addHeader(new BaseViewHolder() {
            @Override
            public void initView(View itemView) {
            }

            @Override
            public int getLayoutId() {
                return R.layout.course_list_spacing_item;
            }

            @Override
            public void bindData(Object o, int i) {
            }
        });
        // A second spacing header, so real items begin after `getHeaderCount()` headers.
        courseAdapter.addHeader(new BaseViewHolder() {
            @Override
            public void initView(View itemView) {

            }

            @Override
            public int getLayoutId() {
                return R.layout.course_list_spacing_item;
            }

            @Override
            public void bindData(Object o, int i) {

            }
        });
        // Routes a click by the presenter's type. `daily_recom` sends a video-click event and
        // every other type sends an album-list event. Any exception, such as a non-numeric id
        // passed to `parseInt`, ends the click without effect.
        courseAdapter.setOnItemClickListener((itemView, position) -> {
            try {
                if (courseAdapter.getItem(position) != null) {
                    FZICourseVideo courseVideo = (FZICourseVideo) courseAdapter.getItem(position);
                    if ("daily_recom".equals(mPresenter.getType())) {
                        trackVideoClick(courseVideo, mPresenter.getModuleName(), true);
                    } else {
                        trackAlbumClick(courseVideo);
                    }

                    if ("second_learn".equals(mPresenter.getType())) {
                        // Gathers ids and covers of all non-null items in adapter order and passes
                        // the clicked adapter position along with them.
                        ArrayList<String> itemIds = new ArrayList<>();
                        ArrayList<String> itemCovers = new ArrayList<>();
                        for (int i = 0; i < courseAdapter.getItemCount(); i++) {
                            FZICourseVideo video = (FZICourseVideo) courseAdapter.getItem(i);
                            if (video != null) {
                                itemIds.add(video.getId());
                                itemCovers.add(video.getCover());
                            }
                        }
                        ModuleSecondStudyService secondStudyService = (ModuleSecondStudyService)
                                Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                        if (secondStudyService != null) {
                            secondStudyService.shareImages(itemIds, itemCovers, mPresenter.getCategoryId(), position);
                        }
                        // Only `FZBaseCourseVideo` items carry what `trackCourseClick` sends.
                        if (courseVideo instanceof FZBaseCourseVideo) {
                            trackCourseClick((FZBaseCourseVideo) courseVideo);
                        }
                    } else if (mPresenter.getType().equals("course") ||
                            mPresenter.getType().equals("month_hot_course") ||
                            mPresenter.getType().equals("cooperate_show") ||
                            mPresenter.getType().equals("blue_course") ||
                            "daily_recom".equals(mPresenter.getType())) {
                        if (mPresenter.isGroupTask()) {
                            // A group task opens the video page by numeric id and skips the dub
                            // service and the source tracking below.
                            startActivity(ShowVideoActivity.createIntentById(mActivity, Integer.parseInt(courseVideo.getId())));
                        } else {
                            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                            if (dubService != null) {
                                // Records the source for the original-video page, then opens the
                                // dub category for this course id.
                                dubService.openOriginalVideo(
                                        new OriginalVideoData("首页", from, null, null, null, null));
                                dubService.openDubCategory(courseVideo.getId());
                            }
                            // These static source fields are global, so they stay set for
                            // whichever screen reads them next.
                            CourseFrom.sourceOne = "首页";
                            CourseFrom.sourceThree = from;
                            // Stores the recommendation fields under the course id and the
                            // `course` kind for later love-report use.
                            FZLoveReportManager.getInstance().putThirdData(new FZThirdData(courseVideo.getRequestId(),
                                            courseVideo.getExpId(), courseVideo.getStrategyId(), courseVideo.getRetrieveId(),
                                            courseVideo.getDateFrom()),
                                    courseVideo.getId(), "course");
                            FZSensorsTrack.setTrackSource("全部视频");
                            // `daily_recom` already sent its click event above through
                            // `trackVideoClick`.
                            if (courseVideo instanceof FZBaseCourseVideo && !"daily_recom".equals(mPresenter.getType())) {
                                trackCourseClick((FZBaseCourseVideo) courseVideo);
                            }
                        }
                    } else if (mPresenter.getType().equals("album")) {
                        if (mPresenter.isGroupTask()) {
                            // In a group task the album opens with 2000 as an extra argument;
                            // otherwise it opens without one and sets the tracking source.
                            startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, courseVideo.getId(), 2000));
                        } else {
                            startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, courseVideo.getId()));
                            FZSensorsTrack.setTrackSource("全部视频");
                        }
                    } else {
                        // For any remaining type, a strategy opens its own activity, and otherwise
                        // the album screen opens with 1000.
                        if (mPresenter.isStrategy()) {
                            startActivity(FZStrategyActivity.newIntent(mActivity, courseVideo.getId()));
                        } else {
                            startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, courseVideo.getId(), 1000));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        });

        mRefreshView.setAdapter(courseAdapter);
        // Pull-to-refresh reloads the first page and load-more appends the next one.
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadPage(false);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadPage(true);
            }
        });
        // The grid is two columns wide.
        mRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadPage(false);
            }
        });

        // Exposure tracking is set up only for `daily_recom`. Visibility changes go to
        // `onExposeItemVisible` for `ExposeItem` entries, and a confirmed exposure of a course
        // video sends an exposure event with the module name.
        if ("daily_recom".equals(mPresenter.getType())) {
            OnItemExposeListener exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemVisibleChanged(boolean visible, int position) {
                    Object item = courseAdapter.getItem(position);
                    if (item instanceof ExposeItem) {
                        onExposeItemVisible((ExposeItem) item, visible, position);
                    }
                }

                @Override
                public void onItemExposed(boolean visible, int position) {
                    if (visible) {
                        Object item = courseAdapter.getItem(position);
                        if (item instanceof FZICourseVideo) {
                            trackCourseExpose((FZICourseVideo) item, mPresenter.getModuleName());
                        }
                    }
                }
            };

            RecyclerViewCheckVisibleScrollListener exposeListener1 = new RecyclerViewCheckVisibleScrollListener(exposeListener);
            mRefreshView.getRecyclerView().addOnScrollListener(exposeListener1);
        }

        // The daily-recommend screen has no sort tabs or summary, so both are hidden.
        if (isDailyRecom()) {
            sortContainer.setVisibility(View.GONE);
            filterTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        super.setLoadMoreEnabled(loadMoreEnabled);
        try {
            // Reveals the second-study description entry for the `second_learn` type. The `GONE`
            // check means the click listener is set only on the first call after the view hides.
            if ("second_learn".equals(mPresenter.getType())
                    && secondStudyDescView.getVisibility() == View.GONE) {
                secondStudyDescView.setVisibility(View.VISIBLE);
                secondStudyDescView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the description view, then opens the description screen.
                        FZSensorsTrack.trackEvent("view_second_study_desc");
                        startActivity(new Intent(getActivity(), SecondStudyDescActivity.class));
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSelect(int position, boolean isSelect) {
        if (groupTaskView == null) {
            return;
        }
        // The position indexes the presenter's list directly, without the headers.
        FZICourseVideo iCourseVideo = mPresenter.getVideos().get(position);
        if (isSelect) {
            // If the bar refuses the selection, the item is rebound to undo its selected look.
            // With two headers, data position 3 maps to adapter position 5.
            if (groupTaskView.selectVideo(iCourseVideo)) {
            } else {
                courseAdapter.notifyItemChanged(position + courseAdapter.getHeaderCount());
            }
        } else {
            // Deselecting hands the video to `addVideo`.
            groupTaskView.addVideo(iCourseVideo);
        }
    }

    private void trackAlbumClick(FZICourseVideo courseVideo) {
        // Album items send album id and title keys, and every other item sends course keys, all
        // under the list event.
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("module_name", mPresenter.getModuleName());
        if (courseVideo.isAlbum()) {
            map.put("album_id", courseVideo.getId());
            map.put("album_title", courseVideo.getTitle());
        } else {
            map.put("course_id", courseVideo.getId());
            map.put("course_title", courseVideo.getTitle());
        }
        FZSensorsTrack.trackEventMap("home_page_course_album_list", map);
    }

    /**
     * 获得标签名
     */
    private String getTagName(FZCourseFilterTag tag, String value) {
        // "all" means no choice for this tag, so it returns null and adds no text to the summary.
        if ("all".equals(value)) return null;

        // Returns the display name of the first value that matches, or null when none does.
        for (FZCourseFilterTag.FZTagValue sort : tag.getTags()) {
            if (value.equals(sort.value))
                return sort.name;
        }

        return null;
    }

    private void trackCourseClick(FZBaseCourseVideo iCourseVideo) {
        // Sends a course-list click with the module name as `from` together with the video's id
        // and title.
        Map<String, Object> map = new HashMap<>();
        map.put("from", mPresenter.getModuleName());
        map.put("using_behavior", "点击");
        map.put("video_id", iCourseVideo.getId());
        map.put("video_title", iCourseVideo.getTitle());
        FZSensorsTrack.trackEventMap("course_list", map);
    }

    private void trackCourseExpose(FZICourseVideo courseVideo, String from) {
        // Reports one exposure with album or course keys chosen by `isAlbum`, plus the module name
        // and experiment id.
        Map<String, Object> map = new HashMap<>();
        if (courseVideo.isAlbum()) {
            map.put("album_id", courseVideo.getId());
            map.put("album_title", courseVideo.getTitle());
        } else {
            map.put("course_id", courseVideo.getId());
            map.put("course_title", courseVideo.getTitle());
        }
        map.put("module_name", from);
        map.put("nterbehavior", "曝光");
        map.put("exp_id", courseVideo.getExpId());
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    private void trackVideoClick(FZICourseVideo courseVideo, String from, boolean clickVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("module_name", from);
        map.put("using_behavior", "点击");
        if (courseVideo.isAlbum()) {
            map.put("album_id", courseVideo.getId());
            map.put("album_title", courseVideo.getTitle());
            map.put("object_type", "专辑");
        } else {
            map.put("video_id", courseVideo.getId());
            map.put("video_title", courseVideo.getTitle());
            map.put("object_type", "视频");
        }
        if (clickVideo) {
            map.put("guess_type",
                    FZSensorsConstant.getRecommendTypeName(courseVideo.getDateFrom()));
        }
        map.clear();
        // The event sent below carries the album or course id and title, the module name, the
        // click behaviour and the experiment id.
        if (courseVideo.isAlbum()) {
            map.put("album_id", courseVideo.getId());
            map.put("album_title", courseVideo.getTitle());
        } else {
            map.put("course_id", courseVideo.getId());
            map.put("course_title", courseVideo.getTitle());
        }
        map.put("module_name", from);
        map.put("nterbehavior", "点击");
        map.put("exp_id", courseVideo.getExpId());
        // Sent under the same event name as exposures, so the behaviour value tells clicks and
        // exposures apart.
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }
}
