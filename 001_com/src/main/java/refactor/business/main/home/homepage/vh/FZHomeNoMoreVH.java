package refactor.business.main.home.homepage.vh;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Last row of the home filter list: the "no more content" hint. The hint is all layout, so
 * there is nothing to bind.
 */
public class FZHomeNoMoreVH extends FZBaseViewHolder<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.module_home_hot_item_no_more_hint;
    }

    @Override
    public void bindData(Object data, int position) {
    }
}
