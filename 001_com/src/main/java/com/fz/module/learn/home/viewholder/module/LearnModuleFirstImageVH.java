/*
 * Shows a learn-home module as a carousel of the banners whose age scope is checked, with a title,
 * an age-range label and a drop-down for picking another age. bindBanner reads the banner and age
 * lists from a LearnModuleBanner, filters the checked banners into pages built by ImageHolderView,
 * and refreshTitle fills the title and range from the same flags. Picking an age in the popup
 * rewrites those flags on the shared ModuleBanner objects. It then saves the value through the
 * repository when the user is logged in, or in SharedPreferences otherwise, and notifies the outer
 * adapter. initView must run before any bind, because it binds the views the other methods use.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.DataInjection;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.common.ui.FZConvenientBanner;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.bean.ModuleBanner;
import com.fz.module.learn.home.viewholder.popwindow.SingleAgeVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * D is the module item type; bindData casts each adapter item to it, so the item at this position
 * must be a LearnModuleBanner or a subclass.
 */
public class LearnModuleFirstImageVH<D extends LearnModuleFirstImageVH.LearnModuleBanner> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.lv_choose_age)
    LinearLayout mLayoutChooseAge;//选择年龄段布局
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_frame)
    FrameLayout mFrameLayout;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @BindView(R.id.banner)
    FZConvenientBanner<ModuleBanner> mBanner;

    /**
     * Used only when a logged-in user picks an age: the save runs on the io scheduler and its
     * result is observed on the ui scheduler.
     */
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Collects the subscriptions of age saves started from the popup.
     */
    private CompositeDisposable disposables;

    private TextView tvRange;
    /**
     * This is the item's own list, so flag changes made here on its ModuleBanner objects are seen
     * by later binds of the same item.
     */
    private List<ModuleBanner> banners;
    private List<LearnAge> ageList;
    /**
     * Subset of banners whose age_scope_checked is "1", rebuilt on every bind; it backs the
     * carousel pages, the page titles and the click targets.
     */
    private List<ModuleBanner> checkedBanners;
    //弹窗
    PopupWindow agePopup;
    private RecyclerView ageRecyclerView;
    private CommonRecyclerAdapter<LearnAge> ageAdapter;
    /**
     * "-1" leaves the delivered age flags untouched in bindBanner; any other value is the age
     * whose flags are forced on. It is replaced when the user picks an age.
     */
    private String chosenAge;
    /**
     * Outer list adapter, notified after an age is picked so the list can redraw with the new
     * flags.
     */
    private CommonRecyclerAdapter<Object> adapter;

    @SuppressWarnings("unchecked")
    public LearnModuleFirstImageVH(String chosenAge, CommonRecyclerAdapter<Object> adapter) {
        Router.getInstance().inject(this);
        repository = DataInjection.provideLearnRepository();
        schedulerProvider = DataInjection.provideSchedulerProvider();
        disposables = new CompositeDisposable();
        Injection.createDefaultOptions();
        this.chosenAge = chosenAge;
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_first_imge;
    }

    @Override
    public void initView(View view) {
        // Like the other guarded methods here, this returns early when a Robust redirect is
        // installed and reports the call as supported.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6934, new Class[]{View.class}, Void.TYPE).isSupported)
            return;

        // Binds the four @BindView fields; tvRange has no annotation, so it is looked up by id by
        // hand.
        ButterKnife.bind(this,view);
        tvRange = view.findViewById(R.id.tv_range);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrameLayout.getLayoutParams();
        // Width is the screen width minus 15dp on each side; the frame keeps a 345:226 ratio,
        // e.g. width 1000px gives height 1000*226/345 = 655px after integer division.
        int width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 15) * 2;
        params.height = width * 226 / 345;
        params.width = width;
        mFrameLayout.setLayoutParams(params);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 6938, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The unchecked cast to D is checked against its bound, LearnModuleBanner, so an item of
        // any other type throws ClassCastException here.
        bindBanner((D) o, position);
    }

    @SuppressWarnings("unchecked")
    private void trackClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6937, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Looks the track service up by path on each call rather than reading the injected field,
        // and skips tracking when that lookup returns null.
        Map<String, Object> trackMap = new HashMap<>();
        trackMap.put("click_location", str);
        TrackService mTrackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (mTrackService != null) {
            mTrackService.track("study_page_click", trackMap);
        }
    }

    @SuppressWarnings("unchecked")
    public void bindBanner(final D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6935, new Class[]{LearnModuleBanner.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        data.getModuleBanner();
        // Both lists must be non-null, since they are read by size without checks here and in
        // refreshTitle.
        banners = data.getModuleBanner();
        ageList = data.getLearnAgeList();
        checkedBanners = new ArrayList<>();

        // Filters on the flags as delivered; the chosenAge overrides further down run after this,
        // so they only shape the pages on a later bind.
        for (int i = 0; i < banners.size(); i++) {
            if ("1".equals(banners.get(i).age_scope_checked)) {
                checkedBanners.add(banners.get(i));
            }
        }

        // ImageHolderView builds each page view and fills it from the ModuleBanner at that page's
        // position in checkedBanners.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public ImageHolderView createHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6941, new Class[0], ImageHolderView.class);
                if (result.isSupported)
                    return (ImageHolderView) result.result;
                return new ImageHolderView();
            }
        },checkedBanners)
                .setPageIndicator(new int[]{R.drawable.module_learn_ic_banner_indicator_normal, R.drawable.module_learn_ic_banner_indicator_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        //当checkedBanners中只有一个元素时，设置不能手动切换滑动，也不能自动滚动
        if (checkedBanners.size() == 1) {
            mBanner.stopTurning();
            mBanner.setCanLoop(false);
            mBanner.setManualPageable(false);
        } else if (checkedBanners.size() != 0 && !mBanner.isTurning()) {
            mBanner.setManualPageable(true);
            mBanner.startTurning(3000L);
            mBanner.setCanLoop(true);
        }

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6943, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                    return;

                // The selected index indexes checkedBanners, so the title follows the visible
                // banner.
                if (checkedBanners.get(position) != null) {
                    mTvTitle.setText(checkedBanners.get(position).getTitle());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the title and range from the flags as delivered, before the chosenAge loop below
        // rewrites them.
        refreshTitle();

        // Example: with chosenAge "3", the age entry whose value is "3" gets choose "1" and the
        // rest get "0". Each banner with age_scope "3" gets age_scope_checked "1", and the others
        // get "0".
        if (!"-1".equals(chosenAge)) {
            for (int i = 0; i < ageList.size(); i++) {
                if (ageList.get(i).value.equals(chosenAge)) {
                    ageList.get(i).choose = "1";
                } else {
                    ageList.get(i).choose = "0";
                }
            }
            for (int j = 0; j < banners.size(); j++) {
                if (banners.get(j).age_scope.equals(chosenAge)) {
                    banners.get(j).age_scope_checked = "1";
                } else {
                    banners.get(j).age_scope_checked = "0";
                }
            }
        }

        mLayoutChooseAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6944, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // The module title is tracked as the click location whether this tap opens or
                // closes the popup.
                trackClick(data.getTitle());
                // A tap while the popup is showing only closes it instead of stacking a second
                // popup.
                if (agePopup != null && agePopup.isShowing()) {
                    agePopup.dismiss();
                    return;
                }

                View menuView = LayoutInflater.from(context).inflate(R.layout.module_learn_menu_choose_age, null);
                // A new popup and menu view are built on every opening; with an empty ageList the
                // popup is created but never shown.
                agePopup = new PopupWindow(menuView);

                if (!ageList.isEmpty()) {
                    ageRecyclerView = menuView.findViewById(R.id.rv_age);
                    ageAdapter = new CommonRecyclerAdapter<LearnAge>(ageList) {
                        @Override
                        public BaseViewHolder<LearnAge> createItemViewHolder(int position) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6945, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported)
                                return (BaseViewHolder) result.result;
                            return new SingleAgeVH(new SingleAgeVH.PopClickLiestener() {
                                @Override
                                public void onAgeSelected(String value, String title) {
                                    if (PatchProxy.proxy(new Object[]{value, title}, this, changeQuickRedirect, false, 6946, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;
                                    // chosenAge and the banner flags are updated before any
                                    // adapter notification below, so a redraw already sees the new
                                    // choice.
                                    agePopup.dismiss();
                                    chosenAge = value;
                                    boolean isLogin = mUserService.isLogin();
                                    // Same rule as in bindBanner: only banners whose age_scope
                                    // equals the picked value stay checked.
                                    for (int i = 0; i < banners.size(); i++) {
                                        if (banners.get(i).age_scope.equals(value)) {
                                            banners.get(i).age_scope_checked = "1";
                                        } else {
                                            banners.get(i).age_scope_checked = "0";
                                        }
                                    }

                                    // For a logged-in user the list is notified only once the save
                                    // answers. A failed save goes to ResponseObserver's onError,
                                    // and no notification happens.
                                    if (isLogin) {
                                        repository.saveAge(value).subscribeOn(schedulerProvider.io())
                                                .observeOn(schedulerProvider.ui())
                                                .subscribe(new ResponseObserver<Response>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6947, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                                                            return;
                                                        // Added so the pending save is held together with
                                                        // this holder's other subscriptions.
                                                        disposables.add(d);
                                                    }

                                                    @Override
                                                    public void onResponse(Response o) {
                                                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6948, new Class[]{Response.class}, Void.TYPE).isSupported)
                                                            return;
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6949, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                                                            return;
                                                        super.onError(e);
                                                    }
                                                });
                                    } else {
                                        //未登录时把选择的年龄段保存到本地
                                        adapter.notifyDataSetChanged();
                                        // Mode 0 is Context.MODE_PRIVATE; the value is kept in
                                        // file "module_learn" under key "save_key_age".
                                        SharedPreferences mSP = context.getSharedPreferences("module_learn", 0);
                                        SharedPreferences.Editor editor = mSP.edit();
                                        editor.putString("save_key_age", value);
                                        editor.apply();
                                    }

                                }
                            });
                        }
                    };

                    ageRecyclerView.setAdapter(ageAdapter);
                    ageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // The popup width is fixed at 83dp, and the same value is recomputed below for
                    // the x offset.
                    agePopup.setWidth(FZUtils.dpToPx(context, 83));
                    agePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    int mPopWindowWidth = FZUtils.dpToPx(context, 83);
                    int parentWidth = mLayoutChooseAge.getWidth();
                    agePopup.setFocusable(true);
                    agePopup.setOutsideTouchable(true);
                    // An x offset of parentWidth minus popupWidth lines up the popup's right edge
                    // with the selector's. For example, a 249 px popup under a 150 px selector is
                    // shifted 99 px to the left.
                    agePopup.showAsDropDown(mLayoutChooseAge, -(mPopWindowWidth - parentWidth), 0);
                }
            }
        });

    }


    /**
     * Module item carrying the banner list and the age list; the getters return the stored lists
     * themselves, so callers share them and may change them.
     */
    public static class LearnModuleBanner extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<ModuleBanner> mModuleBanner;
        private List<LearnAge> mAgeList;


        public LearnModuleBanner(List<ModuleBanner> moduleBanner, List<LearnAge> ageList) {
            this.mModuleBanner = moduleBanner;
            this.mAgeList = ageList;
        }

        public List<LearnAge> getLearnAgeList() {
            return mAgeList;
        }

        public List<ModuleBanner> getModuleBanner() {
            return mModuleBanner;
        }

    }


    /**
     * Non-static on purpose: it reads the outer holder's context, checkedBanners and services.
     */
    public class ImageHolderView implements Holder {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ImageView coverImage;
        private TextView buyNumText;
        private TextView buyMarkText;
        /**
         * One options object per page holder, reused for every image it loads, with only the URL
         * changed.
         */
        private LoaderOptions loaderOptions = Injection.createDefaultOptions();

        ImageHolderView() {
        }

        @Override
        public View createView(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6950, new Class[]{Context.class}, View.class);
            if (result.isSupported) return (View) result.result;
            // Inflates with the outer holder's context rather than the one passed in.
            View view = LayoutInflater.from(LearnModuleFirstImageVH.this.context).inflate(R.layout.module_learn_single_image, null);
            coverImage = view.findViewById(R.id.iv_cover);
            buyNumText = view.findViewById(R.id.tv_has_bug_people);
            buyMarkText = view.findViewById(R.id.tv_buy_mark);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 6952, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported)
                return;
            // Data must be a ModuleBanner, or this cast throws ClassCastException.
            showBanner(context, position, (ModuleBanner) data);
        }

        @SuppressWarnings("unchecked")
        public void showBanner(Context context, final int position, final ModuleBanner banner) {
            if (PatchProxy.proxy(new Object[]{context, new Integer(position), banner}, this, changeQuickRedirect, false, 6951, new Class[]{Context.class, Integer.TYPE, ModuleBanner.class}, Void.TYPE).isSupported)
                return;
            loaderOptions.setUrl(banner.getPic());
            ImageLoader.getInstance().load(coverImage, loaderOptions);
            buyNumText.setText(banner.buy_num + "人已购买");
            buyNumText.setVisibility(View.VISIBLE);
            // Purchased takes priority over free listen: a banner with both flags "1" shows the
            // purchased mark, and one with neither hides the mark.
            if (banner.is_buy.equals("1")) {
                buyMarkText.setVisibility(View.VISIBLE);
                buyMarkText.setText(R.string.module_learn_purchased);
            } else if (banner.is_try_listen.equals("1")) {
                buyMarkText.setVisibility(View.VISIBLE);
                buyMarkText.setText(R.string.module_learn_free_listen);
            } else {
                buyMarkText.setVisibility(View.GONE);
            }


            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6953, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    // The jump opens only when position falls inside checkedBanners; the tracking
                    // below runs either way.
                    if (checkedBanners.size() > position && position >= 0) {
                        mAdJumpService.openAdJump((Activity) LearnModuleFirstImageVH.this.context, checkedBanners.get(position));
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("course_module_type", "mModuleBanner");
                    // course_banner_number is 1-based and object_index is 0-based, so the first
                    // page sends 1 and 0.
                    map.put("course_banner_number", position + 1);
                    map.put("course_banner_name", banner.getTitle());
                    map.put("object_index", position);
                    map.put("object_type", "mModuleBanner");
                    map.put("object_id", banner.getId());
                    map.put("object_title", banner.getTitle());
                    map.put("user_behavior", "点击");
                    mTrackService.track("course_recommend_use", map);

                    // A second event records the banner title as the study-page click location,
                    // under the same event name that trackClick uses.
                    Map<String, Object> map2 = new HashMap<>();
                    map2.clear();
                    map2.put("click_location", banner.getTitle());
                    mTrackService.track("study_page_click", map2);
                }
            });
        }
    }

    /**
     * For each checked banner, sets the title and also sets the range label from the age entry
     * whose value equals that banner's age_scope. With several checked banners the last one wins;
     * with none, both views keep their old text.
     */
    @SuppressWarnings("unchecked")
    private void refreshTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6936, new Class[0], Void.TYPE).isSupported)
            return;
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).age_scope_checked.equals("1")) {
                mTvTitle.setText(banners.get(i).getTitle());
                for (int j = 0; j < ageList.size(); j++) {
                    if (ageList.get(j).value.equals(banners.get(i).age_scope)) {
                        tvRange.setText(ageList.get(j).title);
                    }
                }
            }
        }
    }

}
