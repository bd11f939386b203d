package refactor.business.learnPlan.model;

// 刷新学习计划事件
public class FZEventRefreshPlan {
}
