/*
 * Renders the joined-plans summary row from a `JoinPlan`. The studying, finished and joined counts
 * are each formatted with the same count string. Each is then restyled so its last character is
 * larger and light blue. `bindData` casts the list item to `JoinPlan`, so this holder must only
 * receive that row, which `MyPlanPresenter.bindData` puts first whenever plans exist.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.common.baseUi.FZBaseViewHolder;

public class MyPlanWrapperVH<D extends LearnPlanHomeData.JoinPlan> extends
        FZBaseViewHolder {

    @BindView(R.id.tv_doing_count)
    TextView mTvDoingCount;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;

    @Override
    public int getLayoutId() {
        return R.layout.item_my_plan_count;
    }

    @Override
    public void bindData(Object obj, int position) {
        bindPlan((LearnPlanHomeData.JoinPlan) obj, position);
    }

    public void bindPlan(LearnPlanHomeData.JoinPlan joinPlan, int position) {
        // All three texts are set before styling because the spans are built from each view's
        // current text.
        mTvDoingCount.setText(context.getString(R.string.format_count, joinPlan.studying_nums));
        mTvCompleteCount.setText(context.getString(R.string.format_count, joinPlan.finished_nums));
        mTvJoinCount.setText(context.getString(R.string.format_count, joinPlan.joined_nums));

        //  设置大小颜色
        SpannableString day = new SpannableString(mTvDoingCount.getText());
        // The span covers length-1 to length, only the final character of the formatted text. That
        // text therefore has to be non-empty.
        day.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.txt_size_28)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span uses the same single-character range, so size and colour always land on
        // the same character.
        day.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDoingCount.setText(day);

        // Same size and colour treatment for the finished count, using a fresh `SpannableString`
        // built from that view's text.
        day = new SpannableString(mTvCompleteCount.getText());
        day.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.txt_size_28)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        day.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCompleteCount.setText(day);

        // And once more for the joined count.
        day = new SpannableString(mTvJoinCount.getText());
        day.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.txt_size_28)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        day.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)),
                day.length() - 1, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvJoinCount.setText(day);
    }
}
