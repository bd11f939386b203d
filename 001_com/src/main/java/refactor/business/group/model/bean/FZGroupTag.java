/*
 * One tag under a group type; FZCreateGroupPresenter reads and resets isSelect to find which type
 * is selected.
 */
package refactor.business.group.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * Desc: 每种圈子类型下的圈子信息
 */
public class FZGroupTag implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public boolean isSelect;
}
