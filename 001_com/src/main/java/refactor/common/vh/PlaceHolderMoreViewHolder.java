/*
 * Load-more row that only supplies its own placeholder layout to its base class.
 */
package refactor.common.vh;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZMoreViewHolder;

public class PlaceHolderMoreViewHolder extends FZMoreViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.vh_place_holder_more;
    }
}
