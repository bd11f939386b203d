/*
 * Exposes a module name and its number through getters only; a new instance has a null module and
 * 0.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 首页频道的积分数字, module 为频道模块名(如 "sign")
 */
public class IntegralNumberEntity implements FZBean {
    private String module;
    private int num;

    public String getModule() {
        return module;
    }

    public int getNum() {
        return num;
    }
}
