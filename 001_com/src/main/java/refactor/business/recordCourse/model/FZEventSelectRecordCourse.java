/*
 * Event bean that carries the position of a selected recorded course in one public int.
 */
package refactor.business.recordCourse.model;

import refactor.common.base.FZBean;

public class FZEventSelectRecordCourse implements FZBean {
    public int position;

    public FZEventSelectRecordCourse(int position) {
        this.position = position;
    }
}
