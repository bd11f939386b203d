/*
 * Shows the home VIP section as a vertical stack of banner and course modules that the presenter
 * creates, fills and refreshes through the view contract. onCreateView binds the views, wires
 * pull-to-refresh and the retry view to mPresenter.loadData, and builds the listeners that later
 * modules are constructed with, so it has to run before any show call. Each module's holder is
 * kept in viewHolders under its valueTag. A repeat show or update for the same tag rebinds that
 * holder instead of adding a new view, and clearModules or onDestroyView resets the map. Whether
 * the map is empty decides if loading appears full-screen or as the swipe spinner.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZVipDivisionContract;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.view.viewholder.FZHomeBannerVH;
import refactor.business.main.view.viewholder.FZHomeCourseVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;

/**
 * Description 主页的vip专区
 */
public class FZVipDivisionFragment extends FZBaseFragment<FZVipDivisionContract.Presenter> implements FZVipDivisionContract.View {

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_content)
    RelativeLayout mLayoutContent;
    @BindView(R.id.layout_module_root)
    LinearLayout mLayoutModuleRoot;

    private FZIEmptyView emptyView;
    private LayoutInflater inflater;
    private FZIntentCreator intentCreator;
    Unbinder unbinder;

    /**
     * Holders keyed by the presenter's valueTag. LinkedHashMap keeps insertion order, which
     * matches the order their item views were added to mLayoutModuleRoot. showLoading uses the
     * map's emptiness to tell a first load from a refresh.
     */
    private Map<String, FZBaseViewHolder> viewHolders = new LinkedHashMap<>();

    private FZHomeBannerVH.OnHomeBannerListener bannerListener;
    private FZHomeCourseVH.OnHomeCourseListener courseListener;
    private View.OnTouchListener touchListener;

    /**
     * Builds the three listeners handed to holders created in showBanner and showCourses. Holders
     * take these references at construction, so this must run before any show call.
     */
    private void initListeners() {
        courseListener = new FZHomeCourseVH.OnHomeCourseListener() {
            @Override
            public void onVideoClick(String type, String categoryId) {
                // Routes a tapped course tile by its type: album and audio_strate open activities
                // built by intentCreator, the two course types go through the dub service, and any
                // other type does nothing.
                switch (type) {
                    case "album":
                        startActivity(intentCreator.courseAlbumActivity(mActivity, categoryId));
                        break;
                    case "audio_strate":
                        startActivity(intentCreator.fmCourseDetailActivity(mActivity, categoryId));
                        break;
                    case "course":
                    case "month_hot_course":
                        // The dub service is looked up by route path and may be null, in which
                        // case the tap is ignored.
                        DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                        if (service != null) {
                            service.openDubCategory(categoryId);
                        }
                        break;
                }
            }

            @Override
            public void onRankClick() {

            }

            @Override
            public void onMoreClick(String categoryId) {
                YouMengEvent.trackEventWithParam("home_VIP", "home_VIP_more", categoryId);
                mPresenter.showMoreCourses(categoryId);
            }

            @Override
            public void onRefreshClick(String categoryId) {
                YouMengEvent.trackEventWithParam("home_VIP", "home_VIP_change", categoryId);
                mPresenter.changeCourses(categoryId);
            }
        };

        bannerListener = new FZHomeBannerVH.OnHomeBannerListener() {
            @Override
            public void onBannerClick(FZHomeWrapper.Slider slider, View view) {
                // Sliders of type third_advert get no jump; every other type is handed to
                // AdJumpHelper.
                if (!slider.type.equals("third_advert")) {
                    AdJumpHelper.jumpByAdInfo(mActivity, slider);
                }
            }
        };

        // Turns pull-to-refresh off while a finger moves over the banner and back on at up or
        // cancel, so a sideways swipe is not taken as a pull-down. Returning false leaves the
        // event for the banner itself.
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mLayoutRefresh.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mLayoutRefresh.setEnabled(true);
                        break;
                }
                return false;
            }
        };
    }

    @Override
    public void clearModules() {
        // The map and the child views are cleared together, so a later show call with an old tag
        // creates and adds a new holder rather than rebinding a detached one.
        viewHolders.clear();
        mLayoutModuleRoot.removeAllViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493450, container, false);
        // Binding has to come before the lines below, which use the bound refresh and content
        // layouts.
        unbinder = ButterKnife.bind(this, rootView);
        this.inflater = inflater;
        intentCreator = AptIntent.create(FZIntentCreator.class);

        mLayoutRefresh.setColorSchemeResources(R.color.common_blue);
        mLayoutRefresh.setOnRefreshListener(() -> {
            mPresenter.loadData();
        });

        // The empty view sits inside mLayoutContent and covers the loading, network error and
        // empty states.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(mLayoutContent);
        emptyView.setOnRetryListener(v -> {
            showLoading();
            mPresenter.loadData();
        });

        initListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the holders means the recreated view starts in full-screen loading and rebuilds
        // every module. unbind then nulls the bound fields.
        viewHolders.clear();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
    }

    @Override
    public void showError() {
        emptyView.showNetworkError();
    }

    @Override
    public void showLoading() {
        // With no modules yet, the full-screen loading state is shown and the list is hidden. Once
        // modules exist, they stay visible and only the swipe spinner turns on.
        if (viewHolders.isEmpty()) {
            emptyView.showLoading();
            mLayoutRefresh.setVisibility(View.GONE);
        } else {
            mLayoutRefresh.setRefreshing(true);
        }
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    @Override
    public void showContent() {
        emptyView.hideLoading();
        mLayoutRefresh.setVisibility(View.VISIBLE);
        // Scrolls back to the top, then stops the spinner after 500 ms. The null check covers a
        // view that was unbound before the delayed task ran.
        mScrollView.fullScroll(View.FOCUS_UP);
        mLayoutRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLayoutRefresh != null) {
                    mLayoutRefresh.setRefreshing(false);
                }
            }
        }, 500L);
    }

    @Override
    public void showBanner(FZHomeWrapper homeWrapper, String valueTag, int position) {
        // Reuses the holder stored under valueTag, or creates, inflates and appends one. The cast
        // requires that this tag was first used for a banner.
        FZHomeBannerVH bannerVH = (FZHomeBannerVH) viewHolders.get(valueTag);
        if (bannerVH == null) {
            bannerVH = new FZHomeBannerVH(touchListener, bannerListener);
            bannerVH.attach(inflater.inflate(bannerVH.getLayoutId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(bannerVH.getItemView());
            viewHolders.put(valueTag, bannerVH);
        }

        // A final copy is needed for the anonymous Runnable. The banner data is bound one second
        // after this call, not right away.
        FZHomeBannerVH finalBannerVH = bannerVH;
        mLayoutModuleRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                finalBannerVH.bindData(homeWrapper, position);
            }
        }, 1000L);
    }

    @Override
    public void showCourses(FZHomeWrapper homeWrapper, String valueTag, int position) {
        // Same reuse-or-create step as showBanner, but the data is bound immediately.
        FZHomeCourseVH courseVH = (FZHomeCourseVH) viewHolders.get(valueTag);
        if (courseVH == null) {
            courseVH = new FZHomeCourseVH(courseListener);
            courseVH.attach(inflater.inflate(courseVH.getLayoutId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(courseVH.getItemView());
            viewHolders.put(valueTag, courseVH);
        }
        courseVH.bindData(homeWrapper, position);
    }

    @Override
    public void updateCourses(FZHomeWrapper homeWrapper, String valueTag, int position) {
        // Only an existing tag is updated; an unknown tag is ignored. Course holders play a fade
        // before being rebound with the new data.
        BaseViewHolder holder = viewHolders.get(valueTag);
        if (holder != null) {
            if (holder instanceof FZHomeCourseVH) {
                ((FZHomeCourseVH) holder).playFadeAnimation();
            }
            holder.bindData(homeWrapper, position);
        }
    }

    @Override
    public void openCourseFilter(FZHomeWrapper info) {
        startActivity(FZCourseFilterActivity.createIntentBasic(mActivity, info.title, info.id, info.module));
    }

    /**
     * Builds the same intent as openCourseFilter from the wrapper's title, id and module.
     */
    @Override
    public void openSecondaryCourseFilter(FZHomeWrapper info) {
        startActivity(FZCourseFilterActivity.createIntentBasic(mActivity, info.title, info.id, info.module));
    }

    @Override
    public void openCourseList(FZHomeWrapper info) {
        startActivity(intentCreator.fmCourseActivity(mActivity, 2, info.title));
    }

    /**
     * Has no effect in this view.
     */
    @Override
    public void setHasMore(boolean hasMore) {
    }

}
