/*
 * Shows a user's profile home: a header with avatar, name, badges, counts and follow/message
 * actions above a tabbed pager of child fragments. onCreateView reads the uid and flags from the
 * arguments and shares the uid through an activity-scoped PersonHomeViewModel. It also builds the
 * tab fragments and creates the presenter, which reports back through the contract's view methods.
 * The pager adapter is created only in showMiniVideoCount, which may insert a mini-video tab at
 * index 2, so showPersonSpace needs that call to have run first. The last loaded profile is kept
 * in personSpace and drives the click handlers, menus and blacklist views, and the profile is
 * reloaded on every resume that follows a pause.
 */
package refactor.business.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.event.FZEventRefreshFollowList;
import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.collection.view.FZMyDubFolderFragment;
import refactor.business.me.contract.FZPersonHomeContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.presenter.FZPersonHomePresenter;
import refactor.business.talent.FZTalentDialogHelper;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.widget.FZVipView;
import refactor.common.login.FZLoginManager;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.service.db.dao.FZRemarkDao;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

@SuppressLint("ValidFragment")
public class FZPersonHomeFragment extends FZBaseFragment<FZPersonHomeContract.Presenter> implements FZPersonHomeContract.View {

    @BindView(R.id.mImgBg)
    ImageView mImgBg;
    @BindView(R.id.mImgHead)
    AvatarView mImgHead;
    @BindView(R.id.mImgHeadTalent)
    ImageView mImgHeadTalent;
    @BindView(R.id.mImgVip)
    FZVipView mImgVip;
    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.mImgGender)
    ImageView mImgGender;
    @BindView(R.id.mImgTalent)
    ImageView mImgTalent;
    @BindView(R.id.mImgMore)
    ImageView mImgMore;
    @BindView(R.id.mImgMedal)
    ImageView mImgMedal;
    @BindView(R.id.imgMedal1)
    ImageView imgMedal1;
    @BindView(R.id.imgMedal2)
    ImageView imgMedal2;
    @BindView(R.id.imgMedal3)
    ImageView imgMedal3;
    @BindView(R.id.tv_alert_info)
    TextView mTvAlertInfo;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvId)
    TextView mTvId;
    @BindView(R.id.mTvTalent)
    TextView mTvTalent;
    @BindView(R.id.mTvFans)
    TextView mTvFans;
    @BindView(R.id.mTvFollow)
    TextView mTvFollow;
    @BindView(R.id.tv_actionFollow)
    TextView mTvActionFollow;
    @BindView(R.id.mTvCancelFollow)
    TextView mTvCancelFollow;
    @BindView(R.id.mTvLevel)
    TextView mTvLevel;
    @BindView(R.id.mViewBottomLine)
    View mViewBottomLine;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mAppbar)
    AppBarLayout mAppbar;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.mBackImage)
    ImageView mBackImage;
    @BindView(R.id.layout_personhome_bottom)
    LinearLayout layoutPersonhomeBottom;
    @BindView(R.id.layout_action_follow)
    RelativeLayout layoutActionFollow;
    @BindView(R.id.layout_action_msg)
    RelativeLayout layoutActionMsg;
    @BindView(R.id.mLayoutContent)
    View mLayoutContent;
    @BindView(R.id.mLayoutEmpty)
    View mLayoutEmpty;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mLayoutBlack)
    ConstraintLayout mLayoutBlack;

    @BindView(R.id.mCollapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.mTvBlackListOperation)
    TextView mTvBlackListOperation;

    @BindView(R.id.mPbFollow)
    ProgressBar mPbFollow;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView; after
     * release the bound view fields are null, which is why the app bar listener checks them.
     */
    Unbinder unbinder;

    /**
     * Pager pages in tab order, shared by reference with InfoAdapter; tabTitles must stay
     * index-aligned with this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles parallel to fragments; replaced in onCreateView by a mutable copy of the resource
     * array because later code calls set and add on it.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Null until showMiniVideoCount runs; showPersonSpace calls notifyDataSetChanged on it.
     */
    private InfoAdapter pagerAdapter;
    /**
     * Stays true until the first onResume; while true, the subscribe override does nothing.
     */
    private boolean firstResume = true;
    /**
     * Mirrors is_following from the last refreshFollowState; decides whether tapping the follow
     * button follows at once or asks to unfollow.
     */
    private boolean following;
    private String uid;
    private PersonHomeViewModel viewModel;
    private FZIntentCreator intentCreator = AptIntent.create(FZIntentCreator.class);
    /**
     * Read once when the fragment is constructed; when true, the message button stays hidden on
     * other users' profiles.
     */
    private boolean groupWhite = FZLoginManager.getInstance().getUser().isOpenGroupWhite();

    /**
     * Filled by Router.inject in onCreate; used for the back action and the mini-video tab when
     * the page is hosted from mini video.
     */
    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;

    private AlertDialog followConfirmDialog;
    /**
     * Null until the first showPersonSpace; click handlers that need profile data return early
     * while it is null.
     */
    private FZPersonSpace personSpace;
    private boolean fromMiniVideo;
    private boolean hasMiniVideoTab;

    /**
     * The argument keys written here must match the ones onCreateView reads back.
     */
    public static FZPersonHomeFragment newInstance(String uid, boolean isFromFollowList, boolean isFromMiniVideo) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putBoolean("is_from_follow", isFromFollowList);
        args.putBoolean("is_from_mini_video", isFromMiniVideo);
        FZPersonHomeFragment fragment = new FZPersonHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the view is built, since back handling and showMiniVideoCount
        // call the injected service.
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personhome, container, false);
        // Binding must come before any use of the @BindView fields below, such as the pager and
        // toolbar setup.
        unbinder = ButterKnife.bind(this, view);

        boolean isFromFollowList = false;
        if (getArguments() != null) {
            isFromFollowList = getArguments().getBoolean("is_from_follow");
            uid = getArguments().getString("uid");
            fromMiniVideo = getArguments().getBoolean("is_from_mini_video");
        }

        // Scoped to the activity, so other fragments in the same activity get this same view model
        // and can read the uid and the profile pushed in showPersonSpace.
        viewModel = new ViewModelProvider(requireActivity()).get(PersonHomeViewModel.class);
        viewModel.setUid(uid);
        tabTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.title_personpage)));

        FZPersonAllFragment allFragment = new FZPersonAllFragment();
        FZPersonWorksFragment workFragment = new FZPersonWorksFragment();
        FZPersonInfoFragment infoFragment = new FZPersonInfoFragment();
        // The album fragment is told whether this is the viewer's own profile by comparing the
        // logged-in uid string with the argument uid.
        FZPersonAlbumFragment2 photoFragment = FZPersonAlbumFragment2.newInstance(FZLoginManager.getInstance().getUser().getStringUid().equals(uid));
        FZMyDubFolderFragment collectionFragment = new FZMyDubFolderFragment();

        // The instance is not kept in a local; later code reaches the presenter only through
        // mPresenter.
        new FZPersonHomePresenter(this, new FZMeModel(), uid, isFromFollowList);

        // Resulting indices are 0 all, 1 works, 2 info, 3 photos, 4 collections;
        // showMiniVideoCount may shift the last three up by one.
        fragments.add(allFragment);
        fragments.add(workFragment);
        fragments.add(infoFragment);
        fragments.add(photoFragment);
        fragments.add(collectionFragment);
        
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 and position 1 each send their own analytics event, and every later
                // tab, including the mini-video tab when present, shares the third.
                if (position == 0) {
                    YouMengEvent.trackSimpleEvent("potrait");
                } else if (position == 1) {
                    YouMengEvent.trackSimpleEvent("potrait_info");
                } else {
                    YouMengEvent.trackSimpleEvent("potrait_picture");
                }
                // tabTitles.get can throw if a position has no title; the exception is swallowed
                // so tracking never interrupts paging.
                try {
                    FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Tab_Swicth", tabTitles.get(position));
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Linking the tabs before an adapter exists lets them take their labels from getPageTitle
        // once showMiniVideoCount sets the adapter.
        mTabs.setupWithViewPager(mViewPager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar drawn over the header.
            mToolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight((Context) mActivity), 0, 0);
        }

        mAppbar.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (appBarLayout != null) {
                // Falls back to the app bar height dimension when the toolbar field is already
                // unbound.
                int toolbarHeight = mToolbar == null ? mActivity.getResources().getDimensionPixelSize(R.dimen.app_bar_height) : mToolbar.getHeight();
                // The offset i is 0 when fully expanded and negative while scrolling up; e.g. an
                // app bar of 600px and a toolbar of 150px count as collapsed once 600 + i <= 300,
                // so from i = -300 on.
                boolean isCollapsed = appBarLayout.getHeight() + i <= toolbarHeight * 2;
                if (isCollapsed) {
                    // When hosted from mini video the status bar styling is left to the host and
                    // only the icons change.
                    if (!fromMiniVideo) {
                        // Where light status bar mode is not supported, a black status bar is
                        // applied before light mode is requested.
                        if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
                            FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0.0f);
                        }
                        FZSystemBarHelper.setStatusBarLightMode(mActivity);
                    }
                    //视图可能已解绑，防止空指针
                    if (mImgBack != null && mImgMore != null) {
                        mImgBack.setImageResource(R.drawable.icon_person_back_dark);
                        mImgMore.setImageResource(R.drawable.icon_person_more_dark);
                    }

                } else {
                    if (!fromMiniVideo) {
                        FZSystemBarHelper.applyStatusBarColor(mActivity, Color.TRANSPARENT, 0f);
                        FZSystemBarHelper.clearStatusBarLightMode(mActivity);
                    }
                    //视图可能已解绑，防止空指针
                    if (mImgBack != null && mImgMore != null) {
                        mImgBack.setImageResource(R.drawable.icon_person_back_light);
                        mImgMore.setImageResource(R.drawable.icon_person_more_light);
                    }
                }
                if (mTvTitle != null) {
                    // The title text shows only in the collapsed state, when the header name has
                    // scrolled away.
                    mTvTitle.setVisibility(!isCollapsed ? View.GONE : View.VISIBLE);
                }
            }
        });

        // Built once per view creation; confirming swaps the follow label for the progress bar
        // before unfollowing, and refreshFollowState later restores the label.
        followConfirmDialog = new AlertDialog.Builder(mActivity).setMessage(R.string.unfollow_confirm)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    mPbFollow.setVisibility(View.VISIBLE);
                    mTvActionFollow.setVisibility(View.GONE);
                    mPresenter.unfollow();
                })
                .setNegativeButton(R.string.cancel, null).create();

        mImgVip.setTag("个人主页");

        return view;
    }

    @Override
    public void showFollowSuccess() {
        // Remarks are only offered for followed users (see the remark menu), so when the stored
        // profile says not following, the remark is cleared by saving null and the header falls
        // back to the nickname.
        if (!personSpace.isFollowing()) {
            mPresenter.saveRemark(null);
            mTvName.setText(personSpace.nickname);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set on every pause and consumed by the next onResume to decide whether to reload the
     * profile.
     */
    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before calling subscribe because the subscribe override forwards to
        // super only once firstResume is false; later resumes after a pause reload through the
        // presenter instead.
        if (firstResume) {
            firstResume = false;
            subscribe();
        } else if (paused) {
            //回到本界面时重新加载资料
            mPresenter.loadPersonSpace();
            paused = false;
        }
    }

    @Override
    public void subscribe() {
        // Any subscribe call before the first onResume is ignored, so loading starts only from
        // onResume.
        if (!firstResume) {
            super.subscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.layout_followCount, R.id.layout_fansCount, R.id.img_back, R.id.img_more,
            R.id.img_medal, R.id.layout_action_follow, R.id.layout_action_msg, R.id.img_head,
            R.id.tv_talent, R.id.tv_cancel_follow, R.id.img_medal1, R.id.img_medal2, R.id.img_medal3,
            R.id.tv_alert_info, R.id.tv_id, R.id.tv_black_list_operation, R.id.mBackImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.mBackImage:
                // When hosted from mini video, back asks the service to show its empty view rather
                // than finishing the activity.
                if (fromMiniVideo) {
                    mMiniVideoService.showEmptyView();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.img_more:
                YouMengEvent.trackSimpleEvent("potrait_more");
                // The menu reads personSpace for the blacklist label and the remark check, so it
                // opens only after a profile has loaded.
                if (personSpace != null)
                    showMoreMenu();
                break;
            case R.id.img_medal:
                showMedalPopup();
                break;
            case R.id.tv_id:
            case R.id.tv_alert_info:
                PersonInfoActivity.newOriginJump(mActivity).start();
                break;
            case R.id.layout_followCount:
                // Returns before tracking, so nothing is recorded while no profile is loaded.
                if (personSpace == null) return;
                startActivity(intentCreator.followActivity(mActivity, personSpace.uid));
                try {
                    FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Follow");
                } catch (Exception e) {

                }
                break;
            case R.id.layout_fansCount:
                if (personSpace == null) return;
                startActivity(intentCreator.fansActivity(mActivity, personSpace.uid));
                try {
                    FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Fans");
                } catch (Exception e) {

                }
                break;
            case R.id.layout_action_follow:
                // Guests get no follow action at all; the tap is silently ignored.
                if (FZLoginManager.getInstance().isGuest()) return;
                // Following shows the confirm dialog first; otherwise the follow is sent at once
                // with the progress bar in place of the label.
                if (following) {
                    followConfirmDialog.show();
                } else {
                    mPbFollow.setVisibility(View.VISIBLE);
                    mTvActionFollow.setVisibility(View.GONE);
                    mPresenter.follow();
                    if (mPresenter.getPersonSpace() != null) {
                        // The followed type is "大V" when the profile has a dav label and an empty
                        // string otherwise.
                        String type = TextUtils.isEmpty(mPresenter.getPersonSpace().dav) ? "" : "大V";
                        FZSensorsTrack.trackEventWithPairs("follow", "follow_source", "个人主页",
                                "followed_id", mPresenter.getPersonSpace().uid + "",
                                "followed_name", mPresenter.getPersonSpace().nickname,
                                "followed_type", type);
                    }
                }
                break;
            case R.id.layout_action_msg:
                if (FZLoginManager.getInstance().isGuest()) return;
                if (personSpace == null) return;
                umengEvent("Personalpage", "Tap", "message");
                startActivity(PrivateMsgActivity.newIntentByUser(personSpace.avatar, personSpace.nickname, personSpace.uid + ""));
                break;
            case R.id.img_head:
                if (personSpace == null) return;
                ArrayList<String> urls = new ArrayList<>();
                urls.add(personSpace.avatar);
                FZPictureViewer viewer = FZPictureViewer.getInstance();
                viewer.setPictures(urls);
                viewer.show(mActivity);
                break;
            case R.id.img_medal1:
            case R.id.img_medal2:
            case R.id.img_medal3:
                List<FZAllMedalsItem> medals = new ArrayList<>();
                // Converts every profile medal into a medal-wall item marked as owned, so one
                // dialog lists them all whichever of the three icons was tapped.
                for (FZPersonSpace.MedalsBean m : personSpace.medals) {
                    FZMedalWallBean.AllMedalsBean.MedalsBean medalsBean = new FZMedalWallBean.AllMedalsBean.MedalsBean();
                    medalsBean.user_medal_id = m.user_medal_id;
                    // The chained assignment uses the same picture for both the enabled and
                    // disabled image.
                    medalsBean.pic_disable = medalsBean.pic = m.pic;
                    medalsBean.is_owned = "1";
                    medalsBean.description = m.db_description;
                    medalsBean.title = m.title;
                    medals.add(new FZAllMedalsItem(medalsBean, "type_me_medal"));
                }
                new FZMedalDetailDialog(getContext(), medals, null, "个人主页").show();
                break;
            case R.id.tv_cancel_follow:
                mPresenter.unfollow();
                break;
            case R.id.tv_talent:
                if (!FZLoginManager.getInstance().isGuest()) {
                    new FZTalentDialogHelper(mActivity).requestData();
                }
                break;
            case R.id.tv_black_list_operation:
                // is_black equal to 1 means this user is already blacklisted, so the button offers
                // removal; any other value offers adding.
                if (personSpace.is_black == 1) {
                    showRemoveBlacklistDialog();
                } else {
                    showBlacklistAddDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showBlacklistAddDialog() {

        // Confirming calls addToBlacklist; the result comes back through onAddedToBlacklist, which
        // updates is_black and the button text.
        MainDialog.Builder builder = new MainDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setTitleText("是否将此人加入黑名单？");
        builder.setMessage("对方将无法对您进行评论、私信、呼叫");
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, v -> mPresenter.addToBlacklist());
        builder.build().show();
    }

    private void showRemoveBlacklistDialog() {

        // Confirming calls removeFromBlacklist, answered by onRemovedFromBlacklist.
        MainDialog.Builder builder = new MainDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setMessage("是否移出黑名单");
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, v -> mPresenter.removeFromBlacklist());
        builder.build().show();
    }

    /**
     * Shows a small popup naming the talent medal above the medal icon.
     */
    private void showMedalPopup() {
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popup_talent_medal, null);
        TextView tvMedalTitle = (TextView) popView.findViewById(R.id.mTvTitle);
        // Medal values 1 to 5 each pick a title; any other value leaves the layout's default text.
        switch (personSpace.medal) {
            case 1:
                tvMedalTitle.setText(R.string.channel_talent_lion);
                break;
            case 2:
                tvMedalTitle.setText(R.string.channel_talent_leopard);
                break;
            case 3:
                tvMedalTitle.setText(R.string.channel_talent_wolf);
                break;
            case 4:
                tvMedalTitle.setText(R.string.channel_talent_fox);
                break;
            case 5:
                tvMedalTitle.setText(R.string.channel_talent_rabbit);
                break;
            default:
                break;
        }

        int[] pos = new int[2];
        mImgMedal.getLocationOnScreen(pos);

        // Measuring with 0 specs (UNSPECIFIED) gives the popup's natural size before it is shown,
        // which the position maths needs.
        popView.measure(0, 0);
        int popWidth = popView.getMeasuredWidth();
        int popHeight = popView.getMeasuredHeight();
        int width = mImgMedal.getWidth();
        int topLineHeight = getResources().getDimensionPixelSize(R.dimen.big_margin);
        // pos[0] - popWidth puts the popup's right edge at the icon's left edge, and the added
        // offsets shift it right; e.g. pos[0]=900, popWidth=400, margin 30, big margin 20, icon 60
        // gives x = 900-400+30+10+30 = 570.
        int x = pos[0] - popWidth + getResources().getDimensionPixelOffset(R.dimen.popup_margin_right) + topLineHeight / 2 + width / 2;
        // Places the popup above the icon, overlapping it by half the big margin.
        int y = pos[1] - popHeight + topLineHeight / 2;

        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An empty drawable gives the popup a background so touches outside can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(mImgMedal, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Popup with a blacklist entry and a remark entry; both share one listener that dismisses the
     * popup after handling either tap.
     */
    private void showMoreMenu() {
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popup_person_menu, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.more_menu:
                    //黑名单
                    YouMengEvent.trackSimpleEvent("potrait_more_blacklist");
                    if (!FZLoginManager.getInstance().isGuest())
                        showBlacklistConfirm();
                    break;
                case R.id.menu_remark:
                    if (!FZLoginManager.getInstance().isGuest()) {
                        // A remark can only be set for followed users; otherwise a toast explains
                        // this.
                        if (personSpace.isFollowing()) {
                            EditText editText = new EditText(mActivity);
                            // Prefills the stored remark for this uid, or an empty string when
                            // none exists, and puts the cursor at the end.
                            editText.setText(FZRemarkDao.getInstance().getRemarkNameById(personSpace.uid, ""));
                            editText.setSelection(editText.length());
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Caps the text through AppUtils.limitLength with 20; when it
                                    // was cut, the field is reset, which fires this watcher once
                                    // more with already-capped text, so it settles after one extra
                                    // pass.
                                    String newStr = AppUtils.limitLength(s.toString(), 20);
                                    if (!newStr.equals(s.toString())) {
                                        showToast(R.string.nick_name_reach_the_limit);
                                        editText.setText(newStr);
                                        editText.setSelection(newStr.length());
                                    }
                                    // Allowed characters are CJK ideographs, underscore, hyphen,
                                    // ASCII letters and digits; a non-empty mismatch only shows a
                                    // hint and leaves the text as typed.
                                    Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");
                                    if (s.toString().length() > 0 && !pattern.matcher(s.toString()).matches()) {
                                        ToastUtils.show(mActivity, R.string.hint_input_content_error2);
                                        return;
                                    }
                                }
                            });
                            new AlertDialog.Builder(mActivity)
                                    .setTitle(R.string.set_remark)
                                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                        String result = editText.getText().toString();
                                        // The same check is repeated on confirm, so an invalid
                                        // remark is never saved; an empty result is allowed and
                                        // clears the remark, with the header falling back to the
                                        // nickname.
                                        Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");
                                        if (result.length() > 0 && !pattern.matcher(result).matches()) {
                                            ToastUtils.show(mActivity, R.string.hint_input_content_error2);
                                            return;
                                        }
                                        mPresenter.saveRemark(result);
                                        if (TextUtils.isEmpty(result)) {
                                            mTvName.setText(personSpace.nickname);
                                        } else {
                                            mTvName.setText(result);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                    })
                                    .setView(editText, FZScreenUtils.dp2px(mActivity, 15), 0,
                                            FZScreenUtils.dp2px(mActivity, 15), 0)
                                    .create().show();
                        } else {
                            showToast(R.string.set_remark_in_toast);
                        }
                    }
                    break;
            }
            // Runs after either entry, so the popup always closes on a tap.
            popupWindow.dismiss();
        };
        TextView blacklistMenu = (TextView) popView.findViewById(R.id.more_menu);
        blacklistMenu.setOnClickListener(listener);
        // The label reflects the current is_black value at the time the menu opens.
        blacklistMenu.setText(personSpace.is_black == 1 ? R.string.remove_blacklist : R.string.add_blacklist);
        View remarkMenu = popView.findViewById(R.id.menu_remark);
        remarkMenu.setOnClickListener(listener);

        int[] pos = new int[2];
        mImgMore.getLocationOnScreen(pos);

        popView.measure(0, 0);
        int popWidth = popView.getMeasuredWidth();
        int width = mImgMore.getWidth();
        int height = mImgMore.getHeight();
        int topLineHeight = getResources().getDimensionPixelSize(R.dimen.big_margin);
        // Same horizontal alignment as the medal popup, using a different right-side dimension
        // offset.
        int x = pos[0] - popWidth + getResources().getDimensionPixelOffset(2131165859) + topLineHeight / 2 + width / 2;
        // Vertically the menu opens below the icon, overlapping its bottom by half the big margin.
        int y = pos[1] + height - topLineHeight / 2;

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(mImgMore, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 加入或移出黑名单确认
     */
    private void showBlacklistConfirm() {
        // Both branches show progress before calling the presenter; the blacklist callbacks below
        // hide it again.
        if (personSpace.is_black == 1) {
            new AlertDialog.Builder(mActivity).setMessage(R.string.remove_blacklist_confirm)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress();
                            mPresenter.removeFromBlacklist();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).create().show();
        } else {
            new AlertDialog.Builder(mActivity).setTitle(R.string.blacklist_confirm_title).setMessage(R.string.blacklist_confirm_text)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress();
                            mPresenter.addToBlacklist();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).create().show();
        }

    }

    @Override
    public void onAddedToBlacklist() {
        // The local flag is updated so later menus and dialogs offer the opposite action.
        personSpace.is_black = 1;
        hideProgress();
        // When the blocked overlay is showing, its button text is flipped instead of showing a
        // toast.
        if (mLayoutBlack.getVisibility() == View.VISIBLE) {
            mTvBlackListOperation.setText("移出黑名单");
        } else {
            FZToast.show(mActivity, R.string.blacklist_added);
        }
    }

    @Override
    public void onRemovedFromBlacklist() {
        personSpace.is_black = 0;
        hideProgress();
        if (mLayoutBlack.getVisibility() == View.VISIBLE) {
            mTvBlackListOperation.setText("加入黑名单");
        } else {
            FZToast.show(mActivity, R.string.blacklist_removed);
        }
    }

    @Override
    public void onFollowWithoutPersonSpace() {
        // Posts a refresh event for follow lists, then closes the page, since there is no profile
        // to show.
        EventBus.getDefault().post(new FZEventRefreshFollowList());//通知关注页面刷新
        mActivity.finish();
    }

    @Override
    public void showLoadError(boolean hasError) {
        // Hides the content and shows the empty layout; the cancel-follow option appears only when
        // hasError is true.
        mLayoutContent.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        if (mActivity instanceof FZPersonHomeActivity) {
            ((FZPersonHomeActivity) mActivity).showWaitDialog();
        }
        mTvCancelFollow.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshFollowState(FZPersonSpace personSpace) {
        // Also updates the blocked overlay, since follow refreshes carry the latest blacklist
        // fields.
        updateBlackState(personSpace);
        // Restores the label that the follow or unfollow tap replaced with the progress bar.
        mTvActionFollow.setVisibility(View.VISIBLE);
        mPbFollow.setVisibility(View.GONE);
        // Only is_following equal to 1 counts as following; any other value shows the follow
        // prompt with its icon.
        if (personSpace.is_following == 1) {
            mTvActionFollow.setText(getResources().getString(R.string.msg_following));
            mTvActionFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_white));
            following = true;
        } else {
            mTvActionFollow.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_follow), null, null, null);
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_orange_main));
            mTvActionFollow.setText(getResources().getString(R.string.add_follow));
            following = false;
        }
    }

    //黑名单处理
    private void updateBlackState(FZPersonSpace personSpace) {
        // The overlay is chosen by isBlackListed, while its button text is chosen by is_black; the
        // title bar grows to the status bar height plus 40dp while the overlay shows.
        if (personSpace.isBlackListed()) {
            ViewGroup.LayoutParams layoutParams = mTitleLayout.getLayoutParams();
            layoutParams.height = SystemBarHelper.getStatusBarHeight((Context) mActivity) + FZUtils.dp2px(mActivity, 40);
            mTitleLayout.setLayoutParams(layoutParams);
            mTvBlackListOperation.setText(personSpace.is_black == 1 ? "移出黑名单" : "加入黑名单");
            mLayoutBlack.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            mLayoutBlack.setVisibility(View.GONE);
            mLayoutContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPersonSpace(FZPersonSpace personSpace) {
        // Pushes the profile to the shared view model first so sibling fragments observing it get
        // the new data.
        viewModel.personSpace.setValue(personSpace);
        updateBlackState(personSpace);
        //有小视频标签时，后面的标签位置后移一位
        if (hasMiniVideoTab) {
            tabTitles.set(4, getString(R.string.title_activity_personpage_color_dub) + "(" + personSpace.photos + ")");
            tabTitles.set(5, "配音单(" + personSpace.dub_categories + ")");
        } else {
            tabTitles.set(3, getString(R.string.title_activity_personpage_color_dub) + "(" + personSpace.photos + ")");
            tabTitles.set(4, "配音单(" + personSpace.dub_categories + ")");
        }
        // Refreshes the tab labels, which needs the adapter created by showMiniVideoCount.
        pagerAdapter.notifyDataSetChanged();

        // The uid is replaced with the one in the loaded profile, so later comparisons use the
        // loaded profile's uid.
        uid = personSpace.uid + "";
        // On the viewer's own profile, follow, message, the bottom bar and the more menu are all
        // hidden.
        if (FZLoginManager.getInstance().getUser().getStringUid().equals(uid)) {
            mTvActionFollow.setVisibility(View.GONE);
            layoutActionMsg.setVisibility(View.GONE);
            layoutPersonhomeBottom.setVisibility(View.GONE);
            mImgMore.setVisibility(View.GONE);
        } else {
            mTvActionFollow.setVisibility(View.VISIBLE);
            // Other users' profiles show the message button only when groupWhite is false.
            layoutActionMsg.setVisibility(groupWhite ? View.GONE : View.VISIBLE);
            layoutPersonhomeBottom.setVisibility(View.VISIBLE);
            mImgMore.setVisibility(View.VISIBLE);
        }

        List<ImageView> mImgs = new ArrayList<>();
        mImgs.add(imgMedal1);
        mImgs.add(imgMedal2);
        mImgs.add(imgMedal3);
        // There are three icon slots, made visible in order, one per medal.
        for (int i = 0; i < personSpace.medals.size(); i++) {
            mImgs.get(i).setVisibility(View.VISIBLE);
            FZImageLoadHelper.create().loadImage(mActivity, mImgs.get(i), personSpace.medals.get(i).pic);
        }

        // Stored here so the click handlers and menus read this profile from now on.
        this.personSpace = personSpace;

        FZImageLoadHelper.create().loadImage(this, mImgBg, personSpace.cover, R.drawable.bg_default, R.drawable.bg_default);
        mImgHead.loadImages(personSpace.avatar, personSpace.avatar_frame);
        mTvName.setText(personSpace.getRemarkName());
        mTvFans.setText(FZUtils.formatCount(personSpace.fans));
        mTvFollow.setText(FZUtils.formatCount(personSpace.follows));
        mTvId.setText("乐听ID：" + personSpace.user_number);
        // The incomplete-profile alert appears only on the viewer's own profile; this method never
        // hides it again.
        if (!FZLoginManager.getInstance().isProfileCompleted() && FZLoginManager.getInstance().getUser().getStringUid().equals(uid)) {
            mTvAlertInfo.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(personSpace.nickname);

        // Sex 1 and 2 pick a gender icon; any other value hides the icon.
        switch (personSpace.sex) {
            case 1:
                mImgGender.setImageResource(R.drawable.ic_gender_male);
                break;
            case 2:
                mImgGender.setImageResource(R.drawable.ic_gender_female);
                break;
            default:
                mImgGender.setVisibility(View.GONE);
        }
        // dv_type 3 replaces dav with a fixed label, which forces the labelled branch below.
        if (personSpace.dv_type == 3) {
            personSpace.dav = "乐听官方号";
        }

        // Without a dav label, the talent visuals show only when talent_status is 2, and the text
        // stays enabled so tapping it opens the talent dialog.
        if (TextUtils.isEmpty(personSpace.dav)) {
            boolean isTalent = personSpace.talent_status == 2;
            mTvTalent.setEnabled(true);
            mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_grey_979));
            mTvTalent.setVisibility(isTalent ? View.VISIBLE : View.GONE);
            mImgTalent.setVisibility(isTalent ? View.VISIBLE : View.GONE);
            mImgTalent.setImageResource(2131233775);
            mImgHeadTalent.setVisibility(isTalent ? View.VISIBLE : View.GONE);
            mImgHeadTalent.setImageResource(2131233772);
        } else {
            mTvTalent.setText(personSpace.dav);
            mTvTalent.setVisibility(View.VISIBLE);
            // Disabled so the labelled badge does not respond to taps.
            mTvTalent.setEnabled(false);
            // dv_type 2 selects blue badges, 3 the official account badges, and every other value
            // orange ones.
            if (personSpace.dv_type == 2) {
                mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_blue));
                mImgTalent.setImageResource(R.drawable.ic_talent_bule);
                mImgHeadTalent.setImageResource(R.drawable.ic_person_header_talent_blue);
            } else if (personSpace.dv_type == 3) {
                mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_grey_white_80));
                mImgTalent.setImageResource(R.drawable.icon_official_account);
                mImgHeadTalent.setImageResource(R.drawable.icon_official_account_two);
            } else {
                mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.fz_grey_white_80));
                mImgTalent.setImageResource(R.drawable.ic_person_header_talent_orange);
                mImgHeadTalent.setImageResource(R.drawable.ic_person_header_talent_orange_v);
            }
            mImgTalent.setVisibility(View.VISIBLE);
            mImgHeadTalent.setVisibility(View.VISIBLE);
        }

        if (personSpace.identity == 1) {
            mViewBottomLine.setVisibility(View.GONE);
        } else {
            mViewBottomLine.setVisibility(View.VISIBLE);
        }

        // 更新关注状态
        refreshFollowState(personSpace);

        // Uses the same medal values 1 to 5 as the medal popup; other values leave the icon
        // unchanged.
        switch (personSpace.medal) {
            case 1:
                mImgMedal.setImageResource(R.drawable.icon_person_header_medal_lion);
                break;
            case 2:
                mImgMedal.setImageResource(R.drawable.icon_person_header_medal_leopard);
                break;
            case 3:
                mImgMedal.setImageResource(R.drawable.icon_person_header_medal_wolf);
                break;
            case 4:
                mImgMedal.setImageResource(R.drawable.icon_person_header_medal_fox);
                break;
            case 5:
                mImgMedal.setImageResource(R.drawable.icon_person_header_medal_rabbit);
                break;
            default:
                break;
        }

        // SVIP is checked first, so a user who is both shows only the SVIP badge.
        if (personSpace.isSVip()) {
            mImgVip.setVisibility(View.VISIBLE);
            mImgVip.setImageResource(R.drawable.icon_svip2);
        } else if (personSpace.isVip()) {
            mImgVip.setVisibility(View.VISIBLE);
            mImgVip.setImageResource(R.drawable.icon_vip2);
        } else {
            mImgVip.setVisibility(View.GONE);
        }

        mTvLevel.setText(personSpace.getCommunityLevel());
        personSpace.setBgColor(mTvLevel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each page so child fragments that started activities receive
        // their results.
        if (FZUtils.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showMiniVideoCount(int count) {
        // The only place the pager adapter is created; a positive count inserts the mini-video
        // page and its title at index 2, ahead of the info tab.
        hasMiniVideoTab = count > 0;
        if (hasMiniVideoTab) {
            fragments.add(2, mMiniVideoService.newFragment(count, uid + ""));
            tabTitles.add(2, "小视频");
        }
        pagerAdapter = new InfoAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        if (fromMiniVideo && hasMiniVideoTab) {
            // When opened from mini video and the tab exists, the pager starts on the mini-video
            // tab.
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Pages come from the outer fragments list, held by reference, and titles from the outer
     * tabTitles; an index with no title returns an empty string instead of throwing.
     */
    public class InfoAdapter extends FragmentPagerAdapter {
        private List<Fragment> pages;

        public InfoAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return FZAppUtils.isIndexOutOfBounds(tabTitles, position) ? "" : tabTitles.get(position);
        }
    }
}
