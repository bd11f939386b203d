/*
 * Holds three tab views whose clicks, wired by its binding class, all reach selectTab. Both
 * selectTab and bindData have empty bodies, so the holder keeps no state and a click changes
 * nothing on its own.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZCourseHotTopVH extends FZBaseViewHolder {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindData(Object item, int position) {

    }

	private void selectTab(View v){

	}

    @OnClick(R.id.tv_week)
    public void onWeekClick(View v) {
        selectTab(v);
    }

    @OnClick(R.id.tv_month)
    public void onMonthClick(View v) {
        selectTab(v);
    }

    @OnClick(R.id.tv_total)
    public void onTotalClick(View v) {
        selectTab(v);
    }
}
