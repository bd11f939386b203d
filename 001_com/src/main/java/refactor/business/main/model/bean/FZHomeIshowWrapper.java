/*
 * Plain holder for a title, cover and icon string.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHomeIshowWrapper implements FZBean{
    public String title;
    public String cover;
    public String icon;
}
