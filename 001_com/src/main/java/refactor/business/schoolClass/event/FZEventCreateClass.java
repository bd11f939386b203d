/*
 * Event carrying the FZClassBean of a newly created class in its public classBean field.
 */
package refactor.business.schoolClass.event;

import refactor.business.schoolClass.model.bean.FZClassBean;

/**
 * 创建课堂
 */
public class FZEventCreateClass {

    public FZClassBean classBean;

    public FZEventCreateClass(FZClassBean classBean) {
        this.classBean = classBean;
    }
}
