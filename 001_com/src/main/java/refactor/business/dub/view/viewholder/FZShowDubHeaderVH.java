/*
 * Builds the header of a dubbing-work detail screen from a DubbingArt. initView creates child view
 * holders for user info, natures, course ad, role info, dubbed users, dubbed roles and report, and
 * inflates each into its bound container; bindDubbing then fills text, shows sections and binds
 * the children. bindDubbing caches the art and sets a bound flag, so the views are filled at most
 * once per holder. setDubedUsers and setDubedRoles cache their lists and may run before or after
 * bindDubbing, rebinding the children from the cache. Listener fields are read when initView
 * creates the children, so they must be assigned before it runs.
 */
package refactor.business.dub.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.model.bean.ShowDetailAd;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZShowDubHeaderVH extends FZBaseViewHolder{

    /**
     * Read by every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns at once (or returns the proxy's result) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.text_cooperation)
    TextView mTextCooperation;
    @BindView(R.id.text_score)
    TextView mTextScore;
    @BindView(R.id.layout_nature)
    public LinearLayout mLayoutNature;
    @BindView(R.id.layout_desc)
    LinearLayout mLayoutDesc;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.img_desc_arrow)
    ImageView mImgDescArrow;
    @BindView(R.id.layout_dubed)
    LinearLayout mLayoutDubed;
    @BindView(R.id.layout_user)
    public LinearLayout mLayoutUser;
    @BindView(R.id.layout_role)
    LinearLayout mLayoutRole;
    @BindView(R.id.layout_role_dubed)
    LinearLayout mLayoutRoleDubed;
    @BindView(R.id.layout_ad)
    LinearLayout mLayoutAd;
    @BindView(R.id.layout_report)
    LinearLayout mLayoutReport;
    @BindView(R.id.text_total_comments)
    TextView mTextTotalComments;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.layout_comment)
    View mLayoutComment;
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(R.id.tv_vip_course)
    TextView mTvVipCourse;

    /**
     * Hold the last non-empty lists given to setDubedUsers/setDubedRoles; a null or empty argument
     * keeps the previous list.
     */
    List<FZShowDubedUser> dubedUsers;
    List<FZShowDubedRole> dubedRoles;
    /**
     * Handed to FZShowDubedVH only inside initView, so changing it later does not reach that
     * child.
     */
    FZShowDubedVH.dubedClickListener dubedClickListener;
    private FZShowDubRoleInfoVH.RoleInfoListener roleInfoListener;
    private FZShowDubedRoleVH.CooperationListener cooperationListener;

    /**
     * True while the description allows 20 lines; only the arrow click toggles it.
     */
    boolean descExpanded;
    /**
     * Dereferenced without a null check in onClick and in bindDubbing when natures exist.
     */
    ShowDubHeaderListener headerListener;

    /**
     * Child holders are null until initView runs; bindDubbing and setDubedUsers/setDubedRoles call
     * into them.
     */
    FZShowDubUserInfoVH userInfoVH;
    FZNatureVH natureVH;
    FZShowDubedVH dubedVH;
    FZShowDubRoleInfoVH roleInfoVH;
    FZShowDubedRoleVH dubedRoleVH;
    FZShowDubReportVH reportVH;
    FZOCourseAdVH courseAdVH;
    FZOCourseAdVH.OCourseAdListener courseAdListener;
    FZShowDubReportVH.DubReportListener reportListener;
    /**
     * When non-null with a course_recommend that has a cover, bindDubbing shows and wires the
     * banner.
     */
    private ShowDetailAd detailAd;

    @Override
    public void initView(View view) {
        // Early exit when the proxy takes over; the same pattern opens every method here.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31990, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);

        userInfoVH = new FZShowDubUserInfoVH();
        userInfoVH.inflateInto(mLayoutUser);

        natureVH = new FZNatureVH(0);
        natureVH.inflateInto(mLayoutNature);

        courseAdVH = new FZOCourseAdVH(true);
        // The listener is attached before inflating, using whatever courseAdListener holds at this
        // moment.
        courseAdVH.setListener(courseAdListener);
        courseAdVH.inflateInto(mLayoutAd);

        roleInfoVH = new FZShowDubRoleInfoVH(roleInfoListener);
        roleInfoVH.inflateInto(mLayoutRole);

        dubedVH = new FZShowDubedVH(null, dubedClickListener);
        dubedVH.inflateInto(mLayoutDubed);

        dubedRoleVH = new FZShowDubedRoleVH(cooperationListener);
        dubedRoleVH.inflateInto(mLayoutRoleDubed);

        reportVH = new FZShowDubReportVH<>(reportListener);
        reportVH.inflateInto(mLayoutReport);

        // banner keeps a 355:50 ratio of the screen width minus 20dp margins
        ViewGroup.LayoutParams para = mImgBanner.getLayoutParams();
        // Integer math truncates: on a 1080px screen at density 3, (1080 - 60) * 50 / 355 = 143px.
        para.height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 20)) * 50 / 355;
        mImgBanner.setLayoutParams(para);
    }

    @Override
    public int getLayoutId() {
        return R.layout.show_dub_detail_header2;
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 31999, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindDubbing((DubbingArt) object, position);
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm" text and turns it into a relative time; any exception,
     * including a parse failure or null input, leaves the original string as the result.
     */
    String formatCreateTime(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 31998, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        try {
            time = FZUtils.formatRelativeTime(context,FZTimeUtils.parseDate(time, "yyyy-MM-dd HH:mm").getTime());
        } catch (Exception e) {
        }

        return time;
    }

    /**
     * Reached through the debouncing listeners attached by the binding class; the tracking call
     * runs on both exit paths.
     */
    @OnClick({R.id.img_desc_arrow, 2131296504})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31997, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.img_desc_arrow:
                // Collapsed means 3 lines with the arrow at 0 degrees; expanded means 20 lines
                // with the arrow turned 180 degrees.
                if (descExpanded) {
                    descExpanded = false;
                    mImgDescArrow.setRotation(0);
                    mTextDesc.setMaxLines(3);
                } else {
                    descExpanded = true;
                    mImgDescArrow.setRotation(180);
                    mTextDesc.setMaxLines(20);
                }
                break;
            case 2131296504:
                // Users flagged by isOpenGroupWhite get a toast instead of the group callback.
                if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()){
                    ToastUtils.show(R.string.show_group_not_join);
                }
                else {
                    headerListener.onGroupClick();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Set once the views have been filled; later bindDubbing calls only replace the cached art,
     * which then reaches dubedVH through setDubedUsers.
     */
    boolean bound;

    DubbingArt dubbingArt;

    public void bindDubbing(DubbingArt dubbingArt, int position) {
        if (PatchProxy.proxy(new Object[]{dubbingArt, new Integer(position)}, this, changeQuickRedirect, false, 31992, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null argument keeps the cached art, so a bind skipped earlier because the views were
        // missing can finish on a later call.
        if (dubbingArt != null) {
            this.dubbingArt = dubbingArt;
        }

        // Stops when there is no art, when the views are not bound (before binding or after unbind
        // clears them), or when already filled.
        if (this.dubbingArt == null || mLayoutDubed == null || bound) {
            return;
        }
        bound = true;

        mTvVipCourse.setVisibility(this.dubbingArt.isVipCourse() ? View.VISIBLE : View.GONE);

        mTvCourseTitle.setText(this.dubbingArt.course_title);

        String formatCreateTime;

        // The score is shown only above 59 and only if score_show is positive or the viewer is the
        // author; a score of 85 gives "85分 <relative time> <count>播放", while 59 omits the score.
        if (this.dubbingArt.score > 59 && (this.dubbingArt.score_show > 0 || this.dubbingArt.getUid() == FZLoginManager.getInstance().getUser().uid)) {
            formatCreateTime = this.dubbingArt.score + "分 " + formatCreateTime(this.dubbingArt.create_time) + " " + FZUtils.formatCount(this.dubbingArt.views) + "播放";
        } else {
            formatCreateTime = formatCreateTime(this.dubbingArt.create_time) + " " + FZUtils.formatCount(this.dubbingArt.views) + "播放";
        }
        mTextScore.setText(formatCreateTime);

        try {
            // The title's max width is the screen width minus the score text, minus 47dp for
            // cooperation works, minus 30dp: with 1080px, text 400px and density 3, a cooperation
            // work gives 1080 - 400 - 141 - 90 = 449px. A zero width or any exception leaves the
            // previous limit.
            float textViewWidth = FZUtils.measureTextWidth(mTextScore, formatCreateTime);

            if (textViewWidth>0){
                float tempWidth = FZUtils.getScreenWidth(context) - textViewWidth -
                        (this.dubbingArt.isCooperation() ? FZUtils.dpToPx(context, 47) : 0) - FZUtils.dpToPx(context, 30);
                mTvCourseTitle.setMaxWidth((int) tempWidth);
            }

        } catch (Exception e) {
        }
        mTextTotalComments.setText("评论 (" + this.dubbingArt.comments + ")");

        //作品描述
        if (!FZUtils.isNullOrEmpty(this.dubbingArt.info)) {
            mLayoutDesc.setVisibility(View.VISIBLE);
            mTextDesc.setMaxLines(3);
            mTextDesc.setText(this.dubbingArt.info);
            if (this.dubbingArt.info.length()>=50){
                mImgDescArrow.setVisibility(View.VISIBLE);
            }else {
                mImgDescArrow.setVisibility(View.GONE);
            }
        }

        // Cooperation works show the cooperation label, role info and dubbed roles; solo works
        // show user info and, if allowed, the report entry.
        if (this.dubbingArt.isCooperation()) {
            mTextCooperation.setVisibility(View.VISIBLE);

            mLayoutRole.setVisibility(View.VISIBLE);
            roleInfoVH.bindDubbingArt(this.dubbingArt, 0);

            // Passing the cached field makes setDubedRoles rebind whatever list was stored
            // earlier.
            setDubedRoles(dubedRoles);
        } else {
            mTextCooperation.setVisibility(View.GONE);

            mLayoutUser.setVisibility(View.VISIBLE);
            userInfoVH.bindDubbingArt(this.dubbingArt, 0);

            if (this.dubbingArt.canShowReport){
                reportVH.show(this.dubbingArt.reportHandle);
                reportVH.setShowId("" + this.dubbingArt.id);
            }
        }

        // Ads and natures are shown only when present; nothing here hides them otherwise.
        if (!FZUtils.isEmpty(this.dubbingArt.getAdver())) {
            this.mLayoutAd.setVisibility(View.VISIBLE);
            courseAdVH.bindAds(this.dubbingArt.getAdver(), 0);
        }

        if (!FZUtils.isEmpty(this.dubbingArt.getNatures())) {
            this.mLayoutNature.setVisibility(View.VISIBLE);
            // The owner is told before the nature items are set.
            headerListener.onNatureShown();
            natureVH.setItems(this.dubbingArt.getNatures(), 0);
        }

        // Runs for both work types and binds the cached user list together with the cached art.
        setDubedUsers(dubedUsers);

        if (detailAd != null) {
            FZAdvertBean courseRecommend = detailAd.course_recommend;
            if (courseRecommend != null && !FZUtils.isNullOrEmpty(courseRecommend.getCover())) {
                // The exposure event below fires once per holder, because bound stops any second
                // pass.
                mImgBanner.setVisibility(View.VISIBLE);
                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new LoaderOptions();
                options.setUrl(detailAd.course_recommend.pic);
                options.setPlaceholderResId(2131232518);
                options.setErrorResId(2131232518);
                loader.load(mImgBanner, options);
                // A click opens the recommendation through AdJumpHelper and logs a click event
                // with the same ad_site as the exposure event.
                mImgBanner.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32000, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    AdJumpHelper.jumpByAdInfo(context, (AdJumpService.AdJumpInterface) detailAd.course_recommend);

                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_site", "个人作品页课程推荐");
                    params.put("interbehavior", "点击");
                    FZSensorsTrack.trackEventMap("courserecommend_ad", params);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                Map<String, Object> params = new HashMap<>();
                params.put("ad_site", "个人作品页课程推荐");
                params.put("interbehavior", "曝光");
                FZSensorsTrack.trackEventMap("courserecommend_ad", params);
            }
        }
    }

    /**
     * A null or empty list keeps the cached one; whenever the container is bound, the section is
     * made visible and rebound from the cache, even if the cache is still null.
     */
    public void setDubedUsers(List<FZShowDubedUser> dubedUsers) {
        if (PatchProxy.proxy(new Object[]{dubedUsers}, this, changeQuickRedirect, false, 31994, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!FZUtils.isEmpty(dubedUsers)) {
            this.dubedUsers = dubedUsers;
        }

        if (mLayoutDubed != null) {
            this.mLayoutDubed.setVisibility(View.VISIBLE);
            dubedVH.bindUsers(this.dubedUsers, 0);
            dubedVH.setDubbingArt(dubbingArt);
        }
    }

    /**
     * 刷新配音列表
     */
    public void setDubedRoles(List<FZShowDubedRole> dubedRoles) {
        if (PatchProxy.proxy(new Object[]{dubedRoles}, this, changeQuickRedirect, false, 31995, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!FZUtils.isEmpty(dubedRoles)) {
            this.dubedRoles = dubedRoles;
        }

        if (mLayoutRoleDubed != null) {
            this.mLayoutRoleDubed.setVisibility(View.VISIBLE);
            this.dubedRoleVH.bindRoles(this.dubedRoles, 0);
        }
    }

    /**
     * Implemented by the owner: onGroupClick for the group entry and onNatureShown when natures
     * become visible.
     */
    public interface ShowDubHeaderListener {
        void onGroupClick();

        void onNatureShown();
    }
}
