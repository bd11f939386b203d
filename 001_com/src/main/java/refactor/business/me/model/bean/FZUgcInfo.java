/*
 * Pairs a url with a title as a plain data holder.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

public class FZUgcInfo implements FZBean {
    public String url;
    public String title;
}
