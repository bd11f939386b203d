/*
 * Carries a single title string, used by the column list as a date header.
 */
package refactor.business.specialColumn.model.bean;

import refactor.common.base.FZBean;

public class FZSpecialColTimeTitle implements FZBean {

    public String title;

    public FZSpecialColTimeTitle(String title) {
        this.title = title;
    }

}
