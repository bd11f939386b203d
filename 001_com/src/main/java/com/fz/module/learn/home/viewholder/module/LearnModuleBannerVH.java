/*
 * Shows a home-page module as a carousel of course banners with an age-range picker. bindData
 * rebuilds the carousel only when the module hands over a different list instance than last time.
 * It copies that list into the holder's banners list, which the carousel pages and the click
 * handlers both read. Tapping the age row toggles a dropdown popup; choosing an age saves it
 * through the repository on the io scheduler, then on the ui scheduler moves the carousel to that
 * age's banner and marks the chosen age. Each banner page loads its cover, shows the buyer count
 * and a bought mark, and on tap opens the ad jump and sends two tracking events.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.bean.ModuleBanner;
import com.fz.module.learn.home.viewholder.popwindow.SingleAgeVH;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over D so subclasses of LearnModuleBanner can be bound; bindData only calls
 * getModuleBanner on it.
 */
public class LearnModuleBannerVH<D extends LearnModuleBannerVH.LearnModuleBanner> extends BaseViewHolder<D> {
    @BindView(R.id.banner)
    ConvenientBanner<ModuleBanner> mBanner;//轮播图
    @BindView(R.id.lv_choose_age)
    LinearLayout mLayoutChooseAge;//选择年龄列表
    @BindView(R.id.tv_title)
    TextView mTvTitle;//当前title

    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;

