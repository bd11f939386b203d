/*
 * List of gift cards waiting to be given, built on the shared gift card list fragment; each row's
 * two give buttons open the matching give flow.
 */
package com.fz.module.viparea.myGiftCard.waitGive;

import android.view.View;

import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.myGiftCard.BaseGiftCardListFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WaitGiveFragment extends BaseGiftCardListFragment<WaitGiveContract.Presenter, WaitGiveCard> implements WaitGiveContract.View {
    @Override
    public BaseViewHolder<WaitGiveCard> createViewHolder() {
        // Inside give passes the card id and held count to the give screen; outside give opens the
        // share-based give screen.
        return new WaitGiveCardVH(new WaitGiveCardVH.WaitGiveCardListener() {

            @Override
            public void onInsideGive(WaitGiveCard card) {
                VipAreaRouter.navigateToGiveGiftCard(card.getCardId(), card.getCount());
            }

            @Override
            public void onOutsideGive(WaitGiveCard card) {
                openOutsideGive(card);
            }
        });
    }

    /**
     * Row taps do nothing; only the give buttons react.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void openOutsideGive(WaitGiveCard card) {
        // Passes the card's display name, subtitle, month, VIP flag and id, in the order the route
        // method takes them.
        VipAreaRouter.navigateToGiveOutside(card.getDisplayName(), card.getSubtitle(), card.getMonth(), card.isVip(), card.getCardId());
    }
}
