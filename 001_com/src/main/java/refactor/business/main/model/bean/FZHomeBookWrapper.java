/*
 * Book section data with an icon, title, its book list and the related FZHomeWrapper.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeBookWrapper implements FZBean{
    public String icon;
    public String title;
    public List<FZHomeWrapper.Book> book;
    public FZHomeWrapper homeWrapper;
}
