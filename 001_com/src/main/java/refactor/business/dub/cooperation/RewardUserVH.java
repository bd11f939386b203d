/*
 * Holds one avatar ImageView for an item of type RewardInfo; RewardUserVH_ViewBinding fills it
 * from the layout and nulls it on unbind.
 */
package refactor.business.dub.cooperation;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.peiyin.net.entity.RewardInfo;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 打赏用户 item
 */
public class RewardUserVH extends FZBaseViewHolder<RewardInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302586)
    ImageView mImgHead;
}
