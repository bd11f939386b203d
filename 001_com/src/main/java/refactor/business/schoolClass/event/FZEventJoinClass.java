/*
 * Event carrying the FZClassBean of a joined class in its public classBean field.
 */
package refactor.business.schoolClass.event;

import refactor.business.schoolClass.model.bean.FZClassBean;

/**
 * 加入课堂
 */
public class FZEventJoinClass {

    public FZClassBean classBean;

    public FZEventJoinClass(FZClassBean classBean) {
        this.classBean = classBean;
    }
}
