/*
 * Shows the word-book home screen: the chosen book's daily plan card, shortcut cards, category
 * entries, an ad banner and a loading/error placeholder. The fragment observes three LiveData
 * streams of an activity-scoped HomeViewModel (ads, loading state and home data). It turns each
 * emission into view changes, counts pushed to WordBookDependence, and analytics events. A book
 * check through checkHaveBook is requested on every resume and on a placeholder click. It is also
 * requested once per created view when that view is both created and user-visible, guarded by the
 * viewCreated and bookChecked flags. Click handlers build routes and tracking labels from the last
 * non-null HomeData cached in the homeData field.
 */
package com.fz.module.wordbook.home;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.book.list.BookCategoryId;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentHomeBinding;
import com.fz.module.wordbook.share.CompleteShareData;
import com.fz.module.wordbook.utils.TrackHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The binding routes every clickable view here, and onClick picks the action by comparing the
 * clicked view with each binding field in turn.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four are assigned by the injection in onCreate under the same route paths the
     * generated syringe uses; onResume, the observers and the click handlers all dereference them.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/dependenceWordBook/wordbook")
    WordBookDependence mWordBookDependence;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private ModuleWordbookFragmentHomeBinding binding;
    private HomeViewModel viewModel;
    private PlaceHolderView placeHolderView;
    /**
     * Last non-null HomeData from the ViewModel; it stays null until the first non-null emission
     * and is not cleared when a later emission is null.
     */
    private HomeData homeData;
    /**
     * Together with viewCreated, makes loadIfVisible request a book check at most once per created
     * view; onDestroyView resets both.
     */
    private boolean bookChecked;
    /**
     * Last title sent to page-browse tracking; it starts null, so the first title is always
     * tracked.
     */
    private String lastTrackedTitle;
    private boolean viewCreated;
    // 广告 banner 是否可见
    private boolean bannerVisible;
    // 已经展示过的广告
    private final Set<String> shownAdIds = new ArraySet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the method returns at once; the same
        // guard opens every method and lambda in this class.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17794, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, onResume and any click, since those read the injected
        // service fields.
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Here the PatchProxy result carries the View to return in place of the inflated layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17795, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = ModuleWordbookFragmentHomeBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        //noinspection ConstantConditions
        Drawable placeHolder = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mContext, R.color.c7))
                .setCornersRadius(FZUtils.dp2px(mContext, 8))
                .build();
        // The same rounded 8dp c7 drawable built above serves as the image placeholder both while
        // loading and on error.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(placeHolder);
        loaderOptions.setErrorPlaceholder(placeHolder);
        // The round radius is set from the same 8dp value used for the placeholder corner radius.
        loaderOptions.setRoundRadius(FZUtils.dp2px(mContext, 8));
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        binding.setLoaderOptions(loaderOptions);
        // The click reads viewModel at click time, after onViewCreated has assigned it, and
        // re-checks the book with the current login state.
        placeHolderView = Injection.createPlaceHolderView(mContext, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17814, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            viewModel.checkHaveBook(mUserService.isLogin());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.layoutContainer.addView(placeHolderView.getView());
        setCardSize(binding.layoutSmartWordBook);
        setCardSize(binding.layoutWordTest);
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        // The banner keeps a 350:70 ratio of the screen width minus 24dp; e.g. a 1080px screen at
        // density 3 gives (1080 - 72) * 70 / 350 = 201px after integer division.
        layoutParams.height = (FZUtils.getScreenWidth(mContext) - FZUtils.dp2px(mContext, 24)) * 70 / 350;
        binding.banner.setLayoutParams(layoutParams);
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices
            // bannerVisible stays false and no banner impression is ever tracked.
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (PatchProxy.proxy(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 17813, new Class[]{View.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // rect and visibleRect are one reused object filled by getGlobalVisibleRect. The
                // banner counts as visible only when its on-screen part equals its full measured
                // width and height, so a banner clipped by even one pixel is treated as not
                // visible.
                Rect rect = this.visibleRect;
                binding.banner.getGlobalVisibleRect(this.visibleRect);
                boolean fullyVisibleVertically = rect.height() == binding.banner.getMeasuredHeight();
                boolean fullyVisibleHorizontally = rect.width() == binding.banner.getMeasuredWidth();
                this.bannerVisible = fullyVisibleVertically && fullyVisibleHorizontally;
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing both flags lets the next created view request its own book check once it is
        // visible; firstData is not reset here.
        viewCreated = false;
        bookChecked = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Checks on every resume, independent of the once-per-view check in loadIfVisible, using
        // the login state at this moment.
        viewModel.checkHaveBook(mUserService.isLogin());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17796, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity's ViewModelStore, so fragments of the same activity that ask for
        // HomeViewModel share one instance and its LiveData.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        // The observers below use the view lifecycle, so they stop at onDestroyView and are
        // registered again for each new view.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.adList.observe(getViewLifecycleOwner(), this::showAds);
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 17812, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only these three states change the placeholder; any other state leaves it as it is.
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
            }
        });
        viewModel.homeData.observe(getViewLifecycleOwner(), homeData -> {
            if (PatchProxy.proxy(new Object[]{homeData}, this, changeQuickRedirect, false, 17811, new Class[]{HomeData.class}, Void.TYPE).isSupported) {
                return;
            }
            String trackTitle;
            if (homeData != null) {
                this.homeData = homeData;
                // The button shows the start text only when both today's new and review counts are
                // zero; any nonzero count switches it to continue.
                binding.tvLearn.setText(homeData.getLearnNewNum() == 0 && homeData.getLearnReviewNum() == 0
                        ? R.string.module_wordbook_start_learn
                        : R.string.module_wordbook_continue_learn);
                // firstData is cleared after the first non-null emission and never set back, so
                // onLoginStateChanged runs at most once per fragment instance, and only if that
                // first data already has the plan done.
                if (homeData.isPlanDone() && firstData) {
                    mWordBookDependence.onLoginStateChanged();
                }
                firstData = false;
                // With nothing left to learn, the again-group button is hidden and the clock-in
                // share button is widened to 250dp; otherwise both are shown and share is 150dp
                // wide.
                if (homeData.getNotLearnNum() == 0) {
                    binding.tvAgainGroup.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = binding.tvClockInShare.getLayoutParams();
                    layoutParams.width = FZUtils.dp2px(mContext, 250);
                    binding.tvClockInShare.setLayoutParams(layoutParams);
                } else {
                    binding.tvAgainGroup.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = binding.tvClockInShare.getLayoutParams();
                    layoutParams.width = FZUtils.dp2px(mContext, 150);
                    binding.tvClockInShare.setLayoutParams(layoutParams);
                }
                // Remaining work is the new words left plus the reviews left; e.g. plan 20,
                // learned 5, reviews 10, reviewed 4 gives 15 + 6 = 21.
                int needLearnNum = homeData.getDayPlanNum() - homeData.getLearnNewNum()
                        + homeData.getTotalReviewNum()
                        - homeData.getLearnReviewNum();
                mWordBookDependence.setTodayTaskCount(needLearnNum);
                // Zero remaining shows the plain today-learn text instead of a count.
                if (needLearnNum == 0) {
                    binding.tvTodayLearn.setText(R.string.module_wordbook_today_learn);
                } else {
                    binding.tvTodayLearn.setText(getString(R.string.module_wordbook_today_need_learn, needLearnNum));
                }
                int needMasterNum = homeData.getTotalWordsNum() - homeData.getAllHasGrasp();
                SpannableString title = new SpannableString(getString(R.string.module_wordbook_need_master,
                        needMasterNum));
                // The bold span starts at index 4 and covers the digits plus one more character;
                // e.g. 120 gives [4, 8). The formatted string must reach that end, or setSpan
                // throws IndexOutOfBoundsException.
                title.setSpan(new StyleSpan(Typeface.BOLD), 4, String.valueOf(needMasterNum).length() + 4 + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNeedMaster.setText(title);
                trackTitle = homeData.getStatusText();
            } else {
                // With no HomeData, the task count pushed out is zero and the cached homeData
                // field keeps its previous value.
                mWordBookDependence.setTodayTaskCount(0);
                trackTitle = "未选择词书";
            }
            // Page browse is sent only when the title differs from the last one sent, so repeated
            // emissions with the same status send one event. getStatusText must not return null,
            // since equals is called on it.
            if (!trackTitle.equals(lastTrackedTitle)) {
                lastTrackedTitle = trackTitle;
                TrackHelper.getInstance().trackPageBrowse("词书首页", null, null, trackTitle);
            }
        });
        viewCreated = true;
        // Covers the case where the page was already visible before the view existed.
        loadIfVisible();
    }

    /**
     * Cleared after the first non-null HomeData; see the plan-done check in the homeData observer.
     */
    private boolean firstData = true;
    /**
     * Reused by the scroll listener, so each scroll event fills the same Rect instead of
     * allocating a new one.
     */
    private final Rect visibleRect = new Rect();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17799, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible can trigger the check; becoming hidden does nothing, and
        // loadIfVisible still waits for viewCreated.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17800, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Most branches take status text from the cached homeData field, so they need a non-null
        // HomeData to have arrived first.
        if (binding.tvAdjustPlan == v) {
            WordBookRouter.openLearnPlan(viewModel.getBookId());
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "调整计划",
                    null);
        } else if (binding.tvWordDetail == v) {
            WordBookRouter.openVocabulary(viewModel.getBookId(), homeData.getTitle());
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "单词详情",
                    null);
        } else if (binding.tvLearn == v) {
            openLearnPage();
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", binding.tvLearn.getText().toString(),
                    null);
        } else if (binding.tvChangeBook == v) {
            WordBookRouter.openBookList(true);
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "更换词书",
                    null);
        } else if (binding.tvShareComplete == v) {
            // The complete-all share passes the grasped word count, study days and study time in
            // hours; e.g. 90 minutes becomes 1.5f.
            WordBookRouter.openCompleteShare(new CompleteShareData(homeData.getTitle(),
                    getString(R.string.module_wordbook_share_complete_all_book), homeData.getShareEn(),
                    homeData.getShareCn(), homeData.getSharePic(), homeData.getAllHasGrasp(),
                    homeData.getStudyDays(), (float) homeData.getStudyMinutes() * 1f / 60f));
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "分享",
                    null);
        } else if (binding.tvClockInShare == v) {
            // The clock-in share passes today's new and review counts and the study days, in place
            // of the totals the complete-all share uses.
            WordBookRouter.openCompleteShare(new CompleteShareData(homeData.getTitle(),
                    getString(R.string.module_wordbook_share_clock_in), homeData.getShareEn(),
                    homeData.getShareCn(), homeData.getSharePic(), homeData.getLearnNewNum(),
                    homeData.getLearnReviewNum(), homeData.getStudyDays()));
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "分享",
                    null);
        } else if (binding.tvAgainGroup == v) {
            showRelearnDialog();
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "再来一组",
                    null);
        } else if (binding.layoutWordTest == v) {
            // The title comes from the LiveData value, and requireNonNull throws if no HomeData
            // has been posted yet.
            WordBookRouter.openWordTest(viewModel.getBookId(), Objects.requireNonNull(viewModel.homeData.getValue()).getTitle());
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "词汇测试",
                    null);
        } else if (binding.layoutSmartWordBook == v) {
            mWordBookDependence.refreshBookState();
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮", "智能生词本",
                    null);
        } else if (binding.tvAddBook == v) {
            // The book list opens only when checkLogin returns false; the add-book click is
            // tracked under the fixed no-book title either way.
            if (!mUserService.checkLogin(mContext)) {
                WordBookRouter.openBookList(false);
            }
            TrackHelper.getInstance().trackPageClick("词书首页", "未选择词书", "按钮", "添加词书",
                    null);
        } else if (binding.tvReviewSetting == v) {
            WordBookRouter.openWordSetting(viewModel.getBookId(), homeData.getWordTestTypes());
            TrackHelper.getInstance().trackPageClick("词书首页", homeData.getStatusText(), "按钮",
                    "复习设置", null);
        } else if (binding.layoutPrimary == v) {
            WordBookRouter.openBookListByCategory(false, BookCategoryId.PRIMARY);
        } else if (binding.layoutJunior == v) {
            WordBookRouter.openBookListByCategory(false, BookCategoryId.JUNIOR);
        } else if (binding.layoutHigh == v) {
            WordBookRouter.openBookListByCategory(false, BookCategoryId.HIGH);
        } else if (binding.layoutUniversity == v) {
            WordBookRouter.openBookListByCategory(false, BookCategoryId.UNIVERSITY);
        }
        // Sensors click tracking runs for every click, including views that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示广告 banner
     */
    private void showAds(List<HomeAd> ads) {
        if (PatchProxy.proxy(new Object[]{ads}, this, changeQuickRedirect, false, 17801, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // When FZUtils.isNotEmpty rejects the list, the banner is hidden and none of the banner
        // setup below runs.
        if (FZUtils.isNotEmpty(ads)) {
            binding.banner.setVisibility(View.VISIBLE);
            // A single ad stays still with looping off; two or more rotate every 3000 ms and loop.
            if (ads.size() == 1) {
                binding.banner.stopTurning();
                binding.banner.setCanLoop(false);
            } else {
                binding.banner.startTurning(3000L);
                binding.banner.setCanLoop(true);
            }
            // The listener captures this emission's ads list, and a later emission replaces it.
            // The click is reported with a 1-based position, so the first ad is number 1.
            binding.banner.setOnItemClickListener(position -> {
                if (PatchProxy.proxy(new Object[]{ads, new Integer(position)}, this, changeQuickRedirect, false, 17810, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mAdJumpService.openAdJump(mContext, ads.get(position));
                trackAdClick(ads.get(position), position + 1);
            });
            // A new ImageHolderView serves each page; the page indicator shows only when there is
            // more than one ad.
            binding.banner.setPages(ImageHolderView::new, ads);
            binding.banner.setPointViewVisible(ads.size() > 1);
            binding.banner.setPageIndicator(new int[]{R.drawable.module_wordbook_ic_banner_indicator_normal,
                    R.drawable.module_wordbook_ic_banner_indicator_selected});
            binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // do nothing
                }

                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17817, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An impression is tracked only while the banner is fully on screen and the ad
                    // id is not yet in shownAdIds. The set is never cleared, so each id is tracked
                    // at most once per fragment instance, across recreated views and new ad lists.
                    HomeAd ad = ads.get(position);
                    // 统计曝光
                    if (bannerVisible && !shownAdIds.contains(ad.getId())) {
                        shownAdIds.add(ad.getId());
                        trackAdImpression(ad, position + 1);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // do nothing
                }
            });
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner page holder in which createView builds a plain ImageView and UpdateUI loads the ad
     * picture into it, so createView must run before UpdateUI on the same holder.
     */
    public static class ImageHolderView implements Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17818, new Class[]{Context.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 17820, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // The data must be a HomeAd, as supplied to setPages; anything else fails this cast.
            loadImage(context, position, (HomeAd) data);
        }

        public void loadImage(Context context, int position, HomeAd ad) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), ad}, this, changeQuickRedirect, false, 17819, new Class[]{Context.class, Integer.TYPE, HomeAd.class}, Void.TYPE).isSupported) {
                return;
            }
            LoaderOptions options = new LoaderOptions();
            // Only the picture URL is set, so the fragment's placeholder and rounded-corner
            // options do not apply to banner images.
            options.setUrl(ad.getPic());
            ImageLoader.getInstance().load(imageView, options);
        }
    }

    /**
     * 统计广告曝光
     */
    private void trackAdImpression(HomeAd ad, int position) {
        if (PatchProxy.proxy(new Object[]{ad, new Integer(position)}, this, changeQuickRedirect, false, 17807, new Class[]{HomeAd.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Impression and click events carry these same four properties and differ only in event
        // name; the callers pass a 1-based position.
        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", "词书页banner");
        map.put("Ad_name", ad.getTitle());
        map.put("ad_id", ad.getId());
        map.put("Ad_number", position);
        mTrackService.track("ad_impression", map);
    }

    /**
     * 统计广告点击
     */
    private void trackAdClick(HomeAd ad, int position) {
        if (PatchProxy.proxy(new Object[]{ad, new Integer(position)}, this, changeQuickRedirect, false, 17808, new Class[]{HomeAd.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Ad_site", "词书页banner");
        map.put("Ad_name", ad.getTitle());
        map.put("ad_id", ad.getId());
        map.put("Ad_number", position);
        mTrackService.track("ad_click", map);
    }

    /**
     * 显示再来一组弹窗
     */
    private void showRelearnDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel closes the dialog without any other action; confirm starts an extra new-word
        // group.
        MainDialog.Builder builder = new MainDialog.Builder(mContext);
        builder.setMessage(R.string.module_wordbook_again_group_tip);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.lib_ui_cancel, null);
        builder.setPositiveButton(R.string.module_wordbook_confirm_learn, v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17809, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The counts come from the ViewModel's current value, but the book name comes from the
            // cached field.
            HomeData homeData = viewModel.homeData.getValue();
            if (homeData != null) {
                String bookId = viewModel.getBookId();
                String wordbookName = this.homeData.getTitle();
                int todayNewWordCount = homeData.getLearnNewNum();
                int newWordProgress = homeData.getDayNum();
                // The group total adds the day's progress to the plan; e.g. plan 20 and day number
                // 10 give 30.
                int todayNewWordTotal = homeData.getDayPlanNum() + newWordProgress;
                int groupNum = homeData.getGroupNum();
                WordBookRouter.openNewWordLearn(bookId, wordbookName, todayNewWordCount,
                        todayNewWordTotal, true, groupNum);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        builder.build().show();
    }

    /**
     * 检查是否已选择词书
     */
    private void requestBookCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the request, so later loadIfVisible calls skip it even while this
        // check is still pending.
        bookChecked = true;
        viewModel.checkHaveBook(mUserService.isLogin());
    }

    /**
     * 页面可见且视图已创建时检查词书，只检查一次
     */
    private void loadIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A check needs the visible hint, a created view and no earlier check for this view; if
        // any one is missing, nothing happens.
        if (getUserVisibleHint()) {
            if (!bookChecked && viewCreated) {
                requestBookCheck();
            }
        }
    }

    /**
     * 设置卡片尺寸
     */
    private void setCardSize(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17804, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Cards take 158/375 of the screen width with a 158:65 ratio; e.g. 1080px gives width 455
        // and height 455 * 65 / 158 = 187 after integer division.
        layoutParams.width = FZUtils.getScreenWidth(mContext) * 158 / 375;
        layoutParams.height = layoutParams.width * 65 / 158;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 复习未完成时进入复习
     * 否则进入新词学习
     */
    private void openLearnPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeData homeData = viewModel.homeData.getValue();
        if (homeData != null) {
            // New-word learning opens only when there are no reviews or all of them are done; e.g.
            // 4 of 10 reviewed opens review instead.
            if (homeData.getTotalReviewNum() == 0
                    || homeData.getLearnReviewNum() == homeData.getTotalReviewNum()) {
                WordBookRouter.openNewWordLearn(viewModel.getBookId(), this.homeData.getTitle(),
                        homeData.getLearnNewNum(), homeData.getDayPlanNum(), false,
                        homeData.getGroupNum());
            } else {
                // The third argument is true while today's new words are unfinished; e.g. 5
                // learned of a 20-word plan passes true.
                WordBookRouter.openReview(viewModel.getBookId(), this.homeData.getTitle(),
                        homeData.getLearnNewNum() != homeData.getDayPlanNum(),
                        homeData.getGroupNum(), homeData.getLearnReviewNum(), homeData.getTotalReviewNum());
            }
        }
    }

}
