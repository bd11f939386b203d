/*
 * Hot-search payload holding two plain string lists, default_search and list.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHotSearch implements FZBean {
    public List<String> default_search;
    public List<String> list;
}
