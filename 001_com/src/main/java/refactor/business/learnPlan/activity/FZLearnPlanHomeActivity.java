/*
 * Shows the learning-plan home as two pager tabs: today's plans at index 0 and all plans at index
 * 1, each fragment with its own presenter. onCreate links the tab bar and the pager so each
 * follows the other, attaches a loading/error view, registers for plan-added events and starts
 * loadHome. The response from loadHome goes to renderHome, which picks the opening tab and feeds
 * the presenters. The edit button, the editing flag and the all-plans presenter's edit mode are
 * kept in step by showEditButton and hideEditButton, called on page changes and when the presenter
 * reports whether editing is possible. onDestroy cancels pending requests and unregisters from the
 * event bus.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.learnPlan.contract.FZLearnPlanAllContract;
import refactor.business.learnPlan.model.FZEventAddedLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlanHome;
import refactor.business.learnPlan.model.bean.FZLearnPlanToDay;
import refactor.business.learnPlan.presenter.FZLearnPlanAllPresenter;
import refactor.business.learnPlan.presenter.FZLearnPlanToDayPresenter;
import refactor.business.learnPlan.view.FZLearnPlanAllFragment;
import refactor.business.learnPlan.view.FZLearnPlanToDayFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZLearnPlanHomeActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131296506)
    TextView btnEdit;
    /**
     * Built in onCreate instead of bound, then attached over layoutRoot; it shows the loading,
     * content or error state of the home request.
     */
    FZEmptyView emptyView;
    /**
     * True while the all-plans list is in edit mode; it decides which label the edit button shows
     * and what its next tap does.
     */
    boolean editing;
    FZLearnPlanAllPresenter allPresenter;
    @BindView(2131298294)
    RelativeLayout layoutRoot;
    @BindView(2131298327)
    RelativeLayout layoutTop;
    FZLearnPlanToDayPresenter toDayPresenter;
    /**
     * Holds the network subscriptions so that onDestroy can cancel any request still running.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(2131300703)
    FZTopTabBar topBar;
    @BindView(2131302898)
    ViewPager viewpager;

    void loadHome() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33916, new Class[0], Void.TYPE).isSupported) {
            // The loading state shows first, and the callbacks below replace it with content or an
            // error. The retry listener set in onCreate calls this method again.
            this.emptyView.showLoading();
            this.subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getLearnPlanHome(), new FZNetBaseSubscriber<FZResponse<FZLearnPlanHome>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZLearnPlanHome> fzResponse) {
                    if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 33927, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        if (fzResponse.data != null) {
                            FZLearnPlanHomeActivity.this.emptyView.showContent();
                            FZLearnPlanHomeActivity.this.renderHome(fzResponse.data);
                            return;
                        }
                        FZLearnPlanHomeActivity.this.emptyView.showError();
                    }
                }

                @Override
                public void showToast(String error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 33928, new Class[]{String.class}, Void.TYPE).isSupported) {
                        FZLearnPlanHomeActivity.this.emptyView.showError();
                    }
                }
            }));
        }
    }

    /**
     * The button is set up only if the presenter allows editing, the button is GONE, and the
     * "all plans" tab (index 1) is showing. The GONE check keeps a repeat call from resetting the
     * text or the listener while it is already shown.
     */
    public void showEditButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33918, new Class[0], Void.TYPE).isSupported && this.allPresenter.canEdit() && this.btnEdit.getVisibility() == View.GONE && this.viewpager.getCurrentItem() == 1) {
            this.btnEdit.setText(getResources().getString(R.string.common_edit));
            this.btnEdit.setVisibility(View.VISIBLE);
            this.btnEdit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33929, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    FZLearnPlanHomeActivity fZLearnPlanHomeActivity = FZLearnPlanHomeActivity.this;
                    // Each tap flips the mode. From browsing it sets editing, shows the finish
                    // label and turns the presenter's edit mode on; from editing it reverses all
                    // three.
                    if (fZLearnPlanHomeActivity.editing) {
                        fZLearnPlanHomeActivity.editing = false;
                        fZLearnPlanHomeActivity.allPresenter.setEditMode(false);
                        TextView textView = FZLearnPlanHomeActivity.this.btnEdit;
                        textView.setText(FZLearnPlanHomeActivity.this.getResources().getString(R.string.common_edit));
                    } else {
                        fZLearnPlanHomeActivity.editing = true;
                        fZLearnPlanHomeActivity.btnEdit.setText(fZLearnPlanHomeActivity.getResources().getString(R.string.common_finish));
                        FZLearnPlanHomeActivity.this.allPresenter.setEditMode(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Acts only when the button is VISIBLE. Edit mode always ends, but the button hides only
     * when forced or when editing is no longer allowed.
     */
    public void hideEditButton(boolean force) {
        if (!PatchProxy.proxy(new Object[]{new Byte(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33919, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.btnEdit.getVisibility() == View.VISIBLE) {
                if (!this.allPresenter.canEdit() || force) {
                    this.btnEdit.setVisibility(View.GONE);
                }
                this.allPresenter.setEditMode(false);
                this.editing = false;
            }
        }
    }

    /**
     * A joined user starts on tab 0 with the top area shown. Otherwise the pager opens on tab 1
     * with index_plans, and the top area is not changed here. In each branch, the presenter of the
     * tab that is not filled is told it has more to load.
     */
    void renderHome(FZLearnPlanHome home) {
        if (!PatchProxy.proxy(new Object[]{home}, this, changeQuickRedirect, false, 33915, new Class[]{FZLearnPlanHome.class}, Void.TYPE).isSupported) {
            if (home.isJoined()) {
                prepareTopBar();
                this.viewpager.setCurrentItem(0);
                this.layoutTop.setVisibility(View.VISIBLE);
                // Both today_plans and its plans list may be missing. If today_plans is null,
                // plans stays null; a list of size 0 also fails the check. In either case
                // refreshData fetches today's plans, while a non-empty list is handed over
                // directly.
                List<FZLearnPlan> plans = null;
                FZLearnPlanToDay.LearnPlanToDayInfo learnPlanToDayInfo = home.today_plans;
                if (learnPlanToDayInfo != null) {
                    plans = learnPlanToDayInfo.plans;
                }
                if (plans == null || home.today_plans.plans.size() <= 0) {
                    this.toDayPresenter.refreshData();
                } else {
                    this.toDayPresenter.applyPlanInfo(home.today_plans);
                }
                this.allPresenter.setHasMore(true);
                return;
            }
            // If this changes the page, the page listener's onPageSelected calls showEditButton.
            this.viewpager.setCurrentItem(1);
            this.toDayPresenter.setHasMore(true);
            this.allPresenter.setPlans(home.index_plans);
        }
    }

    @OnClick({2131297373})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33920, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only btn_left is routed here, by the binding class, and it closes the screen. The
        // tracking call runs on both paths.
        if (view.getId() == R.id.btn_left) {
            this.activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33914, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // setContentView must come before ButterKnife.bind, which looks the bound views up in
            // that layout. The EventBus registration is undone in onDestroy.
            setContentView(R.layout.app_fz_activity_learn_plan_home);
            ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            setTitleText("学习计划");
            // The title order must match the order in which fragments are added below: index 0 is
            // today and index 1 is all plans, which showEditButton and the page listener depend
            // on.
            List<String> titles = new ArrayList<>();
            titles.add("今日计划");
            titles.add("全部计划");
            // The indicator line width of 60 dp is converted to pixels for the current screen.
            this.topBar.setLineWidth(FZScreenUtils.dp2px(this.activity, 60));
            this.topBar.setTitles(titles);
            FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getSupportFragmentManager());
            FZLearnPlanToDayFragment toDayFragment = new FZLearnPlanToDayFragment();
            this.toDayPresenter = new FZLearnPlanToDayPresenter(toDayFragment);
            adapter.addFragment(toDayFragment);
            FZLearnPlanAllFragment allFragment = new FZLearnPlanAllFragment();
            this.allPresenter = new FZLearnPlanAllPresenter(allFragment);
            this.allPresenter.setEditListener(new FZLearnPlanAllContract.IEditListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onEditableChanged(boolean canEdit) {
                    // A true value goes through showEditButton, so the button still appears only
                    // on tab 1; a false value force-hides it and ends edit mode.
                    if (!PatchProxy.proxy(new Object[]{new Byte(canEdit ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33922, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        if (canEdit) {
                            FZLearnPlanHomeActivity.this.showEditButton();
                        } else {
                            FZLearnPlanHomeActivity.this.hideEditButton(true);
                        }
                    }
                }
            });
            adapter.addFragment(allFragment);
            this.viewpager.setAdapter(adapter);
            this.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 33923, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Forwards each scroll step to the tab bar's indicator.
                        FZLearnPlanHomeActivity.this.topBar.scrollIndicator(position, positionOffset, positionOffsetPixels);
                    }
                }

                public void onPageSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33924, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Keeps the tab bar in step with swipes. Moving to tab 0 force-hides the
                        // edit button and ends edit mode, and moving to tab 1 offers it again.
                        FZLearnPlanHomeActivity.this.topBar.selectTab(position);
                        if (position == 0) {
                            FZLearnPlanHomeActivity.this.hideEditButton(true);
                        } else {
                            FZLearnPlanHomeActivity.this.showEditButton();
                        }
                    }
                }
            });
            this.topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTabSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33925, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // A tab tap moves the pager, which then fires onPageSelected above, so
                        // taps and swipes take the same path for the edit button.
                        FZLearnPlanHomeActivity.this.viewpager.setCurrentItem(position);
                    }
                }
            });
            // Created after ButterKnife.bind because it attaches to the bound layoutRoot.
            this.emptyView = new FZEmptyView(this.activity);
            this.emptyView.attachToContainer(this.layoutRoot);
            this.emptyView.setOnRetryListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33926, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    FZLearnPlanHomeActivity.this.loadHome();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Called last, because renderHome uses both presenters and the empty view, which all
            // exist by this point.
            loadHome();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33921, new Class[0], Void.TYPE).isSupported) {
            // Cancelling requests before teardown keeps a late response from calling renderHome on
            // a destroyed screen.
            this.subscriptions.unsubscribe();
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventAddedLearnPlan event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33917, new Class[]{FZEventAddedLearnPlan.class}, Void.TYPE).isSupported) {
            this.viewpager.setCurrentItem(0);
            if (this.layoutTop.getVisibility() == View.GONE) {
                this.layoutTop.setVisibility(View.VISIBLE);
                prepareTopBar();
            } else {
                this.toDayPresenter.refresh();
            }
            this.allPresenter.refresh();
        }
    }

    // Deliberately skips saving instance state.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
