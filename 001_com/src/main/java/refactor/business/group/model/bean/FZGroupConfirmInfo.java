/*
 * Serializable pair of one group item and its group type, kept as a plain holder with public
 * fields.
 */
package refactor.business.group.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * Desc: 圈子相关确认信息
 */
public class FZGroupConfirmInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;
    public FZPersonGroup.FZPersonGroupItem groupInfo;
    public FZGroupType groupType;
}
