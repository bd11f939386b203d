/*
 * Shows one contest's detail screen: a collapsing header with cover, times, tag, invite code and
 * join button above a two-tab pager of child pages. The host adds pages through addFragment and
 * may supply a manager through setFragmentManager before the view is created, because
 * setupViewPager builds the adapter over the shared fragments list at that point. The presenter
 * loads the contest and calls back through the IView methods: showContestDetail fills the header,
 * and the empty view covers the screen while loading or after a failure, with retry calling
 * subscribe again. Label clicks and the share action read the presenter's cached contest detail
 * rather than a copy held here.
 */
package refactor.business.contest.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.ui.FZContestCoursesActivity;
import refactor.business.contest.ui.FZContestDescActivity;
import refactor.business.contest.ui.FZContestUsersActivity;
import refactor.business.contest.contract.FZContestDetailContract;
import refactor.business.contest.model.bean.FZContestDetail;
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

public class FZContestDetailFragment extends FZBaseFragment<FZContestDetailContract.IPresenter> implements FZContestDetailContract.IView {
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textCode)
    TextView textCode;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTag)
    TextView textTag;
    @BindView(R.id.textStatement)
    TextView textStatement;
    @BindView(R.id.textTimeInfo)
    TextView textTimeInfo;
    @BindView(R.id.textJoin)
    TextView textJoin;
    @BindView(R.id.textContestInfo)
    TextView textContestInfo;
    @BindView(R.id.textUsers)
    TextView textUsers;
    @BindView(R.id.topBar)
    FZTopTabBar mTopBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Optional manager supplied by the host; when it is still null at view creation the pager
     * falls back to getChildFragmentManager.
     */
    private FragmentManager fragmentManager;
    /**
     * Pager pages, shared by reference with the adapter; showContestDetail casts the entry at
     * index 0 to FZContestRankFragment, so that page must come first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FZEmptyView emptyView;

    /**
     * Set when the layout is bound in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fz_fragment_contest_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupTopBar();
        setupViewPager();

        // Nested scrolling on the pager is on at the two ends of the app bar's travel and off in
        // between. Example: with a total scroll range of 300, offset 0 (expanded) and offset -300
        // (since -300 + 300 == 0, collapsed) enable it, while -150 disables it.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    mViewPager.setNestedScrollingEnabled(true);
                } else if (i + appBarLayout.getTotalScrollRange() == 0) {
                    mViewPager.setNestedScrollingEnabled(true);
                } else {
                    mViewPager.setNestedScrollingEnabled(false);
                }
            }
        });

        // Runs after the layout is bound, because the empty view attaches to the inflated root it
        // is given.
        initEmptyView((ViewGroup) rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupTopBar(){
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("排行榜");
        tabs.add("最新作品");

        ViewGroup.LayoutParams layoutParams =mTopBar.getLayoutParams();
        // Takes the screen width left after a 160dp block and halves it; the bar is then sized to
        // 160dp plus that half. Example: a 1080px screen at 3x density gives (1080 - 480) / 2 =
        // 300, a bar width of 780px, and two thirds of 300 (200px) converted to dp is passed to
        // setTabs. The cast requires the bar's parent to be a LinearLayout.
        float rlAvailableWidth = (FZScreenUtils.getScreenWidth(mActivity) - FZScreenUtils.dp2px(mActivity, 160)) / 2;
        ((LinearLayout.LayoutParams) layoutParams).width = (int) (FZScreenUtils.dp2px(mActivity, 160) + rlAvailableWidth);
        mTopBar.setLayoutParams(layoutParams);
        mTopBar.setTabs(tabs, FZScreenUtils.px2dp(mActivity, (int) (rlAvailableWidth / 3 * 2)));

        // Tab taps move the pager, and the page listener in setupViewPager moves the tab bar back,
        // so the two stay in step whichever one the user touches.
        mTopBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabChanged(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void setupViewPager(){
        // The adapter reads size and items from this same list, so its page count is whatever had
        // been added by the time this runs.
        ContstDetailAdapter adapter = new ContstDetailAdapter(fragmentManager == null ? getChildFragmentManager() : fragmentManager, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive as the user switches between them, so neither is
        // rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Forwards swipe progress so the tab bar's indicator can follow the finger between
                // tabs.
                mTopBar.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                mTopBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initEmptyView(ViewGroup rootView) {
        emptyView = new FZEmptyView(mActivity);
        emptyView.getView().setBackgroundColor(getResources().getColor(com.fz.lib.media.R.color.c9));
        emptyView.attachToContainer(rootView);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the presenter to load the contest again.
                mPresenter.subscribe();
            }
        });
    }

    /**
     * type is used directly as a page index into fragments; the smooth scroll fires
     * onPageSelected, which updates the tab bar.
     */
    public void setCurrentPage(int type) {
        mViewPager.setCurrentItem(type, true);
    }


    @Override
    public void showContestDetail(FZContestDetail contestDetail) {
        // The default cover serves both as the placeholder while loading and as the image on
        // failure.
        ImageLoadHelper.getInstance().loadImage(this, imgCover, contestDetail.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);

        textTime.setText(contestDetail.timeString());
        textName.setText(contestDetail.title);
        // A positive uid picks the contest_self string; zero or a negative uid picks
        // contest_official.
        textTag.setText(contestDetail.uid > 0 ? FZResourceUtils.getString(R.string.contest_self) : FZResourceUtils.getString(R.string.contest_official));

        // begin_time and end_time are second counts held as strings, multiplied by 1000 for
        // millisecond formatting; Long.parseLong throws NumberFormatException if either is null or
        // not numeric.
        textTimeInfo.setText("时间: " + FZTimeUtils.formatTime(Long.parseLong(contestDetail.begin_time) * 1000L, "yyyy-MM-dd HH:mm") + " 至 " + FZTimeUtils.formatTime(Long.parseLong(contestDetail.end_time) * 1000L, "yyyy-MM-dd HH:mm"));
        // The invite code shows only when it is non-empty and the contest's positive uid equals
        // the logged-in user's uid.
        if (!TextUtils.isEmpty(contestDetail.code) && contestDetail.uid > 0 && contestDetail.uid == FZLoginManager.getInstance().getUser().uid) {
            textCode.setVisibility(View.VISIBLE);
            textCode.setText(Html.fromHtml("邀请码: <font color='#2bc329'>" + contestDetail.code + "</font> (长按可复制)"));
        }

        // The same owner test gates the sign-up count; for everyone else the label is hidden,
        // which also removes its click route to the users list.
        if (contestDetail.uid > 0 && contestDetail.uid == FZLoginManager.getInstance().getUser().uid){
            textUsers.setText("已有" + contestDetail.join_nums + "人报名");
        }else {
            textUsers.setVisibility(View.GONE);
        }

        // An is_join of 1 or more counts as already joined and switches the button text.
        if (contestDetail.is_join >= 1) {
            textJoin.setText(FZResourceUtils.getString(R.string.contest_join_text));
        } else {
            textJoin.setText(FZResourceUtils.getString(R.string.contest_join));
        }
        ((FZBaseActivity)mActivity).setTitleText(contestDetail.title);
        ((FZContestRankFragment)fragments.get(0)).setRankType(contestDetail.rank_type);
    }

    @Override
    public void onJoinSuccess() {
        showToast("报名成功");
        textJoin.setText(FZResourceUtils.getString(R.string.contest_join_text));
    }

    @OnLongClick(R.id.textCode)
    public boolean onLongClick(View view){
        // Copies the code from the presenter's cached detail; returning true consumes the long
        // press so no click follows it.
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, mPresenter.getContestDetail().code));
        ToastUtils.show(mActivity, R.string.intl_copy_pasteboard);
        return true;
    }

    @OnClick({R.id.textJoin, R.id.textContestInfo, R.id.textUsers})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.textJoin:
                // Guest users fall through the whole branch and the tap does nothing.
                if(!FZLoginManager.getInstance().isGuestUser()){
                    // Both sides are compared in seconds. Example: with end_time "1000" and a
                    // clock of 1000500 ms, 1000500 / 1000 = 1000 >= 1000, so the contest counts as
                    // ended.
                    if(System.currentTimeMillis()/1000 >= Long.parseLong(mPresenter.getContestDetail().end_time)){
                        FZToast.show(mActivity, "大赛已经结束");
                    }else{
                        // A joined user is sent to the course list only once begin_time has
                        // passed; before that only a toast is shown.
                        if(mPresenter.getContestDetail().is_join >= 1){
                            if(System.currentTimeMillis()/1000 >= Long.parseLong(mPresenter.getContestDetail().begin_time)){
                                startActivity(FZContestCoursesActivity.createIntent(mActivity, mPresenter.getContestId(), mPresenter.getContestDetail().getCourses()));
                            }else{
                                FZToast.show(mActivity, "还没有到比赛时间");
                            }
                        }else{
                            if(TextUtils.isEmpty(mPresenter.getContestDetail().code)){  //没有邀请码，直接加入比赛
                                mPresenter.join(null);
                            }else{
                                //有邀请码，输入对应的邀请码加入比赛
                                final View nickNameInputView = LayoutInflater.from(mActivity).inflate(R.layout.fz_view_dialog_edit, null);
                                // The hint and title are set here because the dialog layout is
                                // shared.
                                final EditText input = (EditText) nickNameInputView.findViewById(R.id.editText);
                                input.setHint("请输入大赛邀请码");
                                AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("邀请码").setView(nickNameInputView)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The dialog is dismissed before the code is
                                                // checked, so an empty entry closes it with a toast
                                                // and the user must tap join again.
                                                dialog.dismiss();
                                                String code = input.getText().toString();
                                                if(TextUtils.isEmpty(code)){
                                                    FZToast.show(mActivity, "邀请码不能为空");
                                                }else{
                                                    // The keyboard is hidden before the join request so
                                                    // it does not stay open after the dialog has gone.
                                                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                                    mPresenter.join(code);
                                                }
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                dialog.show();
                            }
                        }
                    }
                }

                break;
            case R.id.textContestInfo:
                // 比赛详情页
                mActivity.startActivity(FZContestDescActivity.createIntent(mActivity, mPresenter.getContestDetail()));
                break;
            case R.id.textUsers:
                // The users list is opened by contest id alone, not with the cached detail.
                startActivity(FZContestUsersActivity.createIntent(mActivity, mPresenter.getContestId()));
                break;
        }
    }

    public void shareContest(){
        // A null detail means nothing has loaded yet, and the share request is silently skipped.
        if(mPresenter.getContestDetail() != null){
            FZContestDetail contestDetail = mPresenter.getContestDetail();
            // The bitmap comes from the cover currently shown, which may still be the default
            // drawable if the image has not loaded.
            Bitmap bmp = AppUtils.drawableToBitmap(imgCover.getDrawable());
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.imageUrl = contestDetail.share_pic;
            shareEntity.bitmap = bmp;
            shareEntity.title = contestDetail.share_title;
            shareEntity.summary = contestDetail.share_content;
            shareEntity.targetUrl = contestDetail.share_url;

            FZGroupShareInfo fzShareEntity = new FZGroupShareInfo();
            fzShareEntity.type = 10;
            fzShareEntity.title = contestDetail.share_title;
            fzShareEntity.content = contestDetail.share_content;
            fzShareEntity.picture = contestDetail.share_pic;
            // Concatenating with an empty string turns the numeric id into the String that the
            // share info expects.
            fzShareEntity.id = contestDetail.id + "";

            // Both the share-library entity and the group share info are handed to ShareUtils
            // together, carrying the same title, content and picture.
            new ShareUtils(mActivity, shareEntity, fzShareEntity).share();
        }

    }

    /**
     * Takes effect only if called before onCreateView, since the adapter reads the field only
     * once, in setupViewPager.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pages added after onCreateView change the list the adapter reads, but the adapter is not
     * told about the change.
     */
    public void addFragment(Fragment fragment){
        this.fragments.add(fragment);
    }

    @Override
    public void setEmptyLoading(boolean loading) {
        emptyView.showLoading();
    }

    @Override
    public void showEmptyState() {
        emptyView.showEmpty();
    }

    @Override
    public void showErrorState() {
        emptyView.showError();
    }

    @Override
    public void hideEmptyState() {
        emptyView.hide();
    }

    /**
     * Serves pages straight from the list it was given; FragmentPagerAdapter calls getItem only
     * when a page is first created for a position.
     */
    private class ContstDetailAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        public ContstDetailAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
