/*
 * Runs the contest home screen: a ViewPager holding a contest list fragment and two match list
 * fragments, each with its own presenter, kept in step with a top tab bar. onCreate inflates the
 * layout, binds views with ButterKnife and builds the pager, presenters and tabs in initView. The
 * title-bar button and the self-created overlay option both start FZContestCreateActivity with
 * request code 8080. A successful result comes back through onActivityResult, which shows page 1
 * and refreshes its list. The official option instead asks FZHtml5UrlRequest for URLs and opens
 * the returned apply page in a web view.
 */
package refactor.business.contest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest_new.contract.FZMatchSelfListContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZContestListPresenter;
import refactor.business.contest.presenter.FZMatchSelfJoinedPresenter;
import refactor.business.contest.presenter.FZMatchSelfListPresenter;
import refactor.business.contest.ui.fragment.FZContestListFragment;
import refactor.business.contest.ui.fragment.FZMatchSelfJoinedFragment;
import refactor.business.contest.ui.fragment.FZMatchSelfListFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZContestHomeActivity extends FZBaseActivity implements
        FZContestListContract.HomeView, FZMatchSelfListContract.HomeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_dialog)
    RelativeLayout layoutDialog;
    @BindView(R.id.top_tab_bar)
    FZTopTabBar topTabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Kept as a field, unlike the other two presenters, because onActivityResult refreshes it
     * after a match is created.
     */
    FZMatchSelfListPresenter matchSelfListPresenter;

    private void initTabBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The three titles are listed in the same order as the fragments added in initView,
        // because tab index and page index are used as the same number.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(2131820953));
        arrayList.add(getResources().getString(2131820975));
        arrayList.add(getResources().getString(2131820950));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.topTabBar.getLayoutParams();
        // Example: if the screen is 1080 px and dp2px of 80 gives 240 px, each tab is (1080 - 240)
        // / 3 = 280 px.
        float tabWidth = (FZScreenUtils.getScreenWidth(this.activity) - FZScreenUtils.dp2px(this.activity, 80)) / 3;
        // With dp2px of 160 at 480 px, the bar becomes 480 + 280 = 760 px wide. The title size
        // argument is px2dp of 280 / 4 = 70 px.
        layoutParams.width = (int) (((float) FZScreenUtils.dp2px(this.activity, 160)) + tabWidth);
        this.topTabBar.setLayoutParams(layoutParams);
        this.topTabBar.setTitles(arrayList, FZScreenUtils.px2dp(this.activity, (int) (tabWidth / 4.0f)));
        // The division is done on ints before doubling: 280 / 3 = 93, and 93 * 2 = 186 px rather
        // than 186.67.
        this.topTabBar.setLineWidth(((int) tabWidth) / 3 * 2);
        this.topTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29753, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A tab tap moves the pager, and the pager's onPageSelected listener then calls
                // selectTab, so both stay at the same index.
                FZContestHomeActivity.this.viewPager.setCurrentItem(index);
            }
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mTvTitle.setText(FZResourceUtils.getString(2131820970));
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setText(getResources().getString(2131824019));
        this.mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29750, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                FZContestHomeActivity.this.refreshHome();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The addFragment order fixes pages 0, 1 and 2. This must match the titles in initTabBar
        // and page 1 in onActivityResult.
        FZContestListFragment fZContestListFragment = new FZContestListFragment();
        FZMatchSelfListFragment fZMatchSelfListFragment = new FZMatchSelfListFragment();
        FZMatchSelfJoinedFragment fZMatchSelfJoinedFragment = new FZMatchSelfJoinedFragment();
        FZBaseFragmentAdapter fZBaseFragmentAdapter = new FZBaseFragmentAdapter(getSupportFragmentManager());
        fZBaseFragmentAdapter.addFragment(fZContestListFragment);
        fZBaseFragmentAdapter.addFragment(fZMatchSelfListFragment);
        fZBaseFragmentAdapter.addFragment(fZMatchSelfJoinedFragment);
        this.viewPager.setAdapter(fZBaseFragmentAdapter);
        new FZContestListPresenter(fZContestListFragment, new FZContestModel(), 1);
        this.matchSelfListPresenter = new FZMatchSelfListPresenter(fZMatchSelfListFragment, new FZContestModel());
        // Lets this presenter call back into the activity through
        // FZMatchSelfListContract.HomeView.
        this.matchSelfListPresenter.setHomeView(this);
        new FZMatchSelfJoinedPresenter(fZMatchSelfJoinedFragment, new FZContestModel());
        // Runs after the adapter is set. topTabBar is already bound because onCreate calls
        // ButterKnife.bind before initView.
        initTabBar();
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 29751, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZContestHomeActivity.this.topTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29752, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The tab is selected before the tracking code runs. Tracking sits in its own try
                // block, so an exception there cannot stop the selection.
                FZContestHomeActivity.this.topTabBar.selectTab(position);
                try {
                    HashMap hashMap = new HashMap();
                    String str = "";
                    // Each of the three page indices gets its own click_type value. Any other
                    // index keeps the initial empty value.
                    if (position == 0) {
                        str = "官方大赛";
                    } else if (position == 1) {
                        str = "我创建的";
                    } else if (position == 2) {
                        str = "我参加的";
                    }
                    hashMap.put("click_type", str);
                    FZSensorsTrack.trackEventWithPairs("match_byself_click", hashMap);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void refreshHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same launch as the self-created overlay option. Request code 8080 is the value
        // onActivityResult checks.
        FZContestCreateActivity.createJump(this).startForResult(this, 8080);
        YouMengEvent.trackSimpleEvent("me_competition_create_selfestablished");
    }

    /**
     * Receives the result of the official option's URL request. It closes the wait dialog that
     * showLoading opened, then opens match_apply in a web view. If the bean is null it shows msg
     * in a toast; the "" + msg concatenation turns a null msg into the text "null".
     */
    public void onResult(FZHtml5UrlBean html5UrlBean, String msg) {
        if (PatchProxy.proxy(new Object[]{html5UrlBean, msg}, this, changeQuickRedirect, false, 29747, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dismissWaitDialog();
        if (html5UrlBean != null) {
            startActivity(WebViewActivity.createIntent(this, html5UrlBean.match_apply, FZResourceUtils.getString(2131820921)));
        } else {
            FZToast.show(this.activity, "" + msg);
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWaitDialog();
    }

    /**
     * The body is empty and super is not called, so nothing, including fragment or pager state, is
     * written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29749, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only a finished creation switches to page 1 and reloads that
        // list; a cancelled result leaves the screen as it is.
        if (requestCode == 8080 && resultCode == -1) {
            this.viewPager.setCurrentItem(1);
            this.matchSelfListPresenter.refresh();
        }
    }

    @OnClick({R.id.tv_official, R.id.tv_self_created, R.id.layout_dialog})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29745, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The view binder's debouncing listeners forward clicks from the overlay and its two
        // option views to this method.
        switch (view.getId()) {
            case R.id.layout_dialog:
                // A tap on the overlay background only hides the overlay.
                this.layoutDialog.setVisibility(View.GONE);
                break;
            // Overlay options: each hides the dialog first. Official asks for URLs with this as
            // listener so onResult opens the apply page; self-created matches refreshHome.
            case R.id.tv_official:
                this.layoutDialog.setVisibility(View.GONE);
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onResult(FZHtml5UrlBean urls, String errorMsg) {
                        FZContestHomeActivity.this.onResult(urls, errorMsg);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }
                });
                YouMengEvent.trackSimpleEvent("me_competition_create_offcial");
                break;
            case R.id.tv_self_created:
                this.layoutDialog.setVisibility(View.GONE);
                FZContestCreateActivity.createJump(this).startForResult(this, 8080);
                YouMengEvent.trackSimpleEvent("me_competition_create_selfestablished");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29741, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, which uses topTabBar, viewPager and the title
        // views.
        setContentView(2131493231);
        ButterKnife.bind(this);
        initView();
        // Sends a URL request with a null listener, so nothing here reacts to its result. The
        // official option later sends its own request with a listener.
        FZHtml5UrlRequest.getInstance().requestUrls(null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancels the shared URL request on the singleton when the screen is destroyed.
        FZHtml5UrlRequest.getInstance().cancel();
    }
}
