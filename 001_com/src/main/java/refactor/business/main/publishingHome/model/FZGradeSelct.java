/*
 * A grade name together with a flag saying whether it is selected.
 */
package refactor.business.main.publishingHome.model;

import refactor.common.base.FZBean;

public class FZGradeSelct implements FZBean {
    public String GradeName;
    public boolean isSelct;
}
