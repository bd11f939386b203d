/*
 * Footer data with a flag for showing refresh, the more and refresh texts and the related wrapper.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeMoreRefresh implements FZBean {
    public boolean needShowRefresh;
    public String moreMsg;
    public String refreshMsg;
    public FZHomeWrapper homeWrapper;
}
