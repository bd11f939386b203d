/*
 * Pairs a category id with its display name as plain strings, with no behavior.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * <p/>
 * 课程分类
 */
public class FZCategory implements FZBean {

    public String id;
    public String name;
}
