/*
 * Builds a scrolling home screen from modules that the presenter pushes through the IView
 * callbacks: course, book, banner and ishow sections, plus a floating ad. Each module gets one
 * view holder, kept by key in insertion order and appended to the root layout, so a later call
 * with the same key only refreshes that holder. Whether modules are already shown decides how
 * state is displayed: a full-screen empty view while there are none, and the swipe-refresh spinner
 * once there are. The click listeners built in onCreateView send actions back to the presenter or
 * open other screens. The fragment also decides whether to show a rating dialog or other popups
 * when it becomes visible, and handles pay and task results.
 */
package refactor.business.main.view;

import refactor.business.dub.activity.FZShowDubActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvonor.publicutils.SharedPreferencesUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.pay.core.PayManager;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.fragment.HomePopupManager;
import com.prilavex.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.TaskListener;
import com.prilavex.peiyin.util.AdJumpUtils;
import com.prilavex.peiyin.view.OnDialogClickListener;
import com.prilavex.peiyin.view.TipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.contract.FZHomeModuleContract;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZDynamicActivity;
import refactor.business.main.home.model.HomeGuideManager;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.view.viewholder.FZHomeBannerVH;
import refactor.business.main.view.viewholder.FZHomeBookVH;
import refactor.business.main.view.viewholder.FZHomeCourseVH;
import refactor.business.main.view.viewholder.FZHomeIshowVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.IEmptyView;
import refactor.thirdParty.ad.AdStatistics;
import refactor.thirdParty.image.ImageLoader;
import aptintent.lib.AptIntent;

public class FZHomeModuleFragment extends FZBaseFragment<FZHomeModuleContract.Presenter> implements PayManager.PayCallback, TaskListener, FZHomeModuleContract.IView {

