/*
 * Drives a sign-in screen: a toolbar that changes style on scroll, a row of day cells, a reminder
 * switch, sharing, and tap targets that open other screens. onCreateView binds views, builds the
 * dialogs and the adapters over lists taken from the presenter, and wires the scroll, switch and
 * item listeners. The presenter then pushes data back through showSignInData, showSignInPerson and
 * showPrizeDialog, which refresh those adapters and texts. signInData and selectedDay are the
 * state shared between these callbacks, the click handler and the dialogs, so the dialogs and
 * adapters must exist before any callback arrives.
 */
package refactor.business.main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZSignInNotifyReceiver;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.bean.FZImageInterface;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.model.bean.FZPerson;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.main.view.viewholder.FZSignInDayBigVH;
import refactor.business.main.view.viewholder.FZSignInPersonVH;
import refactor.business.main.view.viewholder.FZTreasureBoxPicVH;
import refactor.common.ToastShareCallback;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Fragment that implements the sign-in contract's View. It only renders data and forwards taps and
 * dialog confirmations to its presenter.
 */
@Deprecated
public class FZSignInFragment extends FZBaseFragment<FZSignInContract.Presenter>
        implements FZSignInContract.View {

    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.layout_toolbar)
    View mLayoutToolbar;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.switch_notify)
    SwitchCompat mSwitchNotify;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_sign_in_count)
    TextView mTvSignInCount;
    @BindView(R.id.tv_continue_day)
    TextView mTvContinueDay;
    @BindView(R.id.tv_aggregate_day)
    TextView mTvAggregateDay;
    @BindView(R.id.text_can_sign_nums)
    TextView mTextCanSignNums;
    @BindView(R.id.btn_sign)
    TextView mBtnSign;
    @BindView(R.id.rv_person)
    RecyclerView mRvPerson;
    @BindView(R.id.tv_rank)
    TextView mTvRank;

    @BindView(R.id.vp_day_big)
    LinearLayout mVpDayBig;

    /**
     * 大宝箱列表
     */
    @BindView(R.id.rv_treasure_box)
    RecyclerView mRvTreasureBox;
    /**
     * Built once in onCreateView over the presenter's obtained-medals list, and refreshed in
     * showSignInData.
     */
    private CommonRecyclerAdapter<FZImageInterface> treasureBoxAdapter;

    /**
     * Kept in step with dayAdapters: both get exactly one entry for each row built in
     * onCreateView.
     */
    private List<RecyclerView> dayRecyclerViews = new ArrayList<>();
    private List<CommonRecyclerAdapter<FZSignInDay>> dayAdapters = new ArrayList<>();
    /**
     * Last data passed to showSignInData; null until then, which is why showShareDialog returns
     * early on null.
     */
    private FZSignInData signInData;

    private FZPrizeDialog prizeDialog;
    private SimpleAlertDialog reSignDialog;
    private SimpleAlertDialog tipDialog;
    /**
     * Day cell tapped most recently. It is set in the day item listener and read later by
     * reSignDialog's positive button, so the confirmation always applies to the last tapped cell.
     */
    private FZSignInDay selectedDay;

    /**
     * Starts as WHITE, so an early applyToolbarStyle(WHITE) does nothing until the first switch to
     * TRANSPARENT.
     */
    private int toolbarColor = Color.WHITE;
    /**
     * Both hold the same total_day value from showSignInData, and both are written to the tracking
     * fields when the sign button is tapped.
     */
    private int totalDay;
    private int cachedTotalDay;

    Unbinder unbinder;

    /**
     * Restyles the toolbar, status bar, divider, switch text and back icon together, but only when
     * the colour actually changes. Repeated scroll events inside the same band therefore do no
     * work.
     */
    private void applyToolbarStyle(int color) {
        if (toolbarColor != color) {
            toolbarColor = color;
            mLayoutToolbar.setBackgroundColor(color);
            FZSystemBarHelper.applyStatusBarColor(mActivity, color, 0f);
            // Transparent mode sits over the cover image, so the status bar drops light mode and
            // the switch text and back arrow turn white.
            if (color == Color.TRANSPARENT) {
                FZSystemBarHelper.clearStatusBarLightMode(mActivity);
                mViewLine.setVisibility(View.GONE);
                mSwitchNotify.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                mImgBack.setColorFilter(Color.WHITE);
            } else {
                // Where a light status bar is not supported, the bar is painted black before light
                // mode is requested.
                if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0f);
                }
                FZSystemBarHelper.setStatusBarLightMode(mActivity); // 状态栏黑色字体
                mViewLine.setVisibility(View.VISIBLE);
                mSwitchNotify.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_title_color));
                // Clearing the filter restores the icon's own colours against the white toolbar.
                mImgBack.setColorFilter(null);
            }
        }
    }

    /**
     * Must run before any day cell can be tapped, because the item listener shows tipDialog or
     * reSignDialog directly.
     */
    private void initDialogs() {
        // Plain notice with only one button, shown when no remedy cards are left.
        tipDialog = new SimpleAlertDialog(mActivity, null, getString(R.string.sign_in_tip));
        tipDialog.showSingleButton();

        reSignDialog = new SimpleAlertDialog(mActivity, new OnButtonClick() {
            @Override
            public void onPositiveClick() {
                // Uses the field rather than a captured value, so it confirms whichever day was
                // tapped last.
                mPresenter.makeUpSignIn(selectedDay);
            }

            @Override
            public void onNegativeClick() {
            }
        }, getString(R.string.sing_in_again_tip));

        prizeDialog = new FZPrizeDialog(mActivity);
    }

    /**
     * Builds a ShareEntity from the loaded data and shows a channel picker. Each pick is tracked
     * and then routed either to the group screen or to ShareProxy.
     */
    private void showShareDialog() {
        if (signInData == null) return;
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = signInData.share_title;
        shareEntity.summary = signInData.share_description;
        shareEntity.imageUrl = signInData.share_pic;
        shareEntity.targetUrl = signInData.share_url;

        ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(ShareDialog.ShareItem item) {
                // 用于签到打点
                String sharingChannel = item.name();
                // The same params map is sent with the selection event and, for ShareProxy
                // channels, again with the success event.
                Map<String, Object> params = new HashMap<>();
                params.put("sharing_channels", sharingChannel);
                FZSensorsTrack.trackEventMap("clock_sharing_channels", params);
                // Stays 0 for GROUP, which is handled in place and so skips the ShareProxy call
                // below.
                int type = 0;
                String sharingTag = "";
                switch (item) {
                    case GROUP:
                        sharingTag = "group";
                        FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                        // Group shares use a fixed type code and a title string resource instead
                        // of share_title.
                        shareInfo.type = 11;
                        shareInfo.title = getString(R.string.group_title7);
                        shareInfo.content = signInData.share_description;
                        shareInfo.picture = signInData.share_pic;
                        // For example, a share_url with no query gains "?fromType=group".
                        shareInfo.url = appendFromType(signInData.share_url, sharingTag);
                        startActivity(GroupListShareActivity.newIntent(mActivity, shareInfo));
                        break;
                    case FRIENDS:
                        sharingTag = "circle";
                        type = 4;
                        break;
                    case WECHAT:
                        sharingTag = "WeChat";
                        type = 3;
                        break;
                    case QQ:
                        sharingTag = "QQ";
                        type = 1;
                        break;
                    case QZONE:
                        sharingTag = "QQZone";
                        type = 2;
                        break;
                    case WEIBO:
                        sharingTag = "sina";
                        type = 5;
                        break;
                }
                if (type > 0) {
                    // Rebuilt from the raw share_url on every pick, so choosing several channels
                    // in turn never stacks fromType parameters.
                    shareEntity.targetUrl = appendFromType(signInData.share_url, sharingTag);
                    ShareProxy.getInstance().share(mActivity, type, shareEntity, new ToastShareCallback(mActivity) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            // Fires only after the base callback's own success handling has run.
                            FZSensorsTrack.trackEventMap("clock_sharing_success", params);
                        }
                    });
                }
            }
        });

        // Display order in the picker: WECHAT, FRIENDS, QQ, QZONE, WEIBO, then GROUP.
        shareDialog.addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.GROUP);
        shareDialog.show();
    }

    /**
     * Locks the button in a grey "signing" look. Nothing in this class re-enables it.
     */
    private void setSignedState() {
        mBtnSign.setText(getString(R.string.is_signing));
        mBtnSign.setBackgroundResource(R.color.gray);
        mBtnSign.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_signin, container, false);
        // Views are bound before any of them is touched below, and unbound again in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initDialogs();
        // On KITKAT and later, the toolbar is pushed down by the status bar height so it does not
        // sit under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = FZSystemBarHelper.getStatusBarHeight(mActivity);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mLayoutToolbar.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            mLayoutToolbar.setLayoutParams(layoutParams);
        }
        // Matches the transparent toolbar that first sits over the cover, although toolbarColor
        // still reads WHITE.
        mImgBack.setColorFilter(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgCover.getLayoutParams();
        // The cover height scales with screen width at a ratio of 198:375. For example, a 1334px
        // wide screen gives (int)(198 * 1334 / 375) = 704px.
        layoutParams.height = (int) (198f * FZUtils.getScreenWidth(mActivity) / 375f);
        mImgCover.setLayoutParams(layoutParams);
        // The scroll threshold is this 200dp height minus the toolbar's full height. For example,
        // 600px minus a 216px toolbar means the toolbar turns white once scrollY reaches 384px.
        final int halfCoverPxHeight = FZScreenUtils.dp2px(mActivity, 200);
        final int toolbarHeight;
        // The status bar is counted only on versions where the toolbar was offset above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbarHeight = FZSystemBarHelper.getStatusBarHeight(mActivity) +
                    getResources().getDimensionPixelOffset(R.dimen.fz_titlebar_height);
        } else {
            toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.fz_titlebar_height);
        }
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= halfCoverPxHeight - toolbarHeight) {
                    applyToolbarStyle(Color.WHITE);
                } else {
                    applyToolbarStyle(Color.TRANSPARENT);
                }
            }
        });
        // The reminder preference is stored per user, keyed by the uid as a string.
        final String uidKey = FZLoginManager.getInstance().getUser().uid + "";
        mSwitchNotify.setChecked(FZPreferenceHelper.getInstance().isKeySignInNotify(uidKey));
        mSwitchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                umengEvent("home_sign_in_notification");
                FZPreferenceHelper.getInstance().setSignInNotify(uidKey, isChecked);
                if (isChecked) {
                    FZToast.show(mActivity, R.string.open_notify);
                    // Schedules a daily alarm at 20:00 in GMT+8, based on server time rather than
                    // the device clock. At a server time of 21:30, today's 20:00 has already
                    // passed, so one day is added. Seconds and milliseconds keep the server time's
                    // values.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                    calendar.setTimeInMillis(mPresenter.getServerTime());
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 0);
                    if (calendar.getTimeInMillis() < mPresenter.getServerTime()) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    // Repeats every 1000*60*60*24 = 86,400,000 ms, which is one day.
                    FZSignInNotifyReceiver.setAlarm(mActivity,
                            calendar.getTimeInMillis(),
                            1000 * 60 * 60 * 24);
                } else {
                    FZToast.show(mActivity, R.string.close_notify);
                    FZSignInNotifyReceiver.cancelAlarm(mActivity);
                }
            }
        });

        // Builds exactly one horizontal row, from the first of the presenter's day lists.
        for (int i = 0; i < 1; i++) {
            RecyclerView recyclerView = new RecyclerView(mActivity);
            final CommonRecyclerAdapter<FZSignInDay> adapter =
                    new CommonRecyclerAdapter<FZSignInDay>(mPresenter.getDayLists().get(i)) {
                        @Override
                        public BaseViewHolder<FZSignInDay> createItemViewHolder(int viewType) {
                            return new FZSignInDayBigVH();
                        }
                    };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedDay = adapter.getItem(position);
                    // Only a cell with status 3 reacts. It opens the remedy confirmation if at
                    // least one card is left, or otherwise the tip dialog.
                    if (selectedDay.getStatus() == 3) {
                        if (mPresenter.getRemedyCardCount() <= 0) {
                            tipDialog.show();
                        } else {
                            reSignDialog.show();
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            dayAdapters.add(adapter);
            dayRecyclerViews.add(recyclerView);

            // Each row gets the full width and a fixed height of 65dp.
            mVpDayBig.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    FZUtils.dpToPx(mActivity, 65)));
        }
        treasureBoxAdapter = new CommonRecyclerAdapter<FZImageInterface>(mPresenter.getObtainedMedals()) {
            @Override
            public BaseViewHolder<FZImageInterface> createItemViewHolder(int viewType) {
                return new FZTreasureBoxPicVH();
            }
        };
        mRvTreasureBox.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.HORIZONTAL, false));
        mRvTreasureBox.setAdapter(treasureBoxAdapter);

        // Adds 6dp elevation to the sign button.
        FZViewUtils.setElevationSafely(mBtnSign, FZUtils.dpToPx(mActivity, 6));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves every clickable id listed here and dispatches on view.getId().
     */
    @OnClick({R.id.text_can_sign_nums, R.id.img_back, R.id.btn_sign, R.id.tv_rank,
            R.id.rl_sign_in_count, R.id.rl_treasure_box, R.id.img_share, R.id.layout_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                try {
                    // Records both day totals as strings in shared tracking fields before the dub
                    // screen opens.
                    FZSensorsConstant.lastTrackTitle = totalDay + "";
                    FZSensorsConstant.lastTrackSource = cachedTotalDay + "";

                    // 去配音
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        // The course id comes from the presenter's data, while the tracking call
                        // below reads the fragment's signInData field.
                        dubService.openDubbing(mPresenter.getSignInData().course.id);
                    }
                    FZSensorsTrack.trackEventWithPairs("start_dub", "is_album", false,
                            "video_title", signInData.course.title + "",
                            "video_id", signInData.course.id,
                            "is_cooperate", signInData.course.isCooperation(),
                            "type", "打卡详情页");
                } catch (Exception e) {
                    // do nothing
                }
                break;
            case R.id.img_share:
                FZSensorsTrack.trackEvent("clock_show");
                showShareDialog();
                break;
            case R.id.text_can_sign_nums:
                // Fetches the web page URLs on demand and opens a web view only when sign_url is
                // present and not empty.
                FZHtml5UrlRequest.getInstance().requestUrls(
                        new FZHtml5UrlRequest.Html5UrlRequestListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResult(FZHtml5UrlBean entity, String errMsg) {
                                if (null != entity && !FZUtils.isNullOrEmpty(entity.sign_url)) {
                                    mActivity.startActivity(AptIntent.create(FZIntentCreator.class)
                                            .webViewActivity(mActivity, entity.sign_url, ""));
                                }
                            }
                        });
                break;
            case R.id.layout_sign_in:
                // Sign-in itself is left to the presenter. This fragment does not change the
                // button state here.
                mPresenter.signIn();
                break;
            case R.id.tv_rank:
                // Opens the rank screen with a fixed argument of 2.
                startActivity(AptIntent.create(FZIntentCreator.class).rankActivity(mActivity, 2));
                break;
            case R.id.rl_sign_in_count:
                startActivity(AptIntent.create(FZIntentCreator.class).singlePersonListActivity(mActivity,
                        getString(R.string.sign_in_count)));
                break;
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.rl_treasure_box:
                startActivity(AptIntent.create(FZIntentCreator.class).treasureBoxActivity(mActivity,
                        mPresenter.getTreasureBoxExtra()));
                break;
        }
    }

    /**
     * Adds fromType with "&" if the URL already has a query and with "?" otherwise. For example,
     * "/s?a=1" becomes "/s?a=1&fromType=QQ" and "/s" becomes "/s?fromType=QQ". url must not be
     * null.
     */
    private String appendFromType(String url, String sharingType) {
        return url.contains("?") ? url + "&fromType=" + sharingType : url + "?fromType=" + sharingType;
    }

    @Override
    public void showSignInData(FZSignInData signInData) {
        // Both totals start out equal each time new data arrives.
        totalDay = cachedTotalDay = signInData.total_day;

        // The reminder switch appears only once data has been shown.
        mSwitchNotify.setVisibility(View.VISIBLE);
        this.signInData = signInData;
        // Only ever moves the button into the signed state. Data showing today as not done leaves
        // the button as it was.
        if (signInData.isTodaySignInDone()) {
            setSignedState();
        }
        FZImageLoadHelper.create().loadImage(this, mImgCover, signInData.course.getCover(),
                R.drawable.fz_bg_default_original_img_shape,
                R.drawable.fz_bg_default_original_img_shape);
        // The adapters keep their lists; the data is refreshed in place rather than replaced.
        for (CommonRecyclerAdapter<FZSignInDay> dayAdapter : dayAdapters) {
            dayAdapter.notifyDataSetChanged();
        }
        // The remedy card count is shown in brackets, for example "补签(2)".
        mTextCanSignNums.setText("补签(" + signInData.card_num + ")");
        // The day count is rendered in green through Html.fromHtml, followed by the plain label.
        mTvContinueDay.setText(Html.fromHtml("<font color='#2bc329'>" + signInData.day +
                "</font> 连续打卡"));
        mTvAggregateDay.setText(Html.fromHtml("<font color='#2bc329'>" + signInData.total_day +
                "</font> 累计打卡"));
        treasureBoxAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignInPerson(final FZSignInPerson person) {
        // Only the number is coloured with app_color. The suffix appended after it keeps the
        // TextView's default colour.
        SpannableString spannableString = new SpannableString(person.total + "");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.app_color)),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSignInCount.setText(spannableString);
        mTvSignInCount.append(getString(R.string.sign_in_count_person_suffix));

        // A new adapter is created on every call and replaces the one set before.
        final CommonRecyclerAdapter<FZPerson> adapter =
                new CommonRecyclerAdapter<FZPerson>(person.lists) {
                    @Override
                    public BaseViewHolder<FZPerson> createItemViewHolder(int viewType) {
                        // Every holder receives the list's size, which is read each time a holder
                        // is created.
                        return new FZSignInPersonVH(person.lists.size());
                    }
                };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(AptIntent.create(FZIntentCreator.class)
                        .personHomeActivity(mActivity, adapter.getItem(position).uid));
            }
        });
        mRvPerson.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.HORIZONTAL, false));
        mRvPerson.setAdapter(adapter);
    }

    @Override
    public void showPrizeDialog(FZSignInData.Prize prize, FZMedal medal) {
        // Reuses the one dialog made in initDialogs, so the prize and medal must be set before it
        // is shown.
        prizeDialog.setPrizeAndMedal(prize, medal);
        prizeDialog.show();
    }
}
