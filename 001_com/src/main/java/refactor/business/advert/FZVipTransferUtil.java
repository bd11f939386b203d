/*
 * Shows the VIP promotion dialog and records analytics for it. showVipDialog fills an advert bean
 * from the title and subtitle, attaches a listener to a VipAdDialog, shows it and logs one
 * impression. Type 11 reports through the shared popup events. Every other type logs
 * member_pop_download with either an exposure or a click behaviour.
 */
package refactor.business.advert;

import android.content.Context;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import refactor.business.advert.model.FZAdvertBean;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVipTransferUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showVipDialog(Context context, final int type, String header, String title, String subTitle, final String param) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(type), header, title, subTitle, param}, null, changeQuickRedirect, true, 27954, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZAdvertBean fzAdvertBean = new FZAdvertBean();
        fzAdvertBean.title = title;
        fzAdvertBean.sub_title = subTitle;
        // The last two arguments are the dialog's page and popup name; empty strings make
        // VipAdDialog skip its own click tracking, so click events come only from this listener.
        VipAdDialog dialog = new VipAdDialog(context, header, fzAdvertBean, new VipAdDialog.OpenVipCommonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.advert.VipAdDialog.OpenVipCommonListener
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27958, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The router lookup by path may return null, in which case openShare is skipped
                // but the click is still tracked below.
                VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (vipAreaService != null) {
                    vipAreaService.openShare(param);
                }
                // Type 11 reports through the shared popup click event and returns early; any
                // other type falls through to the member_pop_download click event.
                if (type == 11) {
                    FZVipTransferUtil.trackPopupClick("会员专区", "优惠券领取提醒", "立即开通");
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("nterbehavior", "点击");
                hashMap.put("show_location", "我的配音下载作品");
                FZSensorsTrack.trackEventMap("member_pop_download", hashMap);
            }

            @Override // refactor.business.advert.VipAdDialog.OpenVipCommonListener
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27959, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A cancel is tracked only for type 11; other types record nothing on cancel.
                if (type == 11) {
                    FZVipTransferUtil.trackPopupClick("会员专区", "优惠券领取提醒", "暂不开通");
                }
            }
        }, "", "");
        // The impression is logged right after show(), once per call, whether or not the user then
        // taps a button.
        dialog.show();
        if (type == 11) {
            trackPopupImpression("会员专区", "优惠券领取提醒");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("nterbehavior", "曝光");
        hashMap.put("show_location", "我的配音下载作品");
        FZSensorsTrack.trackEventMap("member_pop_download", hashMap);
    }

    /**
     * Package-private and called from the listener above; it forwards its arguments unchanged to
     * sendPopupClick.
     */
    static void trackPopupClick(String page, String popupName, String wording) {
        if (PatchProxy.proxy(new Object[]{page, popupName, wording}, null, changeQuickRedirect, true, 27957, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        sendPopupClick(page, popupName, wording);
    }

    private static void sendPopupClick(String page, String popupName, String wording) {
        if (PatchProxy.proxy(new Object[]{page, popupName, wording}, null, changeQuickRedirect, true, 27956, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is printed and caught, so an analytics
        // failure does not propagate into the dialog's click handling.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "点击");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            properties.put("elements_content", wording);
            FZSensorsTrack.trackEventMap("app_popup_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the impression payload, which matches the click payload except for the event type and
     * the missing elements_content entry.
     */
    private static void trackPopupImpression(String page, String popupName) {
        if (PatchProxy.proxy(new Object[]{page, popupName}, null, changeQuickRedirect, true, 27955, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "曝光");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
