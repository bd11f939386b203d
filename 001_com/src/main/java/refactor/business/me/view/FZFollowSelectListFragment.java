package refactor.business.me.view;

import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.model.bean.FZFansFollow;
import refactor.business.me.view.viewholder.FZFansFollowSelectVH;

/**
 * The users the user follows, to share a textbook with (FZShareTextbookActivity, shareToWitch 2).
 */
public class FZFollowSelectListFragment extends FZShareTextbookFragment<FZFansFollow> {

    @Override
    protected BaseViewHolder<FZFansFollow> createViewHolder() {
        return new FZFansFollowSelectVH();
    }
}
