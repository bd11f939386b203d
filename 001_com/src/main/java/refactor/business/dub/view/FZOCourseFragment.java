/*
 * Builds the original-video course page as the view of a presenter that owns the course detail,
 * rank list and all network calls. onCreateView binds the views, sets up the two-tab floor
 * navigation, puts the course header above the rank list, and builds the VIP and album-purchase
 * dialogs. The presenter pushes data back through the show*, update* and notify* callbacks, which
 * forward most of it to the header holder. The collect, share and start-dubbing buttons read the
 * presenter's current detail bean, and the click handler returns early until that bean exists.
 * Payment and dubbing screens are started from here, and a finished album payment triggers a
 * reload of the course.
 */
package refactor.business.dub.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.ShareUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.dub.activity.FZShareCourseActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZOCourseDubRank;
import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.view.viewholder.FZOCourseAdVH;
import refactor.business.dub.view.viewholder.FZOCourseCooperationVH;
import refactor.business.dub.view.viewholder.FZOCourseDubRankVH;
import refactor.business.dub.view.viewholder.FZOCourseHeaderVH;
import refactor.business.login.model.FZUser;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.business.main.model.bean.FZBuyAlbumInfo;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.view.FZBuyAlbumDialog;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.view.DialogOpenVip;
import refactor.business.me.view.DialogOpenVipDownload;
import refactor.common.base.FZLazyFetchFragment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Serves as the presenter's view and also as the ad and load-more listener handed to the header
 * holder, so header events come back through onAdViewed, onAdShown, onLoadMore and loadNewCourse.
 */
