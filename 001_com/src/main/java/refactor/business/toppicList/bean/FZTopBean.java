/*
 * Serializable holder of four public, mutable strings, with no behaviour of its own.
 */
package refactor.business.toppicList.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZTopBean implements FZBean, Serializable {
    public String title;
    public String module;
    public String pic;
    public String id;
}
