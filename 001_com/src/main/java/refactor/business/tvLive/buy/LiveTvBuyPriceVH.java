/*
 * Binds one purchase plan into a list cell. The cell shows the day label, the discount price with
 * its first character enlarged, a struck-through amount, a recommend tag when choose is 1, and the
 * selected state. Each content line becomes a LiveTvBuyContentVH row that is inflated into
 * mLayoutTip every time the cell is bound.
 */
package refactor.business.tvLive.buy;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZUtils;

public class LiveTvBuyPriceVH<D extends LiveTvBuyPrice> extends FZBaseViewHolder<D> {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.layout_tip)
    LinearLayout mLayoutTip;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;

    @Override
    public void bindData(D item, int position) {
        // Position parity decides which side gets the 7dp gap: position 0 pads on the right,
        // position 1 on the left, and so on.
        if (position % 2 == 0) {
            itemView.setPadding(0, 0, FZScreenUtils.dp2px(context, 7), 0);
        } else {
            itemView.setPadding(FZScreenUtils.dp2px(context, 7), 0, 0, 0);
        }
        mTvRecommend.setVisibility(item.choose == 1 ? View.VISIBLE : View.GONE);
        mLayoutPrice.setSelected(item.isSelected);

        // A selected plan drops the tip background, so the tip area shows the layout behind it.
        mLayoutTip.setBackgroundResource(item.isSelected ? com.fz.lib.ui.R.color.transparent : R.drawable.bg_live_tv_bottom);

        mTvDay.setText(item.desc);
        mTvPrice.setText(context.getString(R.string.string_yuan, String.valueOf(item.discount)));
        // AbsoluteSizeSpan covers only character range 0 to 1 of the formatted price; the rest
        // keeps the TextView's own size.
        Spannable span = new SpannableString(mTvPrice.getText());
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(com.fz.lib.ui.R.dimen.f1))
                , 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(span);
        mTvOldPrice.setText(context.getString(R.string.old_price_f, item.amount));
        // setPaintFlags replaces every flag, so anti-aliasing has to be set again next to the
        // strike-through.
        mTvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (FZUtils.isNotEmpty(item.content)){
            mLayoutTip.setVisibility(View.VISIBLE);
            // Rows from a previous bind are cleared first, because reused holders would otherwise
            // pile up content rows.
            mLayoutTip.removeAllViews();
            for (String content : item.content) {
                LiveTvBuyContentVH<String> vh = new LiveTvBuyContentVH<>();
                vh.bindView(LayoutInflater.from(context).inflate(vh.getLayoutResId(), mLayoutTip, false));
                vh.updateView(content, 0);
                mLayoutTip.addView(vh.getItemView());
            }
        }else{
            mLayoutTip.setVisibility(View.GONE);
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.fz_item_live_tv_price;
    }
}