    @Bind(R.id.layout_module_root)
    LinearLayout mLayoutModuleRoot;
    @Bind(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    @Bind(R.id.layout_content)
    RelativeLayout mLayoutContent;
    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;
    @Bind(R.id.img_float_ad)
    ImageView mImgFloatAd;

    /**
     * Built from AptIntent in onCreateView and used by every navigation path that needs an intent
     * for another screen.
     */
    private FZIntentCreator intentCreator;
    private IEmptyView emptyView;
    /**
     * Keyed by module key in insertion order; each key must keep the same holder type, because the
     * add methods cast the stored holder to their own type.
     */
    private Map<String, FZBaseViewHolder> moduleViews = new LinkedHashMap<>();
    private LayoutInflater layoutInflater;
    private HomePopupManager popupManager;
    private FZHomeCourseVH.CourseModuleListener courseVhListener;
    private FZHomeBookVH.BookModuleListener bookVhListener;
    private FZHomeBannerVH.SliderClickListener bannerVhListener;
    private View.OnTouchListener touchListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything set here (inflater, intent creator, listeners) must exist before the
        // presenter adds modules, because the add methods use these fields.
        View rootView = inflater.inflate(R.layout.fz_fragment_home_module, container, false);
        ButterKnife.bind(this, rootView);
        intentCreator = AptIntent.create(FZIntentCreator.class);
        layoutInflater = inflater;

        mLayoutRefresh.setColorSchemeResources(R.color.c1);
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshAll();
            }
        });

        // The empty view covers mLayoutContent and switches between loading, error, empty and
        // content states over it.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attach(mLayoutContent);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry action shows loading again before reloading; with no modules that
                // means the full-screen loading view rather than the spinner.
                showLoading();
                mPresenter.refreshAll();
            }
        });

        initListeners();

        // While the guide is showing, the scroll view is registered as one of its targets; book
        // modules register their views the same way when they are created.
        if (HomeGuideManager.getInstance().isShowing()) {
            HomeGuideManager.getInstance().addTarget(mScrollView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first call finds no modules, so the full-screen loading state is shown until content
        // arrives.
        showLoading();

        popupManager = new HomePopupManager(mActivity, view, this);
        // Popups are held back while the guide is showing, so the two never appear together.
        if (!HomeGuideManager.getInstance().isShowing()) {
            popupManager.tryShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The rating dialog takes priority: popups are tried only when it was not shown.
        // popupManager is null until onViewCreated, so a visibility change before then shows no
        // popup.
        if (isVisibleToUser && !maybeShowPraiseDialog() && popupManager != null) {
            popupManager.tryShow();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        mPresenter.refreshAll();
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        mPresenter.refreshAll();
    }

    @Override
    public void onVisibleStateChanged(boolean visible) {

    }

    @Override
    public void showEmptyState() {
        emptyView.showEmpty();
        mLayoutRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        // An error with modules already on screen only stops the spinner and keeps the old content
        // visible; with none, the full error view replaces everything.
        if (moduleViews.isEmpty()) {
            emptyView.showError();
            mLayoutRefresh.setVisibility(View.GONE);
        } else {
            mLayoutRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (moduleViews.isEmpty()) {
            emptyView.showLoading();
            mLayoutRefresh.setVisibility(View.GONE);
        } else {
            mLayoutRefresh.setRefreshing(true);
        }
    }

    @Override
    public void showContentAndScrollTop() {
        // Ends both loading modes at once: the empty view gives way to content, the refresh layout
        // becomes visible and the scroll view jumps to the top.
        emptyView.showContent();
        mLayoutRefresh.setVisibility(View.VISIBLE);
        mScrollView.fullScroll(View.FOCUS_UP);

        // The spinner stops 500 ms later. The null check covers the case where the view was
        // destroyed in the meantime and unbind has cleared the field.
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
    public void addCourseModule(final FZHomeWrapper wrapper, String key, int cacheType) {
        // A key seen for the first time inflates a new holder and appends it at the bottom; a
        // known key reuses the existing holder, so its position does not change.
        FZHomeCourseVH viewHolder = (FZHomeCourseVH) moduleViews.get(key);
        if (viewHolder == null) {
            viewHolder = new FZHomeCourseVH(courseVhListener);
            viewHolder.bindView(layoutInflater.inflate(viewHolder.getLayoutResId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(viewHolder.getView());

            moduleViews.put(key, viewHolder);
        }

        viewHolder.updateView(wrapper, cacheType);
    }

    @Override
    public void addBookModule(final FZHomeWrapper wrapper, String key, int cacheType) {
        FZHomeBookVH viewHolder = (FZHomeBookVH) moduleViews.get(key);
        if (viewHolder == null) {
            viewHolder = new FZHomeBookVH(bookVhListener);
            viewHolder.bindView(layoutInflater.inflate(viewHolder.getLayoutResId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(viewHolder.getView());
            // Each new book module is also registered with the guide while the guide is showing.
            if (HomeGuideManager.getInstance().isShowing()) {
                HomeGuideManager.getInstance().addTarget(viewHolder.getView());
            }

            moduleViews.put(key, viewHolder);
        }

        viewHolder.updateView(wrapper, cacheType);
    }

    @Override
    public void addBannerModule(final FZHomeWrapper wrapper, String key, final int cacheType) {
        FZHomeBannerVH viewHolder = (FZHomeBannerVH) moduleViews.get(key);
        if (viewHolder == null) {
            // Banner holders are the only ones that receive the touch listener, which pauses
            // pull-to-refresh while the banner is being dragged.
            viewHolder = new FZHomeBannerVH(touchListener, bannerVhListener);
            viewHolder.bindView(layoutInflater.inflate(viewHolder.getLayoutResId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(viewHolder.getView());

            moduleViews.put(key, viewHolder);
        }

        // The holder is added to the layout at once, which fixes its position among the modules,
        // but its data binding runs 1000 ms later through the copied final reference.
        final FZHomeBannerVH bannerVh = viewHolder;
        //延时加载图片
        mLayoutModuleRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerVh.updateView(wrapper, cacheType);
            }
        }, 1000);
    }

    @Override
    public void addIshowModule(FZHomeWrapper wrapper, String key, int cacheType) {
        FZHomeIshowVH viewHolder = (FZHomeIshowVH) moduleViews.get(key);
        if (viewHolder == null) {
            viewHolder = new FZHomeIshowVH();
            viewHolder.bindView(layoutInflater.inflate(viewHolder.getLayoutResId(), mLayoutModuleRoot, false));
            mLayoutModuleRoot.addView(viewHolder.getView());

            moduleViews.put(key, viewHolder);
        }

        viewHolder.updateView(wrapper, cacheType);
    }

    @Override
    public void showFloatAd(final FZHomeWrapper wrapper, String key, int cacheType) {
        // A missing wrapper, a missing ad or an empty picture URL hides the floating image and
        // returns early.
        if (wrapper == null || wrapper.ad == null || TextUtils.isEmpty(wrapper.ad.pic)) {
            mImgFloatAd.setVisibility(View.GONE);
            return;
        } else {
            mImgFloatAd.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().loadImage(this, mImgFloatAd, wrapper.ad.pic, R.color.transparent, R.color.transparent);
        // The click listener is replaced on every call, so a click always acts on the most recent
        // wrapper's ad.
        mImgFloatAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("start_suspension");
                AdJumpUtils.jump(mActivity, wrapper.ad);
            }
        });
    }

    @Override
    public void updateModule(FZHomeWrapper wrapper, String key, int cacheType) {
        // Only refreshes modules that already exist; an unknown key does nothing. Course holders
        // are reset before they get new data.
        FZBaseViewHolder viewHolder = moduleViews.get(key);
        if (viewHolder != null) {
            if (viewHolder instanceof FZHomeCourseVH) {
                FZHomeCourseVH courseViewHolder = (FZHomeCourseVH) viewHolder;
                courseViewHolder.resetState();
            }
            viewHolder.updateView(wrapper, cacheType);
        }
    }

    @Override
    public void openBestShow(String key) {
        Intent intent = intentCreator.bestShowActivity(mActivity, key);
        startActivity(intent);
    }

    @Override
    public void openCourseFilter(FZHomeWrapper wrapper) {
        // The level is passed as a string built from the presenter's level value.
        startActivity(FZCourseFilterActivity.createIntent(mActivity, wrapper.title, wrapper.id, wrapper.module, mPresenter.getLevel() + ""));
    }

    @Override
    public void openCourseFilterForModule(FZHomeWrapper wrapper) {
        startActivity(FZCourseFilterActivity.createIntent(mActivity, wrapper.title, wrapper.id, wrapper.module, mPresenter.getLevel() + ""));
    }

    @Override
    public void openDynamic(String careName) {
        startActivity(FZDynamicActivity.createIntent(mActivity, careName));
    }

    @Override
    public void clearModules() {
        // Once the map is empty, the next loading or error call uses the full-screen empty view
        // again instead of the spinner.
        moduleViews.clear();
        mLayoutModuleRoot.removeAllViews();
    }

    private void initListeners() {
        // These listeners are created once and shared by every holder of their kind; each holder
        // gets them through its constructor.
        courseVhListener = new FZHomeCourseVH.CourseModuleListener() {
            @Override
            public void onMoreClick(String id) {
                mPresenter.findMore(id);
            }

            @Override
            public void onRefreshClick(String id) {
                mPresenter.refresh(id);
            }

            @Override
            public void onRankClick() {
                startActivity(intentCreator.rankActivity(mActivity));
            }

            @Override
            public void onItemClick(String imgType, String targetId) {
                // Shown here: "course" and "month_hot_course" open the same course screen with
                // targetId read as a long, "show" and "best_show" read it as an int, and "album"
                // passes it on as text. Any other type does nothing.
                switch (imgType) {
                    case "course":
                    case "month_hot_course":
                        startActivity(FZOCourseActivity.createIntent(mActivity, Long.parseLong(targetId)));
                        break;
                    case "album":
                        startActivity(intentCreator.courseAlbumActivity(mActivity, targetId));
                        break;
                    case "show":
                        startActivity(intentCreator.personDubActivity(mActivity, Integer.parseInt(targetId)));
                        break;
                    case "best_show":
                        mActivity.startActivity(FZShowDubActivity.createIntent(Integer.parseInt(targetId), "best_show"));
                        break;
                }
            }
        };

        bookVhListener = new FZHomeBookVH.BookModuleListener() {
            @Override
            public void onMoreClick(FZHomeWrapper wrapper) {
                startActivity(intentCreator.bookManageActivity(mActivity, wrapper.title, wrapper.id, wrapper.module, false));
            }

            @Override
            public void onManageClick(FZHomeWrapper wrapper) {
                // ismyalbum is true when my_album is null or empty and false when it holds
                // entries; the more-click path always passes false.
                boolean ismyalbum = wrapper.my_album == null || wrapper.my_album.isEmpty();
                startActivity(intentCreator.bookManageActivity(mActivity, wrapper.title, wrapper.id, wrapper.module, ismyalbum));
            }

            @Override
            public void onAlbumClick(String albumId) {
                startActivity(intentCreator.courseAlbumActivity(mActivity, albumId));
            }
        };

        bannerVhListener = new FZHomeBannerVH.SliderClickListener() {
            @Override
            public void onSliderClick(FZHomeWrapper.Slider slider, View bindView) {
                // Third-party advert slides hand the click to their ad delegate and report it, and
                // nothing happens if no delegate is attached; every other slide type goes through
                // AdJumpUtils. A slider whose type is null cannot be handled here.
                if (slider.type.equals("third_advert")) {
                    if (slider.adDelegate != null) {
                        slider.adDelegate.onClick(bindView);
                        AdStatistics.report(slider.adDelegate.getAdData(), 3);
                    }
                } else {
                    AdJumpUtils.jump(mActivity, slider);
                }
            }
        };

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A move over the banner turns pull-to-refresh off, and up or cancel turns it back
                // on. Returning false leaves the event to the banner's own handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mLayoutRefresh.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mLayoutRefresh.setEnabled(true);
                        break;
                }
                return false;
            }
        };
    }

    private boolean maybeShowPraiseDialog() {
        boolean showPopNeedDialog = false;
        long currtenTime = System.currentTimeMillis();
        // The current time is stored as the end time and read straight back, so endTime is simply
        // now minus the stored begin time. If no begin time was ever stored, it defaults to 0,
        // endTime becomes the whole epoch time and only the update flag decides.
        SharedPreferencesUtils.putLong(mActivity, "file_temp", "using_app_end_time", currtenTime);

        long begin = SharedPreferencesUtils.getLong(mActivity, "file_temp", "using_app_begin_time", 0L);
        long end = SharedPreferencesUtils.getLong(mActivity, "file_temp", "using_app_end_time", 0L);
        long endTime = end - begin;
        int isUpdated = SharedPreferencesUtils.getInt(mActivity, "file_setting", "key_is_app_update", 0);

        // The threshold is 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes of use since the stored
        // begin time, and the stored update flag must also equal 1.
        if (isUpdated == 1 && endTime >= 30 * 60 * 1000) {
            showPopNeedDialog = true;
            TipDialog dlg = new TipDialog(getActivity(), new OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    // Opens the app's store page using its own package name; if no activity can
                    // handle the market URI, startActivity throws and a toast is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    trackEvent("praise_determine");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(getActivity(), R.string.toast_no_app);
                    }
                }

                @Override
                public void onCancel() {
                    trackEvent("praise_cancel");
                }
            }, getString(R.string.title_show_tip));
            dlg.setNegativeText(getString(R.string.btn_text_dlg_neg));
            dlg.setPositiveText(getString(R.string.btn_text_dlg_pos));
            dlg.show();
            // Both counters are reset right after the dialog is shown, so the dialog appears once
            // per update, whichever button is pressed.
            SharedPreferencesUtils.putInt(mActivity, "file_temp", "key_using_app_time", 0);
            SharedPreferencesUtils.putInt(mActivity, "file_setting", "key_is_app_update", 0);
        }

        return showPopNeedDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the delayed runnables must account for.
        ButterKnife.unbind(this);
    }

    /**
     * 任务返回数据处理
     */
    @Override
    public void onTaskResult(String tag, Object result) {
        // Dispatches on the task tag and casts the result to the type that tag carries. A non-null
        // recharge order starts payment with this fragment as the pay callback, and a join result
        // shows a success toast only when it passes the result check.
        if ("GetRechargeOrderTask".equals(tag)) {
            RechargeOrder order = (RechargeOrder) result;
            if (order != null) {
                PayManager.getInstance().pay(RechargeOrder.getRechargeInfo(order), mActivity, this);
            }
        } else if ("JoinActTask".equals(tag)) {
            Result r = (Result) result;
            if (Result.CheckResult(r, mActivity)) {
                ToastUtils.show(mActivity, R.string.toast_suc_get);
            }
        }
    }

    /**
     * 任务错误处理
     */
    @Override

    public void onRequestError(int cmdType, String error) {
        // Any request error is shown to the user as raw text in a toast, whatever the command
        // type.
        ToastUtils.show(mActivity, error);
    }
}
