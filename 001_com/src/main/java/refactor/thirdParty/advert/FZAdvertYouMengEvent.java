/*
 * Reports ad impressions and clicks as analytics events. The slot number picks the event id, and
 * the channel number picks the label. The action "show" or "click" sits between them.
 */
package refactor.thirdParty.advert;

import com.prilavex.peiyin.YouMengEvent;

// 广告位置和广告点击位置的统计
public class FZAdvertYouMengEvent {


    /**
     * A click records the same id and label as show, so the two actions are told apart only by the
     * action string.
     */
    public static void click(int channel_id, int addr_id){
        YouMengEvent.onEvent(getAdvertPosition(addr_id), "click", getChannelName(channel_id, addr_id));
    }


    public static void show(int channel_id, int addr_id){
        YouMengEvent.onEvent(getAdvertPosition(addr_id), "show", getChannelName(channel_id, addr_id));
    }




    /**
     * Slot numbers 0 to 3 map to event ids, and any other number falls through to null.
     */
    private static String getAdvertPosition(int advertPosition) {
        switch (advertPosition) {
            case 0:
                return "home_display_adver";
            case 1:
                return "home_popula_adver";
            case 2:
                return "home_attention_adver";
            case 3:
                return "home_banner_adver";
        }
        return null;
    }


    /**
     * Channel ids 1 to 5 map to labels, and anything else gives null. addr_id is accepted but
     * never read.
     */
    private static String getChannelName(int channeId, int addr_id) {
        switch (channeId) {
            case 1:
                return "baidu";
            case 2:
                return "tencent";
            case 3:
                return "harmight";

            case 4:
                return "inmobi";

            case 5:
                return "xunfei";
        }
        return null;
    }
}
