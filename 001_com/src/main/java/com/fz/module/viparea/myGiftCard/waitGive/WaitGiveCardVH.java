/*
 * View holder for a gift card waiting to be given. The base class draws the card, and this class
 * adds the held count and two give buttons. bindData keeps the bound card, so a button tap hands
 * that card to the listener supplied by the owning fragment.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.fz.module.viparea.myGiftCard.GiftCardVH;

public class WaitGiveCardVH extends GiftCardVH<WaitGiveCard> implements View.OnClickListener {
    private View giveLayout;
    private TextView cardCountText;
    private TextView insideGiveView;
    private TextView outsideGiveView;
    /**
     * Last bound card, replaced on each bindData so a reused holder reports its current item; it
     * is null until the first bind.
     */
    private WaitGiveCard card;
    private WaitGiveCardListener listener;

    public WaitGiveCardVH(WaitGiveCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        giveLayout = view.findViewById(R.id.layout_wait_give);
        cardCountText = view.findViewById(R.id.tv_card_count);
        insideGiveView = view.findViewById(R.id.tv_inside_give);
        outsideGiveView = view.findViewById(R.id.tv_outside_give);
        insideGiveView.setOnClickListener(this);
        outsideGiveView.setOnClickListener(this);
    }

    @Override
    public void bindData(WaitGiveCard item, int position) {
        super.bindCard(item, position);
        this.card = item;
        // The give section is shown for every card this holder binds.
        giveLayout.setVisibility(View.VISIBLE);
        // The card's held count is the format argument of the count string resource.
        cardCountText.setText(context.getString(R.string.module_viparea_gift_card_count, item.getCount()));
    }

    @Override
    public void onClick(View v) {
        if (insideGiveView == v) {
            listener.onInsideGive(card);
        } else if (outsideGiveView == v) {
            listener.onOutsideGive(card);
        }
    }
    /**
     * Implemented by the owning fragment to open the in-app or the outside give flow for the
     * tapped card.
     */
    public interface WaitGiveCardListener {

        void onInsideGive(WaitGiveCard card);

        void onOutsideGive(WaitGiveCard card);
    }
}
