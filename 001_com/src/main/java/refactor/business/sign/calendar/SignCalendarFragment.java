/*
 * Drives a sign-in calendar screen: a pager of month grids, a horizontal week strip, a signed-day
 * count and a medal grid with a tip for the next medal. The presenter pushes data in through the
 * contract's view methods. showSignInCalendar builds one RecyclerView per month into mMonthViews,
 * which the inner CalendarAdapter serves by position, and a page listener updates the arrows, the
 * month title and the pager height. Tapping a day whose status is 3 opens a make-up dialog that
 * either spends a card through presenter.signIn or leads to the VIP center. All reward and make-up
 * dialogs share the mEncourageDialog field, and every resume after the first reloads through
 * presenter.subscribe.
 */
package refactor.business.sign.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.view.FZMedalDetailDialog;
import refactor.business.sign.calendar.data.SignInDetail;
import refactor.business.sign.calendar.viewholder.MedalVH;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignSupplyEntity;
import refactor.business.sign.main.dialog.EncourageDialog;
import refactor.business.sign.main.viewholder.SignInDayBigVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZScreenUtils;

/**
 * Uses the inherited presenter field from initView onward; initWeekView already reads
 * presenter.getSignInDays there.
 */
public class SignCalendarFragment extends MvpFragment<SignCalendarContract$Presenter> implements View.OnClickListener, SignCalendarContract$View {
    /**
     * Patch hook read by every PatchProxy.proxy check in this class and its anonymous classes.
     * When a check reports isSupported, the method returns early, with the patch's result where it
     * has one, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The views below are bound by ButterKnife.bind in initView, so they stay null until initView
     * has run.
     */
    @BindView(2131296610)
    ConstraintLayout mCalendarLayout;
    @BindView(2131302837)
    ViewPager mViewPager;
    @BindView(2131297539)
    ImageView mImgArrowLeft;
    @BindView(2131297541)
    ImageView mImgArrowRight;
    @BindView(2131302539)
    TextView mTvYearMonth;
    @BindView(2131300391)
    TextView mSumSingDay;
    @BindView(2131296799)
    LinearLayout mDayLayout;
    @BindView(R.id.line)
    View mLine;
    @BindView(2131299218)
    RecyclerView mMedalRecycleView;
    /**
     * Filled by ARouter.inject in onCreate through the generated Autowired class; all three track
     * helpers send their events through it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @BindView(2131300683)
    TextView mTitleMedal;
    @BindView(2131300684)
    TextView mTitleMedalTip;
    @BindView(2131302947)
    RecyclerView mWeekRecycleView;

    private Context mContext;
    /**
     * One inner list per month page, in page order; set by showSignInCalendar and still null
     * before its first call, so updateYearMonth and the height runnable depend on it.
     */
    private List<List<FZSignInDay>> mMonthDays;
    /**
     * Shared by every dialog method, and each new dialog replaces the reference. Callbacks dismiss
     * whatever dialog the field holds when they are clicked.
     */
    private EncourageDialog mEncourageDialog;
    private boolean mHasResumed = false;
    private WaitDialog mWaitDialog;
    /**
     * Holds one grid per entry of mMonthDays at the same index; CalendarAdapter adds and removes
     * these exact views rather than creating new ones.
     */
    private List<RecyclerView> mMonthViews = new ArrayList<>();
    /**
     * Formats a year and month with Chinese unit characters; its zone is set to GMT+8 before each
     * use.
     */
    private SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Stays -1 until a page is first selected. After that, a reload of the calendar reopens the
     * page the user was on instead of jumping back to the last one.
     */
    private int mCurrentPage = -1;

    /**
     * Sends a calendar page click event with the given name as click_location.
     */
    private void trackClick(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 45408, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", name);
        mTrackService.track("task_calendar_page_click", map);
    }

