/*
 * One category of a series, holding its own id, title and series id.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 系列/专辑分类
 */
public class SeriesCategoryBean implements FZBean {
    public String id;
    public String title;
    public String series_id;
}
