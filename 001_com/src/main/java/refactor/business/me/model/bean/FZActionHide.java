/*
 * Server flag for one action key: whether it is open and its url; KEY_SHOP names the shop key.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZActionHide implements FZBean {

    public static String KEY_SHOP = "shop";

    public String key;
    public boolean isopen;
    public ActionData data;

    public class ActionData implements FZBean{
        public String url;
    }
}
