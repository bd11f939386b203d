/*
 * Adds seven activity routes under the "/moduleVipArea/" key prefix to the router's path map. Each
 * entry carries the target activity, a lower-case path and group, the extras it reads with their
 * type codes or null, and priority -1. This group stands apart from the others in the document
 * because most of its entries carry 1, not Integer.MIN_VALUE, as the last RouteMeta.build
 * argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.viparea.business.Identity.IdentityDetailsActivity;
import com.fz.module.viparea.buyGiftCard.BuyGiftCardActivity;
import com.fz.module.viparea.giftCardGive.GiftCardGiveActivity;
import com.fz.module.viparea.myGiftCard.MyGiftCardActivity;
import com.fz.module.viparea.myGiftCard.waitGive.GiveOutsideActivity;
import com.fz.module.viparea.ui.VipCenterFromTextbookActivity;
import com.fz.module.viparea.ui.VipHomeActivity;

import java.util.Map;

/**
 * 路由组：moduleVipArea
 */
public class ARouter$$Group$$moduleVipArea implements IRouteGroup {
    /**
     * Six of the seven entries pass 1 as the extra value; only "/moduleVipArea/vipAreaHome" passes
     * Integer.MIN_VALUE, so any code that checks a route's extra value sees that screen differ
     * from the rest of the group.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The keys keep mixed case, as "/moduleVipArea/IdentityDetails", while the stored path is
        // "/moduleviparea/identitydetails"; this route and buyGiftCard declare no extras and pass
        // null.
        atlas.put("/moduleVipArea/IdentityDetails", RouteMeta.build(RouteType.ACTIVITY, IdentityDetailsActivity.class, "/moduleviparea/identitydetails", "moduleviparea", null, -1, 1));
        atlas.put("/moduleVipArea/buyGiftCard", RouteMeta.build(RouteType.ACTIVITY, BuyGiftCardActivity.class, "/moduleviparea/buygiftcard", "moduleviparea", null, -1, 1));
        atlas.put("/moduleVipArea/giveGiftCard", RouteMeta.build(RouteType.ACTIVITY, GiftCardGiveActivity.class, "/moduleviparea/givegiftcard", "moduleviparea", new java.util.HashMap<String, Integer>(){{put("giftCardId", 8); put("cardCount", 3); }}, -1, 1));
        // This route declares five extras; four share one type code and "isVip" uses another.
        atlas.put("/moduleVipArea/giveOutside", RouteMeta.build(RouteType.ACTIVITY, GiveOutsideActivity.class, "/moduleviparea/giveoutside", "moduleviparea", new java.util.HashMap<String, Integer>(){{put("shareTitle", 8); put("cardMonth", 8); put("cardId", 8); put("shareUrl", 8); put("isVip", 0); }}, -1, 1));
        atlas.put("/moduleVipArea/myGiftCard", RouteMeta.build(RouteType.ACTIVITY, MyGiftCardActivity.class, "/moduleviparea/mygiftcard", "moduleviparea", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, 1));
        // vipAreaHome and vipCenter both declare one "from" extra with the same type code; they
        // differ only in target class, path and extra value.
        atlas.put("/moduleVipArea/vipAreaHome", RouteMeta.build(RouteType.ACTIVITY, VipHomeActivity.class, "/moduleviparea/vipareahome", "moduleviparea", new java.util.HashMap<String, Integer>(){{put("from", 8); }}, -1, Integer.MIN_VALUE));
        atlas.put("/moduleVipArea/vipCenter", RouteMeta.build(RouteType.ACTIVITY, VipCenterFromTextbookActivity.class, "/moduleviparea/vipcenter", "moduleviparea", new java.util.HashMap<String, Integer>(){{put("from", 8); }}, -1, 1));
    }
}
