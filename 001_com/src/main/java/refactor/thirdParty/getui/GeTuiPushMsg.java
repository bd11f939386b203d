/*
 * JSON-mapped push message exposed as an INotifyMessage, with title, url, message and a string
 * tyid.
 */
package refactor.thirdParty.getui;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.im.INotifyMessage;

import refactor.common.base.FZBean;

public class GeTuiPushMsg implements FZBean, INotifyMessage {

    public String title;

    public String url;

    private String tyid;

    public String message;

    public String getContent() {
        return message;
    }

    public int getIcon() {
        return R.drawable.icon_new_user;
    }

    public int getIsQuit() {
        return 0;
    }

    /**
     * Parses tyid with no fallback, so a missing or non-numeric tyid throws, unlike getTyid.
     */
    public int getNotifyId() {
        return Integer.parseInt(tyid);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Falls back to 1 when tyid is null or not numeric; "7" gives 7, and "x" gives 1.
     */
    public int getTyid() {
        try {
            return Integer.valueOf(tyid);
        } catch (Exception e) {
        }
        return 1;
    }

    public void setContent(String content) {
        this.message = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
