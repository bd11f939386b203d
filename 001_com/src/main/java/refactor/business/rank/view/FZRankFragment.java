/*
 * Shows a ranking screen with four tabbed lists (hot, level, student, school) in a ViewPager. Each
 * list fragment is paired with an FZRankListPresenter at the same index in presenters. The screen
 * starts with a loading placeholder. When the contract presenter delivers levels through
 * showLevels, the level picker and personal-rank bar are built, the pages are set up, and after a
 * short delay every list is requested. Day/week and level choices go through refreshRankLists, and
 * EventBus events refresh the header, the personal-rank bar or single lists. Many methods first
 * let a Robust PatchProxy redirect replace their body.
 */
package refactor.business.rank.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventRefreshMyRank;
import refactor.business.event.FZEventRefreshRank;
import refactor.business.event.FZEventRefreshRankTop;
import refactor.business.event.FZEventUpdateSchool;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.rank.contract.FZRankContract;
import refactor.business.rank.model.FZRankModel;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.model.bean.FZRankLevel;
import refactor.business.rank.presenter.FZRankListPresenter;
import refactor.business.rank.view.viewHolder.FZRankHeaderVH;
import refactor.business.rank.view.viewHolder.FZRankLevelVH;
import refactor.business.rank.view.viewHolder.FZRankMyVH;
import refactor.business.rank.view.viewHolder.FZRankSupportItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZRankFragment extends FZBaseFragment<FZRankContract.IPresenter> implements FZRankContract.IView,
        FZRankSupportItemVH.RankSupportListener {
    /**
     * Robust redirect checked by the PatchProxy calls below; when it reports a method as
     * supported, the redirect's result is used and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.textLevel)
    TextView textLevel;
    @BindView(R.id.textRankType)
    TextView textRankType;
    @BindView(R.id.topBar)
    FZTopTabBar topBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mLayoutRoot)
    ConstraintLayout mLayoutRoot;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws.
     */
    Unbinder unbinder;

    FZBaseFragmentAdapter pagerAdapter;
    FZRankLevelVH levelView;
    FZRankMyVH myRank;
    FZRankHeaderVH rankHeader;
    private PlaceHolderView placeHolder;

    private List<String> tabTitles;
    /**
     * 1 or 2, toggled by the textRankType label; every requestRank call passes it, except the
     * page-2 call in refreshRankLists, which passes 0.
     */
    int rankType = 1;
    /**
     * Index i holds the presenter for pager page i, filled in setupPages; updateMyRank,
     * updateHeader, onSupport and onActivityResult all look presenters up by page position, so
     * this order must match the fragments list.
     */
    List<FZRankListPresenter> presenters = new ArrayList<>();

    /**
     * Single handler for the three views wired by the view binding; the back arrow closes the
     * screen.
     */
    @OnClick({R.id.textLevel, R.id.textRankType, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.textRankType://周排行、日排行
                // Flips between 1 and 2; the label shows the newly chosen period, e.g. 1 becomes 2
                // with the rank_week text. Any other value is left as is but still triggers the
                // refresh below.
                if (rankType == 1) {
                    rankType = 2;
                    textRankType.setText(getString(R.string.rank_week));
                    YouMengEvent.trackSimpleEvent("home_rankings_weekly");
                } else if (rankType == 2) {
                    rankType = 1;
                    textRankType.setText(getString(R.string.rank_day));
                    YouMengEvent.trackSimpleEvent("home_rankings_today");
                }
                // Mode 0 reloads pages 0, 1 and 3 and the header, but not page 2.
                refreshRankLists(0);
                break;
            case R.id.textLevel://水平，学校
                // levelView is only built in showLevels, so this click assumes levels were already
                // delivered.
                if (!levelView.isVisible()) {
                    levelView.showLevel(mPresenter.getSelectedLevel().getValue());
                } else {
                    levelView.hide();
                }
                YouMengEvent.trackSimpleEvent("home_rankings_level");
                break;
        }
    }

    /**
     * Stores the level in the contract presenter, shows its name, reloads only pages 0 and 1 (mode
     * 1) and closes the picker.
     */
    public void selectLevel(int value) {
        mPresenter.selectLevel(value);
        textLevel.setText(mPresenter.getSelectedLevel().getName());
        refreshRankLists(1);
        levelView.hide();
    }

    /**
     * 刷新排行榜列表
     *
     * @param topDataType 0:默认 1:只刷新列表,不刷新顶部信息 2.全部刷新
     */
    public void refreshRankLists(int topDataType) {
        ((FZRankListFragment) pagerAdapter.getItem(0)).requestRank(mPresenter.getSelectedLevel().getValue(), rankType);
        ((FZRankListFragment) pagerAdapter.getItem(1)).requestRank(mPresenter.getSelectedLevel().getValue(), rankType);


        // Worked modes: 1 reloads pages 0 and 1 with the selected level; 0 adds page 3 with level
        // 0 and the header items; 2 adds page 2 as well, with level 0 and type 0. pagerAdapter and
        // rankHeader must already exist, so this needs setupPages first.
        if (topDataType == 0 || topDataType == 2) {
            ((FZRankListFragment) pagerAdapter.getItem(3)).requestRank(0, rankType);
            rankHeader.refreshItems(rankType);
        }

        //学霸榜
        if (topDataType == 2) {
            ((FZRankListFragment) pagerAdapter.getItem(2)).requestRank(0, 0);
        }
    }

    /**
     * Builds the four pages in a fixed order, wires the tab bar and pager to follow each other,
     * adds the header view and selects the start page. It appends to presenters, and it reads
     * myRank through onTabChanged, so myRank must be created before it runs.
     */
    public void setupPages() {
        List<Fragment> fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        FZRankListFragment hotRankFrag = new FZRankListFragment();
        FZRankListFragment levelRankFrag = new FZRankListFragment();
        FZRankListFragment studentRankFrag = new FZRankListFragment();
        FZRankListFragment schoolRankFrag = new FZRankListFragment();


        // The last argument matches the page position, here 0 for the hot list.
        presenters.add(new FZRankListPresenter(hotRankFrag, new FZRankModel(), 0));
        fragments.add(hotRankFrag);
        tabTitles.add(getString(R.string.rank_hot));

        presenters.add(new FZRankListPresenter(levelRankFrag, new FZRankModel(), 1));
        fragments.add(levelRankFrag);
        tabTitles.add(getString(R.string.rank_level));

        presenters.add(new FZRankListPresenter(studentRankFrag, new FZRankModel(), 2));
        fragments.add(studentRankFrag);
        tabTitles.add(getString(R.string.rank_student));

        presenters.add(new FZRankListPresenter(schoolRankFrag, new FZRankModel(), 3));
        fragments.add(schoolRankFrag);
        tabTitles.add(getString(R.string.rank_school));

        //setup topBar
        topBar.setLineWidth(FZScreenUtils.dp2px(mActivity, 60));
        topBar.setTitles(tabTitles, 0, R.color.c14, R.color.c4_day);
        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabChanged(int pos) {
                viewPager.setCurrentItem(pos);
            }
        });

        //setup pager
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page's fragment alive while swiping, so the
        // refresh and event handlers always reach a live list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                topBar.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                topBar.selectTab(i);
                onTabChanged(i);
                // Any failure while sending the analytics event is swallowed so page switching is
                // never interrupted.
                try {
                    FZSensorsTrack.trackEventWithPairs("ranking_check", "ranking_type", tabTitles.get(i));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //上面的信息
        rankHeader = new FZRankHeaderVH(this);
        // Inflated without attaching so the holder can bind it first; the view is then added to
        // layoutHeader by hand.
        View view = LayoutInflater.from(mActivity).inflate(rankHeader.getLayoutId(), layoutHeader, false);
        rankHeader.attach(view);
        layoutHeader.addView(rankHeader.getItemView());
        //Setup default page
        viewPager.setCurrentItem(mPresenter.getIndex());
        // The header starts with type 0 and no rank rows until the start page's presenter has
        // data.
        rankHeader.setRankData(0, null, presenters.get(mPresenter.getIndex()).isFirstPage());
        // setTitles already marked tab 0 as selected, so only a different start index needs the
        // tab bar and label visibility synced here.
        if (mPresenter.getIndex() != 0) {
            onTabChanged(mPresenter.getIndex());
            topBar.selectTab(mPresenter.getIndex());
        }
        textLevel.setText(mPresenter.getSelectedLevel().getName());
    }

    /**
     * Refreshes the personal-rank bar and header for the new page and sets label visibility. The
     * day/week label is hidden only on tab 2, and the level label is shown only on tabs 0 and 1.
     * It also sends one analytics event per tab.
     */
    private void onTabChanged(int tabIndex) {
        updateMyRank();
        updateHeader();
        //隐藏周,日信息
        if (tabIndex != 2) {
            textRankType.setVisibility(View.VISIBLE);
        } else {
            textRankType.setVisibility(View.GONE);
        }

        //隐藏水平信息
        if (tabIndex == 0) {
            textLevel.setVisibility(View.VISIBLE);
            YouMengEvent.trackSimpleEvent("home_rankings_hot");
        } else if (tabIndex == 1) {
            textLevel.setVisibility(View.VISIBLE);
            YouMengEvent.trackSimpleEvent("home_rankings_high_scores");
        } else if (tabIndex == 2) {
            textLevel.setVisibility(View.GONE);
            YouMengEvent.trackSimpleEvent("home_rankings_scholars");
        } else {
            textLevel.setVisibility(View.GONE);
            YouMengEvent.trackSimpleEvent("home_rankings_school");
        }
    }

    public void updateMyRank() {
        // Guests get no bottom padding; signed-in users get 50dp so the personal-rank bar does not
        // cover the list's last rows.
        if (FZLoginManager.getInstance().isGuest()) {//未登录隐藏底下按钮
            viewPager.setPadding(0, 0, 0, 0);
        } else {
            viewPager.setPadding(0, 0, 0, FZScreenUtils.dp2px(mActivity, 50));
        }
        boolean isCurrentLevel;
        // A negative selected level counts as matching; otherwise it matches only when it equals
        // the user's dif_level, e.g. level 3 selected and dif_level 3 gives true.
        if (mPresenter.getSelectedLevel().getValue() < 0) {//不是只显示当前水平
            isCurrentLevel = true;
        } else {
            isCurrentLevel = FZLoginManager.getInstance().getUser().dif_level == mPresenter.getSelectedLevel().getValue();
        }
        // Uses the presenter of the visible page, so it throws if setupPages has not filled
        // presenters or if myRank is still null.
        myRank.setTopInfo(presenters.get(viewPager.getCurrentItem()).getTopInfo(), presenters.get(viewPager.getCurrentItem()).getRankType()
                , isCurrentLevel);
    }

    public void updateHeader() {
        // Copies the visible page presenter's type, rows and first-page flag into the header.
        FZRankListPresenter currPresenter = presenters.get(viewPager.getCurrentItem());
        rankHeader.setRankData(currPresenter.getRankType(), currPresenter.getRankInfos(), currPresenter.isFirstPage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Same request code as the VIP purchase started from onVipClick.
            case 1032://开通会员回调
                try {
                    FZRank.TopInfo topInfo = presenters.get(1).getTopInfo();
                    if (topInfo != null && FZLoginManager.getInstance().getUser().isVip()) {
                        topInfo.is_vip = 1;
                        // Updates the level page's cached top info locally instead of reloading
                        // it; the bar is redrawn only if that page is visible, otherwise it picks
                        // this up on the next tab change. Exceptions are swallowed.
                        topInfo.tips = "你还未上榜,加油配音吧";
                        if (viewPager.getCurrentItem() == 1) {
                            updateMyRank();
                        }
                    }
                } catch (Exception ignored) {

                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike most methods here, this one checks the redirect for null before calling
        // PatchProxy.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 43482, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
        }
        View root = inflater.inflate(R.layout.fragment_rank, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Registered here and unregistered in onDestroy, so events can still arrive after
        // onDestroyView until the fragment itself is destroyed.
        EventBus.getDefault().register(this);

        placeHolder = new PlaceHolderView(mActivity);
        placeHolder.setEmptyImage(R.drawable.no_network_dark);
        placeHolder.setErrorImage(R.drawable.no_network_dark);
        // Retry reloads the levels; showLevels hides the placeholder once they arrive.
        placeHolder.setOnRetryListener(v -> {
            mPresenter.load();
        });
        // Covers the root until showLevels runs; layoutContent is made visible only then.
        placeHolder.showLoading();
        mLayoutRoot.addView(placeHolder.getView());

        return root;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the ButterKnife-bound fields; the view holders and pager adapter fields are left
        // as they are.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        try {
            updateMyRank();
        } catch (Exception e) {
            FZLog.logError(FZRankFragment.class.getSimpleName(), "onResume-error:" + e.getMessage());
        }
    }

    @Override
    public void onSupport(int type, int canSupport, int supporterId) {
        Object[] objArr = {new Integer(type), new Integer(canSupport), new Integer(supporterId)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 43492, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When checkGuestLogin returns true, the support action is dropped.
        if (FZLoginManager.getInstance().checkGuestLogin()) {
            return;
        }
        // Support actions always go to the hot page's presenter, whatever page is visible.
        presenters.get(0).loadShowRank(type, canSupport, supporterId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshRank event) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {event};
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 43495, new Class[]{FZEventRefreshRank.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        if (event == null) {
            return;
        }
        // Only rank 0 is handled: the hot page reloads with level 0 and the current period, not
        // the selected level.
        if (event.rank == 0) {
            ((FZRankListFragment) pagerAdapter.getItem(0)).requestRank(0, rankType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshRankTop event) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {event};

            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 43494, new Class[]{FZEventRefreshRankTop.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        if (event == null) {
            return;
        }
        // Ranks 0 to 3 map to the same page index; anything else gives -1, which never equals a
        // pager position, so nothing happens.
        int type = 0;
        if (event.rank == 0) {
            type = 0;
        } else if (event.rank == 1) {
            type = 1;
        } else if (event.rank == 2) {
            type = 2;
        } else if (event.rank == 3) {
            type = 3;
        } else {
            type = -1;
        }
        // The header is redrawn only when the event is for the visible page, e.g. rank 2 while
        // page 2 is shown.
        if (viewPager.getCurrentItem() == type) {
            updateHeader();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateSchool event) {
        // Reloads only the school page; the event's contents are not read.
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43496, new Class[]{FZEventUpdateSchool.class}, Void.TYPE).isSupported) {
            ((FZRankListFragment) pagerAdapter.getItem(3)).requestRank(0, rankType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshMyRank event) {
        // Stays -1 for ranks outside 0 to 3, so such events never match the current page.
        int type = -1;
        //PatchProxy启用补丁功能
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43493, new Class[]{FZEventRefreshMyRank.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.rank == 0) {
            type = 0;
        } else if (event.rank == 1) {
            type = 1;
        } else if (event.rank == 2) {
            type = 2;
        } else if (event.rank == 3) {
            type = 3;
        }
        // Only the visible page's personal-rank bar is redrawn.
        if (viewPager.getCurrentItem() == type) {
            updateMyRank();
        }
    }

    @Override
    public void showLevels(final List<EvaluationLevelEntity> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 43499, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // First point at which the real content replaces the loading placeholder.
        placeHolder.hide();
        layoutContent.setVisibility(View.VISIBLE);

        // Converts each entity to a name/value pair. The same list backs the picker and the
        // personal-rank bar, and picker positions index into it.
        final List<FZRankLevel> levels = new ArrayList<>();
        for (EvaluationLevelEntity data : datas) {
            levels.add(new FZRankLevel(data.getName(), data.getValue()));
        }

        // A tap at position pos selects the level value stored at that position in levels.
        levelView = new FZRankLevelVH((view, pos) -> {
            if (PatchProxy.proxy(new Object[]{levels, view, pos}, this, changeQuickRedirect, false, 43502, new Class[]{List.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            selectLevel(levels.get(pos).value);
        }, levels);
        levelView.addToGroup(layoutContent);

        // The personal-rank bar must exist before setupPages, because setupPages calls
        // onTabChanged and updateMyRank, which use it.
        myRank = new FZRankMyVH(new FZRankMyVH.RankMyListener() {
            @Override
            public void onDubbingClick() {//前去配音按钮
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43508, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                mActivity.startActivity(FZMainActivity.createIntent(mActivity, 0));
            }

            @Override
            public void onVipClick() {//上榜，开通VIP按钮
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43510, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The result comes back with request code 1032, which onActivityResult handles.
                FZVipPayActivity.createJumpIntent(mActivity, "排行榜", null, null)
                        .startForResult(mActivity, 1032);
            }

            @Override
            public void onCheckInClick() {//签到按钮
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43511, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                mActivity.startActivity(FZMainActivity.createIntent(mActivity, 0));
            }

            @Override
            public void onCloseClick() {//关闭按钮
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43509, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Closing the bar switches the filter back to the user's own level, which also
                // reloads pages 0 and 1.
                selectLevel(FZLoginManager.getInstance().getUser().dif_level);
            }
        }, levels);
        myRank.addToLayout(layoutContent);
        // Runs after levelView and myRank exist; it creates pagerAdapter and rankHeader, which
        // refreshRankLists needs.
        setupPages();
        // After 300 ms, mode 2 requests all four lists and the header.
        viewPager.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43501, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            refreshRankLists(2);
        }, 300);
    }
}
