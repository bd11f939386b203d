/*
 * Wraps one URL string in a bean of its own.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZSingleUrl implements FZBean {
    public String url; //链接
}
