/*
 * Bean carrying one text string, set through its only constructor.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZEmptyTeacher implements FZBean {
    public String emptyText;

    public FZEmptyTeacher(String emptyText) {
        this.emptyText = emptyText;
    }
}
