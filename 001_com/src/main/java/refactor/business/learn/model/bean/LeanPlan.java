package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 学习中心 -> 今日计划 或 选择计划项
 */
public class LeanPlan implements FZBean {
    /**
     * Only the plan id is carried here.
     */
    public int id;
}
