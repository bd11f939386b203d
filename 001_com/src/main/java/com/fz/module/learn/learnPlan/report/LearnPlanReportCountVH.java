/*
 * Binds one count tile of a plan report. The constructor injects the user service and reads VIP
 * status once. bindData then shows the title, count and unit, hides error-word counts from users
 * who are not VIP behind an open-VIP image, and shows the see-words icon only for tiles marked
 * isUnKnowWord.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanReportCountVH extends BaseViewHolder<LearnPlanReportCount> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.img_open_vip)
    ImageView mImgOpenVip;
    @BindView(R.id.img_see_un_know_word)
    ImageView mImgSeeUnKnowWord;
    /**
     * Read once in the constructor, so a VIP change made after the holder is created does not show
     * until a new holder is built.
     */
    private boolean vip;

    LearnPlanReportCountVH() {
        // isVip on the next line needs mUserService, which only this injection sets.
        Router.getInstance().inject(this);
        vip = mUserService.isVip();
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7307, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_report_count;
    }

    @OnClick({R.id.img_see_un_know_word, R.id.img_open_vip})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7309, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        int id = view.getId();
        if (id == R.id.img_see_un_know_word) {
            // 点击暂无处理
        }
    }

    @Override
    public void bindData(LearnPlanReportCount data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7308, new Class[]{LearnPlanReportCount.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        mTvTitle.setText(data.title);
        // Error-word tiles: VIP users see the number with no upgrade image, and other users see "?
        // " with the open-VIP image. For example, a count of 5 shows "5" or "? ".
        if (data.type == LearnPlanReportCount.TYPE_ERROR_WORD) {
            mTvCount.setText(vip ? String.valueOf(data.count) : "? ");
            mImgOpenVip.setVisibility(vip ? View.GONE : View.VISIBLE);
        } else {
            // All other types, including 0 from the three-argument constructor, always show the
            // count and hide the VIP image.
            mTvCount.setText(String.valueOf(data.count));
            mImgOpenVip.setVisibility(View.GONE);
        }

        mTvUnit.setText(data.unit);
        // Set on every bind so that a reused holder does not keep the icon from an earlier tile.
        mImgSeeUnKnowWord.setVisibility(data.isUnKnowWord ? View.VISIBLE : View.GONE);
    }
}
