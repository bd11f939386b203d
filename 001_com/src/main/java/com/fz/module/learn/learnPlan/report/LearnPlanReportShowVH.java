/*
 * Shows one score-showcase list item, with a title given at construction and content that depends
 * on the user's VIP status. The constructor has the router inject mUserService, and initView binds
 * the annotated views to the inflated item. bindData then fills those views, so it needs both
 * earlier steps done first. VIP users see the cover image, course title, subtitle and play count;
 * other users see only the title and an open-VIP layout whose button routes to the purchase flow.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanReportShowVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same text is shown for every item this holder binds; it is set once in the constructor.
     */
    private String title;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.tv_play_count)
    TextView mTvPlayCount;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_course_subtitle)
    TextView mTvCourseSubtitle;
    @BindView(R.id.layout_open_vip)
    LinearLayout mLayoutOpenVip;
    /**
     * Filled by Router.inject in the constructor from this path; bindScoreShow asks it for VIP
     * status on every bind.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    LearnPlanReportShowVH(String title) {
        super();
        this.title = title;
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7350, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_report_score_show;
    }

    /**
     * Bound to tv_open_vip by the binding class; opens the VIP purchase flow through the router.
     */
    @OnClick(R.id.tv_open_vip)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Router.getInstance().openBuyVip();
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7353, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must pass a LearnPlanReport.ScoreShow; any other type throws
        // ClassCastException here.
        bindScoreShow((LearnPlanReport.ScoreShow) data, position);
    }

    public void bindScoreShow(LearnPlanReport.ScoreShow showData, int position) {
        if (PatchProxy.proxy(new Object[]{showData, new Integer(position)}, this, changeQuickRedirect, false, 7351, new Class[]{LearnPlanReport.ScoreShow.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(title);
        // The VIP check runs on every bind, and both branches set the visibility of the same five
        // views, so a recycled holder does not carry that state over from its previous item.
        if (mUserService.isVip()) {
            mLayoutOpenVip.setVisibility(View.GONE);
            ImageLoader.getInstance().load(mImgCover
                    , loaderOptions.setUrl(showData.pic));
            mTvCourseTitle.setVisibility(View.VISIBLE);
            mTvCourseSubtitle.setVisibility(View.VISIBLE);
            mViewMask.setVisibility(View.VISIBLE);
            mTvPlayCount.setVisibility(View.VISIBLE);
            mTvCourseTitle.setText(showData.title);
            mTvCourseSubtitle.setText(showData.sub_title);
            mTvPlayCount.setText(FZUtils.formatCount2(showData.views));
        } else {
            mLayoutOpenVip.setVisibility(View.VISIBLE);
            mTvCourseTitle.setVisibility(View.GONE);
            mTvCourseSubtitle.setVisibility(View.GONE);
            mViewMask.setVisibility(View.GONE);
            mTvPlayCount.setVisibility(View.GONE);
        }
    }
}
