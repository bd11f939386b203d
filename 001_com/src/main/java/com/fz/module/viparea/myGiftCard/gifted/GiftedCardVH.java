/*
 * View holder for one given-away card, built on GiftCardVH. initView looks up the extra views
 * once, and bindCard fills them from a GiftedCard: receive and give dates, a highlighted recipient
 * name, a receive status, and the remind and take-back buttons. Clicks on take back, remind again
 * or the recipient name go to the listener together with the card from the most recent bind.
 */
package com.fz.module.viparea.myGiftCard.gifted;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.myGiftCard.GiftCardVH;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GiftedCardVH extends GiftCardVH implements View.OnClickListener {

    /**
     * Replaced on every bind and read by onClick. A click that arrives before any bind passes null
     * to the listener.
     */
    private GiftedCard card;

    private View layoutGifted;
    private TextView receiveTimeView;
    private TextView giveTimeView;
    private TextView giveUserView;
    private TextView remindAgainView;
    private TextView receiveStatusView;
    private TextView takeBackView;

    /**
     * Formats dates as a four-digit year, two-digit month and two-digit day separated by slashes.
     * One instance is kept per holder.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    private GiftedCardListener listener;

    GiftedCardVH(GiftedCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);

        layoutGifted = itemView.findViewById(R.id.layout_gifted);
        receiveTimeView = itemView.findViewById(R.id.tv_receive_time);
        giveTimeView = itemView.findViewById(R.id.tv_give_time);
        giveUserView = itemView.findViewById(R.id.tv_give_user);
        remindAgainView = itemView.findViewById(R.id.tv_remind_again);
        receiveStatusView = itemView.findViewById(R.id.tv_receive_status);
        takeBackView = itemView.findViewById(R.id.tv_take_back);

        // giveUserView is deliberately left out here; bindCard sets or clears its click listener
        // depending on whether the card has a recipient name.
        remindAgainView.setOnClickListener(this);
        takeBackView.setOnClickListener(this);
    }


    @Override
    public void bindData(Object item, int position) {
        // The item must be a GiftedCard; any other type throws ClassCastException here.
        bindCard((GiftedCard) item, position);
    }

    @Override
    public void onClick(View v) {
        // Uses view identity to route the click, so each view maps to exactly one listener method.
        if (v == takeBackView) {
            listener.onTakeBack(card);
        } else if (v == remindAgainView) {
            listener.onRemindAgain(card);
        } else if (v == giveUserView) {
            listener.onGiveUserClick(card);
        }
    }

    public void bindCard(GiftedCard card, int position) {
        super.bindCard(card, position);
        this.card = card;
        // Made visible on every bind, because the layout is not guaranteed to show it by itself.
        layoutGifted.setVisibility(View.VISIBLE);

        // A parsed receive time of 0 is treated as not yet received, and the text shows "-" in
        // place of a date.
        if (card.getReceiveTime() == 0) {
            receiveTimeView.setText(context.getString(R.string.module_viparea_receive_time, "-"));
        } else {
            receiveTimeView.setText(context.getString(R.string.module_viparea_receive_time, dateFormat.format(
                    new Date(card.getReceiveTime()))));
        }

        // There is no zero check here, so a give time of 0 is formatted as the epoch date.
        giveTimeView.setText(context.getString(R.string.module_viparea_give_time, dateFormat.format(
                new Date(card.getGiveTime()))));

        // Without a user name the card was given to someone outside the app
        if (FZUtils.isEmpty(card.getGiveUserName())) {
            // Holders are reused for other cards, so a listener set by an earlier bind with a
            // recipient name has to be cleared here.
            giveUserView.setOnClickListener(null);
            SpannableString highlight1 = new SpannableString(context.getString(R.string.module_viparea_give_user, "站外用户"));
            // The span runs from character 5 to the end, so the first five characters of the
            // formatted string keep the default colour and the rest is drawn in c3. The formatted
            // text must therefore be at least five characters long.
            highlight1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)), 5,
                    highlight1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            giveUserView.setText(highlight1);
        } else {
            SpannableString highlight1 = new SpannableString(context.getString(R.string.module_viparea_give_user, card.getGiveUserName()));
            highlight1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c3)), 5,
                    highlight1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            giveUserView.setText(highlight1);
            giveUserView.setOnClickListener(this);
        }

        // 1 means the card has been received
        int status = card.getDuration() == 1 ? 1 : 0;

        if (status != 1) {
            receiveStatusView.setText(context.getString(R.string.module_viparea_receive_status_not_receive));
        } else {
            receiveStatusView.setText(context.getString(R.string.module_viparea_receive_status_received));
        }

        if (card.isReminded()) {
            remindAgainView.setText(R.string.module_viparea_reminded_today);
            remindAgainView.setBackgroundResource(R.drawable.module_viparea_bg_oval_c6);
            // Disabling the view stops its clicks, so onRemindAgain cannot fire again for a card
            // that has already been reminded.
            remindAgainView.setEnabled(false);
        } else {
            remindAgainView.setText(R.string.module_viparea_remind_again);
            remindAgainView.setBackgroundResource(R.drawable.module_viparea_bg_oval_c1);
            remindAgainView.setEnabled(true);
        }

        // This is applied after the reminded styling above: a received card hides both buttons
        // whatever its reminded state is, and an unreceived card shows them.
        if (status != 0) {
            takeBackView.setVisibility(View.GONE);
            remindAgainView.setVisibility(View.GONE);
        } else {
            takeBackView.setVisibility(View.VISIBLE);
            remindAgainView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each callback receives the card that was bound when the click happened.
     */
    public interface GiftedCardListener {
        void onTakeBack(GiftedCard card);

        void onRemindAgain(GiftedCard card);

        void onGiveUserClick(GiftedCard card);
    }
}
