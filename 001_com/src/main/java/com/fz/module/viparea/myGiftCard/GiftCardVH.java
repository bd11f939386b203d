/*
 * Binds a gift card item to a row that shows the card art, the membership label, the month text
 * and the card number. initView finds the views and sizes the card image from the screen width.
 * bindCard picks the art and colours by whether the item is VIP, sets the month, and hides the
 * card number line when there is none. GiftCard is the item model, and the type parameter lets
 * lists bind subclasses of it.
 */
package com.fz.module.viparea.myGiftCard;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class GiftCardVH<D extends GiftCardVH.GiftCard> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView cardImage;
    private TextView funDubbingText;
    private TextView monthText;
    private TextView cardIdText;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_gift_card;
    }

    @Override
    public void initView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15791, new Class[]{View.class}, Void.TYPE).isSupported) {return;}
        cardImage = view.findViewById(R.id.img_gift_card);
        funDubbingText = view.findViewById(R.id.tv_fun_dubbing_vip);
        monthText = view.findViewById(R.id.tv_month);
        cardIdText = view.findViewById(R.id.tv_card_id);

        // Scale the card from a 375-wide design, keeping its 319:180 aspect ratio
        ViewGroup.LayoutParams params = cardImage.getLayoutParams();
        // For a 1080 px wide screen, the width is 1080 * 319 / 375 = 918 px after integer division
        // truncates.
        params.width = FZUtils.getScreenWidth(context) * 319 / 375;
        // Height comes from the already truncated width: 918 * 180 / 319 = 517 px, so the small
        // rounding error carries over.
        params.height = params.width * 180 / 319;
        cardImage.setLayoutParams(params);
    }

    @Override
    public void bindData(D item, int position) {
        // Delegates to bindCard, so a subclass that overrides bindCard changes what every row
        // shows.
        bindCard(item, position);
    }

    public void bindCard(final D item, int position) {
        if(PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15792, new Class[]{GiftCard.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Any item that is not VIP gets the SVIP style; there are only two styles. Each branch
        // sets every colour, so a recycled row never keeps the other style's colours.
        if (item.isVip()) {
            cardImage.setImageResource(R.drawable.module_viparea_vip_gift_card);
            funDubbingText.setText(R.string.module_viparea_fun_dubbing_vip);
            funDubbingText.setTextColor(ContextCompat.getColor(context, R.color.module_vipare_gift_card_vip));
            monthText.setTextColor(ContextCompat.getColor(context, R.color.module_vipare_gift_card_vip));
            cardIdText.setTextColor(Color.parseColor("#745645"));
        } else {
            cardImage.setImageResource(R.drawable.module_viparea_svip_gift_card);
            funDubbingText.setText(R.string.module_viparea_fun_dubbing_svip);
            funDubbingText.setTextColor(ContextCompat.getColor(context, R.color.module_vipare_gift_card_svip));
            monthText.setTextColor(ContextCompat.getColor(context, R.color.module_vipare_gift_card_svip));
            cardIdText.setTextColor(Color.parseColor("#F5E1A2"));
        }

        monthText.setText(item.getMonth());

        // A null or empty card number hides the line. The else branch must make it visible again,
        // because a recycled holder may have hidden it for an earlier item.
        if (FZUtils.isNullOrEmpty(item.getCardNo())) {
            cardIdText.setVisibility(View.GONE);
        } else {
            cardIdText.setVisibility(View.VISIBLE);
            cardIdText.setText(context.getString(R.string.module_viparea_card_id, item.getCardNo()));
        }
    }

    /**
     * Row model for one card. Every field is set in the constructor and only duration can change
     * later; getCardId and getCardNo return the same field.
     */
    public static class GiftCard {

        private String cardId;
        private boolean vip;
        private String month;
        private int duration;
        private String subtitle;
public static ChangeQuickRedirect changeQuickRedirect;

        public GiftCard(String cardId, boolean vip, String month, int duration, String subtitle) {
            this.cardId = cardId;
            this.vip = vip;
            this.month = month;
            this.duration = duration;
            this.subtitle = subtitle;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getCardId() {
            return cardId;
        }

        public String getMonth() {
            return month;
        }

        public String getDisplayName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15794, new Class[0], String.class);
            if(result.isSupported) {return (String)result.result;}
            // The name is the prefix, then VIP or SVIP, then the month text. For example, a VIP
            // card with month "3" gives "乐声VIP3".
            return (isVip() ? "乐声" + "VIP" : "乐声" + "SVIP") + getMonth();
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isVip() {
            return vip;
        }

        public String getCardNo() {
            return cardId;
        }
    }
}
