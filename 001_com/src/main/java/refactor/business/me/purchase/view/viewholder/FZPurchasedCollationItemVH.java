/*
 * Fills one purchased-collation row from an FZCollationDetail with a title, a cover image, a
 * divider and an expiry line. bindData is the adapter entry point: it casts its item and hands it
 * to bindDetail. The views bindDetail writes are injected by the matching binding class, so they
 * must be bound before any data arrives.
 */
package refactor.business.me.purchase.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPurchasedCollationItemVH extends FZBaseViewHolder {

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;


    @Override
    public int getLayoutId() {
        return R.layout.fz_view_purchased_collation_item;
    }

    @Override
    public void bindData(Object o, int i) {
        bindDetail((FZCollationDetail) o, i);
    }

    public void bindDetail(FZCollationDetail returns, int index){
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        if(null == returns){
            return;
        }

        // The divider is hidden only at index 0, so the first row has no top line.
        if(index == 0){
            mViewLine.setVisibility(View.GONE);
        }else {
            mViewLine.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(returns.name);
        FZImageLoadHelper.create().loadImage(context, mImgCover, returns.pic);

        // There are three cases. A detail that never expires hides the time line. An expired one
        // shows its end time plus "已过期" and dims the title to half opacity. Any other shows its
        // end time plus "过期". Alpha is set in every branch because a recycled row keeps its
        // previous alpha.
        if(returns.isNeverExpires()){
            mTvTime.setVisibility(View.GONE);
            mTvTitle.setAlpha(1.0F);
        }else {
            mTvTime.setVisibility(View.VISIBLE);
            if( returns.isExpires() ){
                // end_time is scaled before it is formatted as "yyyy-MM-dd HH:mm", and a space and
                // the suffix are appended after it.
                mTvTime.setText(FZTimeUtils.formatTimestamp(
                        FZAppUtils.scaleToThirteenDigits(returns.end_time), "yyyy-MM-dd HH:mm") + " 已过期");
                mTvTitle.setAlpha(0.5F);
            }else {
                mTvTime.setText(FZTimeUtils.formatTimestamp(
                        FZAppUtils.scaleToThirteenDigits(returns.end_time), "yyyy-MM-dd HH:mm") + " 过期");
                mTvTitle.setAlpha(1.0F);
            }
        }

    }
}
