/*
 * Renders one wallet bill row and decides whether it starts a new month group. bindData casts the
 * list item and hands it to bindBill, which fills in the icon, description, amount and time.
 * bindBill then compares the bill with the previous item in the shared list to show either the
 * month header or the divider line. The list given to the constructor must be the same list whose
 * positions are passed to bindData, because the comparison reads bills.get(position - 1).
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 钱包明细viewHolder
 */
public class FZMyWalletBillVH<D extends FZMyWalletBill> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title_time)
    TextView mTvTitleTime;
    @BindView(R.id.img_type)
    ImageView mImgType;
    @BindView(R.id.tv_bill_type)
    TextView mTvBillType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.view_item_line)
    View mViewItemLine;

    /**
     * Only read here, never modified. Items in it that are not bills count as group breaks.
     */
    private List<Object> bills;

    public FZMyWalletBillVH(List<Object> list) {
        bills = list;
    }

    @Override
    public int getLayoutId() {
        return 2131493582;
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 41934, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items must be FZMyWalletBill, since any other type fails the cast.
        bindBill((D) (FZMyWalletBill) object, position);
    }

    public void bindBill(D bill, int position) {
        if (PatchProxy.proxy(new Object[]{bill, new Integer(position)}, this, changeQuickRedirect, false, 41933, new Class[]{FZMyWalletBill.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZImageLoadHelper.create().loadImage(context, mImgType, bill.avatar_url, 2131099740, 2131099740);
        mTvBillType.setText(bill.description);
        mTvMoney.setText(bill.amount);
        mTvTitleTime.setText(FZTimeUtils.formatChineseYearMonth(bill.create_time));
        // The first row always shows the month header and no divider.
        if (position == 0) {
            mTvTitleTime.setVisibility(View.VISIBLE);
            mViewItemLine.setVisibility(View.GONE);
        } else {
            Object obj = bills.get(position - 1);
            // A non-bill item before this one also starts a new group, showing the header and
            // hiding the divider.
            if (!(obj instanceof FZMyWalletBill)) {
                mTvTitleTime.setVisibility(View.VISIBLE);
                mViewItemLine.setVisibility(View.GONE);
            } else if (FZTimeUtils.getMonth(bill.create_time) != FZTimeUtils.getMonth(((FZMyWalletBill) obj).create_time) || FZTimeUtils.getYear(bill.create_time) != FZTimeUtils.getYear(((FZMyWalletBill) obj).create_time)) {
                mTvTitleTime.setVisibility(View.VISIBLE);
                mViewItemLine.setVisibility(View.GONE);
            } else {
                // When the month and year match the previous bill, the header is hidden and the
                // divider is shown between the two rows.
                mTvTitleTime.setVisibility(View.GONE);
                mViewItemLine.setVisibility(View.VISIBLE);
            }
        }
        mTvCreateTime.setText(FZTimeUtils.formatMonthDayTime(bill.create_time));
    }
}
