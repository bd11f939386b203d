/*
 * Shows a contest's detail screen: a header with cover, times, tag, invitation code and a join
 * button, above a two-tab pager whose pages the host supplies through addFragment. The presenter
 * drives it through the view contract: showLoading first, then showContestDetail or
 * showEmpty/showError, with showList hiding the loading overlay. Header clicks read the
 * presenter's cached contest detail to open the user, description or course screens, or to join,
 * asking for an invitation code when the contest has one. Any fragment manager and page fragments
 * must be handed over before the view is created, because initViewPager passes them to the adapter
 * at that point. Most methods first ask Robust's PatchProxy whether a patch handles the call and
 * return that result instead of running their own body.
 */
package refactor.business.contest.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.contract.FZContestDetailContract;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.business.contest.ui.FZContestCoursesActivity;
import refactor.business.contest.ui.FZContestDescActivity;
import refactor.business.contest.ui.FZContestUsersActivity;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;

/**
 * Fragment side of FZContestDetailContract: the presenter pushes loading, empty, error and detail
 * states in, and user actions such as join, retry and share go back out through mPresenter.
 */
@Deprecated
public class FZContestDetailFragment extends FZBaseFragment<FZContestDetailContract.IPresenter> implements FZContestDetailContract.IView {

    /**
     * Passed to every PatchProxy.proxy call in this class; a method's own body runs only when the
     * proxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it is null
     * whenever no view exists.
     */
    Unbinder unbinder;
    /**
     * Optional manager set through setFragmentManager; when it is null, initViewPager falls back
     * to getChildFragmentManager.
     */
    private FragmentManager fragmentManager;

