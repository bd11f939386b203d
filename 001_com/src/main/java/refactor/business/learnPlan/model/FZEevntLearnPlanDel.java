package refactor.business.learnPlan.model;

/**
 * 学习计划删除事件
 */

public class FZEevntLearnPlanDel {
}
