/*
 * Fills one voucher card with name, amount, usage text, a formatted due date and an optional
 * limited-quantity label, then picks exactly one state for it. The states are checked in priority
 * order: used, then expired, then fully handed out, then available. Available splits into already
 * received or not yet received. Each state sets the vertical status text and the card background,
 * and some also show a received badge.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javaimpl.IVoucherData;

public class VipCouponItemVH extends MyBaseViewHolder {

    public void bindVoucher(IVoucherData voucherData, int position) {
        nameText.setText(voucherData.getVoucherName());
        usedText.setText((voucherData.getVoucherUsedText()));
        amountText.setText(voucherData.getVoucherAmount());

        // The due time is formatted as yyyy.MM.dd and inserted into a localised string resource.
        dueTimeText.setText(context.getString(R.string.module_viparea_due_to_x, FZUtils.formatDate(voucherData.getDueTime(), "yyyy.MM.dd")));

        // A count of zero or less hides the quantity label; otherwise the label is rebuilt each
        // bind and made visible again for reused holders.
        if (voucherData.getShowNum() <= 0) {
            showNumText.setVisibility(View.GONE);
        } else {
            // The count is inserted between two fixed text fragments to form the quantity label.
            showNumText.setText("限量" + voucherData.getShowNum() + "张");
            showNumText.setVisibility(View.VISIBLE);
        }

        // The badge is hidden first so a reused holder never keeps the previous voucher's badge;
        // only the branches below turn it back on.
        receivedIcon.setVisibility(View.GONE);

        // Being used outranks every other state, so a used voucher that has also expired still
        // shows the used text and no badge.
        if (voucherData.isUsed()) {
            receivedIcon.setVisibility(View.GONE);
            couponLayout.setBackgroundResource(R.mipmap.module_viparea_coupon_usered_bg);
            // Status texts put one character per line with newlines so they read vertically on the
            // card.
            statusText.setText("已\n使\n用");
        } else if (voucherData.isDue()) {
            statusText.setText("已\n过\n期");
            couponLayout.setBackgroundResource(R.mipmap.module_viparea_coupon_usered_bg);
            // Expired and handed-out cards share the used background and differ in status text and
            // in the badge image shown to a user who already received the voucher.
            if (voucherData.isReceived()) {
                receivedIcon.setVisibility(View.VISIBLE);
                receivedIcon.setImageResource(R.mipmap.module_viparea_coupon_tag_usered_get);
            }
        } else if (voucherData.isSendOut()) {
            statusText.setText("已\n领\n完");
            couponLayout.setBackgroundResource(R.mipmap.module_viparea_coupon_usered_bg);
            if (voucherData.isReceived()) {
                receivedIcon.setVisibility(View.VISIBLE);
                receivedIcon.setImageResource(R.mipmap.module_viparea_coupon_tag_un_usered_not_have);
            }
        } else {
            // An available voucher the user already holds shows the use prompt and the received
            // badge; otherwise it shows the claim prompt with no badge.
            if (voucherData.isReceived()) {
                statusText.setText("立\n即\n使\n用");
                couponLayout.setBackgroundResource(R.mipmap.module_viparea_coupon_un_usered_bg);
                if (voucherData.isReceived()) {
                    receivedIcon.setVisibility(View.VISIBLE);
                    receivedIcon.setImageResource(R.mipmap.module_viparea_coupon_tag_un_usered_get);
                }
            } else {
                receivedIcon.setVisibility(View.GONE);
                statusText.setText("立\n即\n领\n取");
                couponLayout.setBackgroundResource(R.mipmap.module_viparea_coupon_un_usered_bg);
            }
        }
    }

    @Override
    public void onBindData(Object data, int pos) {
        bindVoucher((IVoucherData) data, pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_voucher_item;
    }

    public ConstraintLayout couponLayout;
    public TextView nameText;
    public TextView amountText;
    public TextView usedText;

    public TextView dueTimeText;

    public TextView statusText;
    public TextView showNumText;
    public ImageView receivedIcon;

    @Override
    public void initView(View view) {
        ViewGroup layoutCoupon = view.findViewById(R.id.mLayoutCoupon);
        nameText = view.findViewById(R.id.mTvName);
        TextView mTvRMB = view.findViewById(R.id.mTvRMB);
        amountText = view.findViewById(R.id.mTvAmount);
        usedText = view.findViewById(R.id.mTvUsedText);
        dueTimeText = view.findViewById(R.id.mTvDueTime);

        statusText = view.findViewById(R.id.mTvStatus);
        showNumText = view.findViewById(R.id.showNum);
        // The root layout is the view that takes the state-dependent background in bindVoucher.
        couponLayout = view.findViewById(R.id.root_layout);
        receivedIcon = view.findViewById(R.id.mImageReceived);
    }

}
