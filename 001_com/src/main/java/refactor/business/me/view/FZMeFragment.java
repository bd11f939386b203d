/*
 * Shows the logged-in user's profile page: header, counts, talent or verified badge, contest
 * medal, VIP state, invite entry, and a list of entries that open other screens. onCreate builds
 * an FZMePresenter with this view and an FZMeModel and computes titleHeight. onCreateView binds
 * the views and adds a scroll listener so a compact title bar appears once the cover scrolls under
 * it. Each onResume while visible calls refreshData, which fills the header from the stored login
 * user and asks mPresenter for data. showPersonSpace and showShopUrl, the FZMeContract view
 * callbacks, then update the page. Clicks are delayed 300 ms and dispatched by id in handleClick,
 * most of them gated on promptLoginIfGuest.
 */
package refactor.business.me.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.prilavex.peiyin.EventStats;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.dubHome.MainActivity;
import com.prilavex.peiyin.setting.AccountManagementActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.image.ImageLoadHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import refactor.business.FZIntentCreator;
import refactor.business.HomeConfig;
import refactor.business.UnreadCountManager;
import refactor.business.contest.ui.FZContestHomeActivity;
import refactor.business.login.model.FZUser;
import refactor.business.me.activity.FZAppToolsActivity;
import refactor.business.me.activity.FZInvitaleActivity;
import refactor.business.me.contract.FZMeContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.presenter.FZMePresenter;
import refactor.business.talent.TalentAuthDialog;
import refactor.business.word.activity.FZTabWordListActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlManager;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.common.login.LoginManager;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.ResUtils;
import refactor.common.utils.StatusBarUtils;
import refactor.common.utils.TimeUtils;
import refactor.thirdParty.analytics.Analytics;
import refactor.thirdParty.image.IImageLoader;
import refactor.thirdParty.image.ImageLoader;
import refactor.thirdParty.service.CustomerService;
import aptintent.lib.AptIntent;

public class FZMeFragment extends FZBaseFragment<FZMeContract.Presenter> implements FZMeContract.View {

    /**
     * Created once in onCreateView through AptIntent. handleClick builds most of its Intents with
     * it, so clicks can only be handled after the view has been created.
     */
    private FZIntentCreator intentCreator;

    @Bind(R.id.img_cover)
    ImageView mImgCover;//封面

    @Bind(R.id.img_head)
    ImageView mImgHead;//头像

    @Bind(R.id.img_title_bg)
    ImageView mImgTitleBg;

    @Bind(R.id.img_title_bg_mark)
    ImageView mImgTitleBgMark;

    @Bind(R.id.img_head_medal)
    ImageView mImgHeadMedal;//徽章

    @Bind(R.id.img_gender)
    ImageView mImgGender;//性别

    @Bind(R.id.tv_count_fans)
    TextView mTvCountFans;

    @Bind(R.id.tv_count_follow)
    TextView mTvCountFollow;

    @Bind(R.id.tv_count_album)
    TextView mTvCountAlbum;

