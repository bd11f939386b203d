/*
 * Holds only collect_id as a string, where "0" marks not collected, the same convention
 * FZFmCourseDetail.isCollected tests.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 主页-收藏
 */
public class FZCollection implements FZBean{

    public String collect_id; //0为未收藏
}
