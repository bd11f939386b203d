/*
 * Shows a plain text tip in one TextView row. The item type is bounded by String, so the bound
 * value is the text itself.
 */
package refactor.business.learn.report.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

public class ReportMoreTipVH<D extends String> extends FZBaseViewHolder<D> {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @Override
    public void bindData(D d, int i) {
        mTvTip.setText(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_report_more_tip;
    }
}