public class FZOCourseFragment extends FZLazyFetchFragment<FZOCourseContract.IPresenter>
        implements FZOCourseContract.IView, FZOCourseAdVH.OCourseAdListener,
        FZOCourseHeaderVH.OcourseLoadMoreListener {
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.tabs)
    CommonTabLayout mTabs;
    @BindView(R.id.relatvieBottomBar)
    RelativeLayout mRelatvieBottomBar;
    @BindView(R.id.iconCollect)
    ImageView mIconCollect;
    @BindView(R.id.textCollect)
    TextView mTextCollect;
    @BindView(R.id.tv_hot_rank)
    TextView mTvHotRank;
    @BindView(R.id.tv_praise_rank)
    TextView mTvPraiseRank;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    @BindView(com.fz.module.dub.R.id.layout_content)
    LinearLayout mLayoutContent;
    /**
     * Labels for the floor tabs; navigateToFloor and handleScrollChange only use positions 0
     * (details) and 1 (rank list).
     */
    @BindArray(R.array.tab_original_video)
    String[] mTitles;

    /**
     * Created in initRankList during onCreateView, so the show and update callbacks that use it
     * rely on the view having been created first.
     */
    public FZOCourseHeaderVH headerVH;
    private CommonRecyclerAdapter<FZOCourseDubRank> rankAdapter;

    private int videoType = FZVideoView.DEFAULT_VIDEO_TYPE;
    private AlertDialog vipDialog;
    private FZBuyAlbumDialog buyAlbumDialog;

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fz_activity_original_course, container, false);
        // Binding has to come first: every view field and mTitles below is read right after this
        // call.
        unbinder = ButterKnife.bind(this, root);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Each title becomes a text-only tab; returning 0 for both icon methods gives the tab no
        // icon.
        for (final String title : mTitles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mTabs.setTabData(tabs);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                navigateToFloor(position);
            }

            // Reselecting a tab also scrolls, so tapping the current tab still jumps back to its
            // floor.
            @Override
            public void onTabReselect(int position) {
                navigateToFloor(position);
            }
        });
        mSvContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                handleScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY));
        // The hot-rank label starts selected; the two rank-label clicks in onClick swap this
        // selection.
        mTvHotRank.setSelected(true);
        // initRankList needs mPresenter and mActivity and adds the header, so it runs before the
        // dialogs are built and before the view is returned.
        initRankList();
        initVipDialog();
        initBuyAlbumDialog();
        return root;
    }

    // Selects the rank tab once the header has scrolled out of view
    private void handleScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: with a 1200 px header and an 800 px scroll view, the limit is 1200 - 800 = 400,
        // so scrollY 30 or 300 selects tab 0 and scrollY 450 selects tab 1; above 50 and under the
        // limit also gives tab 0.
        if (scrollY <= 50) {
            mTabs.setCurrentTab(0);
        } else if (scrollY >= (headerVH.getRootView().getHeight() - mSvContent.getHeight())) {
            mTabs.setCurrentTab(1);
        } else {
            mTabs.setCurrentTab(0);
        }
    }

    /**
     * Scrolls the content to the floor for the tapped tab and logs the tap, whether or not it
     * moved anything.
     */
    private void navigateToFloor(int position) {
        if (position == 0) {
            mSvContent.e(0);
            mSvContent.c(0, 0);
        } else if (position == 1) {
            // Scrolling by exactly the header height brings the rank section, which sits right
            // under the header, to the top.
            mSvContent.c(0, headerVH.getRootView().getHeight());

        }
        // The click location is the details label for position 0 and the leaderboard label for any
        // other position.
        Map<String, Object> params = new HashMap<>();
        params.put("click_location", position == 0 ? "详情" : "排行榜");
        FZSensorsTrack.track("video_playback_floor_navigation_click", params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so no references to them remain after the view is destroyed.
        unbinder.unbind();
    }

    void initRankList() {
        // The header is a plain view holder, not part of the adapter: it is inflated against
        // mLayoutContent and inserted at index 0 so it sits above the rank RecyclerView.
        headerVH = new FZOCourseHeaderVH(this);
        headerVH.setLoadMoreListener(this);
        headerVH.setContentView(LayoutInflater.from(mActivity).inflate(headerVH.getLayoutRes(), mLayoutContent, false));
        mLayoutContent.addView(headerVH.getRootView(), 0);
        // The adapter is built over the list from mPresenter.getDatas(); notifyRankChanged passes
        // no data and only calls notifyDataSetChanged, so new rankings must show up through this
        // list.
        rankAdapter = new CommonRecyclerAdapter<FZOCourseDubRank>(mPresenter.getDatas()) {
            @Override
            public BaseViewHolder<FZOCourseDubRank> createViewHolder(int viewType) {
                // The holder type is picked when each holder is created, from whatever detail bean
                // the presenter has at that moment; cooperation courses use the cooperation
                // holder, all others the plain rank holder.
                if (mPresenter.getDetailBean().isCooperation()) {
                    return new FZOCourseCooperationVH<>(FZOCourseFragment::onRankClick);
                } else {
                    return new FZOCourseDubRankVH();
                }

            }
        };
        rankAdapter.setOnItemClickListener(this::onRankItemClick);
        // With nested scrolling off, the list does not scroll by itself and moves together with
        // the outer NestedScrollView, which the floor navigation relies on.
        mRvRank.setNestedScrollingEnabled(false);
        mRvRank.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvRank.setAdapter(rankAdapter);
    }

    private static void onRankClick(FZOCourseDubRank rank) {
    }

    private void onRankItemClick(View view, int position) {
        FZOCourseDubRank item = rankAdapter.getItem(position);
        // Only items with a positive id open the dub show page; a null item or an id of 0 or less
        // is ignored.
        if (item != null && item.id > 0) {
            FZCourseDetail courseDetail = mPresenter.getDetailBean();
            // Analytics failures are swallowed so that they never stop the navigation below.
            try {
                FZSensorsTrack.trackKeyValues("video_click",
                        "click_position", "排行榜头像",
                        "is_album", courseDetail.isalbum > 0,
                        "album_title", "" + courseDetail.album_title,
                        "video_title", "" + item.course_title,
                        "video_id", "" + item.course_id,
                        "video_difficulty", "" + courseDetail.dif_level,
                        "video_classify", "" + courseDetail.category,
                        "event_attribute", "" + courseDetail.nature
                );
            } catch (Exception e) {
            }
            startActivity(FZShowDubActivity.createIntent(item.id, 2));
        }
    }

    @Override
    public void updateCollectState(int isCollect) {
        // Any value of 1 or more counts as collected; 0 or a negative value shows the
        // not-collected state.
        if (isCollect >= 1) {
            mIconCollect.setSelected(true);
            mTextCollect.setSelected(true);
            mTextCollect.setText(getResources().getString(R.string.text_collected));
        } else {
            mIconCollect.setSelected(false);
            mTextCollect.setSelected(false);
            mTextCollect.setText(getResources().getString(R.string.text_collect));
        }
    }

    @Override
    public void showCourseDetail(FZCourseDetail detail, List<FZCourse> albumCourses, boolean isBuy) {
        // The bottom bar with the collect, share and dub buttons becomes visible only once a
        // course detail has arrived.
        mRelatvieBottomBar.setVisibility(View.VISIBLE);
        this.headerVH.updateCourseInfo(albumCourses, detail, isBuy);
    }


    @Override
    public void showRelatedCourses(List<FZOCourseRelated> courses) {
        // A null list is turned into an empty one, so the header always gets a list.
        if (courses == null) courses = new ArrayList<>();
        headerVH.updateRelatedCourses(courses);
    }

    @Override
    public void showDubedUsers(List<FZShowDubedUser> dubedUsers) {
        headerVH.updateDubedUsers(dubedUsers);
    }

    @Override
    public void showCourseList(List<FZCourse> courses, FZCourseDetail course, boolean isBuy) {
        // Same header update as showCourseDetail, but it leaves the bottom bar as it is.
        headerVH.updateCourseInfo(courses, course, isBuy);
    }

    @Override
    public void startBuyAlbum(FZBuyAlbumInfo albumInfo, FZCoupon c) {
        // A coupon is attached only when it exists and reports that it can be used; otherwise the
        // same payment details are sent without one.
        if (c != null && c.isCanUse()) {
            startActivityForResult(BasePayActivity.createIntent(new PayDetail.Builder(albumInfo.albumId)
                    .setTitle(albumInfo.title)
                    .setDesc("全部集数")
                    .setInstruction(FZUtils.getString(mActivity, R.string.strategy_buy_intro))
                    .setAmount(albumInfo.price)
                    .setDiscount(albumInfo.vipPrice)
                    .setDays(albumInfo.getValidity())
                    .setCoupon(c)
                    .build(), 2), 0x63);
        } else {
            startActivityForResult(BasePayActivity.createIntent(new PayDetail.Builder(albumInfo.albumId)
                    .setTitle(albumInfo.title)
                    .setAmount(albumInfo.price)
                    .setDesc("全部集数")
                    .setInstruction(FZUtils.getString(mActivity, R.string.strategy_buy_intro))
                    .setDiscount(albumInfo.vipPrice)
                    .setDays(albumInfo.getValidity())
                    .build(), 2), 0x63);
        }
    }

    @Override
    public void notifyRankChanged(boolean hotOrPraise) {
        // The hotOrPraise flag is not used; the adapter is redrawn from its current list either
        // way.
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x63 is the request code used by startBuyAlbum, so a successful album payment reloads
        // the course detail by course id and album id to pick up the new purchase state.
        if (requestCode == 0x63 && resultCode == Activity.RESULT_OK) {
            final FZCourseDetail detailBean = mPresenter.getDetailBean();
            mPresenter.getNewCourseDetail(detailBean.id + "", detailBean.album_id + "");
        } else if (resultCode == Activity.RESULT_OK) {
            // Any other successful result marks the course strategy as bought on the detail bean
            // and redraws the header's strategy section.
            if (presenter != null && mPresenter.getDetailBean() != null) {
                mPresenter.getDetailBean().strate_isbuy = 1;
                headerVH.mCourseStrategyInfo.setCourse(mPresenter.getDetailBean());
                headerVH.mCourseStrategyInfo.refresh();
            }
        }
    }

    @OnClick({R.id.btnCollect,
            R.id.btnShare,
            R.id.btnStartDub,
            R.id.tv_hot_rank,
            R.id.tv_praise_rank})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Until a course detail is loaded every button only records the click and does nothing
        // else.
        if (presenter == null || mPresenter.getDetailBean() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.btnCollect:
                // Guests get no collect toggle; the click is recorded and the method returns.
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    // The icon and text change before the presenter call, so the button reflects
                    // the new state at once; updateCollectState can set it again later.
                    if (mIconCollect.isSelected()) {
                        mIconCollect.setSelected(false);
                        mTextCollect.setSelected(false);
                        mTextCollect.setText(getResources().getString(R.string.text_collect));
                        mPresenter.cancelCollect();
                    } else {
                        mIconCollect.setSelected(true);
                        mTextCollect.setSelected(true);
                        mTextCollect.setText(getResources().getString(R.string.text_collected));
                        mPresenter.collect();
                        // Only collecting, not cancelling, is reported to the love report manager
                        // and to analytics.
                        FZCourseDetail courseDetail = mPresenter.getDetailBean();
                        FZLoveReportManager.getInstance().report(courseDetail, "collect");

                        FZSensorsTrack.trackKeyValues("collection",
                                "is_album", courseDetail.isalbum > 0,
                                "album_title", "" + courseDetail.album_title,
                                "video_title", "" + courseDetail.title,
                                "video_id", courseDetail.id,
                                "collection_type", "视频",
                                "video_difficulty", courseDetail.dif_level,
                                "video_classify", "" + courseDetail.category,
                                "event_attribute", "" + courseDetail.nature
                        );
                    }
                }
                break;
            case R.id.btnShare:
                // Any exception while building or starting the share is swallowed, which also
                // skips the share report below.
                try {
                    FZCourseDetail courseDetail = mPresenter.getDetailBean();
                    ShareEntity share = new ShareEntity();
                    share.imageUrl = courseDetail.pic;
                    share.url = courseDetail.coure_url;
                    share.text = getString(R.string.share_course_text, courseDetail.title);
                    share.title = getString(R.string.share_course_title);
                    ShareUtils shareUtil = new ShareUtils(mActivity, share);
                    // Sentence courses switch the share utility into its sentence mode; the poster
                    // option is always turned on.
                    if (courseDetail.isSentence()) {
                        shareUtil.setIsSentence(true);
                    }
                    shareUtil.setShowPoster(true);
                    // The callback receives the chosen platform code, which trackShare maps to a
                    // label and uses for platform-specific actions.
                    shareUtil.setOnShareListener(sharePlatform -> trackShare(share, courseDetail, sharePlatform));
                    shareUtil.share();

                    FZLoveReportManager.getInstance().report(courseDetail, "share");
                } catch (Exception e) {
                }
                break;
            case R.id.btnStartDub:
                startDubbing();
                break;
            case R.id.tv_hot_rank:
                // The two rank labels act as a pair: one is selected and the other cleared before
                // the presenter fetches that ranking.
                mTvHotRank.setSelected(true);
                mTvPraiseRank.setSelected(false);
                mPresenter.getHotRankList();
                Map<String, Object> m = new HashMap<>();
                m.put("click_location", "热度榜");
                FZSensorsTrack.track("video_playback_leaderboard_click", m);
                break;
            case R.id.tv_praise_rank:
                mTvHotRank.setSelected(false);
                mTvPraiseRank.setSelected(true);
                mPresenter.getPraiseRankList();
                m = new HashMap<>();
                m.put("click_location", "点赞榜");
                FZSensorsTrack.track("video_playback_leaderboard_click", m);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackShare(ShareEntity share, FZCourseDetail courseDetail, int sharePlatform) {
        try {
            // The label defaults to QQ, so an unknown code is logged as QQ.
            String platform = "QQ";
            switch (sharePlatform) {
                case 1:
                    platform = "QQ";
                    break;
                case 2:
                    platform = "QQ空间";
                    break;
                case 3:
                    platform = "微信";
                    break;
                case 4:
                    platform = "微信朋友圈";
                    // For platform 4 the share text is replaced with the string variant kept for
                    // that platform.
                    share.text = getString(R.string.share_course_wechat_circle_text, courseDetail.title);
                    break;
                case 5:
                    platform = "新浪";
                    break;
                case 101:
                    platform = "海报";
                    // Code 101 opens the course share activity from the current detail bean
                    // instead of a third-party platform.
                    mActivity.startActivity(FZShareCourseActivity.createIntent(mActivity, mPresenter.getDetailBean()));
                    break;
                default:
                    break;
            }

            FZSensorsTrack.trackKeyValues("share",
                    "share_manner", platform,
                    "share_classify", "原视频",
                    "is_album", courseDetail.isalbum > 0,
                    "album_title", "" + courseDetail.album_title,
                    "video_title", "" + courseDetail.title,
                    "share_title", share != null ? "" + share.title : "",
                    "share_id", courseDetail.id,
                    "video_difficulty", courseDetail.dif_level,
                    "video_classify", "" + courseDetail.category,
                    "event_attribute", "" + courseDetail.nature
            );
        } catch (Exception e) {
        }
    }

    public void startDubbing() {
        FZUser user = FZLoginManager.getInstance().getUser();
        // Textbook-free courses skip every purchase, VIP and privilege check below.
        if (!mPresenter.getDetailBean().isTextbookFree()) {
            // The checks run in order and the first one that fails shows its dialog or message and
            // stops: album purchase first, then VIP, then the presenter's privilege flag.
            // Free-listen courses pass the first two.
            if (mPresenter.getDetailBean().isNeedBuy() &&
                    !mPresenter.getDetailBean().albumIsBuy() &&
                    !mPresenter.getDetailBean().isFreeListen()) {
                buyAlbumDialog.show();
                return;
            } else if (mPresenter.getDetailBean().is_vip == 1 &&
                    !user.isVip() && !user.isSVip() && !mPresenter.getDetailBean().isFreeListen()) {
                vipDialog.show();
                return;
            } else if (!mPresenter.isHasPrivilege()) {
                showToast(mPresenter.getPrivilegeMsg());
                return;
            }
        }

        FZCourseDetail courseDetail = mPresenter.getDetailBean();
        // A cooperation course opened without a user plan, contest or task asks the user to pick
        // role A or B first; the dubbing screen then starts with the extra built for that role.
        if (mPresenter.getDetailBean().isCooperation() && TextUtils.isEmpty(mPresenter.getUserPlanId()) &&
                TextUtils.isEmpty(mPresenter.getContestId()) && TextUtils.isEmpty(mPresenter.getTaskId())) {
            new ChooseRoleDialog(mActivity, new ChooseRoleDialog.ChooseRoleListener() {
                @Override
                public void onChooseRole(int role) {
                    startActivity(
                            AptIntent.create(FZIntentCreator.class)
                                    .dubbingActivity(
                                            mActivity,
                                            buildDubExtra(role)
                                    )
                    );
                }
            }, courseDetail.rolea, courseDetail.roleb, true).show();
        } else {
            // The direct path fills more fields than buildDubExtra, including subtitles, video
            // URL, word exercise, course id list and play progress.
            FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
            extra.courseId = String.valueOf(mPresenter.getDetailBean().id);
            extra.taskId = mPresenter.getTaskId();
            extra.contestId = mPresenter.getContestId();
            extra.matchType = mPresenter.getMatchType();
            extra.skip_url = mPresenter.getDetailBean().skip_url;
            extra.album_id = mPresenter.getDetailBean().album_id;
            extra.course = mPresenter.getDetailBean();
            extra.userPlanId = mPresenter.getUserPlanId();
            extra.groupId = mPresenter.getGroupId();
            extra.classGroupId = mPresenter.getClassGroupId();
            extra.classTaskId = mPresenter.getClassTaskId();
            extra.isCanFreeGrade = mPresenter.isCanFreeGrade();
            extra.grade = mPresenter.getGrade();
            extra.subtitle_en = mPresenter.getSubtitle_en();
            extra.videoUrl = mPresenter.getVideoUrl();
            extra.if_subtitle = mPresenter.getIf_subtitle();
            extra.hasWordExercise = mPresenter.getHasWordExercise();
            extra.courseIdListStr = mPresenter.getCourseIdListStr();
            // When the presenter holds a group chat conversation, its id replaces the group id set
            // above, and its name and level are added.
            if (mPresenter.getGroupImConversation() != null) {
                extra.groupId = mPresenter.getGroupImConversation().id;
                extra.groupName = mPresenter.getGroupImConversation().name;
                extra.groupLevel = mPresenter.getGroupImConversation().getLevel();
            }
            extra.from = "视频页";
            extra.playProgress = mPresenter.getPlayProgress();
            startActivity(AptIntent.create(FZIntentCreator.class)
                    .dubbingActivity(mActivity, extra));
        }

        // Classic courses send an extra material event; the price and free fields are added only
        // when the presenter has a course album.
        if (courseDetail.isClassic()) {
            Map<String, Object> params = new HashMap<>();
            params.put("material_ID", String.valueOf(courseDetail.album_id));
            params.put("material_name", courseDetail.album_title);
            params.put("video_name", courseDetail.title);
            FZCourseAlbum albumBean = mPresenter.getCourseAlbum();
            if (albumBean != null) {
                params.put("is_free", albumBean.isFree());
                params.put("material_price", albumBean.album_price);
                params.put("material_vip_price", albumBean.album_vip_price);
            }
            FZSensorsTrack.trackProperties("material_dubbing", params);
        }

        // The start-dub event is sent right after the dubbing screen or role dialog is opened; on
        // the role path it is sent before a role has been picked.
        try {
            FZSensorsTrack.trackKeyValues("start_dub",
                    "is_album", courseDetail.isalbum > 0,
                    "album_title", "" + courseDetail.album_title,
                    "video_title", "" + courseDetail.title,
                    "video_id", courseDetail.id,
                    "from", "" + FZSensorsTrack.getFromPage(),
                    "is_cooperate", courseDetail.isCooperation(),
                    "guess_type", "" + FZLoveReportManager.getInstance().getGuessType(courseDetail.getRecType(), "" + courseDetail.id),
                    "video_difficulty", courseDetail.dif_level,
                    "video_classify", "" + courseDetail.category,
                    "event_attribute", "" + courseDetail.nature,
                    "type", "视频页",
                    "video_type", "原视频页"
            );
        } catch (Exception e) {
        }
    }

    private FZDubbingActivityExtra buildDubExtra(int role) {
        FZDubbingActivityExtra extra = new FZDubbingActivityExtra();
        extra.courseId = String.valueOf(mPresenter.getDetailBean().id);
        // A role of 0 leaves the extra's role field at its default.
        if (role != 0) {
            extra.role = role;
        }
        extra.taskId = mPresenter.getTaskId();
        extra.skip_url = mPresenter.getDetailBean().skip_url;
        extra.album_id = mPresenter.getDetailBean().album_id;
        extra.course = mPresenter.getDetailBean();
        extra.contestId = mPresenter.getContestId();
        extra.matchType = mPresenter.getMatchType();
        extra.userPlanId = mPresenter.getUserPlanId();
        extra.groupId = mPresenter.getGroupId();
        extra.classGroupId = mPresenter.getClassGroupId();
        extra.classTaskId = mPresenter.getClassTaskId();
        extra.isCanFreeGrade = mPresenter.isCanFreeGrade();
        extra.from = "视频页";
        return extra;
    }

    @Override
    public void onAdViewed(String advertId) {
        try {
            mPresenter.seeAdvertInfo(advertId, "views");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdShown(String advertId) {
        try {
            mPresenter.seeAdvertInfo(advertId, "shows");
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(boolean isBuy) {
        mPresenter.loadMoreAlbumCourse(isBuy);
    }

    @Override
    public void loadNewCourse(String courseId, String albumId) {
        mPresenter.getNewCourseDetail(courseId, albumId);
    }

    /**
     * The loading, refresh, error and empty callbacks are left empty, so this view shows nothing
     * for those states.
     */
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDataEmpty() {

    }

    private void initVipDialog() {
        // Opening VIP logs the event, starts the VIP payment screen from the activity and closes
        // the dialog; cancelling does nothing.
        vipDialog = new DialogOpenVip(mActivity, new DialogOpenVipDownload.OpenVipListener() {
            @Override
            public void onOpenVip() {
                try {
                    FZSensorsTrack.trackProperty("vip_open_pay", "vip_pay", "vip专辑");
                } catch (Exception e) {
                }
                FZVipPayActivity.builder(mActivity, null, null, null).start(mActivity, 0);
                vipDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initBuyAlbumDialog() {
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.setOnBuyClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // For guests the purchase dialog stays open and only the click is recorded.
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The presenter loads the album detail before the dialog closes; startBuyAlbum is
                // the callback that opens the payment screen with the album info.
                mPresenter.getAlbumDetail();
                buyAlbumDialog.dismiss();
                YouMengEvent.onEvent("vipalbum_clickbuy");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
