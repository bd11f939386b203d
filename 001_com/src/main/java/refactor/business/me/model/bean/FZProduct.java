/*
 * A subscription product with an id, description, key and status, status codes declared as
 * STATUS_SUBSCRIBE and STATUS_UNSUBSCRIBE, plus unsubscribe text and a link.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZProduct implements FZBean {

    public static final int STATUS_SUBSCRIBE = 1;
    public static final int STATUS_UNSUBSCRIBE = 2;

    public String id;
    public String desc;
    public String product_key;
    public int status;
    public String unsubscribe_desc;
    public String unsubscribe_url;
}
