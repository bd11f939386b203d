/*
 * Carries a single int count, num, with no logic.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

/**
 * 获取个人小视频数量
 */
public class MiniVideoCountEntity implements FZBean {
    public int num;
}
