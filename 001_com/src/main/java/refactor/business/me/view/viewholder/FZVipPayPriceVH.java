/*
 * Holds the twelve views of a VIP price row, typed to FZVipPayPrice items. Their ids group them
 * into a normal set and a moon set, each with its own check image and price texts, plus a divider
 * and a split line. FZVipPayPriceVH_ViewBinding fills every field by id.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZVipPayPrice;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZVipPayPriceVH extends FZBaseViewHolder<FZVipPayPrice> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.img_check_moon)
    ImageView mImgCheckMoon;
    /**
     * The two containers are plain View fields, so the binding fetches them with findRequiredView
     * and no class check.
     */
    @BindView(R.id.layout_moon)
    View mLayoutMoon;
    @BindView(R.id.layout_normal)
    View mLayoutNormal;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.tv_moon_desc)
    TextView mTvMoonDesc;
    @BindView(R.id.tv_moon_discount_price)
    TextView mTvMoonDiscountPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * The divider and the moon split line are also plain Views, bound the same way as the
     * containers.
     */
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.view_moon_split)
    View mViewMoonSplit;
}
