package refactor.business.learnPlan.model;

/**
 * 学习计划添加事件
 */

public class FZEventAddedLearnPlan {
}