    /**
     * banners is the holder's own copy that the carousel shows and that clicks and age selection
     * index by page position; lastBanners keeps the module's list by reference so bindData can
     * compare identity, not contents.
     */
    private List<ModuleBanner> banners, lastBanners;
    /**
     * Age options for the popup and for the title lookup; after a save, each entry's choose flag
     * is rewritten.
     */
    private List<LearnAge> ages = new ArrayList<>();
    private TextView rangeText;
    private CommonRecyclerAdapter<LearnAge> ageAdapter;
    private RecyclerView ageRecyclerView;
    /**
     * Kept in a field so a second tap on the age row can find and dismiss the open popup instead
     * of opening another.
     */
    PopupWindow popupWindow;//点击弹出popupwindow
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // rangeText has no @BindView annotation, so it is looked up by hand after binding.
        rangeText = view.findViewById(R.id.tv_range);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_module_banner;
    }

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;

    @Override
    public void bindData(final D banner, int position) {
        // The check uses != on references, so a list mutated in place does not trigger a rebuild,
        // but an equal new list does; a null list on the first bind matches the initial null, and
        // nothing is set up.
        if(banner.getModuleBanner()!=lastBanners){//仅在数据源变化时重新设置banner
            lastBanners = banner.getModuleBanner();
            // After the first bind, banners is this holder's own copy, so clear() and addAll()
            // refill it without touching any module's list, and the banner gets the same instance
            // again.
            if (banners != null) {
                banners.clear();
                banners.addAll(banner.getModuleBanner());
                // The same list instance is passed again so the carousel rebuilds its pages from
                // the refilled contents; the indicator and alignment are not set again on this
                // path.
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new ImageHolderView();
                    }
                }, banners);
            } else {
                // First bind only: the banners field takes a copy of this module's list, and the
                // indicator, alignment and selected-age setup below run just once per holder.
                banners = new ArrayList<>(banner.getModuleBanner());
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new ImageHolderView();
                    }
                }, banners);
                //自定义指示器
                mBanner.setPageIndicator(new int[]{R.drawable.module_learn_ic_banner_indicator_normal,
                        R.drawable.module_learn_ic_banner_indicator_selected});
                //设置指示器位置水平居中
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                //找到所选年龄范围
                if (banner.getModuleBanner().size() == 1) {//只有一个banner时
                    // With a single banner, turning is stopped and looping and swiping are turned
                    // off so the one page stays put; mTvTitle is not set on this path.
                    mBanner.stopTurning();
                    mBanner.setCanLoop(false);
                    mBanner.setManualPageable(false);//不可滑动
                } else {//多个banner图
                    // Defaults to "1" and takes the age_scope of the last banner whose
                    // age_scope_checked is "1"; with flags "0","1","1", index 2 sets the page,
                    // title and scope.
                    String choosedAge_scope = "1";
                    for (int i = 0; i < banners.size(); i++) {
                        if (banners.get(i).age_scope_checked.equals("1")) {
                            mBanner.setcurrentitem(i);
                            choosedAge_scope = banners.get(i).age_scope;
                            mTvTitle.setText(banners.get(i).getTitle());
                        }
                    }
                    // Users cannot swipe even with several banners; the shown page is chosen by
                    // setcurrentitem here and after an age is saved.
                    mBanner.setCanLoop(false);
                    mBanner.setManualPageable(false);//不可滑动
                    // ages starts empty and is never filled in this class, so this loop and the
                    // popup find no ages until it is populated.
                    for (int i = 0; i < ages.size(); i++) {
                        if (ages.get(i).value.equals(choosedAge_scope)) {
                            rangeText.setText(ages.get(i).title);
                        }
                    }
                }
            }
            // The listener is set only when the list changes, but it reads the fields at click
            // time, so it sees the current banners and ages.
            mLayoutChooseAge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the popup is showing closes it; otherwise a new popup and view
                    // are inflated and replace the field.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.module_learn_menu_choose_age, null);
                        popupWindow = new PopupWindow(popupWindowView);
                        // With no ages the popup is created but never shown, and because it is not
                        // showing, the next tap builds another.
                        if (!ages.isEmpty()) {
                            ageRecyclerView = popupWindowView.findViewById(R.id.rv_age);
                            ageAdapter = new CommonRecyclerAdapter<LearnAge>(ages) {
                                @Override
                                public BaseViewHolder<LearnAge> createItemViewHolder(int viewType) {
                                    return new SingleAgeVH(new SingleAgeVH.PopClickLiestener() {
                                        @Override
                                        public void onAgeSelected(String ageScope, String ageTitle) {//选择年龄
                                            // The popup closes before the save finishes; the views
                                            // are updated later, in onResponse.
                                            popupWindow.dismiss();
                                            // The save runs on the io scheduler and is observed on
                                            // the ui scheduler, because onResponse touches views.
                                            repository.saveAge(ageScope).subscribeOn(schedulerProvider.io())
                                                    .observeOn(schedulerProvider.ui())
                                                    .subscribe(new ResponseObserver<Response>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            // Kept in the shared disposables so this pending
                                                            // save can be disposed together with other
                                                            // subscriptions.
                                                            disposables.add(d);
                                                        }

                                                        @Override
                                                        public void onResponse(Response response) {
                                                            rangeText.setText(ageTitle);//年龄范围
                                                            // As in the first bind, each banner with a matching
                                                            // age_scope is selected in turn, so the last match
                                                            // sets the page and title; with no match, the page
                                                            // stays.
                                                            for (int i = 0; i < banners.size(); i++) {
                                                                if (banners.get(i).age_scope.equals(ageScope)) {
                                                                    mBanner.setcurrentitem(i);
                                                                    mTvTitle.setText(banners.get(i).getTitle());
                                                                }
                                                            }
                                                            // Ages whose value equals the saved scope get choose
                                                            // "1" and all others get "0".
                                                            for (int i = 0; i < ages.size(); i++) {
                                                                if (ages.get(i).value.equals(ageScope)) {
                                                                    ages.get(i).choose = "1";
                                                                } else {
                                                                    ages.get(i).choose = "0";
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                        }

                                                    });
                                        }
                                    });
                                }
                            };
                            ageRecyclerView.setAdapter(ageAdapter);
                            // Rows are stacked vertically in their normal order.
                            ageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));//纵向线性布局
                            popupWindow.setWidth(FZUtils.dpToPx(context, 83));
                            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            int poptextwith = FZUtils.dpToPx(context, 83);
                            int btnwidth = mLayoutChooseAge.getWidth();
                            // The popup is a fixed 83 dp wide and offx moves it left by the amount
                            // it is wider than the row, lining up their right edges: if 83 dp is
                            // 249 px and the row is 150 px, offx is -99.
                            int offx = -(poptextwith - btnwidth);
                            // Focusable together with outside-touchable lets a tap outside the
                            // popup, or the back key, close it.
                            popupWindow.setFocusable(true);
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.showAsDropDown(mLayoutChooseAge, offx, 0);//按控件位置显示
                        }
                    }
                }
            });
        }

    }

    //banner模块数据
    public static class LearnModuleBanner extends LearnHomeModule {
        /**
         * Holds the caller's list by reference, not a copy; this is the instance bindData compares
         * against lastBanners.
         */
        private List<ModuleBanner> mModuleBanner;

        public LearnModuleBanner(List<ModuleBanner> moduleBanners) {
            mModuleBanner = moduleBanners;
        }

        public List<ModuleBanner> getModuleBanner() {
            return mModuleBanner;
        }
    }

    /**
     * An inner class, so pages can read the outer holder's context, banners list and services;
     * each createHolder call in bindData makes a new one.
     */
    public class ImageHolderView implements Holder<ModuleBanner> {

        private ImageView coverImage;
        private TextView buyCountText;//购买人数
        private TextView buyMarkView;
        /**
         * Each page holder has its own options object, and UpdateUI overwrites its url before
         * every load.
         */
        private LoaderOptions loaderOptions = Injection.createDefaultOptions();

        ImageHolderView() {
        }

        @Override
        public View createView(Context context) {
            // Inflates with the outer holder's context, not the context argument.
            View view = LayoutInflater.from(LearnModuleBannerVH.this.context).inflate(R.layout.module_learn_single_image, null);
            coverImage = view.findViewById(R.id.iv_cover);
            buyCountText = view.findViewById(R.id.tv_has_bug_people);
            buyMarkView = view.findViewById(R.id.tv_buy_mark);

            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final ModuleBanner banner) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            loaderOptions.setUrl(banner.getPic());
            imageLoader.load(coverImage, loaderOptions);

            buyCountText.setText(banner.buy_num + "人已购买");
            // Only is_buy "1" shows the bought mark; any other value hides it with GONE, so it
            // takes no space.
            if (banner.is_buy.equals("1")) {
                buyMarkView.setVisibility(View.VISIBLE);
            } else {
                buyMarkView.setVisibility(View.GONE);

            }

            // A new listener is set on every update and captures this page's position and banner.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is checked against the current banners list, which can be refilled
                    // after this page was bound; an out-of-range tap skips the jump but still
                    // sends both events.
                    if (banners.size() > position && position >= 0) {
                        mAdJumpService.openAdJump((Activity) LearnModuleBannerVH.this.context, banners.get(position));
                    }
                    // 上报banner点击
                    Map<String, Object> map = new HashMap<>();
                    map.put("course_module_type", "mModuleBanner");
                    // course_banner_number is one-based and object_index is zero-based, so the
                    // first page sends 1 and 0.
                    map.put("course_banner_number", position + 1);
                    map.put("course_banner_name", banner.getTitle());
                    map.put("object_index", position);
                    map.put("object_type", "mModuleBanner");
                    map.put("object_id", banner.getId());
                    map.put("object_title", banner.getTitle());
                    map.put("user_behavior", "点击");
                    mTrackService.track("course_recommend_use", map);

                    Map<String, Object> passmap = new HashMap<>();
                    passmap.clear();
                    passmap.put("click_location", banner.getTitle());
                    // A second, separate event records the tap by banner title.
                    mTrackService.track("study_page_click", passmap);


                }
            });
        }
    }
}