    /**
     * Reports the VIP make-up prompt: "曝光" when it is shown and "点击" when its confirm button is
     * pressed.
     */
    private void trackReplenishSign(String interbehavior) {
        if (PatchProxy.proxy(new Object[]{interbehavior}, this, changeQuickRedirect, false, 45409, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("show_location", "打卡日历页");
        map.put("nterbehavior", interbehavior);
        mTrackService.track("member_pop_replenish_sign", map);
    }

    /**
     * The last page shows the month of the presenter's base time; earlier pages go back one month each.
     */
    private void updateYearMonth(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 45403, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // getRegTime is read as seconds; the 1000L factor turns it into milliseconds and keeps the
        // product in long.
        calendar.setTimeInMillis(presenter.getRegTime() * 1000L);
        // With 12 months, position 11 adds 0 months, position 9 adds -2, and position 0 adds -11.
        calendar.add(Calendar.MONTH, position - mMonthDays.size() + 1);
        mMonthFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String string = mMonthFormat.format(calendar.getTime());
        mTvYearMonth.setText(string);
    }

    private void initData() {
    }

    @Override
    public int getLayoutId() {
        return 2131493215;
    }

    /**
     * The views must be bound before the listeners are set. mWaitDialog is created here, so
     * showProgress and hideProgress need initView to have run first.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, rootView);
        titleView.setText("打卡日历");
        mWaitDialog = new WaitDialog(mActivity);
        mImgArrowLeft.setOnClickListener(this);
        mImgArrowRight.setOnClickListener(this);
        initData();
        initWeekView();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mWaitDialog.dismiss();
    }

    @Override
    public void showMedals(final List<SignInDetail.MedalBean> itemList) {
        if (PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 45404, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // an empty list leaves the tip visible
        boolean isAllGet = !itemList.isEmpty();
        // Finds the first medal in list order that is not yet owned. The gap is its day minus
        // presenter.getTotalDay(); for example, day "30" with 12 days total gives 18. A day that
        // is not an integer makes parseInt throw NumberFormatException.
        for (int i = 0; i < itemList.size(); i++) {
            if (!itemList.get(i).isGet()) {
                int gapSignDay = Integer.parseInt(itemList.get(i).day) - presenter.getTotalDay();
                mTitleMedalTip.setText(Html.fromHtml("再连续打卡" + gapSignDay + "天可获得" + "<font color='#2ACF6F'>" + itemList.get(i).title + "</font>" + "勋章"));
                isAllGet = false;
                break;
            }
        }
        // Reached only when the list is non-empty and every medal is owned; this method never sets
        // the tip back to visible.
        if (isAllGet) {
            mTitleMedalTip.setVisibility(View.GONE);
        }
        // Each medal cell uses MedalVH.
        CommonRecyclerAdapter<SignInDetail.MedalBean> adapter = new CommonRecyclerAdapter<SignInDetail.MedalBean>(itemList) {
            @Override
            public BaseViewHolder<SignInDetail.MedalBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 45428, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new MedalVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 45429, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The tapped medal becomes a one-item list for the detail dialog. Its pic serves
                // as both the enabled and disabled picture, and its type depends on isGet: owned
                // medals get the share type and others get "type_not_own".
                SignInDetail.MedalBean item = adapter.getItem(position);
                if (item == null) return;
                List<FZAllMedalsItem> medalsItems = new ArrayList<>();
                FZMedalWallBean.AllMedalsBean.MedalsBean medalsBean = new FZMedalWallBean.AllMedalsBean.MedalsBean();
                medalsBean.pic = item.pic;
                medalsBean.title = item.title;
                medalsBean.description = String.format("连续打卡%s天可获得此勋章", item.day);
                medalsBean.is_owned = item.is_get;
                medalsBean.pic_disable = item.pic;
                FZAllMedalsItem fzAllMedalsItem = new FZAllMedalsItem(medalsBean, item.isGet() ? "type_share_medal_wall" : "type_not_own");
                medalsItems.add(fzAllMedalsItem);
                FZMedalDetailDialog fzMedalDetailDialog = new FZMedalDetailDialog(mContext, medalsItems, null, "打卡日历");
                fzMedalDetailDialog.startAutoDismiss();
                fzMedalDetailDialog.show();
            }
        });
        // Lays the medals out in three columns.
        mMedalRecycleView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mMedalRecycleView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45396, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each arrow moves the pager one page; ViewPager clamps the index to its range, and the
        // arrows are hidden at the ends anyway.
        if (v == mImgArrowRight) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else if (v == mImgArrowLeft) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
        // Runs on both paths, including the patched one, so every click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45392, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Injects before super.onCreate, so mTrackService is set before the base fragment's
        // creation code runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unsubscribes before the base teardown so that the presenter stops delivering results to
        // this view.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The first resume is skipped. Only later returns to the screen refresh the data through
        // subscribe.
        if (mHasResumed) {
            presenter.subscribe();
        }
        // Set after the check, so only the first call sees false.
        mHasResumed = true;
    }

    @Override
    public void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 45400, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mWaitDialog.show();
    }

    private void trackMedalPop(String showLocation, String interbehavior) {
        if (PatchProxy.proxy(new Object[]{showLocation, interbehavior}, this, changeQuickRedirect, false, 45410, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("show_location", showLocation);
        map.put("nterbehavior", interbehavior);
        mTrackService.track("task_get_medal_pop", map);
    }

    /**
     * Left button only closes the dialog; right button reloads the data through presenter.loadData
     * before closing it.
     */
    @Override
    public void showSupplyResult(SignSupplyEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 45406, new Class[]{SignSupplyEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        mEncourageDialog = new EncourageDialog(mContext, "type_open_box");
        mEncourageDialog.setTitleText("Congratulations！");
        mEncourageDialog.setImageUrl(entity.getBagPic());
        mEncourageDialog.setCallback(new EncourageDialog.Callback() {
            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45430, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mEncourageDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45431, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                presenter.loadData();
                mEncourageDialog.dismiss();
            }
        });
        mEncourageDialog.show();
    }

    @Override
    public void showSignInCalendar(List<List<FZSignInDay>> monthDays, long regTime, String endDate) {
        if (PatchProxy.proxy(new Object[]{monthDays, new Long(regTime), endDate}, this, changeQuickRedirect, false, 45399, new Class[]{List.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills a string resource with presenter.getTodaySignInCount() as text.
        mSumSingDay.setText(getString(2131820582, String.valueOf(presenter.getTodaySignInCount())));
        mMonthDays = monthDays;
        // The grids from any earlier load are dropped and rebuilt, one per month list.
        mMonthViews.clear();
        for (List<FZSignInDay> monthDay : mMonthDays) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            // Seven columns, one per weekday, so each row of the grid is a week.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            CommonRecyclerAdapter<FZSignInDay> adapter = new CommonRecyclerAdapter<FZSignInDay>(monthDay) {
                @Override
                public BaseViewHolder<FZSignInDay> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 45420, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Day taps are handled by the item click listener below, not by this callback.
                    return new SignInDayBigVH(new SignInDayBigVH.OnCallBack() {
                        @Override
                        public void onDayClick(FZSignInDay day) {
                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 45421, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getItem may return null, and such taps are ignored; every other tapped day
                    // goes to the make-up dialog check.
                    FZSignInDay item = adapter.getItem(position);
                    if (item == null) return;
                    showBackupSignDialog(item);
                }
            });
            recyclerView.setAdapter(adapter);
            mMonthViews.add(recyclerView);
        }
        // A new adapter is set on each load so the pager reads the rebuilt mMonthViews from
        // scratch.
        CalendarAdapter calendarAdapter = new CalendarAdapter();
        mViewPager.setAdapter(calendarAdapter);
        // Listeners from earlier loads are cleared first, so only one listener handles page changes.
        mViewPager.clearOnPageChangeListeners();
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 45422, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Remembered so that the next call of showSignInCalendar reopens this page.
                mCurrentPage = position;
                // INVISIBLE rather than GONE keeps the arrow's space, so the month title does not
                // shift at the ends.
                if (position == 0) {
                    mImgArrowLeft.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowLeft.setVisibility(View.VISIBLE);
                }
                if (position == calendarAdapter.getCount() - 1) {
                    mImgArrowRight.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowRight.setVisibility(View.VISIBLE);
                }
                // Updates the title, then resizes the pager 300 ms later for the selected month's
                // row count; the runnable reads mMonthDays when it runs.
                updateYearMonth(position);
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45423, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // fit the pager to the month: 70dp per row of days, 10dp between rows and 10dp extra
                        int totalRow = mMonthDays.get(position).size() / 7 + (mMonthDays.get(position).size() % 7 > 0 ? 1 : 0);
                        // Worked example: 31 entries gives 31/7 = 4 with remainder 3, so 5 rows,
                        // and 5×70 + 4×10 + 10 = 400dp, converted to pixels.
                        int height = totalRow * FZScreenUtils.dp2px(mContext, 70) + (totalRow - 1) *
                                FZScreenUtils.dp2px(mContext, 10) +
                                FZScreenUtils.dp2px(mContext, 10);
                        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                        layoutParams.height = height;
                        mViewPager.setLayoutParams(layoutParams);
                    }
                }, 300L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(pageListener);
        // The first load opens the last page, which is the newest month; later loads keep
        // mCurrentPage. With no months the target is -1.
        int targetPage = mCurrentPage == -1 ? mMonthViews.size() - 1 : mCurrentPage;
        // ViewPager does not report onPageSelected for the page it already shows, so in that case
        // the listener is called directly to set the arrows, title and height.
        if (targetPage >= 0 && targetPage == mViewPager.getCurrentItem()) {
            pageListener.onPageSelected(targetPage);
        } else {
            mViewPager.setCurrentItem(targetPage);
        }
    }

    @Override
    public void showTreasureBoxOpened(OpenTreasureBoxEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 45407, new Class[]{OpenTreasureBoxEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one or two prizes choose a one-image or two-image dialog; any other count shows
        // nothing.
        if (entity.getPrize().size() == 1) {
            OpenTreasureBoxEntity.PrizeEntity prizeEntity = entity.getPrize().get(0);
            mEncourageDialog = new EncourageDialog(mContext, "type_one_encourage");
            mEncourageDialog.setTitleText("Congratulations！");
            mEncourageDialog.setImageUrl(prizeEntity.getPic());
            mEncourageDialog.setCallback(new EncourageDialog.Callback() {
                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45416, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Opens a web page for the presenter's getStartTime string when it is
                    // non-empty, and leaves the dialog open.
                    if (!FZUtils.isNullOrEmpty(presenter.getStartTime())) {
                        FZWebViewActivity.intentForUrl(mContext, presenter.getStartTime()).start();
                    }
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45417, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mEncourageDialog.dismiss();
                }
            });
            mEncourageDialog.show();
        } else if (entity.getPrize().size() == 2) {
            OpenTreasureBoxEntity.PrizeEntity prizeEntity1 = entity.getPrize().get(0);
            OpenTreasureBoxEntity.PrizeEntity prizeEntity2 = entity.getPrize().get(1);
            mEncourageDialog = new EncourageDialog(mContext, "type_two_encourage");
            mEncourageDialog.setTitleText("Congratulations！");
            mEncourageDialog.setImageUrl(prizeEntity1.getPic());
            mEncourageDialog.setSecondImageUrl(prizeEntity2.getPic());
            mEncourageDialog.setCallback(new EncourageDialog.Callback() {
                @Override
                public void onLeftClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45418, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (!FZUtils.isNullOrEmpty(presenter.getStartTime())) {
                        FZWebViewActivity.intentForUrl(mContext, presenter.getStartTime()).start();
                    }
                }

                @Override
                public void onRightClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45419, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mEncourageDialog.dismiss();
                }
            });
            mEncourageDialog.show();
        }

    }

