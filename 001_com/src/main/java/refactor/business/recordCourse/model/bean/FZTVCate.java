/*
 * Pairs a category id with its display name.
 */
package refactor.business.recordCourse.model.bean;

import refactor.common.base.FZBean;

public class FZTVCate implements FZBean {
    public int id;
    public String name;
}
