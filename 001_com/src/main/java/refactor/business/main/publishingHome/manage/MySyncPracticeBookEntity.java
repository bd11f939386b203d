/*
 * Raw fields of one book in the list response, which the presenter copies into a Book.
 */
package refactor.business.main.publishingHome.manage;

import refactor.common.base.FZBean;

public class MySyncPracticeBookEntity implements FZBean {
    public String id;
    public String pic;
    public String title;
    public String unit_title;
}