    @Bind(R.id.tv_count_dub)
    TextView mTvCountDub;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_id)
    TextView mTvId;

    @Bind(R.id.img_medal)
    ImageView mImgMedal;

    @Bind(R.id.img_talent)
    ImageView mImgTalent;

    @Bind(R.id.tv_talent)
    TextView mTvTalent;

    @Bind(R.id.img_edit)
    ImageView mImgEdit;

    @Bind(R.id.layout_id)
    View mLayoutId;

    @Bind(R.id.layout_my_shop)
    View mLayoutShop;

    @Bind(R.id.view_msg_point)
    View mViewMsgPoint;

    @Bind(R.id.tv_my_visitor_point)
    TextView mViewVisitorPoint;


    @Bind(R.id.scroll_view)
    FZObservableScrollView mScrollView;

    @Bind(R.id.tv_expire_time)
    TextView mTvExpireTime;

    @Bind(R.id.img_vip)
    ImageView mImgVip;

    @Bind(R.id.view_vip_hold)
    View mViewVipHold;

    @Bind(R.id.layout_title)
    View mLayoutTitle;

    @Bind(R.id.layout_my_vip)
    View mLayoutVip;

    @Bind(R.id.tv_my_vip)
    TextView mTvVip;

    @Bind(R.id.layout_my_account_manage)
    RelativeLayout layout_my_account_manage;

    /**
     * Reassigned on every refreshData from getLoginUser. While it is null, refreshData changes
     * nothing. showPersonSpace writes the VIP fields back into it and saves it through
     * LoginManager.
     */
    private FZUser user;
    /**
     * The last non-empty URL passed to showShopUrl. The layout_my_shop click opens it.
     */
    private String shopUrl;
    /**
     * The cover URL last requested. showPersonSpace reloads the cover image only when a new URL
     * differs from it. The guest branch resets it to an empty string so the next real cover is
     * loaded again.
     */
    private String cover;

    /**
     * The medal code from the last showPersonSpace. showMedalPopup reads it to pick its title;
     * codes 1 to 5 set one, and any other code leaves the popup's layout text.
     */
    private int medal;

    @Bind(R.id.tv_game_new)
    TextView mTvGameNew;
    @Bind(R.id.layout_my_invitale)
    RelativeLayout layout_my_invitale;
    @Bind(R.id.tv_my_invitale)
    TextView tv_my_invitale;
    @Bind(R.id.tv_my_invitale_code)
    TextView tv_my_invitale_code;
    @Bind(R.id.img_my_invite_arrow)
    ImageView img_my_invite_arrow;
    /**
     * Height in pixels of the compact title bar. It is set in onCreate and used three ways: as the
     * bar's layout height, to compute the scroll threshold, and as the height of the cover strip
     * drawn behind the bar.
     */
    int titleHeight;
    /**
     * Mirrors the title bar's visibility, so the scroll listener calls setVisibility only when the
     * state flips and not on every scroll event.
     */
    boolean titleVisible;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZMePresenter(this, new FZMeModel());
        //4.4 及以上，标题栏高度加上状态栏高度
        if (Build.VERSION.SDK_INT >= 19) {
            // For example, a 168 px toolbar and a 72 px status bar give titleHeight 240.
            titleHeight = getResources().getDimensionPixelOffset(R.dimen.height_toolbar) + StatusBarUtils.getStatusBarHeight(mActivity);
        } else {
            titleHeight = getResources().getDimensionPixelOffset(R.dimen.height_toolbar);
        }

        // Marks the me tab as opened and zeroes the invite_friends unread counter. The main
        // activity's badge is then recomputed from the total of all counters. The cast means this
        // fragment must be hosted by MainActivity, or it throws ClassCastException.
        HomeConfig.getInstance().setMeOpened(true);
        UnreadCountManager.getInstance().setCount("invite_friends", 0);
        ((MainActivity) mActivity).setUnreadNumVisible(UnreadCountManager.getInstance().getTotalCount() > 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_me, container, false);
        // The bound fields stay null until this call, so every field access below must come after
        // it.
        ButterKnife.bind(this, view);
        intentCreator = AptIntent.create(FZIntentCreator.class);
        // The cast to RelativeLayout.LayoutParams requires the title bar's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        params.height = titleHeight;
        mLayoutTitle.setLayoutParams(params);
        // 拦截标题栏点击，不传到下层
        mLayoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mScrollView.setScrollViewListener(new FZObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FZObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The bar shows once the scroll offset reaches cover height minus titleHeight,
                // which is when the cover's bottom edge reaches the bar. With a 600 px cover and a
                // 240 px bar the switch is at y = 360: at 359 the bar stays hidden, at 360 it
                // shows.
                if (y >= getResources().getDimensionPixelSize(R.dimen.height_me_cover) - titleHeight) {
                    if (!titleVisible) {
                        mLayoutTitle.setVisibility(View.VISIBLE);
                        titleVisible = true;
                    }
                } else if (titleVisible) {
                    // INVISIBLE, not GONE, so the bar keeps its space and the layout does not
                    // shift when it toggles.
                    mLayoutTitle.setVisibility(View.INVISIBLE);
                    titleVisible = false;
                }
            }
        });
        // Puts the default cover strip behind the bar until showPersonSpace loads the real cover.
        setTitleBackground();
        // The "new" marker follows the HomeConfig flag. Clicking the game entry clears that flag.
        if (HomeConfig.getInstance().isGameNew()) {
            mTvGameNew.setVisibility(View.VISIBLE);
        } else {
            mTvGameNew.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Set to true by a VIP entry click and reset to false in onFragmentHide.
     */
    private boolean vipOpened;

    /**
     * Cuts from the default cover image a strip titleHeight rows tall. It starts at row cover
     * height minus titleHeight, which is the part of the cover lying under the bar when the bar
     * appears. Bitmap.createBitmap throws IllegalArgumentException if that strip runs past the
     * decoded bitmap's height.
     */
    private void setTitleBackground() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default_cover);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, getResources().getDimensionPixelSize(R.dimen.height_me_cover) - titleHeight, bitmap.getWidth(), titleHeight);
        mImgTitleBg.setImageBitmap(bitmap1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes while the fragment is visible, so a hidden tab does not query the
        // presenter on every resume.
        if (isVisible()) refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads the HTML5 URLs with no callback each time the tab becomes visible. The
            // about-us click calls loadUrls again with a callback that opens the page.
            FZHtml5UrlManager.getInstance().loadUrls(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        user = getLoginUser();
        if (user == null) return;
        mPresenter.getMeData();
        if (LoginManager.getInstance().isGuest()) {
            // A guest gets a placeholder header: login prompt text, the default avatar and cover,
            // zero counts, and hidden ID, gender, edit, VIP and medal views. setTitleBackground
            // restores the default strip behind the bar.
            mTvName.setText(R.string.please_login);
            mTvTitle.setText("");
            mImgHead.setImageResource(R.drawable.img_default_avatar);
            mImgCover.setImageResource(R.drawable.img_default_cover);
            mLayoutId.setVisibility(View.GONE);
            mImgHeadMedal.setVisibility(View.GONE);
            mImgGender.setVisibility(View.GONE);
            mImgEdit.setVisibility(View.GONE);
            mImgVip.setVisibility(View.GONE);
            mTvExpireTime.setText("");
            mTvCountDub.setText("0");
            mTvCountAlbum.setText("0");
            mTvCountFollow.setText("0");
            mTvCountFans.setText("0");
            mImgMedal.setVisibility(View.GONE);
            cover = "";
            mTvVip.setText(R.string.open_vip_member);
            setTitleBackground();
            layout_my_account_manage.setVisibility(View.GONE);
        } else {
            mTvName.setText(user.nickname);
            mTvTitle.setText(user.nickname);
            ImageLoadHelper.getInstance().loadCircleImage(this, mImgHead, user.avatar);
            mLayoutId.setVisibility(View.VISIBLE);
            mImgGender.setVisibility(View.VISIBLE);
            mImgEdit.setVisibility(View.VISIBLE);
            mTvId.setText(String.valueOf(user.user_number));
            // sex 1 and 2 pick the male and female icons. Any other value hides the gender icon,
            // which was made visible just above.
            if (user.sex == 1) {
                mImgGender.setImageResource(R.drawable.ic_male_circle);
            } else if (user.sex == 2) {
                mImgGender.setImageResource(R.drawable.ic_female_circle);
            } else {
                mImgGender.setVisibility(View.GONE);
            }

            layout_my_account_manage.setVisibility(View.GONE);
        }
    }

    /**
     * The single handler for every id the ViewBinder makes clickable. It only posts handleClick to
     * the clicked view's queue with a 300 ms delay, so the work runs later on the main thread.
     */
    @OnClick({ R.id.layout_my_message, R.id.layout_my_shop,R.id.img_head, R.id.tv_name,R.id.layout_my_family,
            R.id.layout_my_wallet, R.id.layout_my_visitor, R.id.layout_my_collection, R.id.layout_my_book,R.id.img_medal,
            R.id.img_msg, R.id.tv_talent, R.id.layout_my_fans, R.id.layout_my_follow, R.id.layout_my_dub, R.id.layout_my_about_us,
            R.id.layout_my_subtitle, R.id.layout_my_tell_friend, R.id.layout_my_setting,R.id.layout_my_game,
            R.id.layout_my_course, R.id.img_edit, R.id.layout_my_vip, R.id.layout_my_album, R.id.layout_my_account_manage,
            R.id.layout_shop})
    public void onClick(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleClick(view);
            }
        }, 300);
    }

    /**
     * Dispatches by view id; ids without a case do nothing. In most cases the target screen opens
     * only when promptLoginIfGuest returns false. Several cases send their analytics event whether
     * or not the screen opened.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                Analytics.track("tab_me", "me_title", "头像");
                // A null user makes the avatar tap do nothing. If promptLoginIfGuest returns true,
                // only the login event is tracked. Otherwise the picture viewer opens with a
                // one-item list holding getGigAvatar().
                if (user != null) {
                    if(LoginManager.getInstance().promptLoginIfGuest()){
                        trackEvent("me_clicklogin");
                    }else{
                        ArrayList<String> mImageUrlList = new ArrayList<>();
                        mImageUrlList.add(user.getGigAvatar());
                        FZPictureViewer.getInstance().setImageUrls(mImageUrlList).show(mActivity);
                    }

                }
                break;
            case R.id.tv_name:
                trackEvent("me_clicklogin");
                LoginManager.getInstance().promptLoginIfGuest();
                break;
            case R.id.img_medal:
                showMedalPopup();
                break;
            case R.id.img_msg:
                // Customer service receives the login user's uid, nickname and uc_id as strings,
                // plus the device as brand:model.
                CustomerService.open(IShowDubbingApplication.getInstance(), LoginManager.getInstance().getUser().uid + "", LoginManager.getInstance().getUser().nickname,
                        android.os.Build.BRAND + ":" + android.os.Build.MODEL, LoginManager.getInstance().getUser().uc_id + "");
                break;
            case R.id.img_edit://编辑资料
                Analytics.track("tab_me", "me_title", "编辑");
                startActivity(intentCreator.editActivity(mActivity));
                EventStats.onEvent("me_edit");
                break;
            case R.id.tv_talent:
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    (new TalentAuthDialog(mActivity)).show();
                }
                break;
            case R.id.layout_my_fans://我的粉丝
                Analytics.track("tab_me", "me_title", "我的粉丝");
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.myFansActivity(mActivity, user.uid + ""));
                }
                break;
            case R.id.layout_my_follow://我的关注
                Analytics.track("tab_me", "me_title", "我的关注");
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.myAttentionActivity(mActivity, user.uid + ""));
                }
                break;
            case R.id.layout_my_album://我的相册
                Analytics.track("tab_me", "me_title", "我的相册");
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.albumActivity(mActivity, user.uid));
                }
                break;
            case R.id.layout_my_dub://我的配音
                Analytics.track("tab_me", "me_title", "我的配音");
                startActivity(intentCreator.myDubActivity(mActivity, user.uid));
                trackEvent("me_my_dubbing");
                break;
            case R.id.layout_my_vip://我的会员
                Analytics.track("tab_me", "me_title", "开通VIP会员");
                // The exception from this tracking call is caught and ignored, so a failure there
                // cannot stop the VIP screen from opening below.
                try {
                    Analytics.track("vip_open_pay", "vip_pay", "我-购买会员");
                } catch (Exception e) {
                }

                vipOpened = true;
                startActivity(intentCreator.myVipActivity(mActivity));
                EventStats.onEvent("me_vip");
                break;
            case R.id.layout_my_wallet://我的钱包
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.walletActivity(mActivity));
                }
                Analytics.track("tab_me", "me_title", "我的钱包");
                break;
            case R.id.layout_my_visitor://谁看过我
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.visitorActivity(mActivity, user.uid + ""));
                }
                Analytics.track("tab_me", "me_title", "谁看过我");
                break;
            case R.id.layout_my_collection://我的收藏
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.collectActivity(mActivity));
                }
                Analytics.track("tab_me", "me_title", "我的收藏");
                break;
            case R.id.layout_my_book://生词本
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(FZTabWordListActivity.createIntent(mActivity));
                    Analytics.track("tab_me", "me_title", "生词本");
                }

                break;
            case R.id.layout_my_tell_friend://邀请好友
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    // The invite page URL comes from the presenter, and the page title is left
                    // empty.
                    startActivity(WebViewActivity.createIntent(mActivity, mPresenter.getInviteUrl(), ""));
                }
                Analytics.track("tab_me", "me_title", "邀请好友");
                break;
            case R.id.layout_shop://趣配音 商城
                // A separate creator is obtained from AptIntent here instead of using the
                // intentCreator field. Both come from the same AptIntent.create call.
                startActivity(AptIntent.create(FZIntentCreator.class).shopActivity(mActivity));
                Analytics.track("tab_me", "me_title", "趣配音商城");
                break;
            case R.id.layout_my_course://我已购买
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(intentCreator.myCourseActivity(mActivity));
                }
                Analytics.track("tab_me", "me_title", "我已购买");
                break;
            case R.id.layout_my_game://大赛专区
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    // Clears the HomeConfig flag and hides the marker straight away. onCreateView
                    // then also keeps the marker hidden the next time the view is built.
                    HomeConfig.getInstance().setGameNew(false);
                    startActivity(new Intent(mActivity, FZContestHomeActivity.class));
                    mTvGameNew.setVisibility(View.GONE);
                    Analytics.track("tab_me", "me_title", "大赛专区");
                }

                break;
            case R.id.layout_my_family://趣配音家族
                startActivity(FZAppToolsActivity.createIntent(mActivity));
                Analytics.track("tab_me", "me_title", "趣配音家族");
                break;
            case R.id.layout_my_subtitle://字幕组
                // Opens only when a UGC info object exists. Its url and title become the web page
                // and the page title.
                if (!LoginManager.getInstance().promptLoginIfGuest() && mPresenter.getUgcInfo() != null) {
                    startActivity(intentCreator.webViewActivity(mActivity, mPresenter.getUgcInfo().url, mPresenter.getUgcInfo().title));
                }
                Analytics.track("tab_me", "me_title", "字幕组");
                break;
            case R.id.layout_my_account_manage:
                if (!LoginManager.getInstance().promptLoginIfGuest()) {
                    startActivity(new Intent(mActivity, AccountManagementActivity.class));
                    Analytics.track("tab_me", "me_title", "账号管理");
                }
                break;
            case R.id.layout_my_about_us:

                EventStats.onEvent("me_setting", "click", "aboutus");
                // The progress indicator shows while the URLs load. The about page opens only if a
                // bean comes back; a null bean just hides the progress.
                FZHtml5UrlManager.getInstance().loadUrls(new FZHtml5UrlManager.Callback() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onResult(FZHtml5UrlBean bean, String otherWebViewUrl) {
                        hideProgress();
                        if (bean != null) {
                            startActivity(WebViewActivity.createIntent(mActivity, bean.about_url, ResUtils.getString(R.string.text_about_us)));
                        }
                    }
                });
                Analytics.track("tab_me", "me_title", "关于我们");
                break;
            case R.id.layout_my_setting://设置
                startActivity(intentCreator.FZSettingsActivity(mActivity));
                Analytics.track("tab_me", "me_title", "设置");
                break;
            case R.id.layout_my_shop://神秘商店
                // Opens the URL last stored by showShopUrl, titled with the my_shop string.
                startActivity(intentCreator.webViewActivity(mActivity, shopUrl, getString(R.string.my_shop)));
                Analytics.track("tab_me", "me_title", "神秘商店");
                break;
        }
    }

    /**
     * Applies one data snapshot to the page: cover, counts, badge, medal, VIP state and invite
     * row. personSpace.cover must be non-null, because equals is called on it.
     */
    @Override
    public void showPersonSpace(FZPersonSpace personSpace) {
        // Comparing against the last requested URL keeps repeated refreshes with the same cover
        // from reloading the image.
        if (!personSpace.cover.equals(cover)) {
            cover = personSpace.cover;
            ImageLoader.getInstance().loadImage(this, mImgCover, personSpace.cover, R.drawable.img_default_cover, R.drawable.img_default_cover,new IImageLoader.DrawableCallback() {
                @Override
                public void onLoaded(@Nullable Drawable drawable) {
                    if (drawable != null) {
                        // The loaded drawable is cast to GlideBitmapDrawable, and a copy from its
                        // constant state supplies the bitmap. The strip under the title bar is cut
                        // at the same offset used in setTitleBackground, using the drawable's
                        // intrinsic width.
                        Bitmap bitmap1 = ((GlideBitmapDrawable) drawable.getConstantState().newDrawable()).getBitmap();
                        int offset = getResources().getDimensionPixelSize(R.dimen.height_me_cover) - titleHeight;
                        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, offset, drawable.getIntrinsicWidth(), titleHeight);
                        mImgTitleBg.setImageBitmap(bitmap2);
                    }
                }
            });
        }

        // Counts pass through setCountText, which clamps negatives and abbreviates values of 10000
        // and above.
        setCountText(mTvCountFans, personSpace.fans);
        setCountText(mTvCountFollow, personSpace.follows);
        setCountText(mTvCountAlbum, personSpace.photos);
        setCountText(mTvCountDub, personSpace.shows);
        // An empty dav lets talent_status decide the label and icons. Status 0 and 1 show the
        // disabled small icon and hide the head badge. Status 2 shows the active icons and the big
        // badge. Status 3 shows the big badge in its disabled form. Any other status leaves these
        // views as they were.
        if (TextUtils.isEmpty(personSpace.dav)) {
            mTvTalent.setEnabled(true);
            switch (personSpace.talent_status) {
                case 0://没申请达人
                    mTvTalent.setText(R.string.to_auth_talent);
                    mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c5));
                    mImgTalent.setImageResource(R.drawable.my_icon_master_small_disabled);
                    mImgHeadMedal.setVisibility(View.GONE);
                    break;
                case 1://达人审核中
                    mTvTalent.setText(R.string.authing_talent);
                    mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c5));
                    mImgTalent.setImageResource(R.drawable.my_icon_master_small_disabled);
                    mImgHeadMedal.setVisibility(View.GONE);
                    break;
                case 2://达人
                    mTvTalent.setText(R.string.dub_talent);
                    mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c10));
                    mImgTalent.setImageResource(R.drawable.my_icon_master_small);
                    mImgHeadMedal.setImageResource(R.drawable.my_icon_master_big);
                    mImgHeadMedal.setVisibility(View.VISIBLE);
                    break;
                case 3:// 达人失效
                    mTvTalent.setText(R.string.dub_talent);
                    mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c5));
                    mImgTalent.setImageResource(R.drawable.my_icon_master_small_disabled);
                    mImgHeadMedal.setImageResource(R.drawable.my_icon_master_big_disabled);
                    mImgHeadMedal.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // With a dav title, the label shows that text and is disabled. dv_type 2 picks the
            // teacher icons and colour c12; any other value picks the authenticate icons and
            // colour c11. The head badge is shown in both cases.
            mTvTalent.setEnabled(false);
            mTvTalent.setText(personSpace.dav);
            if (personSpace.dv_type == 2) {
                mImgHeadMedal.setImageResource(R.drawable.my_icon_teacher_big);
                mImgTalent.setImageResource(R.drawable.my_icon_teacher_small);
                mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c12));

            } else {
                mImgHeadMedal.setImageResource(R.drawable.my_icon_authenticate_big);
                mImgTalent.setImageResource(R.drawable.my_icon_authenticate_small);
                mTvTalent.setTextColor(ContextCompat.getColor(mActivity, R.color.c11));
            }
            mImgHeadMedal.setVisibility(View.VISIBLE);
        }

        // Made visible first, so the switch only has to hide it for codes outside 1 to 5.
        mImgMedal.setVisibility(View.VISIBLE);
        medal = personSpace.medal;
        switch (personSpace.medal) {//1.一等奖 2.二等奖 3.三等奖 4.冠军 5.评委
            case 1:
                mImgMedal.setImageResource(R.drawable.ic_medal_first);
                break;
            case 2:
                mImgMedal.setImageResource(R.drawable.ic_medal_second);
                break;
            case 3:
                mImgMedal.setImageResource(R.drawable.ic_medal_third);
                break;
            case 4:
                mImgMedal.setImageResource(R.drawable.ic_medal_win);
                break;
            case 5:
                mImgMedal.setImageResource(R.drawable.ic_medal_jury);
                break;
            default:
                mImgMedal.setVisibility(View.GONE);
                break;
        }
        // VIP views change only when the application's isOpenVip flag is set. The result is then
        // also copied into the stored user and saved, so later getLoginUser reads see the new VIP
        // state and end time.
        if (IShowDubbingApplication.getInstance().isOpenVip) {
            if (personSpace.isVip()) {
                mTvExpireTime.setText(getString(R.string.expire, TimeUtils.formatDate(personSpace.vip_endtime)));
                mImgVip.setVisibility(View.VISIBLE);
                mTvVip.setText(R.string.my_vip);
            } else {
                mTvExpireTime.setText("");
                mImgVip.setVisibility(View.GONE);
                mTvVip.setText(R.string.open_vip_member);
            }
            user.setIsVip(personSpace.isVip());
            user.vip_endtime = personSpace.vip_endtime;
            LoginManager.getInstance().saveUser(user);
        }

        updateInvitale(personSpace);
    }

    /**
     * Chooses one of three invite states. With an invite_code, the code is shown as text with no
     * click and no arrow. With no code but invitale of 1 or more, a clickable row opens
     * FZInvitaleActivity and shows the arrow. With no code and invitale below 1, or a null
     * snapshot, the row is hidden.
     */
    private void updateInvitale(FZPersonSpace personSpace){
        if(personSpace == null){
            layout_my_invitale.setVisibility(View.GONE);
            return;
        }
        if(TextUtils.isEmpty(personSpace.invite_code)){
            if(personSpace.invitale >= 1){
                layout_my_invitale.setVisibility(View.VISIBLE);
                layout_my_invitale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(FZInvitaleActivity.createIntent(mActivity));
                    }
                });
                tv_my_invitale.setText(getString(R.string.invitale_person));
                tv_my_invitale_code.setVisibility(View.GONE);
                img_my_invite_arrow.setVisibility(View.VISIBLE);
            }else{
                layout_my_invitale.setVisibility(View.GONE);
            }
        }else{
            layout_my_invitale.setVisibility(View.VISIBLE);
            // Removes any listener an earlier snapshot set, so once a code exists the row no
            // longer opens the invite screen.
            layout_my_invitale.setOnClickListener(null);
            tv_my_invitale.setText(getString(R.string.invitale_code));
            tv_my_invitale_code.setVisibility(View.VISIBLE);
            tv_my_invitale_code.setText(personSpace.invite_code);
            img_my_invite_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty URL hides the shop entry and keeps the previous shopUrl. A non-empty URL is
     * stored and makes the entry visible.
     */
    @Override
    public void showShopUrl(String shopUrl) {
        if (shopUrl != null && !shopUrl.isEmpty()) {
            this.shopUrl = shopUrl;
            mLayoutShop.setVisibility(View.VISIBLE);
        } else {
            mLayoutShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Resets the VIP click flag whenever the fragment is hidden.
        vipOpened = false;
    }

    /**
     * Counts below 10000 are shown as plain numbers, with negatives shown as 0. From 10000 up, the
     * count is divided by 10000, formatted to one decimal place and followed by 万; the digits get
     * size f_num and the last character size f4. Examples: 9999 shows 9999, -5 shows 0, 12345
     * shows 1.2万, 150000 shows 15.0万.
     */
    private void setCountText(TextView textView, int count) {
        // Skips a null view, for example when the view has been unbound.
        if (textView == null) return;
        if (count < 10000) {
            textView.setText(String.valueOf(count < 0 ? 0 : count));
        } else {
            String text = new DecimalFormat("0.0").format((float) count / 10000) + "万";
            Spannable span = new SpannableStringBuilder(text);
            int len = span.length();
            int size = getResources().getDimensionPixelSize(R.dimen.f_num);
            // The spans split at len - 1 because 万 is always the single last character of the
            // text.
            span.setSpan(new AbsoluteSizeSpan(size), 0, len - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            size = getResources().getDimensionPixelSize(R.dimen.f4);
            span.setSpan(new AbsoluteSizeSpan(size), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(span);
        }
    }

    /**
     * Inflates the medal popup, sets its title from medal, and shows it above the medal icon at
     * absolute screen coordinates.
     */
    private void showMedalPopup() {
        final View layout = LayoutInflater.from(mActivity).inflate(R.layout.fz_pop_medal, null);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        switch (medal) {
            case 1:
                tv_title.setText(R.string.medal_first);
                break;
            case 2:
                tv_title.setText(R.string.medal_second);
                break;
            case 3:
                tv_title.setText(R.string.medal_third);
                break;
            case 4:
                tv_title.setText(R.string.medal_win);
                break;
            case 5:
                tv_title.setText(R.string.medal_jury);
                break;
        }
        int[] location = new int[2];
        mImgMedal.getLocationOnScreen(location);//奖章的位置
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // offset math below needs.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popWidth = layout.getMeasuredWidth();
        int popHeight = layout.getMeasuredHeight();
        int goldHeight = mImgMedal.getWidth();
        int triangleSize = getResources().getDimensionPixelSize(R.dimen.size_pop_triangle);
        int triangleSpace = getResources().getDimensionPixelOffset(R.dimen.space_pop_triangle);
        // Places the popup's right edge half a triangle plus triangleSpace to the right of the
        // medal's centre, with its bottom overlapping the medal's top by half a triangle. For
        // example, a medal at (500, 800) that is 40 px wide, a popup 300 by 120, a 20 px triangle
        // and 16 px spacing give x = 500 - 300 + 10 + 16 + 20 = 246 and y = 800 - 120 + 10 = 690.
        int x = location[0] - popWidth + triangleSize / 2 + triangleSpace + goldHeight / 2;
        int y = location[1] - popHeight + triangleSize / 2;
        // A focusable popup sized to its content. Setting a background drawable lets older Android
        // versions dismiss it on an outside touch or the back key.
        PopupWindow mPop = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setBackgroundDrawable(new ColorDrawable());
        // With NO_GRAVITY, x and y are taken as screen coordinates of the popup's top-left corner.
        mPop.showAtLocation(mImgMedal, Gravity.NO_GRAVITY, x, y);
    }
}
