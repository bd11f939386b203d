/*
 * Event carrying the list position of a selected TV item, fixed when built.
 */
package refactor.business.recordCourse.model;

import refactor.common.base.FZBean;

/**
 * Description 选择 tv 的 event
 */
public class FZEventSelectTV implements FZBean {
    public int position;

    public FZEventSelectTV(int position) {
        this.position = position;
    }
}
