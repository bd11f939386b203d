/*
 * Header with three ranking tabs: week, month and total. Every tab click, wired by its binding
 * class, goes through selectTab. That method first resets each tab to the plain look, then
 * highlights the clicked tab and tells the listener which one was chosen. bindData does nothing,
 * so the header's state changes only through clicks.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.common.baseUi.FZBaseViewHolder;

public class FZCourseHotHeaderVH extends FZBaseViewHolder {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Called on every tab click, so a null listener makes clicks throw NullPointerException.
     */
    private OnHotTopVHItemClickListener listener;

    public FZCourseHotHeaderVH(OnHotTopVHItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hot_top;
    }

    @Override
    public void bindData(Object item, int position) {
    }

	/**
	 * Resetting all three tabs first leaves at most one highlighted; without it, a previously
	 * chosen tab would keep its white text and selected background. Colors come from the inherited
	 * context field.
	 */
	private void selectTab(View v){
	    tvWeek.setBackground(null);
		tvMonth.setBackground(null);
		tvTotal.setBackground(null);
		tvWeek.setTextColor(context.getResources().getColor(R.color.black_5));
		tvMonth.setTextColor(context.getResources().getColor(R.color.black_5));
		tvTotal.setTextColor(context.getResources().getColor(R.color.black_5));

		// Compared by reference against the bound views; a view that matches none of them leaves
		// every tab reset and fires no callback.
		if (v == tvWeek){
			tvWeek.setTextColor(context.getResources().getColor(R.color.white_1));
			tvWeek.setBackgroundResource(R.drawable.shape_bg_game_type);
			listener.onWeekClicked();
		}else if (v == tvMonth){
            tvMonth.setTextColor(context.getResources().getColor(R.color.white_1));
            tvMonth.setBackgroundResource(R.drawable.shape_bg_game_type);
			listener.onMonthClicked();
		}else if (v == tvTotal){
            tvTotal.setTextColor(context.getResources().getColor(R.color.white_1));
            tvTotal.setBackgroundResource(R.drawable.shape_bg_game_type);
			listener.onTotalClicked();
        }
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

    public interface OnHotTopVHItemClickListener{
        void onWeekClicked();
        void onMonthClicked();
        void onTotalClicked();
    }
}