    @BindView(R.id.app_bar)
    AppBarLayout mAppbar;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_tag)
    TextView textTag;
    @BindView(R.id.text_statement)
    TextView textStatement;
    @BindView(R.id.text_time_info)
    TextView textTimeInfo;
    @BindView(R.id.text_join)
    TextView textJoin;
    @BindView(R.id.text_contest_info)
    TextView textContestInfo;
    @BindView(R.id.text_users)
    TextView textUsers;
    @BindView(R.id.top_bar)
    FZTopTabBar mTopBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Pager pages, filled by addFragment and shared by reference with ContstDetailAdapter; index 0
     * must be a FZContestRankFragment because showContestDetail casts it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Loading, empty and error overlay built in initEmptyView; the show methods and showList
     * dereference it, so they need onCreateView to have run.
     */
    private FZEmptyView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a patch supports this call, its View is returned and none of the setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29955, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_contest_detail, container, false);
        // Binding must come before initTopBar and initViewPager, since both read mTopBar and
        // mViewPager.
        unbinder = ButterKnife.bind(this, view);
        initTopBar();
        initViewPager();

        // The offset listener has an empty body, so collapsing or expanding the app bar triggers
        // nothing here.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        // The overlay is attached to the fragment's own root so it can cover the header and pager.
        initEmptyView((ViewGroup) view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls every bound view field, so presenter callbacks that arrive after this
        // point would find null views.
        unbinder.unbind();
    }

    private void initTopBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two tab titles, in the same order as the pager pages they select.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("排行榜");
        tabs.add("最新作品");
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // The bar's width is half of (screen width minus 160dp) plus 160dp: with a 1080px screen
        // at 3x density the margin is 480px, the half width is 300px, and the bar becomes 780px
        // wide.
        int margin = FZScreenUtils.dp2px(mActivity, 160);
        float width = (FZScreenUtils.getScreenWidth(mActivity) - margin) / 2;
        mLayoutParams.width = (int) (width + FZScreenUtils.dp2px(mActivity, 160));
        mTopBar.setLayoutParams(mLayoutParams);
        // Titles get two-thirds of that half width, 200px in the example above, converted back to
        // dp before it is passed to the bar.
        mTopBar.setTitles(tabs, FZScreenUtils.px2dp(mActivity, (int) (width / 3 * 2)));
        // Tab taps move the pager, and the pager listener in initViewPager moves the tabs back, so
        // the bar and the pager stay in step either way.
        mTopBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29971, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter receives the live fragments list, so the pages are exactly those added
        // through addFragment before this runs.
        mViewPager.setAdapter(new ContstDetailAdapter(null != fragmentManager ? fragmentManager : getChildFragmentManager(), fragments));

        // A limit of 2 keeps both tab fragments alive while the other one is shown, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 29972, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Scroll progress is forwarded so the tab bar can follow a swipe between pages,
                // not only its end.
                mTopBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29973, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Once a page settles, its tab is marked selected, covering swipes as well as
                // taps.
                mTopBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Presenter hook for the start of a load; showList is what hides the overlay again.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Network errors show the overlay's retry state, whose listener calls mPresenter.loadData.
        emptyView.showNetworkError();
    }

    /**
     * Animated jump to a pager index; the index must refer to a fragment already added.
     */
    public void setCurrentPage(int curPos) {
        if (PatchProxy.proxy(new Object[]{new Integer(curPos)}, this, changeQuickRedirect, false, 29960, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mViewPager.setCurrentItem(curPos, true);
    }

    public void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sharing does nothing until the presenter holds a loaded detail.
        if (mPresenter.getContestDetail() != null) {
            FZContestDetail mContestBean = mPresenter.getContestDetail();
            // The cover currently shown is converted to a bitmap and sent along with the share
            // image URL.
            Bitmap bitmap = AppUtils.drawableToBitmap(imgCover.getDrawable());
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.imageUrl = mContestBean.share_pic;
            shareEntity.bitmap = bitmap;
            shareEntity.title = mContestBean.share_title;
            shareEntity.summary = mContestBean.share_content;
            shareEntity.targetUrl = mContestBean.share_url;

            // The in-app share record reuses the share title, content and picture; the contest id
            // goes in as a string.
            FZGroupShareInfo fzGroupShareInfo = new FZGroupShareInfo();
            fzGroupShareInfo.type = 10;
            fzGroupShareInfo.title = mContestBean.share_title;
            fzGroupShareInfo.content = mContestBean.share_content;
            fzGroupShareInfo.picture = mContestBean.share_pic;
            fzGroupShareInfo.id = mContestBean.id + "";

            new ShareUtils(mActivity, shareEntity, fzGroupShareInfo).showShareDialog();
        }
    }

    @Override
    public void onJoinSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a successful join the button switches to the same label that showContestDetail
        // uses when is_join is 1 or more.
        showToast("报名成功");
        textJoin.setText(FZResourceUtils.getString(R.string.go_cotest));
    }

    /**
     * Every path through this handler, early returns included, reports the click to Sensors
     * analytics before leaving.
     */
    @OnClick({R.id.text_users, R.id.text_contest_info, R.id.text_join})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29964, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.text_users:
                // The users screen needs only the contest id; the description screen receives the
                // whole detail object.
                startActivity(FZContestUsersActivity.createIntent(mActivity, mPresenter.getContestId()));
                break;
            case R.id.text_contest_info:
                mActivity.startActivity(FZContestDescActivity.createIntent(mActivity, mPresenter.getContestDetail()));
                break;
            case R.id.text_join:
                // Guests get no action at all, only the analytics call.
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Contest times are Unix seconds held as strings, so the current time is divided
                // down to seconds; a current time of 5000 s against an end_time of "4999" counts
                // as ended. A non-numeric time string throws NumberFormatException.
                if (System.currentTimeMillis() / 1000 >= Long.parseLong(mPresenter.getContestDetail().end_time)) {
                    FZToast.show(mActivity, "大赛已经结束");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // An is_join of 1 or more means the user has already joined: the courses screen
                // opens only once begin_time has passed, and joining is never offered again.
                if (mPresenter.getContestDetail().is_join >= 1) {
                    //已参赛
                    if (System.currentTimeMillis() / 1000 >= Long.parseLong(mPresenter.getContestDetail().begin_time)) {
                        startActivity(FZContestCoursesActivity.createIntent(mActivity, mPresenter.getContestId(), mPresenter.getContestDetail().getCourses()));
                    } else {
                        FZToast.show(mActivity, "还没有到比赛时间");
                    }
                    break;
                }
                // A contest without a code is joined straight away with a null code; otherwise the
                // user is asked for the invitation code in a dialog.
                if (TextUtils.isEmpty(mPresenter.getContestDetail().code)) {
                    mPresenter.joinContest(null);
                } else {
                    View layout = LayoutInflater.from(mActivity).inflate(R.layout.activity_alert_dialog_edit_text, null);
                    final EditText editText = layout.findViewById(R.id.alertEditText);
                    editText.setHint("请输入大赛邀请码");
                    new android.app.AlertDialog.Builder(mActivity)
                            .setTitle("邀请码")
                            .setView(layout)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 29976, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }
                                    // The dialog closes before the input is checked, so after an
                                    // empty entry the user has to tap join again to retry.
                                    dialog.dismiss();

                                    String text = editText.getText().toString();

                                    if (TextUtils.isEmpty(text)) {
                                        FZToast.show(mActivity, "邀请码不能为空");
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        return;
                                    }

                                    // The keyboard is hidden before the code goes to the
                                    // presenter, whose successful join ends in onJoinSuccess.
                                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    mPresenter.joinContest(text);

                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 29975, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                return;
                            }
                            // Cancelling only closes the dialog; no join is attempted.
                            dialog.dismiss();

                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                            .create().show();
                }
                break;
        }
        // Analytics for paths that reach the end of the switch, including the branches that only
        // open another screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @OnLongClick({R.id.text_code})
    public boolean onLongClick(View view) {
        // Copies the contest's invitation code to the clipboard as plain text and returns true so
        // the long press is consumed; it reads the detail cached by the presenter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29963, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null,
                mPresenter.getContestDetail().code));
        ToastUtils.show(mActivity, R.string.alter_code_copyed);
        return true;

    }

    private void initEmptyView(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 29959, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Built lazily from onCreateView because it needs the activity and the root container.
        emptyView = new FZEmptyView(mActivity);
        // A white background keeps the header and pager from showing through the overlay.
        emptyView.getView().setBackgroundColor(getResources().getColor(R.color.white_ffffffff));

        emptyView.attachToContainer(viewGroup);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29974, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry reloads through the presenter, which answers through showLoading,
                // showContestDetail, showEmpty or showError.
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fills the header from a loaded detail and starts the rank page; needs a logged-in user
     * object and numeric begin_time and end_time strings.
     */
    @Override
    public void showContestDetail(FZContestDetail d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 29961, new Class[]{FZContestDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same default picture is used while loading and when the cover fails to load.
        ImageLoadHelper.getImageLoader().loadImage(this, imgCover, d.pic, R.drawable.defaultpic_live, R.drawable.defaultpic_live);
        textTime.setText(d.timeString());
        textName.setText(d.title);
        // A positive uid selects the for-hire label; zero or negative selects the company contest
        // label.
        textTag.setText(FZResourceUtils.getString(d.uid > 0 ? R.string.official_work_for_hire : R.string.company_contest));
        // Stored seconds are multiplied by 1000 for the millisecond formatter, so a begin_time of
        // "60" is formatted as 60000 ms.
        textTimeInfo.setText("时间: " + FZTimeUtils.formatTimestamp(Long.parseLong(d.begin_time) * 1000, "yyyy-MM-dd HH:mm")
                + " 至 " + FZTimeUtils.formatTimestamp(Long.parseLong(d.end_time) * 1000, "yyyy-MM-dd HH:mm"));
        // The invitation code is shown only to the contest's owner: the code is non-empty, uid is
        // positive and it equals the logged-in user's uid.
        if (!TextUtils.isEmpty(d.code) && d.uid > 0 && d.uid == FZLoginManager.getInstance().getUser().uid) {
            textCode.setVisibility(View.VISIBLE);
            textCode.setText(Html.fromHtml("邀请码: <font color='#2bc329'>" + d.code + "</font> (长按可复制)"));

        }
        // The join count is shown only to the same owner; everyone else has the users entry
        // hidden, which also removes its click target.
        if (d.uid > 0 && d.uid == FZLoginManager.getInstance().getUser().uid) {
            textUsers.setText("已有" + d.join_nums + "人报名");
        } else {
            textUsers.setVisibility(View.GONE);
        }
        // Button text follows is_join: 1 or more gives the go-to-contest label, anything else the
        // sign-up label.
        if (d.is_join >= 1) {
            textJoin.setText(FZResourceUtils.getString(R.string.go_cotest));
        } else {
            textJoin.setText(FZResourceUtils.getString(R.string.attend_games_fz));
        }
        ((FZBaseActivity) mActivity).setTitleText(d.title);

        // Page 0 must be the rank fragment; it loads using the contest's rank_type, so the rank
        // list starts only after the detail is known.
        FZContestRankFragment fragment = (FZContestRankFragment) fragments.get(0);
        fragment.requestPage(d.rank_type);
    }

    @Override
    public void showList(boolean b) {
        // The flag is ignored; any call simply hides the loading overlay.
        if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29967, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
    }

    /**
     * Takes effect only when called before onCreateView, since initViewPager reads the field once.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Appends a pager page; the first one added must be a FZContestRankFragment, and pages should
     * be added before the view is created so the adapter sees them.
     */
    public void addFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 29966, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragments.add(fragment);
    }

    /**
     * Pager adapter that serves the fragment's list as pages, one per element, in list order.
     */
    public class ContstDetailAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The list is kept by reference, not copied, so it is the same list addFragment appends
         * to.
         */
        public ContstDetailAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 29977, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // Position i maps straight to list index i, so positions 0 and 1 are the rank and
            // latest-works pages named by the tabs.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29978, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }
    }
}
