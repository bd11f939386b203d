/*
 * Shows the user's coupons in three swipeable lists (unused, used and expired) under a tab bar,
 * and opens the screen where a coupon can be spent. onCreateView builds the three pages and covers
 * them with a loading view. Each onResume fetches the three counts, writes them into the tab
 * titles and asks a list's presenter to reload only when its count differs from the last one
 * received. The static openCoupon starts that screen from the app's current activity. It chooses
 * the target first by the coupon's url, then by its type and tyid.
 */
package refactor.business.me.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.payDetail.vip.VipPayActivity;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZCouponFragment extends FZBaseFragment {

    @BindView(R.id.tab_bar) FZTopTabBar mTopTabBar;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    /**
     * fragments, presenters and titles run in parallel, so index 0, 1 and 2 of each list belong to
     * the same page. loadCouponCounts relies on that order when it refreshes a presenter or
     * retitles a tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<FZCouponPresenter> presenters = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Holds the last counts received and stays null until the first response with data. While it
     * is null, a failure shows the network error; once set, a failure leaves the old counts on
     * screen.
     */
    FZCouponNum couponNum;

    /**
     * Holds every count request so onDestroy can cancel those still pending.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    FZEmptyView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_coupon, container, false);
        ButterKnife.bind(this, rootView);
        initViewPager();

        // The loading state stays over the pages until the first count response hides it.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer((ViewGroup) rootView);
        emptyView.showLoading();
        return rootView;
    }

    /**
     * The three lists are cleared first, so a repeated call does not add a second set of pages.
     * Each presenter gets its own list fragment and an int (0, 1 or 2) that matches its tab
     * position.
     */
    public void initViewPager() {
        fragments.clear();
        presenters.clear();
        titles.clear();
        titles.add("未使用");
        FZCouponListFragment fragment1 = new FZCouponListFragment();
        presenters.add(new FZCouponPresenter(fragment1, 0));
        fragments.add(fragment1);

        titles.add("已经使用");
        FZCouponListFragment fragment2 = new FZCouponListFragment();
        presenters.add(new FZCouponPresenter(fragment2, 1));

        fragments.add(fragment2);

        titles.add("已过期");
        FZCouponListFragment fragment3 = new FZCouponListFragment();
        presenters.add(new FZCouponPresenter(fragment3, 2));

        fragments.add(fragment3);

        mViewPager.setAdapter(new FZBaseFragmentAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        // The pager and the tab bar drive each other: swiping moves the indicator and selects the
        // tab, and tapping a tab switches the page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTopTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mTopTabBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTopTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabChanged(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mTopTabBar.setTitles(titles);
        // The indicator line is 20 dp, converted to pixels for the current screen.
        mTopTabBar.setLineWidth(FZScreenUtils.dp2px(mActivity, 20));
    }

    /**
     * Runs on every resume, so the counts are fetched again each time the screen comes back. Each
     * call creates a new model and adds one more subscription to the shared set.
     */
    private void loadCouponCounts() {
        FZCouponModel model = new FZCouponModel();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCouponNum(),
                new FZNetBaseSubscriber<FZResponse<FZCouponNum>>(){
            @Override
            public void showMiniToastDialog(FZResponse<FZCouponNum> response) {
                emptyView.hideLoading();
                if(response.data != null) {
                    // Reload only the lists whose count has changed
                    if(couponNum != null) {
                        if(couponNum.nouseds != response.data.nouseds) {
                            presenters.get(0).refresh();
                        }
                        if(couponNum.useds != response.data.useds) {
                            presenters.get(1).refresh();
                        }
                        if(couponNum.expires != response.data.expires) {
                            presenters.get(2).refresh();
                        }
                    }
                    couponNum = response.data;
                    // Titles are rebuilt from the plain titles list each time, so the counts never
                    // stack up. Example: 3 unused coupons give "未使用(3)".
                    mTopTabBar.setTabTitle(titles.get(0) + "(" + couponNum.nouseds + ")", 0);
                    mTopTabBar.setTabTitle(titles.get(1) + "(" + couponNum.useds + ")", 1);
                    mTopTabBar.setTabTitle(titles.get(2) + "(" + couponNum.expires + ")", 2);
                } else {
                    // A response without data counts as an error only before the first successful
                    // load.
                    if(couponNum == null) {
                        emptyView.showNetworkError();
                    }
                }
            }

            @Override
            public void showToast(String message) {
               if(couponNum == null) {
                   emptyView.showNetworkError();
               }
            }
        }));
    }

    private static boolean hasComma(String id) {
        return id.contains(",");
    }

    public static void openCoupon(FZCoupon coupon, String from) {
        if (coupon == null)
            return;
        // Every screen below is started from this activity rather than from a caller's context,
        // which lets the static method run without one.
        Activity activity = IShowDubbingApplication.getInstance().getCurrentActivity();
        // A non-empty url takes priority over the type. The title is joined to an empty string, so
        // a null title becomes the text "null" instead of null.
        if (!TextUtils.isEmpty(coupon.url)) {
            activity.startActivity(WebViewActivity.createIntent(activity, coupon.url, "" + coupon.title));
            return;
        }
        // Types 1, 9 and 10 lead to either the service at /serviceVipArea/vipArea or
        // VipPayActivity. Only types 9 and 10 pass true as the third argument of
        // VipPayActivity.createIntent.
        if (coupon.type == 1 || coupon.type == 9 || coupon.type == 10) {
            VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
            // A single id opens its payment page; no id or several ids open the VIP area
            if (FZUtils.isEmpty(coupon.tyid) || hasComma(coupon.tyid)) {
                // The router can return null for this path, and then nothing opens.
                if (service != null) {
                    service.startVipActivity(activity, coupon.user_coupon_id);
                }
            } else {
                activity.startActivity(VipPayActivity.createIntent(activity, coupon.tyid, coupon.type == 9 || coupon.type == 10, coupon.user_coupon_id));
            }
        } else if (coupon.type == 2) {
            activity.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(activity,"" + coupon.tyid));
        } else if (coupon.type == 3) {
            activity.startActivity(FZTVDetailActivity.createIntent(activity, coupon.tyid));
        } else if (coupon.type == 4) {
            activity.startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(activity,"" + coupon.tyid));
        } else if (coupon.type == 6) {
            MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
            if (service != null) {
                service.openCoursePurchase(coupon.tyid);
            }
        } else if (coupon.type == 7) {
            activity.startActivity(BasePayActivity.createCouponIntent(coupon.tyid, coupon.user_coupon_id, 6));
        } else if (coupon.type == 8) {
            // Type 8 opens nothing and only shows a toast.
            FZToast.show(activity, "liveTv优惠券不支持");
        } else if (coupon.type == 11) {
            // Type 11 opens href rather than url; url is known to be empty at this point.
            activity.startActivity(FZWebViewActivity.intentForUrl(activity, coupon.href).getIntent());
        } else if (coupon.type == 13) {
            // Type 13 needs a non-empty tyid. Types not matched by any branch, such as 5 or 12,
            // fall through with no action.
            if(!FZUtils.isEmpty(coupon.tyid)) {
                LightLessonService service = (LightLessonService) Router.getInstance()
                        .navigateByPath("/serviceLightLesson/lightLesson");
                if (service != null) {
                    service.openCourseList(coupon.tyid, "优惠券列表");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks from requests still in flight, so they no longer reach
        // emptyView or the tab bar after the fragment is destroyed.
        subscriptions.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCouponCounts();
    }
}
