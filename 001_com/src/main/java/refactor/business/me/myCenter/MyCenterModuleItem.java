/*
 * Describes one entry in a my-center module, built from a server bean by fromBean. The constructor
 * copies the display fields, and fromBean then sets status, custom and unread according to the
 * bean's type and custom flag.
 */
package refactor.business.me.myCenter;

import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;

import java.util.List;

import refactor.business.FZRedPointManager;
import refactor.business.me.model.bean.FZMycenterWrapper;

public class MyCenterModuleItem {
    private String title;
    private String type;
    private String icon;
    private String url;
    private String status;
    private String miniId;
    private boolean unread;
    private boolean custom = false;

    public MyCenterModuleItem(String id, String title, String type, String icon, String url, String miniId) {
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.url = url;
        this.miniId = miniId;
    }

    public String getIcon() {
        return icon;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * Two cases are exclusive. For an "evaluate" item, status is "未完成" when is_evaluate is 0 and
     * null otherwise. An item whose custom is "1" is marked custom and takes its unread flag from
     * the first customer-service session, mirroring it into the "customer_service" red-point count
     * as 1 or 0.
     */
    public static MyCenterModuleItem fromBean(FZMycenterWrapper.MyCenterModuleBean bean) {
        MyCenterModuleItem item = new MyCenterModuleItem(bean.id+"", bean.title, bean.type, bean.icon, bean.url, bean.mini_id);
        if ("evaluate".equals(bean.type)) {
            item.setStatus(bean.is_evaluate == 0 ? "未完成" : null);
        } else if ("1".equals(bean.custom)) {
            item.setCustom(true);
            try {
                List<Session> sessions = POPManager.getSessionList();
                // With a null or empty session list, unread stays false and the red-point count is
                // left as it was.
                if (sessions != null && sessions.size() > 0) {
                    if (sessions.get(0).getUnreadCount() > 0) {
                        item.setUnread(true);
                        FZRedPointManager.getInstance().setCount("customer_service", 1);
                    } else {
                        item.setUnread(false);
                        FZRedPointManager.getInstance().setCount("customer_service", 0);
                    }
                }
            } catch (Exception e) {
            }
        }
        return item;
    }
}
