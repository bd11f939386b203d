/*
 * Binds one statistics row: title, count and unit. An icon that opens the word list appears when
 * the item is flagged isUnKnowWord. For the error-word type, a non-VIP user sees "? " instead of
 * the count, plus an open-VIP icon. Taps on both icons go through onViewClicked.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.word.activity.FZTabWordListActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;

/**
 * 功能：学习数量情况
 */

public class LearnPlanReportCountVH extends FZBaseViewHolder{


    /**
     * Read once when the holder is created. If VIP status changes later, this holder keeps the old
     * value.
     */
    private boolean vipUser = FZLoginManager.getInstance().getUser().isVip();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.img_see_unknow_word)
    ImageView mImgSeeUnKnowWord;
    @BindView(R.id.img_open_vip)
    ImageView mImgOpenVip;

    LearnPlanReportCountVH() {}

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_report_count;
    }

    @Override
    public void bindData(Object object, int position) {
        bindCount((LearnPlanReportCount) object, position);
    }

    @OnClick({R.id.img_see_unknow_word, R.id.img_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_see_unknow_word:

                context.startActivity(FZTabWordListActivity.createIntent(context));
                break;

            case R.id.img_open_vip:

                // Opens the VIP payment screen, passing the same page label the report activity
                // uses as its title.
                FZVipPayActivity.createJumpIntent(context, "学习报告", null , null).start();
                break;
        }
    }

    public void bindCount(LearnPlanReportCount learnPlanReportCount, int position) {

        mTvTitle.setText(learnPlanReportCount.title);

        // Only TYPE_ERROR_WORD is gated. Every other type shows the number, including 0 from the
        // three-argument constructor.
        if (learnPlanReportCount.type == LearnPlanReportCount.TYPE_ERROR_WORD) {

            mTvCount.setText(vipUser ? String.valueOf(learnPlanReportCount.count) : "? ");
            mImgOpenVip.setVisibility(vipUser ? View.GONE : View.VISIBLE);

        }else{
            mTvCount.setText(String.valueOf(learnPlanReportCount.count));
            mImgOpenVip.setVisibility(View.GONE);
        }

        mTvUnit.setText(learnPlanReportCount.unit);
        // Set in both directions on every bind, so the icon never carries over from an earlier
        // item.
        mImgSeeUnKnowWord.setVisibility(learnPlanReportCount.isUnKnowWord ? View.VISIBLE : View.GONE);
    }

}
