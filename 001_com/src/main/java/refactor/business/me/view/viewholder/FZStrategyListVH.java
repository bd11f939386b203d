/*
 * Fills one row of a strategy list. bindData casts the adapter's item to FZStrategyList and passes
 * it, with its position, to bindStrategyList. That method sets the divider, cover image, name,
 * introduction and formatted learn count. The view fields are filled by
 * FZStrategyListVH_ViewBinding and must be bound before either bind method runs.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZStrategyList;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZStrategyListVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_learn_count)
    TextView mTvLearnCount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.view_line)
    View mViewLine;

    @Override
    public void bindData(Object obj, int i) {
        // If a Robust patch has claimed this method, the patched code has already run and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 42005, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter hands this holder any item type other
        // than FZStrategyList.
        bindStrategyList((FZStrategyList) obj, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_strategy_list;
    }

    /**
     * Position i controls only the divider. Every other value comes from strategyList, whose
     * getters are called without a check, so it must not be null.
     */
    public void bindStrategyList(FZStrategyList strategyList, int i) {
        if (PatchProxy.proxy(new Object[]{strategyList, new Integer(i)}, this, changeQuickRedirect, false, 42004, new Class[]{FZStrategyList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No divider line above the first item
        if (i == 0) {
            // GONE, so the first row takes no divider space at all.
            this.mViewLine.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set again because a recycled holder may still carry GONE from row 0.
            this.mViewLine.setVisibility(View.VISIBLE);
        }
        // The cover is loaded with the base holder's context; the actual fetching and caching are
        // left to FZImageLoadHelper.
        FZImageLoadHelper.create().loadImage(this.context, this.mImgHead, strategyList.getCover());
        this.mTvName.setText(strategyList.getName());
        this.mTvIntroduce.setText(strategyList.getIntroduce());
        // The raw learn count is not shown directly; it goes through
        // FZAppUtils.formatCountWithWanTwoDecimals first.
        this.mTvLearnCount.setText(FZAppUtils.formatCountWithWanTwoDecimals(strategyList.getLearnCount()));
    }
}
