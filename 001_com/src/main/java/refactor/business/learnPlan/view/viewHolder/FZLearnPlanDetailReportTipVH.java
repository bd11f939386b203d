/*
 * Banner saying that a joined plan's report is ready. attachToGroup inflates the layout and adds
 * it to a given group. bindDetail stores the detail and sets the message. A tap opens the report
 * screen with the detail's id and title, then hides the banner. hide, show and isShowing work only
 * through the item view's visibility.
 */
package refactor.business.learnPlan.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZLearnPlanDetailReportTipVH extends FZBaseViewHolder {

    @BindView(R.id.text_desc)
    TextView textDesc;

    /**
     * Set by bindDetail. onClick reads its id and title, so it relies on a bind happening first.
     */
    FZLearnPlanDetail detail;

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_detail_report_tip;
    }


    public void hide(){
        itemView.setVisibility(View.GONE);
    }

    public void show(){
        itemView.setVisibility(View.VISIBLE);
    }

    public boolean isShowing(){
        return itemView.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.item_container)
    public void onClick(View view) {
        context.startActivity(AptIntent.create(FZIntentCreator.class)
                .learnPlanReportActivity(context, String.valueOf(detail.id), detail.title));
        // Hidden once the report has been opened.
        hide();
    }

    public void attachToGroup(ViewGroup group){
        // The view is inflated without attaching it, bound to the holder, then added, so the
        // holder's fields are ready when it appears.
        View view = LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false);
        attach(view);
        group.addView(getItemView());
    }

    @Override
    public void bindData(Object data, int position) {
        bindDetail((FZLearnPlanDetail) data, position);
    }

    public void bindDetail(FZLearnPlanDetail detail, int position) {
        if (detail != null) {
            this.detail = detail;

            // The plan title is placed in quotes inside the message.
            textDesc.setText("您参加的 \"" + this.detail.getTitle() + "\" 报告已经生成");
        }
    }

}