    /**
     * 补签弹窗
     */
    private void showBackupSignDialog(final FZSignInDay item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 45401, new Class[]{FZSignInDay.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only days with status 3 react; for other days the tap does nothing and nothing is
        // tracked.
        if (3 == item.getStatus()) {
            // With at least one card, the dialog shows the card count and uses
            // presenter.getEndDate() as its image URL. Confirming closes the dialog first and then
            // calls presenter.signIn for that day.
            if (presenter.getCardNum() > 0) {
                mEncourageDialog = new EncourageDialog(mContext, "type_backup_sign");
                mEncourageDialog.setTitleText(TimeUtil.formatDate(item.getTime()) + "未打卡");
                mEncourageDialog.setBackupCount(String.valueOf(presenter.getCardNum()));
                mEncourageDialog.setImageUrl(presenter.getEndDate());
                mEncourageDialog.setCallback(new EncourageDialog.Callback() {
                    @Override
                    public void onLeftClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45426, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mEncourageDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45427, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mEncourageDialog.dismiss();
                        presenter.signIn(item);
                    }
                });
                mEncourageDialog.show();
            } else {
                // Without cards, the dialog offers the VIP center instead; its exposure is tracked
                // when shown and its click when confirmed.
                mEncourageDialog = new EncourageDialog(mContext, "type_vip");
                mEncourageDialog.setTitleText(TimeUtil.formatDate(item.getTime()) + "未打卡");
                mEncourageDialog.setCallback(new EncourageDialog.Callback() {
                    @Override
                    public void onLeftClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45424, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mEncourageDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45425, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mEncourageDialog.dismiss();
                        VipCenterActivity.newJump(getContext(), 1, "补签卡提示").start();
                        trackReplenishSign("点击");
                    }
                });
                mEncourageDialog.show();
                trackReplenishSign("曝光");
            }
            // Tracked for both branches after the dialog is shown.
            trackClick("补签日期");
        }
    }

    @Override
    public void showSignSupply(SignSupplyEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 45405, new Class[]{SignSupplyEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when either the entity or its medal is null.
        if (entity == null || entity.getMedal() == null) return;
        List<FZAllMedalsItem> medalsItems = new ArrayList<>();
        FZMedalWallBean.AllMedalsBean.MedalsBean medalsBean = new FZMedalWallBean.AllMedalsBean.MedalsBean();
        // pic and title are copied only when non-empty; otherwise they keep the bean's defaults.
        if (!FZUtils.isNullOrEmpty(entity.getMedal().getPic())) {
            medalsBean.pic = entity.getMedal().getPic();
            medalsBean.pic_disable = entity.getMedal().getPic();
        }
        if (!FZUtils.isNullOrEmpty(entity.getMedal().getTitle())) {
            medalsBean.title = entity.getMedal().getTitle();
        }
        medalsBean.description = "";
        // Marked as owned, with the share type, because this dialog announces a medal just
        // received.
        medalsBean.is_owned = "1";
        FZAllMedalsItem item = new FZAllMedalsItem(medalsBean, "type_share_medal_wall");
        medalsItems.add(item);
        FZMedalDetailDialog fzMedalDetailDialog2 = new FZMedalDetailDialog(mContext, medalsItems, null, "打卡日历");
        fzMedalDetailDialog2.startAutoDismiss();
        fzMedalDetailDialog2.show();
        trackMedalPop("系统提示", "曝光");
    }

    /**
     * Serves the prebuilt month grids: its count is the size of mMonthViews and each page object
     * is the view itself. The private constructor means only the fragment creates it.
     */
    public class CalendarAdapter extends PagerAdapter {

        private CalendarAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45433, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return mMonthViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page object returned by instantiateItem is the view, so identity comparison
            // matches them.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 45434, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Removes the grid at that index of the current mMonthViews list.
            container.removeView(mMonthViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 45432, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Adds the prebuilt grid with default pager layout params and returns the same view as
            // the page key.
            container.addView(mMonthViews.get(position), new ViewPager.LayoutParams());
            return mMonthViews.get(position);
        }
    }

    /**
     * Shows presenter.getSignInDays() as a horizontal strip of SignInDayBigVH cells. The adapter
     * gets the list returned at the time initView runs.
     */
    private void initWeekView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonRecyclerAdapter<FZSignInDay> calendarAdapter = new CommonRecyclerAdapter<FZSignInDay>(presenter.getSignInDays()) {
            @Override
            public BaseViewHolder<FZSignInDay> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 45415, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new SignInDayBigVH();
            }
        };
        mWeekRecycleView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mWeekRecycleView.setAdapter(calendarAdapter);
    }
}
