/*
 * Tag id and name, plus a mutable isSeleted flag that lists can toggle.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 课程标签
 */
public class FZEvaluateTag implements FZBean{

    public String id;
    public String name;
    public boolean isSeleted;
}
