/*
 * Drives a daily clock-in screen. The fragment lays out a cover image, two horizontal rows of
 * clock-in days, a row of prize images, a row of recent users and a reminder switch, all backed by
 * a presenter. initView binds views, injects services, builds the dialogs and sets adapters over
 * the presenter's lists. The View callbacks (showData, showUser, showPrize and the rest) then fill
 * the screen as results arrive. Clicks either call the presenter or navigate; a day tap stores the
 * chosen day in a field that the remedy-card confirm dialog reads later. Scrolling switches the
 * toolbar between transparent and white, and the share and sign actions read clockData, which
 * stays null until showData runs.
 */
package com.fz.module.home.dailyClock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.Injection;
import com.fz.module.home.ModuleHomeRouter;
import com.fz.module.home.R;
import com.fz.module.home.common.bean.IImageShow;
import com.fz.module.home.data.source.local.SharedPreferenceProxy;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DailyClockFragment extends MvpFragment<DailyClockContract.Presenter> implements DailyClockContract.View{

    /**
     * Filled by Router.getInstance().inject(this) in initView. It must be set before getUid() is
     * read for the reminder switch.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Also filled by the router injection. It is used only when the sign button is clicked, to
     * record two tracking events.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.view_line) View mViewLine;
    @BindView(R.id.img_back) ImageView mImgBack;
    @BindView(R.id.layout_toolbar) RelativeLayout mLayoutToolbar;
    @BindView(R.id.tv_sign_in_count) TextView mTvSignInCount;
    @BindView(R.id.rv_person) RecyclerView mRvPerson;
    @BindView(R.id.textCanSignNums) TextView mTextCanSignNum;
    @BindView(R.id.tv_continue_day) TextView mTvContinueDay;
    @BindView(R.id.tv_aggregate_day) TextView mTvAggregateDay;
    @BindView(R.id.tv_see_more_sign_in) TextView mTvSeeMoreSignIn;
    @BindView(R.id.vp_day_big) LinearLayout mVpDayBig;
    @BindView(R.id.rv_treasure_box) RecyclerView mRvTreasureBox;
    @BindView(R.id.tv_see_more_treasure_box) TextView mTvSeeMoreTreasureBox;
    @BindView(R.id.scroll_view) NestedScrollView mScrollView;
    @BindView(R.id.tv_share) TextView mTvShare;
    @BindView(R.id.tv_rank) TextView mTvRank;
    @BindView(R.id.layout_clock_root) View mLayoutClockRoot;
    @BindView(R.id.layout_sign_detail) TextView mLayoutSignDetail;
    @BindView(R.id.btnSign) TextView mBtnSign;
    @BindView(R.id.switch_notify) SwitchCompat mSwitchNotify;

    Unbinder unbinder;

    private ProgressDialog progressDialog;
    private AlertDialog noRemedyDialog;
    private AlertDialog useRemedyDialog;
    private PrizeDialog prizeDialog;

    /**
     * Set on every day-row tap, but the remedy confirm dialog's positive button reads it later. So
     * it holds the last day tapped when that dialog opened.
     */
    private DailyClockDay selectedDay;
    /**
     * Stays null until the presenter calls showData. The share listener and the sign button both
     * dereference it.
     */
    private DailyClockData clockData;

    private IPlaceHolderView placeHolderView;
    /**
     * Holds the two day-row adapters created in initView. showData walks this list so both rows
     * redraw.
     */
    private List<CommonRecyclerAdapter<DailyClockDay>> dayAdapters = new ArrayList<>();
    private CommonRecyclerAdapter<IImageShow> treasureBoxAdapter;

    private ShareDialog shareDialog;
    /**
     * The last toolbar color applied. It starts as WHITE, so the first scroll event near the top
     * switches the bar to the transparent style.
     */
    private int toolbarColor = Color.WHITE;

    private SharedPreferenceProxy preferenceProxy;

    /**
     * The order of steps matters here. Views are bound first, services are injected before
     * mUserService.getUid() is called, and dialogs are built before any click listener can show
     * them.
     */
    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        hideToolbar();
        Router.getInstance().inject(this);
        preferenceProxy = SharedPreferenceProxy.getInstance();
        // From KitKat on, the toolbar is pushed down by the status bar height so it sits below a
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutToolbar.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight((Context)mActivity);
            mLayoutToolbar.setLayoutParams(layoutParams);
        }
        mImgBack.setColorFilter(Color.WHITE);
        initDialogs();
        // 设置图片大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgCover.getLayoutParams();
        // Keeps the cover at a 375:198 width-to-height ratio. A 1080 px wide screen gives 1080 ×
        // 198 / 375 = 570.24, truncated to 570 px.
        layoutParams.height = (int) (FZUtils.getScreenWidth(mActivity) * 198f / 375f);
        mImgCover.setLayoutParams(layoutParams);

        // The toolbar turns solid once the cover has scrolled up to leave toolbarHeight visible.
        // At density 2, maxScroll is 400 px; with a toolbarHeight of 150 px, the switch happens at
        // scrollY 250.
        int maxScroll = FZUtils.dip2px(mActivity, 200);
        final int toolbarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                getResources().getDimensionPixelOffset(R.dimen.height_toolbar) + SystemBarHelper.getStatusBarHeight(
                        (Context)mActivity) :
                getResources().getDimensionPixelOffset(R.dimen.height_toolbar);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // updateToolbarState compares against the cached color, so these calls on every
                // scroll tick only change views when the threshold is crossed.
                if (scrollY >= (maxScroll - toolbarHeight)) {
                    updateToolbarState(Color.WHITE);
                } else {
                    updateToolbarState(Color.TRANSPARENT);
                }
            }
        });
        // The reminder preference is stored per user id. Another account on the same device keeps
        // its own switch state.
        final String userId = mUserService.getUid();
        mSwitchNotify.setChecked(preferenceProxy.isClockNotifyOpen(userId));
        mSwitchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceProxy.setClockNotifyOpen(userId, isChecked);
                if (isChecked) {
                    Toast.makeText(mActivity, R.string.module_home_open_clock_notify, Toast.LENGTH_SHORT).show();
                    // Schedules the reminder for 20:00 in GMT+8, based on the presenter's current
                    // time. If that time is 21:30, 20:00 today has already passed, so a day is
                    // added and the alarm lands on tomorrow at 20:00.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                    calendar.setTimeInMillis(presenter.getCurrentTime());
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 0);
                    if (calendar.getTimeInMillis() < presenter.getCurrentTime()) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    DailyClockNotifyReceiver.scheduleAlarm(mActivity, calendar.getTimeInMillis());
                } else {
                    Toast.makeText(mActivity, R.string.module_home_close_clock_notify, Toast.LENGTH_SHORT).show();
                    DailyClockNotifyReceiver.cancelAlarm(mActivity);
                }
            }
        });
        // Builds two horizontal day rows, one for each of the first two lists from
        // presenter.getMonths(). The presenter must therefore supply at least two lists before
        // initView runs.
        for (int i = 0; i < 2; i++) {
            RecyclerView rvDay = new RecyclerView(mActivity);
            CommonRecyclerAdapter<DailyClockDay> adapter = new CommonRecyclerAdapter<DailyClockDay>(
                    presenter.getMonths().get(i)) {
                @Override
                public BaseViewHolder<DailyClockDay> getViewHolder(int viewType) {
                    return new DailyClockDayBigVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped day is stored before the state check. The dialog shown next
                    // relies on this field.
                    selectedDay = adapter.getItem(position);
                    // 只有状态为3的日期可以使用补签卡
                    if (selectedDay == null || selectedDay.getState() != 3) return;
                    // A today index of zero or less opens the "no remedy card" notice. Any
                    // positive value opens the confirm dialog, which hands selectedDay to the
                    // presenter.
                    if (presenter.getTodayIndex() <= 0) {
                        noRemedyDialog.show();
                    } else {
                        useRemedyDialog.show();
                    }
                }
            });
            rvDay.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rvDay.setAdapter(adapter);

            dayAdapters.add(adapter);
            // Each row is added to mVpDayBig at full width with a fixed height of 65 dp, stacked
            // in creation order.
            mVpDayBig.addView(rvDay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FZUtils.dip2px(mActivity, 65)));
        }

        // The prize row is backed by the presenter's prize list. showData only calls
        // notifyDataSetChanged on it and never passes it a new list.
        treasureBoxAdapter = new CommonRecyclerAdapter<IImageShow>(presenter.getPrizes()) {
            @Override
            public BaseViewHolder<IImageShow> getViewHolder(int viewType) {
                return new TreasureBoxPicVH();
            }
        };
        mRvTreasureBox.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvTreasureBox.setAdapter(treasureBoxAdapter);
    }

    /**
     * After the normal layout is inflated, a placeholder view from Injection is added on top at
     * full size. The data and error callbacks then hide it or switch it to its error state.
     */
    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, int resource) {
        super.initContentView(inflater, container, resource);
        placeHolderView = Injection.providePlaceHolderView(mActivity, presenter);
        container.addView(placeHolderView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_home_fragment_daily_clock;
    }

    /**
     * One handler serves every clickable view and branches on the view id. An id that is listed
     * but has no branch does nothing.
     */
    @OnClick({R.id.layout_sign_detail, R.id.tv_see_more_sign_in, R.id.tv_see_more_treasure_box,
            R.id.tv_share, R.id.img_back, R.id.tv_rank, R.id.textCanSignNums, R.id.btnSign})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_sign_detail) {
            presenter.clockIn();
        } else if (id == R.id.tv_see_more_sign_in) {
            ModuleHomeRouter.openClockUserList();
        } else if (id == R.id.tv_see_more_treasure_box) {
            ModuleHomeRouter.openWebView(presenter.getTreasureBox());
        } else if (id == R.id.tv_share) {
            showShareDialog();
        } else if (id == R.id.img_back) {
            mActivity.finish();
        } else if (id == R.id.tv_rank) {
            ModuleHomeRouter.openRankList(2);
        } else if (id == R.id.textCanSignNums) {
            // The remedy-count text opens a web page only when the presenter returns a non-empty
            // title.
            if (!TextUtils.isEmpty(presenter.getTitle())) {
                ModuleHomeRouter.openWebView(presenter.getTitle());
            }
        } else if (id == R.id.btnSign) {
            // When a course exists, this opens the dubbing screen and records a "start_dub" event
            // and a "sign_in" event, the latter with the current total and continuous day counts.
            DailyClockData.DailyCourse course = clockData.getCourse();
            if (course != null) {
                ModuleHomeRouter.openDubbing(course.getTitle());

                Map<String, Object> map = new HashMap<>();
                map.put("is_album", false);
                map.put("video_title", course.getLinkUrl());
                map.put("video_id", course.getTitle());
                map.put("is_cooperate", course.isGiftCourse());
                map.put("type", "打卡详情页");
                mTrackService.track("start_dub", map);

                Map<String, Object> map1 = new HashMap<>();
                map1.put("from", "配音详情页");
                map1.put("Accumulative_days", clockData.getTotalDays());
                map1.put("lasting_days", clockData.getContinuousDays());
                mTrackService.track("sign_in", map1);
            }
        }
    }

    /**
     * Called by the presenter with loaded data. It keeps the data for sharing and signing, hides
     * the placeholder and reveals the content and the switch.
     */
    @Override
    public void showData(DailyClockData data) {
        this.clockData = data;
        placeHolderView.hide();
        mSwitchNotify.setVisibility(View.VISIBLE);
        mLayoutClockRoot.setVisibility(View.VISIBLE);
        // Once today is checked, the button is relabelled, greyed out and disabled. Nothing here
        // restores it if a later call passes unchecked data.
        if (data.isChecked()) {
            mBtnSign.setText(getString(R.string.module_home_clock_done));
            mBtnSign.setBackgroundResource(R.color.c7);
            mBtnSign.setEnabled(false);
        }
        // Loads the course cover image, showing the same default drawable both while loading and
        // on failure.
        ImageLoader.getInstance()
                .loadImage(mImgCover, new LoaderOptions().url(data.getCourse().getImageUrl())
                        .placeholder(R.drawable.clock_img_bg).error(R.drawable.clock_img_bg));
        // The day rows show presenter-held lists, so redrawing both adapters is how updated days
        // appear.
        for (CommonRecyclerAdapter<DailyClockDay> dayAdapter : dayAdapters) {
            dayAdapter.notifyDataSetChanged();
        }
        mTextCanSignNum.setText(getString(R.string.module_home_clock_remedy_count, data.getRemedyCount()));
        SpannableString ss = new SpannableString(getString(R.string.module_home_clock_continuity, data.getContinuousDays()));
        // Colours all but the last four characters of the formatted text. A 10-character string
        // gets colour c1 on characters 0 to 5 and the default colour on 6 to 9.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1)), 0, ss.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContinueDay.setText(ss);
        ss = new SpannableString(getString(R.string.module_home_clock_accumulative, data.getTotalDays()));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1)), 0, ss.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAggregateDay.setText(ss);
        treasureBoxAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new adapter for the user row on every call, replacing any earlier one.
     */
    @Override
    public void showUser(DailyClockUser user) {
        // Only the count itself is coloured. The suffix string appended afterwards keeps the
        // default text colour.
        SpannableString ss = new SpannableString(String.valueOf(user.getCount()));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSignInCount.setText(ss);
        mTvSignInCount.append(getString(R.string.module_home_clock_user));

        CommonRecyclerAdapter<DailyClockUser.User> adapter = new CommonRecyclerAdapter<DailyClockUser.User>(user.getUsers()) {
            @Override
            public BaseViewHolder<DailyClockUser.User> getViewHolder(int viewType) {
                // Each view holder receives the total number of users in the list.
                return new DailyClockUserVH(user.getUsers().size());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DailyClockUser.User u = adapter.getItem(position);
                if (u != null) {
                    Router.getInstance().openPersonHome(u.getUid());
                }
            }
        });
        mRvPerson.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvPerson.setAdapter(adapter);
    }

    /**
     * Creates a new calendar dialog on each call, from the month lists, a base time and a title.
     */
    @Override
    public void showCalendar(List<List<DailyClockDay>> months, long baseTime, String title) {
        DailyClockCalendarDialog calendarDialog = new DailyClockCalendarDialog(mActivity, months, baseTime, title);
        calendarDialog.show();
    }

    /**
     * Reuses the single PrizeDialog built in initDialogs, setting its contents before showing it.
     */
    @Override
    public void showPrize(DailyClockData.Prize prize, Medal medal) {
        prizeDialog.setPrize(prize, medal);
        prizeDialog.show();
    }

    @Override
    public void showEmpty() {
        progressDialog.show();
    }

    @Override
    public void showLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    /**
     * Unbinds the ButterKnife view bindings after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Does nothing when the color matches the cached one. Otherwise it repaints the toolbar and
     * status bar and swaps the divider, switch text and back-icon colours to suit the new
     * background.
     */
    private void updateToolbarState(int toolbarColor) {
        if (this.toolbarColor != toolbarColor) {
            this.toolbarColor = toolbarColor;
            mLayoutToolbar.setBackgroundColor(toolbarColor);
            SystemBarHelper.tintStatusBar(mActivity, toolbarColor, 0f);
            // On a transparent bar over the cover, the status bar uses dark mode, the divider is
            // hidden, and the switch text and back icon are white.
            if (toolbarColor == Color.TRANSPARENT) {
                SystemBarHelper.setStatusBarDarkMode(mActivity);
                mViewLine.setVisibility(View.GONE);
                mSwitchNotify.setTextColor(Color.WHITE);
                mImgBack.setColorFilter(Color.WHITE);
            } else {
                // On devices without light status bar mode, the status bar is tinted black so its
                // icons stay readable against the white toolbar.
                if (!SystemBarHelper.supportsStatusBarLightMode()) {
                    SystemBarHelper.tintStatusBar(mActivity, Color.BLACK, 0f);
                }
                SystemBarHelper.setStatusBarLightMode(mActivity);
                mViewLine.setVisibility(View.VISIBLE);
                mSwitchNotify.setTextColor(ContextCompat.getColor(mActivity, R.color.c4));
                mImgBack.setColorFilter(null);
            }
        }
    }

    /**
     * Creates every dialog once per view set-up. The click handlers and callbacks reuse these
     * instances.
     */
    private void initDialogs() {
        noRemedyDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.module_home_tips)
                .setMessage(R.string.module_home_no_remedy_card)
                .setPositiveButton(R.string.module_home_i_know, null)
                .create();

        // The positive button passes the field selectedDay, not a captured value, to
        // presenter.onDayClicked.
        useRemedyDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.module_home_tips)
                .setMessage(R.string.module_home_use_remedy_card)
                .setPositiveButton(R.string.module_home_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onDayClicked(selectedDay);
                    }
                })
                .setNegativeButton(R.string.module_home_cancel, null)
                .create();

        prizeDialog = new PrizeDialog(mActivity);

        progressDialog = new ProgressDialog(mActivity);

        // The share listener copies title, URL, tip and subtitle from clockData. showShareDialog
        // opens the dialog only after clockData is set.
        shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShareItemClick(ShareDialog.ShareItem shareItem) {
                ShareEntity entity = new ShareEntity();
                entity.title = clockData.getTitle();
                entity.url = clockData.getShareUrl();
                entity.tip = clockData.getTip();
                entity.subtitle = clockData.getSubtitle();
                // Each handled share item maps to a fixed platform number. An item with no case
                // keeps -1, and the check below starts no share for it.
                int platform = -1;
                switch (shareItem) {
                    case WECHAT:
                        platform = 3;
                        break;
                    case QQ:
                        platform = 1;
                        break;
                    case QZONE:
                        platform = 2;
                        break;
                    case FRIENDS:
                        platform = 4;
                        break;
                    case WEIBO:
                        platform = 5;
                        break;
                }
                // A share result is reported only through a short toast for cancel, failure or
                // success.
                if (platform >= 0) {
                    ShareProxy.getInstance().share(mActivity, platform, entity, new ShareCallback() {
                        @Override
                        public void onCancel() {
                            Toast.makeText(mActivity, R.string.module_home_share_cancel,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            Toast.makeText(mActivity, R.string.module_home_share_fail,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                            Toast.makeText(mActivity, R.string.module_home_share_success,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).addShareItem(ShareDialog.ShareItem.WECHAT)
                .addShareItem(ShareDialog.ShareItem.FRIENDS)
                .addShareItem(ShareDialog.ShareItem.QQ)
                .addShareItem(ShareDialog.ShareItem.QZONE)
                .addShareItem(ShareDialog.ShareItem.WEIBO)
                .addShareItem(ShareDialog.ShareItem.GROUP);
    }

    /**
     * Guards against opening the share dialog before showData has set clockData.
     */
    private void showShareDialog() {
        if (clockData != null) {
            shareDialog.show();
        }
    }
}
