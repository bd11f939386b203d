/*
 * Lists FZDubWork entries through the presenter-driven list base, drawing each row with
 * FZPublishDubListVH.
 */
package refactor.business.me.view;

import android.view.View;

import refactor.business.me.contract.FZPublishDubListContract;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.view.viewholder.FZPublishDubListVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZPublishDubListFragment extends FZListDataFragment<FZPublishDubListContract.Presenter, FZDubWork>
        implements FZPublishDubListContract.View {
    @Override
    protected FZBaseViewHolder<FZDubWork> createViewHolder() {
        return new FZPublishDubListVH();
    }

    /**
     * Item taps do nothing, because this body is empty.
     */
    @Override
    protected void onItemClick(View view, int position) {

    }
}
