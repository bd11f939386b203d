/*
 * Runs the live TV course screen, which has two tabs: a lesson tab and a "my learning" tab. VIP
 * info is either restored from the saved Bundle or fetched, and once it is known setupViewPager
 * builds both fragments and their presenters. Login info is fetched only when LiveTvManager holds
 * none. A pay-success event refetches VIP info, pushes it into both presenters and refreshes them.
 * Every request is kept in one CompositeSubscription, which onDestroy cancels before unregistering
 * from EventBus.
 */
package refactor.business.tvLive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.module.dub.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.WebFragment;
import refactor.business.event.FZEventLiveTvPaySuccess;
import refactor.business.tvLive.myLearn.MyLearnContract;
import refactor.business.tvLive.myLearn.MyLearnFragment;
import refactor.business.tvLive.myLearn.MyLearnPresenter;
import refactor.business.tvLive.tvLesson.TvLessonContract;
import refactor.business.tvLive.tvLesson.TvLessonFragment;
import refactor.business.tvLive.tvLesson.TvLessonPresenter;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.widget.FZShadowLinearLayout;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class LiveTvActivity extends FZBaseActivity {
    /**
     * Bundle key that onSaveInstanceState writes vipInfo under and onCreate reads it back from.
     */
    private static final String VIP_INFO_KEY = "live_vip_info";

    @BindView(com.prilavex.peiyin.R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(com.prilavex.peiyin.R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(com.prilavex.peiyin.R.id.tv_tip)
    TextView mTvTip;
    @BindView(com.prilavex.peiyin.R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(com.prilavex.peiyin.R.id.layout_buy)
    LinearLayout mLayoutBuy;
    @BindView(com.prilavex.peiyin.R.id.layout_buy_root)
    LinearLayout mLayoutBuyRoot;
    @BindView(com.prilavex.peiyin.R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(com.prilavex.peiyin.R.id.layout_count_down)
    FZShadowLinearLayout mLayoutCountDown;
    @BindView(com.prilavex.peiyin.R.id.tv_buy)
    TextView mTvBuy;
    @BindView(com.fz.lib.base.R.id.pb_loading)
    ProgressBar mPbLoading;

    /**
     * Both presenters are created only in setupViewPager, and onEvent calls them afterwards.
     */
    private TvLessonContract.Presenter tvLessonPresenter;
    private MyLearnContract.Presenter myLearnPresenter;
    private LiveTvModel model;
    /**
     * Null until it is restored or fetched; it feeds the tab setup, the presenters and the buy
     * screen.
     */
    private LiveVipInfo vipInfo;
    private String[] titles;
    /**
     * Backing list for TvLiveAdapter; its order sets the tab order and is rebuilt by
     * setupViewPager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each request is added here so that onDestroy can cancel any still pending.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.prilavex.peiyin.R.layout.fz_activity_tv_live);
        ButterKnife.bind(this);
        hideTitleBar();
        // Registering here lets onEvent receive FZEventLiveTvPaySuccess for as long as the
        // activity lives.
        EventBus.getDefault().register(this);
        model = LiveTvModel.getInstance();
        // After recreation the saved info is reused, so no second VIP request is sent.
        if (savedInstanceState != null) {
            vipInfo = (LiveVipInfo) savedInstanceState.get(VIP_INFO_KEY);
        }
        if (vipInfo != null) {
            setupViewPager(vipInfo);
            updateVipInfo(vipInfo);
        } else {
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getVipInfo(),
                    new FZNetBaseSubscriber<FZResponse<LiveVipInfo>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<LiveVipInfo> stringFZResponse) {
                            super.showMiniToastDialog(stringFZResponse);
                            // Once the response arrives here, its data becomes vipInfo and drives
                            // the tab setup.
                            vipInfo = stringFZResponse.data;
                            setupViewPager(vipInfo);
                            updateVipInfo(vipInfo);

                            // Tracking failures are swallowed so they cannot break the page; the
                            // label depends on isBuy.
                            try {
                                FZSensorsTrack.track("qulive_course_timetable_page", "course_timetable_type", vipInfo.isBuy() ? "正式课" : "体验课");
                            } catch (Exception e) {
                            }
                        }
                    }
            ));
        }

        // Login info is stored in the process-wide manager, so it is fetched only once and later
        // read by joinLiveRoom.
        if (LiveTvManager.getInstance().getLoginResponse() == null) {
            subscriptions.add(FZNetBaseSubscription.subscribe(
                    model.getLoginInfo(),
                    new FZNetBaseSubscriber<FZResponse<LiveTvLoginResponse>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<LiveTvLoginResponse> liveTvLoginResponseFZResponse) {
                            super.showMiniToastDialog(liveTvLoginResponseFZResponse);
                            LiveTvManager.getInstance().setLoginResponse(liveTvLoginResponseFZResponse.data);
                        }
                    }
            ));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests so their callbacks do not touch views of a destroyed
        // activity.
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread after a payment. New VIP info goes to both presenters before
     * refresh, so the reloaded lists reflect the purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventLiveTvPaySuccess fzEventPaySuccess) {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getVipInfo(),
                new FZNetBaseSubscriber<FZResponse<LiveVipInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<LiveVipInfo> stringFZResponse) {
                        super.showMiniToastDialog(stringFZResponse);
                        vipInfo = stringFZResponse.data;
                        tvLessonPresenter.setLiveVipInfo(vipInfo);
                        myLearnPresenter.setLiveVipInfo(vipInfo);
                        updateVipInfo(vipInfo);

                        tvLessonPresenter.refresh();
                        myLearnPresenter.refresh();
                    }
                }
        ));
    }

    private void setupViewPager(LiveVipInfo vipInfo) {
        // Cleared first so that a repeated call does not append a second set of tabs.
        fragments.clear();
        mPbLoading.setVisibility(View.GONE);
        titles = getResources().getStringArray(com.prilavex.peiyin.R.array.tv_live_title);

        TvLessonFragment tvLessonFragment = null;
        MyLearnFragment learnFragment = null;

        WebFragment webFragment = null;
        // After recreation the FragmentManager has already restored the old fragments, and
        // FragmentPagerAdapter reattaches those instead of calling getItem. The presenters must
        // therefore bind to the existing instances, not to new ones.
        List<Fragment> existingFragments = getSupportFragmentManager().getFragments();
        if (existingFragments != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {

                if (fragment instanceof TvLessonFragment) {
                    tvLessonFragment = (TvLessonFragment) fragment;
                } else if (fragment instanceof MyLearnFragment) {
                    learnFragment = (MyLearnFragment) fragment;
                } else if (fragment instanceof WebFragment) {
                    webFragment = (WebFragment) fragment;
                }
            }
        }

        if (webFragment == null) {
            // Shown in place of the lesson list once the trial has ended; it loads free_end_url.
            webFragment = WebFragment.newInstance(vipInfo.free_end_url);
        }

        if (tvLessonFragment == null) {
            tvLessonFragment = new TvLessonFragment();
        }

        // The presenter is rebuilt on each setup and bound to whichever fragment instance, new or
        // reused, is in use.
        tvLessonPresenter = new TvLessonPresenter(tvLessonFragment, model, vipInfo);

        if (learnFragment == null) {
            learnFragment = new MyLearnFragment();
        }

        myLearnPresenter = new MyLearnPresenter(learnFragment, model, vipInfo);

        // Example: buy=0, libu_vip_endtime=100, system_time=200 gives isVipEnd true, so tab one is
        // the web page with lessons hidden. With buy=1 the lesson list shows whatever the end
        // time.
        if (!vipInfo.isBuy()) {
            if (vipInfo.isVipEnd()) {
                fragments.add(webFragment);
                tvLessonPresenter.setShowLesson(false);
            } else {
                fragments.add(tvLessonFragment);
                tvLessonPresenter.setShowLesson(true);
            }
        } else {
            fragments.add(tvLessonFragment);
            tvLessonPresenter.setShowLesson(true);
        }
        // The learning tab is always the second and last page.
        fragments.add(learnFragment);
        TvLiveAdapter adapter = new TvLiveAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Tab labels come from titles by position, and the adapter's getPageTitle reads the same
        // array.
        mTabs.setViewPager(mViewPager, titles);
    }

    @OnClick({R.id.img_back, com.prilavex.peiyin.R.id.layout_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case com.prilavex.peiyin.R.id.layout_buy:
                // Opens the purchase screen with the current vipInfo and a source label for this
                // page.
                startActivity(AptIntent.create(FZIntentCreator.class).liveTvBuyActivity(activity, vipInfo, "", "课程页"));
                break;
        }
    }

    private void updateVipInfo(LiveVipInfo liveVipInfo) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialized so that recreation in onCreate can skip the network fetch.
        outState.putSerializable(VIP_INFO_KEY, vipInfo);
    }

    /**
     * Reads the activity's fragments and titles directly, so getCount follows whatever
     * setupViewPager last built.
     */
    private class TvLiveAdapter extends FragmentPagerAdapter {
        TvLiveAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
