/*
 * View holder that shows a gradient text item through generated data binding. initView must run
 * before bindData, because the binding is only created there, and each bind hands the whole item
 * to it.
 */
package refactor.common.vh;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhCommonGradientTextviewBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.common.data.CommonGradientTextViewData;

public class CommonGradientTextViewVH extends BaseViewHolder<CommonGradientTextViewData> {
    VhCommonGradientTextviewBinding binding;
    @Override
    public void initView(View view) {
        binding = VhCommonGradientTextviewBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_common_gradient_textview;
    }

    @Override
    public void bindData(CommonGradientTextViewData item, int position) {
        this.binding.setData(item);
    }
}
