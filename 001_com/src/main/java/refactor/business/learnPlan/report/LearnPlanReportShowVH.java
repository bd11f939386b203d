/*
 * Shows one ScoreShow entry under a fixed section title in a list row. bindData always sets the
 * title, then branches on whether the logged-in user is a VIP. VIPs see the cover image, course
 * title, subtitle and formatted view count; other users see only the open-VIP layout, whose click
 * opens the VIP payment screen.
 */
package refactor.business.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZUser;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class LearnPlanReportShowVH extends FZBaseViewHolder<LearnPlanReport.ScoreShow> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297614)
    ImageView mImgCover;
    @BindView(2131298589)
    LinearLayout mLayoutOpenVip;
    @BindView(2131301394)
    TextView mTvCourseSubtitle;
    @BindView(2131301395)
    TextView mTvCourseTitle;
    @BindView(2131301991)
    TextView mTvPlayCount;
    @BindView(2131302369)
    TextView mTvTitle;
    @BindView(2131302821)
    View mViewMask;
    /**
     * Given once at construction and shown for every item bound to this holder.
     */
    private String title;

    /**
     * Starts FZVipPayActivity from the holder's context, passing a fixed label as the only
     * non-null extra argument.
     */
    @OnClick({2131301931})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipPayActivity.createJumpIntent(this.context, "学习报告", null, null).start();
    }

    LearnPlanReportShowVH(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return 2131493618;
    }

    /**
     * title is set in both branches.
     */
    @Override
    public void bindData(LearnPlanReport.ScoreShow show, int position) {
        if (PatchProxy.proxy(new Object[]{show, new Integer(position)}, this, changeQuickRedirect, false, 34808, new Class[]{LearnPlanReport.ScoreShow.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The user is used without a null check, so binding needs a logged-in user.
        FZUser user = FZLoginManager.getInstance().getUser();
        this.mTvTitle.setText(this.title);
        // Both branches set the visibility of the same five views, so a reused holder shows the
        // right views whichever state it was last in.
        if (user.isVip()) {
            this.mLayoutOpenVip.setVisibility(View.GONE);
            FZImageLoadHelper.create().loadImage(this.context, this.mImgCover, show.pic);
            this.mTvCourseTitle.setVisibility(View.VISIBLE);
            this.mTvCourseSubtitle.setVisibility(View.VISIBLE);
            this.mViewMask.setVisibility(View.VISIBLE);
            this.mTvPlayCount.setVisibility(View.VISIBLE);
            this.mTvCourseTitle.setText(show.title);
            this.mTvCourseSubtitle.setText(show.sub_title);
            this.mTvPlayCount.setText(FZUtils.formatCount(show.views));
            return;
        }
        this.mLayoutOpenVip.setVisibility(View.VISIBLE);
        this.mTvCourseTitle.setVisibility(View.GONE);
        this.mTvCourseSubtitle.setVisibility(View.GONE);
        this.mViewMask.setVisibility(View.GONE);
        this.mTvPlayCount.setVisibility(View.GONE);
    }
}
