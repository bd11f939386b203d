/*
 * Holds a list of FZProduct entries and nothing else.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZVipUrl implements FZBean {
    public List<FZProduct> products;
}
