/*
 * Annotation type with no elements that only holds two int refresh codes.
 */
package refactor.business.data.javaenum;

/**
 * 全局刷新类型枚举
 */
public @interface GlobalDataTaskType{
    int GROUP_TASK = 1;//小组作业刷新
    int CONTEST_TASK = 2;//赛事作业刷新
}
