package refactor.business.me.view;

import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.model.bean.FZFansFollow;
import refactor.business.me.view.viewholder.FZFansFollowSelectVH;

/**
 * The user's fans to share a textbook with (FZShareTextbookActivity, shareToWitch 1).
 */
public class FZFansSelectListFragment extends FZShareTextbookFragment<FZFansFollow> {

    @Override
    protected BaseViewHolder<FZFansFollow> createViewHolder() {
        return new FZFansFollowSelectVH();
    }
}
