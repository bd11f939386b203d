/*
 * Renders one EvaluateGuideItem as a list row by binding the stage layout and showing only the
 * item's title.
 */
package refactor.testReady.viewholder;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhEvaluateGuideStageBinding;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.testReady.data.EvaluateGuideItem;

public class EvaluateGuideStageVH extends FZBaseViewHolder<EvaluateGuideItem> {

    private VhEvaluateGuideStageBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.vh_evaluate_guide_stage;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // The binding is created here from the row view, so bindData must not run before initView
        // or it will dereference a null binding.
        binding = VhEvaluateGuideStageBinding.bind(itemView);
    }

    @Override
    public void bindData(EvaluateGuideItem bean, int position) {
        binding.tvName.setText(bean.getTitle());
    }
}
