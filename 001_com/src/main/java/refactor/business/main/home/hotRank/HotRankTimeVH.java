/*
 * Binds a HotRankTime into the time-item layout through data binding. initView must run before
 * bindTime so the binding exists. executePendingBindings applies the new values right away instead
 * of waiting for the next frame.
 */
package refactor.business.main.home.hotRank;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeHotRankTimeBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HotRankTimeVH extends BaseViewHolder {
    private ItemHomeHotRankTimeBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_hot_rank_time;
    }

    @Override
    public void bindData(Object item, int position) {
        bindTime((HotRankTime) item, position);
    }

    @Override
    public void initView(View view) {
        binding = ItemHomeHotRankTimeBinding.bind(view);
    }

    public void bindTime(HotRankTime time, int position) {
        binding.setRankTime(time);
        binding.executePendingBindings();
    }
}
