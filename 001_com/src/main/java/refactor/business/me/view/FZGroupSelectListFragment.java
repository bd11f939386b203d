package refactor.business.me.view;

import android.view.View;

import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.view.viewholder.FZGroupSelectVH;
import refactor.business.message.model.bean.FZGroupImConversation;

/**
 * The user's groups to share a textbook with (FZShareTextbookActivity, shareToWitch 3). A group
 * conversation is no FZSelectable, so the toggle of the base list is done here on the conversation.
 */
public class FZGroupSelectListFragment extends FZShareTextbookFragment {

    @Override
    protected BaseViewHolder createViewHolder() {
        return new FZGroupSelectVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        FZGroupImConversation item = (FZGroupImConversation) mAdapter.getItem(position);
        boolean isChecked = item.isSelected();
        ((FZShareTextbookContract.Presenter) mPresenter).addShareCount(!isChecked ? 1 : -1);
        item.setSelected(!isChecked);
        mAdapter.notifyItemChanged(position);
    }
}
