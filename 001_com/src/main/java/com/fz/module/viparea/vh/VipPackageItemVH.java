/*
 * Binds one VIP package option card: the duration, the sell price split into integer and fraction
 * parts, the intro line with optional strike-through, the selection background, an optional tag,
 * an update-price hint and SVIP price colours. The constructor injects mUserService through
 * ARouter, and bindData stores packageBean before it calls shouldShowUpdatePrice, which reads both
 * of them. Most views are set on both branches so that a recycled card does not carry over the
 * previous item's state.
 */
package com.fz.module.viparea.vh;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.data.javaimpl.IVipPackageBean;

public class VipPackageItemVH extends MyBaseViewHolder {
    public TextView durationView;
    public TextView sellAmountView;
    public TextView sellAmountFloatView;
    public TextView originAmountView;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * Given at construction; the update-price hint can appear only when this is 1.
     */
    public int packageType;
    private TextView updatePriceView;
    private RelativeLayout itemLayout;
    public TextView tagView;
    private IVipPackageBean packageBean;
    private TextView moneySymbolView;

    public VipPackageItemVH(int packageType) {
        // Injecting here ensures mUserService is set before any bind reads it.
        ARouter.getInstance().inject(this);
        this.packageType = packageType;
    }
    @Override
    public void onBindData(Object data, int position) {
        bindData((IVipPackageBean) data, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vippackage_item;
    }

    @Override
    public void initView(View itemView) {
        durationView = itemView.findViewById(R.id.mTvDruation);
        sellAmountView = itemView.findViewById(R.id.mTvSellAmount);
        sellAmountFloatView = itemView.findViewById(R.id.mTvSellAmountFloat);
        originAmountView = itemView.findViewById(R.id.mTvOriginAmount);
        updatePriceView = itemView.findViewById(R.id.update_price);
        tagView = itemView.findViewById(R.id.tvTag);
        itemLayout = itemView.findViewById(R.id.item_layout);
        moneySymbolView = itemView.findViewById(R.id.money_symbol);
    }

    public void bindData(IVipPackageBean item, int position) {
        this.packageBean = item;
        durationView.setText(item.getPackageDuration());
        String sellAmount = item.getPackageSellAmount();
        // A price with exactly one dot is split: "39.9" shows "39" with ".9" in the fraction view.
        // "39" or "1.2.3" is shown whole and the fraction view is hidden.
        if (sellAmount != null && sellAmount.contains(".") && sellAmount.split("\\.").length == 2) {
            String[] arr = sellAmount.split("\\.");
            sellAmountView.setText(arr[0]);
            sellAmountFloatView.setText(String.format(".%s", arr[1]));
            sellAmountFloatView.setVisibility(View.VISIBLE);
        } else {
            sellAmountView.setText(item.getPackageSellAmount());
            sellAmountFloatView.setVisibility(View.GONE);
        }
        originAmountView.setText(item.getIntro());
        // Strike-through is applied only when the intro starts with "原价"; otherwise the flag is
        // cleared, so a reused card does not keep it.
        if (!TextUtils.isEmpty(item.getIntro()) && item.getIntro().startsWith("原价")) {
            originAmountView.getPaint().setFlags(originAmountView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originAmountView.getPaint().setFlags(originAmountView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // For selected VipPackageInfo items the border depends on isSvip; other bean types keep
        // whatever background the view already had when selected.
        if (item.isSelected()) {
            if(item instanceof  VipPackageInfo){
                if(((VipPackageInfo) item).isSvip){
                    itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_c16_radius_4dp_stroke_b4885b);
                }else{
                    itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_c16_radius_4dp_stroke_c14);
                }
            }

        } else {
            itemLayout.setBackgroundResource(R.drawable.module_viparea_bg_white_radius_4dp_stroke_c4);
        }

        // INVISIBLE rather than GONE keeps the hint's space, so the card keeps the same layout
        // whether or not the hint shows.
        if (shouldShowUpdatePrice()) {
            updatePriceView.setVisibility(View.VISIBLE);
        } else {
            updatePriceView.setVisibility(View.INVISIBLE);
        }

        // The tag view is hidden for an empty tag and shown with its text otherwise.
        if (FZUtils.isEmpty(item.getTag())) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(item.getTag());
        }
        // Price text colours are set only for VipPackageInfo items, with one colour for SVIP and
        // another for everyone else; other bean types keep their previous colours.
        if(item instanceof  VipPackageInfo){
            if(((VipPackageInfo) item).isSvip){
                sellAmountView.setTextColor(0xfff58b18);
                sellAmountFloatView.setTextColor(0xfff58b18);
                moneySymbolView.setTextColor(0xfff58b18);
            }else{
                sellAmountView.setTextColor(0xffe5663a);
                sellAmountFloatView.setTextColor(0xffe5663a);
                moneySymbolView.setTextColor(0xffe5663a);
            }
        }
    }

    /**
     * True only for a VIP user whose score exceeds their coins, on a type 1 package that is not
     * isMoon. It reads packageBean, so it must run after bindData: a VIP user with score 50 and
     * coins 20 on a non-moon type 1 package sees the hint.
     */
    public boolean shouldShowUpdatePrice() {
        return mUserService.isVip()
                && (mUserService.getScore() > mUserService.getCoins())
                && packageType == 1
                && !packageBean.isMoon();
    }
}
